/*
 * Starts and stops the collect_sound_ani frame animation on an ImageView. startAni must run first,
 * because stopAni does nothing until the animation field has been set.
 */
package com.brilalix.healthclub.utils;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.brilalix.healthclub.R;


public class CollectSoundAniTool {
    private ImageView loadImg;
    private AnimationDrawable loadAni;

    public void startAni(ImageView loadImg) {

        this.loadImg = loadImg;
        loadImg.setImageResource(R.drawable.collect_sound_ani);
        // The cast succeeds only if the collect_sound_ani resource inflates to an
        // AnimationDrawable; otherwise it throws ClassCastException.
        loadAni = (AnimationDrawable) loadImg.getDrawable();
        loadAni.start();
    }

    public void stopAni() {
        if (loadAni != null) {
            // Selecting frame 0 before stopping leaves the image on its first frame instead of
            // wherever playback paused.
            loadAni.selectDrawable(0);
            loadAni.stop();
        }
    }
}
