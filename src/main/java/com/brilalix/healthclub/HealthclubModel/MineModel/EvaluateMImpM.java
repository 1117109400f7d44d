/*
 * Model for rating a course teacher. getEvaluateData copies the lesson, teacher and order fields
 * from the launching Intent into a BeanEvaluate and hands it to the EvaluateImpP presenter.
 * submitData posts the score for a member, teacher and lesson order, and calls the presenter's
 * prompt when the submission succeeds.
 */
package com.brilalix.healthclub.HealthclubModel.MineModel;

import android.content.Intent;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.EvaluateImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.common.beangson.BeanEvaluate;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.activity.EvaluateActivity;

public class EvaluateMImpM implements Covenanter.IEvaluateM {

    /**
     * Presenter that receives both the assembled bean and the success prompt.
     */
    private EvaluateImpP mEvaluateImpP;


    public EvaluateMImpM(EvaluateImpP mEvaluateImpP) {
        this.mEvaluateImpP = mEvaluateImpP;
    }


    @Override
    public void getEvaluateData(Intent intent) {
        // getStringExtra returns null for a missing key, so any absent extra leaves that field
        // null in the bean.
        BeanEvaluate beanEvaluate=new BeanEvaluate();

        beanEvaluate.setAddress(intent.getStringExtra("address"));//课程地点
        beanEvaluate.setBegintime(intent.getStringExtra("begintime"));//课程时间
        beanEvaluate.setNickname(intent.getStringExtra("nickname"));//老师名
        beanEvaluate.setImgsfile(intent.getStringExtra("imgsfile"));//老师头像
        beanEvaluate.setSign(intent.getStringExtra("sign"));//老师签名

        beanEvaluate.setCoursename(intent.getStringExtra("coursename"));//课程名
        beanEvaluate.setEvascore(intent.getStringExtra("evascore"));//分数
        beanEvaluate.setImgsfilename(intent.getStringExtra("imgsfilename"));//照片名
        beanEvaluate.setTarid(intent.getStringExtra("tarid"));//老师ID
        beanEvaluate.setCorderLessonid(intent.getStringExtra("corderLessonid"));//订单id
        beanEvaluate.setMemid(intent.getStringExtra("memid"));//会员id
        mEvaluateImpP.setEvaluateView(beanEvaluate);
    }




    //提交评分
    @Override
    public void submitData(EvaluateActivity evaluateActivity, String memid, String tarid, String score, String corderLessonid) {
        App.getRetrofitUtil().evaluateSub(evaluateActivity,memid, tarid, score, corderLessonid, new BaseSubscriber<BaseBean>(evaluateActivity) {
            @Override
            public void onNext(BaseBean baseBean) {
                // Only msgFlag "1" triggers the prompt; a rejected submission or a null response
                // shows no message.
                if(baseBean!=null&&baseBean.getMsgFlag().equals("1")){
                    mEvaluateImpP.evaluatePrompt("提交成功");
                }
            }
        });
    }


}
