/*
 * Screen for recording and replaying a spoken answer. Tapping the progress bar starts the record
 * animation and hands the bar to a QuestionAnsweringImpP presenter, which does the recording. When
 * recording ends, recordCompletedSetView swaps the recorder frame for a player panel that shows
 * the length. The play/stop icon toggles playback through MediaPlayerUtils, and retake returns the
 * screen to the recording layout. onStop releases playback, stops any recording and halts the
 * animation.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.QuestionAnsweringImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.utils.CollectSoundAniTool;
import com.brilalix.healthclub.utils.MediaPlayerUtils;
import com.brilalix.healthclub.utils.ScheduleProgressBar;

import rx.Subscription;

public class QuestionAnsweringActivity extends BaseActivity implements Covenanter.IQuestionAnsweringV, ScheduleProgressBar.OnProgressTouchListener, View.OnClickListener {

    private static final int PLUSH_PROGRESS = 100;
    private static final int MAX_RECORD_TIME = 60000;
    @Bind(R.id.fl_id)
    FrameLayout fl_id;
    @Bind(R.id.mProgressbar_id)
    ScheduleProgressBar mProgressbar_id;
    @Bind(R.id.voiceIV_id)
    ImageView voiceIV_id;
    @Bind(R.id.voiceIV2_id)
    ImageView voiceIV2_id;
    @Bind(R.id.playerRL_id)
    RelativeLayout playerRL_id;
    @Bind(R.id.retakeRL_id)
    RelativeLayout retakeRL_id;
    @Bind(R.id.recordTime)
    TextView recordTime;
    @Bind(R.id.playorstopIV_id)
    ImageView playorstopIV_id;
    @Bind(R.id.sendRL_id)
    RelativeLayout sendRL_id;

    private QuestionAnsweringImpP questionAnsweringImpP;
    private MediaPlayerUtils mediaPlayerUtils;
    private CollectSoundAniTool collectSoundAniTool;
    private Subscription progressSubscription;

    /**
     * Passed to playVoice, so playback that runs to its end goes through the same stop call as a
     * manual stop.
     */
    MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mediaPlayerUtils.stopRecordPlayVoice(QuestionAnsweringActivity.this);
        }
    };

    interface StopRecordSetViewInterface {
        void stopRecordSetView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the presenter connects, because init (through initEvent)
        // attaches listeners to bound views.
        ButterKnife.bind(this);
        questionAnsweringImpP = new QuestionAnsweringImpP();
        questionAnsweringImpP.creatConnect(this);

    }

    @Override
    public void init(QuestionAnsweringImpP p) {
        // Order matters: listeners are attached last, once data and view setup have run; the
        // presenter argument is not used.
        initData();
        initView();
        initEvent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Tools are made on every start, not once in onCreate, so each start has fresh instances.
        // onStop and the click handlers dereference them, so they rely on onStart having run
        // first.
        initTool();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_answering;
    }

    @Override
    public void initView() {
        setToolBarTitle("回答赵四的问题");
    }

    @Override
    public void initTool() {
        mediaPlayerUtils = new MediaPlayerUtils();
        collectSoundAniTool = new CollectSoundAniTool();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        mProgressbar_id.setOnProgressTouchListener(this);
        retakeRL_id.setOnClickListener(this);
        playorstopIV_id.setOnClickListener(this);
    }

    @Override
    public void startRecord() {

    }

    @Override
    public void stopRecordSetView() {
        // Puts the play icon back; it is the counterpart of the stop icon set in audioControl.
        playorstopIV_id.setImageResource(R.mipmap.bt_playvoice_img);
    }

    @Override
    public void recordCompletedSetView(long second) {

        // Ends the animation started in onClick(ScheduleProgressBar), then shows the player
        // instead of the recorder; for second = 12 the label reads 已录制12".
        collectSoundAniTool.stopAni();
        playerRL_id.setVisibility(View.VISIBLE);
        fl_id.setVisibility(View.GONE);
        recordTime.setText("已录制" + second + "\"");
    }

    @Override
    public void onClick(ScheduleProgressBar progressBar) {
        // Shows the animated voice icon in place of the static one before the presenter starts
        // recording on this bar.
        voiceIV_id.setVisibility(View.VISIBLE);
        voiceIV2_id.setVisibility(View.GONE);
        collectSoundAniTool.startAni(voiceIV_id);
        questionAnsweringImpP.startRecord(progressBar);

    }

    @Override
    public void onLongClick(ScheduleProgressBar progressBar) {


    }

    @Override
    public void onLongClickUp(ScheduleProgressBar progressBar) {

    }

    @Override
    public void onPointerDown(float motionY, float upY) {

    }

    @Override
    public void onZoom(boolean zoomIn) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is released only while playing, but recording and the animation are stopped on
        // every stop.
        if (mediaPlayerUtils.isPlayVoice()) {
            mediaPlayerUtils.release();
        }
        questionAnsweringImpP.stopRecord(mProgressbar_id);
        collectSoundAniTool.stopAni();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.playorstopIV_id:
                audioControl();
                break;
            case R.id.retakeRL_id:
                // Playback is stopped first, so audio does not keep running once initRecordView
                // hides the player panel.
                if (mediaPlayerUtils.isPlayVoice())
                    mediaPlayerUtils.stopRecordPlayVoice(QuestionAnsweringActivity.this);
                initRecordView();
                break;
        }
    }

    /**
     * Reverses recordCompletedSetView: restores the hint text, shows the recorder frame and
     * switches back to the static voice icon.
     */
    private void initRecordView() {
        recordTime.setText("点击开始录音,最多录制60秒");
        playerRL_id.setVisibility(View.GONE);
        fl_id.setVisibility(View.VISIBLE);
        voiceIV_id.setVisibility(View.GONE);
        voiceIV2_id.setVisibility(View.VISIBLE);
    }

    /**
     * 音频播放控制
     */
    private void audioControl() {
        // Toggles on the current playing state: a playing clip is stopped, otherwise the stop icon
        // is shown and playback starts with the completion listener attached.
        if (mediaPlayerUtils.isPlayVoice()) {
            mediaPlayerUtils.stopRecordPlayVoice(QuestionAnsweringActivity.this);
        } else {
            playorstopIV_id.setImageResource(R.mipmap.bt_stopvoice_img);
            mediaPlayerUtils.playVoice(onCompletionListener, QuestionAnsweringActivity.this);
        }
    }
}
