/*
 * Settlement settings screen: inflates activity_settle_settings through getLayoutId and sets its
 * toolbar title once the base class has finished onCreate.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.os.Bundle;

import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.R;

/**
 * 结算设置
 */
public class SettleSettingsActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle("结算设置");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settle_settings;
    }
}
