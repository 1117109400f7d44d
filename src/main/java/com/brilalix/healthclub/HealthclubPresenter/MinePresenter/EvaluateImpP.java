/*
 * Connects the evaluation screen to EvaluateMImpM. initEvaluateData hands the launching Intent to
 * the model and submit sends the rating, while setEvaluateView and evaluatePrompt relay model
 * output to the view attached by creatConnect. release nulls the model, so no loading or
 * submitting may follow it.
 */
package com.brilalix.healthclub.HealthclubPresenter.MinePresenter;

import android.content.Intent;

import com.brilalix.healthclub.BasePresenter;
import com.brilalix.healthclub.HealthclubModel.MineModel.EvaluateMImpM;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanEvaluate;
import com.brilalix.healthclub.ui.activity.EvaluateActivity;

public class EvaluateImpP extends BasePresenter<Covenanter.IEvaluateV> {
    private Covenanter.IEvaluateM mIEvaluateM = new EvaluateMImpM(this);
    private Covenanter.IEvaluateV mIEvaluateV;

    public EvaluateImpP() {
    }

    @Override
    public void creatConnect(Covenanter.IEvaluateV iEvaluateV) {
        mIEvaluateV = iEvaluateV;
        super.creatConnect(iEvaluateV);
    }

    public void initEvaluateData(Intent intent) {
        mIEvaluateM.getEvaluateData(intent);
    }

    public void setEvaluateView(BeanEvaluate beanEvaluate) {
        mIEvaluateV.setEvaluateDataView(beanEvaluate);
    }

    public void evaluatePrompt(String str) {
        mIEvaluateV.evaluatePrompt(str);
    }

    /**
     * Takes the concrete EvaluateActivity rather than the RxAppCompatActivity used elsewhere, so
     * it can only be called with that screen.
     */
    public void submit(EvaluateActivity activit, String memid, String tarid, String level, String corderLessonid) {
        mIEvaluateM.submitData(activit, memid, tarid, level, corderLessonid);
    }

    @Override
    public void release() {
        super.release();
        mIEvaluateM = null;
    }
}
