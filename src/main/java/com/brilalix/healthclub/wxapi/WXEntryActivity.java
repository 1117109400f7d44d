/*
 * Activity whose whole behavior is inherited unchanged from the social library's
 * WXCallbackActivity.
 */
package com.brilalix.healthclub.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
