/*
 * Records a voice answer to a single file while a ScheduleProgressBar fills in step with it, and
 * reports the finished length to QuestionAnsweringImpP. startRecord is a toggle on recoderState:
 * the first call starts an Rx interval on the main thread and the AudioRecoderUtils recorder, and
 * the next call stops both. stopRecord is the one exit path, reached from that second call or when
 * the interval runs out, and it reports back through recordCompleted.
 */
package com.brilalix.healthclub.HealthclubModel.QAModel;

import android.os.Environment;

import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.QuestionAnsweringImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.utils.AudioRecoderUtils;
import com.brilalix.healthclub.utils.ScheduleProgressBar;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class QuestionAnsweringImpM implements Covenanter.IQuestionAnsweringM {
    private QuestionAnsweringImpP questionAnsweringImpP;
    private AudioRecoderUtils audioRecoderUtils;
    /**
     * Joined to the external storage root, so each recording uses this same file path.
     */
    private final String recoderUrl = "/Android/data/com.brilalix.healthclub/cache/video-cache/healthclub.aac";
    private boolean recoderState = false;
    private Subscription progressSubscription;
    private long recordSecond = 0;
    private static final int MAX_RECORD_TIME = 1 * 60 * 1000;//最多录制60s
    private static final int PLUSH_PROGRESS = 100;

    public QuestionAnsweringImpM(QuestionAnsweringImpP questionAnsweringImpP) {
        this.questionAnsweringImpP = questionAnsweringImpP;
    }

    @Override
    public void startRecord(final ScheduleProgressBar mProgressbar_id) {
        if (recoderState) {
            stopRecord(mProgressbar_id);
        } else {
            recoderState = true;
            try {
                // 60000 / 100 gives 600 steps, so the bar's full scale matches the 600 ticks
                // allowed by take below.
                mProgressbar_id.setMaxProgress((int) (MAX_RECORD_TIME - 0) / PLUSH_PROGRESS);//设置进度条的最大刻度
                // Ticks every 100 ms; after 600 ticks, about 60 seconds, the stream completes and
                // onCompleted stops the recording, so the length is capped without a separate
                // timer.
                progressSubscription = Observable.interval(PLUSH_PROGRESS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())//每隔100毫秒增长一次刻度
                        .take((MAX_RECORD_TIME - 0) / PLUSH_PROGRESS)//限定增长刻度的最大数
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {
                                stopRecord(mProgressbar_id);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                mProgressbar_id.setProgress(mProgressbar_id.getProgress() + 1);//每次增长一个刻度
                            }
                        });
            } catch (Exception e) {

            }
            audioRecoderUtils = new AudioRecoderUtils(
                    new File(Environment.getExternalStorageDirectory() + recoderUrl));
            audioRecoderUtils.startRecord();
        }
    }

    @Override
    public void stopRecord(ScheduleProgressBar mProgressbar_id) {
        recoderState = false;
        if (audioRecoderUtils != null) {
            recordSecond = audioRecoderUtils.stopRecord();
            audioRecoderUtils = null;
        }
        // The bar is reset before unsubscribing; when reached from onCompleted, the interval has
        // already finished.
        mProgressbar_id.reset();
        if (progressSubscription != null)
            progressSubscription.unsubscribe();
        // The value from AudioRecoderUtils is divided by 1000 with integer division, so 4500
        // becomes 4.
        questionAnsweringImpP.recordCompleted(recordSecond / 1000);
    }
}
