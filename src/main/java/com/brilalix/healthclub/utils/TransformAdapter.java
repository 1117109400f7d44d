package com.brilalix.healthclub.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base of the ViewPager page transformers: every page move is handed to onTransform.
 */
public abstract class TransformAdapter implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }

    /**
     * @param position the page's offset from the centre: 0 shown, -1 one page left, 1 one page right
     */
    public abstract void onTransform(View page, float position);
}
