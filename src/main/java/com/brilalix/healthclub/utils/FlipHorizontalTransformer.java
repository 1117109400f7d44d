/*
 * Page transform that flips each page around its vertical axis as it scrolls, keeping the page in
 * place. Alpha and visibility switch at the halfway point, so only the half-turned page facing the
 * viewer shows.
 */
package com.brilalix.healthclub.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@SuppressWarnings("unused")
public class FlipHorizontalTransformer extends TransformAdapter {

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onTransform(View page, float position) {
        final float rotation = 180 * position;
        // Shifts the page by its width times -position. For example, position 0.5 on a 400-px page
        // moves it 200 px left, so neighbouring pages stack in one spot.
        page.setTranslationX(page.getWidth() * -position);
        // A rotation beyond ±90° means the back of the page faces the viewer. For example,
        // position 0.6 gives 108°, so alpha is 0.
        page.setAlpha(rotation > 90f || rotation < -90f ? 0f : 1f);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(rotation);
        page.setCameraDistance(50000);

        // Only pages within half a step of the center stay visible. Position 0.3 (54°) is visible,
        // and 0.5 exactly is not.
        if (position > -0.5f && position < 0.5f) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }

    }
}
