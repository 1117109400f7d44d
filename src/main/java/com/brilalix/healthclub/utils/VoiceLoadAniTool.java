/*
 * Shows and runs an animation on an ImageView while audio caches, and updates a hint TextView.
 * Views passed to startLoadAni are kept for stopLoadAni, which hides the image and changes the
 * hint.
 */
package com.brilalix.healthclub.utils;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalix.healthclub.R;

/**
 * @类名描述：驱动音频加载动画的工具
 */

public class VoiceLoadAniTool {

    private TextView hintTv;
    private ImageView loadImg;
    private AnimationDrawable loadAni;

    public void startLoadAni(ImageView loadImg, TextView hintTv){
        // On a null view nothing is stored, so a later stopLoadAni would still fail on unset
        // fields.
        if(loadImg==null||hintTv==null){return;}
        hintTv.setText("正在缓存");
        this.loadImg=loadImg;
        this.hintTv=hintTv;

        this.loadImg.setVisibility(View.VISIBLE);
        loadImg.setImageResource(R.drawable.voice_load_ani);

        // The cast requires voice_load_ani to be an AnimationDrawable resource.
        loadAni = (AnimationDrawable) loadImg.getDrawable();
        loadAni.start();
    }

    public void stopLoadAni(){
        // Must follow a successful startLoadAni and come before release, because release nulls
        // loadAni.
        hintTv.setText("正在播放");
        loadAni.stop();
        loadImg.setVisibility(View.GONE);
    }

    public void release(){
        loadAni=null;
    }
}
