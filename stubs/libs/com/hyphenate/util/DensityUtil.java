/* Stand-in for the Hyphenate IM SDK (not served by any registry): only the members this app calls. */
package com.hyphenate.util;

import android.content.Context;

public class DensityUtil {

    private DensityUtil() {
    }

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
