/*
 * Question detail screen that plays an answer's voice clip. onCreate binds the views and connects
 * a ProblemDetailsImpP. init then runs initData, initTool, initView and initEvent in that order,
 * so the tools exist and the labels are set before any click listener is attached. A tap on the
 * voice row checks the cache, shows a loading animation if the clip is not cached, and starts
 * playback. onStop releases the player, the animation tool and the presenter.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.danikula.videocache.CacheListener;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.ProblemDetailsImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.ui.weiget.dialog.ShareDialogFragment;
import com.brilalix.healthclub.utils.MediaPlayerUtils;
import com.brilalix.healthclub.utils.VoiceCacheTool;
import com.brilalix.healthclub.utils.VoiceLoadAniTool;

import java.io.File;

public class ProblemDetailsActivity extends BaseActivity implements Covenanter.IProblemDetailsV, View.OnClickListener {


    @Bind(R.id.talk_voice_ani_id)
    ImageView talk_voice_ani_id;
    @Bind(R.id.talk_voice_load_ani_id)
    ImageView talk_voice_load_ani_id;
    @Bind(R.id.talkRL_id)
    RelativeLayout talkRL_id;
    @Bind(R.id.secondTv_id)
    TextView secondTv_id;
    @Bind(R.id.tingIV_id)
    ImageView tingIV_id;
    @Bind(R.id.talk_voice_ani2_id)
    ImageView talk_voice_ani2_id;
    @Bind(R.id.headFL2_id)
    FrameLayout headFL2_id;
    @Bind(R.id.hintTV_id)
    TextView hintTV_id;


    private ProblemDetailsImpP problemDetailsImpP;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        problemDetailsImpP = new ProblemDetailsImpP();
        problemDetailsImpP.creatConnect(this);
    }


    private MediaPlayerUtils mediaPlayerUtils;
    private VoiceCacheTool voiceCacheTool;
    private VoiceLoadAniTool voiceLoadAniTool;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_details;
    }

    @Override
    public void init(ProblemDetailsImpP p) {
        initData();
        initTool();
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        setToolBarTitle("问题详情");
        // Adds a toolbar action that opens a cancelable share dialog.
        setToolBarMore(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance("分享", "fff");
                shareDialogFragment.setCancelable(true);
                shareDialogFragment.show(getFragmentManager(), "fg_share");
              
            }
        });
        // Sets a fixed duration label of 60, with a double quote as the seconds mark.
        secondTv_id.setText("60"+"\"");

    }

    @Override
    public void initTool() {

        // The tools are created only here, so onClick and onStop depend on init having run first.
        voiceCacheTool = new VoiceCacheTool();
        voiceLoadAniTool = new VoiceLoadAniTool();

        mediaPlayerUtils = new MediaPlayerUtils();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // All three views share this activity as their listener, and onClick tells them apart by
        // id.
        tingIV_id.setOnClickListener(this);
        headFL2_id.setOnClickListener(this);
        talkRL_id.setOnClickListener(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Released in onStop rather than onDestroy, so playback and the loading animation end as
        // soon as the screen is no longer visible.
        mediaPlayerUtils.release();
        voiceLoadAniTool.release();
        problemDetailsImpP.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tingIV_id:
                // Tapping the listen icon only swaps its image.
                tingIV_id.setImageResource(R.mipmap.ting_bg_img2);
                break;
            case R.id.headFL2_id:
                startActivity(new Intent(this,InterlocutionActivity.class));
                break;
            case R.id.talkRL_id:
                String url = "http://media.example/image/bmember/sample.aac";
                // 查看是否已经缓存过了
                boolean cacheVoice = voiceCacheTool.checkIsCache(App.getInstance(), url);
                // Only an uncached clip hides the duration and starts the loading animation; a
                // cached clip plays with the duration still showing.
                if (!cacheVoice) {
                    secondTv_id.setVisibility(View.GONE);
                    voiceLoadAniTool.startLoadAni(talk_voice_load_ani_id, hintTV_id);
                }
                // Shows the playing animation view and hides the second one before playback
                // starts.
                talk_voice_ani_id.setVisibility(View.VISIBLE);
                talk_voice_ani2_id.setVisibility(View.GONE);
                mediaPlayerUtils.playVoice(App.getInstance(),url, talk_voice_ani_id,
                        hintTV_id, 0, new CacheListener() {
                            @Override
                            public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
                                // Called as cached data becomes available; it stops the loading
                                // animation and shows the duration again, undoing the uncached
                                // branch.
                                voiceLoadAniTool.stopLoadAni();
                                secondTv_id.setVisibility(View.VISIBLE);

                            }
                        });
                break;

        }
    }
}
