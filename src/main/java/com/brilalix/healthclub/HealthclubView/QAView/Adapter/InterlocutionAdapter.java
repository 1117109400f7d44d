/*
 * Binds the rows of the question screen from NativeBaseBean items, using layout item_interlocution
 * as view type 0. convert fills each row in three ways. The row at adapter position 0 shows the
 * LL1_id header and draws the stick icon in front of the question text. The filter area hands its
 * views to an OnClickPopListen. Tapping the talk area plays a voice clip through MediaPlayerUtils,
 * while VoiceLoadAniTool shows a loading animation until the cache reports data. Both tools arrive
 * through setters after construction and must be set before the first voice tap.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.danikula.videocache.CacheListener;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAdapter;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.InterlocutionImpP;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.InterlocutionActivity;
import com.brilalix.healthclub.NativeBaseBean;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.CenterAlignImageSpan;
import com.brilalix.healthclub.utils.MediaPlayerUtils;
import com.brilalix.healthclub.utils.VoiceCacheTool;
import com.brilalix.healthclub.utils.VoiceLoadAniTool;

import java.io.File;
import java.util.List;

/**
 * InterlocutionAdapter
 * 提问adapter
 */

public class InterlocutionAdapter extends BaseAdapter<NativeBaseBean, BaseViewHolder> implements View.OnClickListener {
    private InterlocutionActivity interlocutionActivity;
    private OnClickPopListen onClickPopListen;
    /**
     * One instance serves every row; it starts and stops the loading animation for whichever row
     * was tapped.
     */
    private VoiceLoadAniTool voiceLoadAniTool;
    private MediaPlayerUtils mediaPlayerUtils;
    private VoiceCacheTool voiceCacheTool;
    private InterlocutionImpP interlocutionImpP;


    public void setVoiceLoadAniTool(VoiceLoadAniTool voiceLoadAniTool) {
        this.voiceLoadAniTool = voiceLoadAniTool;
    }

    public void setMediaPlayerUtils(MediaPlayerUtils mediaPlayerUtils) {
        this.mediaPlayerUtils = mediaPlayerUtils;
    }

    public InterlocutionAdapter(List<NativeBaseBean> data, InterlocutionActivity interlocutionActivity,
                                InterlocutionImpP interlocutionImpP) {
        super(data);
        this.interlocutionActivity = interlocutionActivity;
        this.interlocutionImpP = interlocutionImpP;
        // Created here rather than injected, so the cache check in convert does not depend on a
        // setter having been called.
        voiceCacheTool = new VoiceCacheTool();
        // Registers item_interlocution as view type 0; updataView styles items with the same type
        // 0.
        addItemType(0, R.layout.item_interlocution);
    }

    public void setOnClickPopListen(OnClickPopListen onClickPopListen) {
        this.onClickPopListen = onClickPopListen;
    }

    @Override
    protected void convert(final BaseViewHolder helper, NativeBaseBean item) {
        super.convert(helper, item);
        // Every row shows this same fixed question. Its two leading spaces leave room for the
        // stick icon, which replaces only the first character.
        String val = "  你好我想问一下一个50的人想转行做Android开发可以吗？未来Android缺口方向是不是很大?";

        LinearLayout LL1_id = helper.getView(R.id.LL1_id);
        TextView proTV_id = helper.getView(R.id.proTV_id);
        // Both branches set header visibility and text because row views are recycled. Without the
        // else branch, a reused first-row view would keep its header and icon on another row.
        if (helper.getAdapterPosition() == 0) {
            LL1_id.setVisibility(View.VISIBLE);
            setStickState(val, proTV_id);
        } else {
            LL1_id.setVisibility(View.GONE);
            proTV_id.setText(val);
        }

        helper.setOnClickListener(R.id.ll_pop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap on ll_pop does nothing.
                if (onClickPopListen != null) {
                    onClickPopListen.OnClickPop(
                            helper.getView(R.id.ll_pop),
                            (TextView) helper.getView(R.id.tv_filter));
                }
            }
        });

        // Every row plays the same fixed clip URL, and its duration label is always set to 60
        // seconds.
        final String voiceUrl = "http://voice.example/image/bmember/sample_voice.aac";
        final ImageView voiceImg = helper.getView(R.id.talk_voice_ani_id);
        final ImageView voiceImg2 = helper.getView(R.id.talk_voice_ani2_id);
        final ImageView voiceLoadImg = helper.getView(R.id.talk_voice_load_ani_id);
        final TextView secondTv_id = helper.getView(R.id.secondTv_id);
        final TextView hintTV_id = helper.getView(R.id.hintTV_id);
        helper.setText(R.id.secondTv_id, "60\"");
        helper.setOnClickListener(R.id.talkRL_id, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceImg.setVisibility(View.VISIBLE);
                voiceImg2.setVisibility(View.GONE);
                // A cached clip keeps its duration label visible and starts no loading animation.
                // Otherwise the label is hidden until the cache reports progress.
                boolean isCache = voiceCacheTool.checkIsCache(App.getInstance(), voiceUrl);
                if (!isCache) {
                    secondTv_id.setVisibility(View.GONE);
                    // Throws NullPointerException if setVoiceLoadAniTool was never called;
                    // mediaPlayerUtils below likewise needs setMediaPlayerUtils.
                    voiceLoadAniTool.startLoadAni(voiceLoadImg, hintTV_id);
                }
                // The adapter position is read at tap time, so it is the row's current place
                // rather than its position when it was bound.
                mediaPlayerUtils.playVoice(App.getInstance(), voiceUrl, voiceImg, hintTV_id, helper.getAdapterPosition(),
                        new CacheListener() {
                            @Override
                            public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
                                // Runs each time the cache reports progress, bringing back the
                                // duration label hidden above.
                                voiceLoadAniTool.stopLoadAni();
                                secondTv_id.setVisibility(View.VISIBLE);
                            }
                        });
            }
        });
    }


    /**
     * 在文本开头显示置顶图标
     */
    private void setStickState(String val, TextView textView) {
        SpannableString spanStr = new SpannableString(val);
        Drawable drawable = interlocutionActivity.getResources().getDrawable(R.drawable.stick_img);
        // Gives the icon an 80 by 49 pixel box: left 0, top 1, right 80, bottom 50.
        drawable.setBounds(0, 1, 80, 50);
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        // The span covers index 0 to 1. The icon replaces the first leading space of val, and the
        // second space separates it from the text.
        spanStr.setSpan(imageSpan, 0, 1, 1);
        textView.setText(spanStr);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Lets the host react to the filter tap, receiving the ll_pop container and the tv_filter
     * label to update.
     */
    public interface OnClickPopListen {
        void OnClickPop(View view, final TextView textView);
    }


    @Override
    public void updataView(List<NativeBaseBean> data, int position) {
        super.updataView(data, position);
        // Throws IndexOutOfBoundsException if position is outside data.
        NativeBaseBean nativeBaseBeans = data.get(position);
        // Restyles the item as view type 0, the only type this adapter registers.
        setViewStyle(nativeBaseBeans, 0);
    }

}
