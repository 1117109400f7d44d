/*
 * Fills health-question rows from NativeBaseBean items with a voice button, using
 * item_healthproblem as item type 0. A row tap opens ProblemDetailsActivity through the owning
 * activity. A voice tap plays a fixed audio URL through MediaPlayerUtils; when VoiceCacheTool
 * reports the URL is not cached, it first hides the duration label and starts a loading animation.
 * The adapter passes itself to playVoice as the CacheListener, and onCacheAvailable ends the
 * animation and shows the label again. setVoiceLoadAniTool and setMediaPlayerUtils must be called
 * before any voice tap, because the handler dereferences both.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.danikula.videocache.CacheListener;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAdapter;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.HealthProblemImpP;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.ProblemActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.ProblemDetailsActivity;
import com.brilalix.healthclub.NativeBaseBean;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.utils.MediaPlayerUtils;
import com.brilalix.healthclub.utils.VoiceCacheTool;
import com.brilalix.healthclub.utils.VoiceLoadAniTool;

import java.io.File;
import java.util.List;

import brilalix.easeui.widget.NoDoubleClickListener;

/**
 * Describe:健康问答adapter
 */
public class HealthProblemAdapter extends BaseAdapter<NativeBaseBean, BaseViewHolder> implements View.OnClickListener, CacheListener {

    /**
     * Holds the duration label of the most recently tapped row, shared by the click handler and
     * onCacheAvailable.
     */
    private TextView secondTv_id;
    private VoiceCacheTool voiceCacheTool;
    private ProblemActivity problemActivity;
    private VoiceLoadAniTool voiceLoadAniTool;
    private MediaPlayerUtils mediaPlayerUtils;


    public HealthProblemAdapter(List<NativeBaseBean> data, ProblemActivity problemActivity, HealthProblemImpP healthProblemImpP) {
        super(data);
        this.problemActivity = problemActivity;
        voiceCacheTool = new VoiceCacheTool();
        addItemType(0, R.layout.item_healthproblem);

    }

    public void setVoiceLoadAniTool(VoiceLoadAniTool voiceLoadAniTool) {
        this.voiceLoadAniTool = voiceLoadAniTool;
    }

    public void setMediaPlayerUtils(MediaPlayerUtils mediaPlayerUtils) {
        this.mediaPlayerUtils = mediaPlayerUtils;
    }

    @Override
    protected void convert(BaseViewHolder helper, NativeBaseBean item) {
        super.convert(helper, item);

        // The adapter itself handles row taps, dispatching on view id in onClick.
        helper.setOnClickListener(R.id.item_proLL_id, this);

        // Every row shows the same fixed duration text.
        helper.setText(R.id.secondTv_id, "60\"");
        helper.setOnClickListener(R.id.talkRL_id, new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String voiceUrl = "http://resource.example/image/bmember/M000007_1510113177053.aac";
                ImageView voiceImg = (ImageView) helper.getView(R.id.talk_voice_ani_id);
                ImageView voiceImg2 = (ImageView) helper.getView(R.id.talk_voice_ani2_id);
                ImageView voiceLoadImg = (ImageView) helper.getView(R.id.talk_voice_load_ani_id);
                // A label hidden by an earlier tap is shown again before the field moves to this
                // row, so it is not left hidden.
                if (secondTv_id != null) {
                    secondTv_id.setVisibility(View.VISIBLE);
                }
                secondTv_id = (TextView) helper.getView(R.id.secondTv_id);
                TextView hintTV_id = (TextView) helper.getView(R.id.hintTV_id);

                voiceImg.setVisibility(View.VISIBLE);
                voiceImg2.setVisibility(View.GONE);

                // The label is hidden and the loading animation shown only when the clip still
                // needs downloading.
                boolean cacheVoice = voiceCacheTool.checkIsCache(App.getInstance(), voiceUrl);
                if (!cacheVoice) {
                    secondTv_id.setVisibility(View.GONE);
                    voiceLoadAniTool.startLoadAni(voiceLoadImg, hintTV_id);

                }

                // Passes the adapter position and this adapter as cache listener, so
                // onCacheAvailable runs for this playback.
                mediaPlayerUtils.playVoice(App.getInstance(), voiceUrl, voiceImg, hintTV_id, helper.getAdapterPosition(), HealthProblemAdapter.this);
            }
        });
    }

    @Override
    public void updataView(List<NativeBaseBean> mData, int position) {
        super.updataView(mData, position);
        setViewStyle(mData.get(position), 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_proLL_id:
                problemActivity.startActivity(new Intent(problemActivity, ProblemDetailsActivity.class));
                break;
        }
    }

    /**
     * After this the voice tap handler cannot run, because it calls checkIsCache on this field.
     */
    public void release() {
        voiceCacheTool.release();
        voiceCacheTool = null;
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        voiceLoadAniTool.stopLoadAni();
        secondTv_id.setVisibility(View.VISIBLE);
    }
}
