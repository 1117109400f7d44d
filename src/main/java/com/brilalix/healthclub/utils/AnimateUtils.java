package com.brilalix.healthclub.utils;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimateUtils {

    /**
     * Animates the view's alpha from one value to another over duration milliseconds.
     */
    public static void setAlphaAnimator(View view, float from, float to, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", from, to);
        animator.setDuration(duration);
        animator.start();
    }
}
