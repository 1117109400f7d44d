/*
 * Presenter for recording an answer: startRecord and stopRecord hand a progress bar widget to the
 * model. recordCompleted passes the record time to the view's recordCompletedSetView.
 */
package com.brilalix.healthclub.HealthclubPresenter.QAPresenter;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.QAModel.QuestionAnsweringImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.utils.ScheduleProgressBar;

public class QuestionAnsweringImpP extends BasePresenter<Covenanter.IQuestionAnsweringV> {
    private Covenanter.IQuestionAnsweringV questionAnsweringV;
    private Covenanter.IQuestionAnsweringM questionAnsweringM=new QuestionAnsweringImpM(this);

    public void creatConnect(Covenanter.IQuestionAnsweringV iv) {
        questionAnsweringV = iv;
        super.creatConnect(iv);
    }

    /**
     * The widget is passed on as is; this presenter keeps no recording state of its own.
     */
    public void startRecord(ScheduleProgressBar tv){
        questionAnsweringM.startRecord(tv);
    }

    public void stopRecord(ScheduleProgressBar tv){
        questionAnsweringM.stopRecord(tv);
    }

    public void recordCompleted(long recordTime){
        questionAnsweringV.recordCompletedSetView(recordTime);
    }

    /**
     * After release the model is null, so later start or stop calls throw NullPointerException.
     */
    @Override
    public void release() {
        super.release();
        questionAnsweringM=null;
    }
}
