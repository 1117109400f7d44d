/*
 * Binds the rows of the listen screen from NativeBaseBean items, using layout item_listen as view
 * type 0. Only the row at position 0 shows the count header pro_countsLL_id. Tapping a row's
 * listenLL_id area goes through the adapter's own onClick and opens QuestionAnsweringActivity.
 * Tapping the talk area follows the same voice sequence as the question adapter: a cache check, an
 * optional loading animation, then playVoice with a CacheListener that stops the animation.
 * setVoiceLoadAniTool and setMediaPlayerUtils must therefore be called before any tap.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.danikula.videocache.CacheListener;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAdapter;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.ListenImpP;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.ListenActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.QuestionAnsweringActivity;
import com.brilalix.healthclub.NativeBaseBean;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.utils.MediaPlayerUtils;
import com.brilalix.healthclub.utils.VoiceCacheTool;
import com.brilalix.healthclub.utils.VoiceLoadAniTool;

import java.io.File;
import java.util.List;

/**
 * ListenAdapter
 * 听的adapter
 */

public class ListenAdapter extends BaseAdapter<NativeBaseBean, BaseViewHolder> implements View.OnClickListener {
    private ListenActivity listenActivity;
    private VoiceLoadAniTool voiceLoadAniTool;
    private MediaPlayerUtils mediaPlayerUtils;
    private VoiceCacheTool voiceCacheTool;


    public ListenAdapter(List<NativeBaseBean> data, ListenActivity listenActivity, ListenImpP listenImpP) {
        super(data);
        this.listenActivity = listenActivity;

        // Created in the constructor, so checkIsCache is available in convert, unlike the two
        // tools injected by setters.
        voiceCacheTool = new VoiceCacheTool();

        addItemType(0, R.layout.item_listen);
    }

    public void setVoiceLoadAniTool(VoiceLoadAniTool voiceLoadAniTool) {
        this.voiceLoadAniTool = voiceLoadAniTool;
    }

    public void setMediaPlayerUtils(MediaPlayerUtils mediaPlayerUtils) {
        this.mediaPlayerUtils = mediaPlayerUtils;
    }

    @Override
    public void updataView(List<NativeBaseBean> data, int position) {
        super.updataView(data, position);
        NativeBaseBean nativeBaseBeans = data.get(position);
        // Styled as view type 0, matching the layout registered in the constructor.
        setViewStyle(nativeBaseBeans, 0);
    }

    @Override
    protected void convert(final BaseViewHolder helper, NativeBaseBean item) {
        super.convert(helper, item);
        LinearLayout pro_countsLL_id = helper.getView(R.id.pro_countsLL_id);
        // The adapter itself is the listener, and its onClick dispatches on the view id.
        helper.setOnClickListener(R.id.listenLL_id, this);
        // Both branches set visibility, so a recycled view from row 0 does not carry the header
        // onto other rows.
        if (helper.getAdapterPosition() == 0) {
            pro_countsLL_id.setVisibility(View.VISIBLE);
        } else {
            pro_countsLL_id.setVisibility(View.GONE);
        }

        // Every row uses the same fixed URL and the same 60 second label.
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
                // A cached clip plays without hiding the duration or starting the loading
                // animation.
                boolean isCache = voiceCacheTool.checkIsCache(App.getInstance(), voiceUrl);
                if (!isCache) {
                    secondTv_id.setVisibility(View.GONE);
                    voiceLoadAniTool.startLoadAni(voiceLoadImg, hintTV_id);
                }
                // Passes the position at tap time, not bind time. The listener brings back the
                // duration label once cache data becomes available.
                mediaPlayerUtils.playVoice(App.getInstance(), voiceUrl, voiceImg, hintTV_id, helper.getAdapterPosition(), new CacheListener() {
                    @Override
                    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
                        voiceLoadAniTool.stopLoadAni();
                        secondTv_id.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only listenLL_id is handled; any other id falls through without action.
        switch (v.getId()) {
            case R.id.listenLL_id:
                // Starts the next screen from the host activity rather than from the clicked
                // view's context.
                listenActivity.startActivity(new Intent(listenActivity, QuestionAnsweringActivity.class));
                break;
        }
    }


}
