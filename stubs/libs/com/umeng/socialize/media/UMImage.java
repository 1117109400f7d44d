/* Stand-in for Umeng U-Share (not served by any registry): only the members this app calls. */
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, given by its url; no share SDK is present to send it (see ShareAction). */
public class UMImage {

    public UMImage(Context context, String url) {
    }
}
