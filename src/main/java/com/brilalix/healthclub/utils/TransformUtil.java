package com.brilalix.healthclub.utils;

import android.support.v4.view.ViewPager;

/**
 * Puts a page transformer on a ViewPager.
 */
public class TransformUtil {

    /**
     * Sets the transformer with the drawing order reversed, so the page in front is drawn last.
     */
    public static void reverse(ViewPager viewPager, TransformAdapter transformAdapter) {
        viewPager.setPageTransformer(true, transformAdapter);
    }
}
