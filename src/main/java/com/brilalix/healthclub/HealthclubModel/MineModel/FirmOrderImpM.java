/*
 * Model behind course checkout: it fetches order and member details for display, places the order
 * and opens the payment screen. firmOrder chooses its endpoint by mertype, "pcourse" versus any
 * other value. On a msgFlag of "1" it calls goPay, which builds the Intent for PayActivity, sets
 * the SPUtils "falg" flag to true and starts the activity with request code 514. getToken stores
 * the server token in the token field, while firmOrder takes its token as a parameter. The get
 * methods deliver their data to FirmOrderImpP asynchronously and return null themselves.
 */
package com.brilalix.healthclub.HealthclubModel.MineModel;

import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonObject;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.FirmOrderImpP;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanFirmOrder;
import com.brilalix.healthclub.common.beangson.BeanFirmOrderInfo;
import com.brilalix.healthclub.common.beangson.BeanPersonalInfo;
import com.brilalix.healthclub.common.eventbusbean.EventOrderList;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.activity.CourseBuyActivity;
import com.brilalix.healthclub.ui.activity.PayActivity;
import com.brilalix.healthclub.utils.TimesUtil;
import com.brilalix.healthclub.utils.rx.RxBus;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class FirmOrderImpM implements Covenanter.IfirmOrderM {

    /**
     * Set from firmOrder's arguments on every call, so they hold the values of the most recent
     * order.
     */
    private String coachid="";
    private String coursename="";
    private String ca_nickname="";
    private String ca_imgsfilename="";
    private String clubName="";
    private FirmOrderImpP mFirmOrderImpP;
    /**
     * Filled by getToken's callback once the token response arrives; it is empty until then.
     */
    private String token="";
    /**
     * App-wide RxBus, used to tell order-list observers to refresh after a personal-training order
     * succeeds.
     */
    private RxBus rxBus;

    public FirmOrderImpM(FirmOrderImpP mFirmOrderImpP) {
        this.mFirmOrderImpP = mFirmOrderImpP;
        rxBus= App.getRxBusSingleton();

    }


    //获取订单相关信息
    @Override
    public BeanFirmOrderInfo getFirmOrderInfo(RxAppCompatActivity mRxActivity, String mertype, String courseid, String memid, String ordcoursetimes,String ordno,String coachid,String ordamt) {
        // "pcourse" selects the personal-training endpoint, which also takes the times, order
        // number, coach and amount. Any other mertype uses the shorter endpoint, which does not
        // receive those arguments. mertype must not be null.
        if (mertype.equals("pcourse")){
            App.getRetrofitUtil().getFirmOrderPersonalTrainersInfo(mRxActivity,mertype,courseid,memid,ordcoursetimes,ordno,coachid,ordamt, new BaseSubscriber<BeanFirmOrderInfo>(mRxActivity) {
                @Override
                public void onNext(BeanFirmOrderInfo beanFirmOrderInfo) {
                    // Exceptions thrown while the presenter updates the view are printed and not
                    // rethrown.
                    try {
                        if (beanFirmOrderInfo!=null){
                            mFirmOrderImpP.setOrderInfoView(beanFirmOrderInfo);
                        }else {
                            Log.e("fail","获取数据失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }else {
            App.getRetrofitUtil().getFirmOrderConclusionaboutInfo(mRxActivity,mertype,courseid,memid, new BaseSubscriber<BeanFirmOrderInfo>(mRxActivity) {
                    @Override
                    public void onNext(BeanFirmOrderInfo beanFirmOrderInfo) {
                        try {
                            if (beanFirmOrderInfo!=null){
                                mFirmOrderImpP.setOrderInfoView(beanFirmOrderInfo);
                            }else {
                                Log.e("fail","获取数据失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        }
        // The result reaches the view through setOrderInfoView; the return value is always null.
        return null;
    }



    //获取个人信息
    @Override
    public BeanPersonalInfo getPersonalInfo(RxAppCompatActivity mRxActivity, String memid) {
        App.getRetrofitUtil().getPersonalInfo(mRxActivity,memid, new BaseSubscriber<BeanPersonalInfo>(mRxActivity) {
            @Override
            public void onNext(BeanPersonalInfo beanPersonalInfo) {
                try {
                    // Both the bean and its BMember must be non-null before the presenter is
                    // called; otherwise only a log line is written.
                    if (beanPersonalInfo != null&&beanPersonalInfo.getBMember()!=null) {
                        mFirmOrderImpP.setPersonalInfoView(beanPersonalInfo);
                        Log.e("token",beanPersonalInfo.getToken());
                    }else {
                        Log.e("fail","获取数据失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }




    //支付
    @Override
    public void goPay(final CourseBuyActivity activity, String state, final String ordno, String ordamt, String endDate, String courseTimes, String courseName, String clubName, String coachName, String coachAvatar,String coachId,BeanFirmOrder beanFirmOrder) {
        // "gcourse" builds a short Intent with jump_key 769 and the course id. Any other state
        // takes the coach-course path with jump_key 770 plus coach, club, course and
        // remaining-times extras. Both paths start PayActivity with request code 514, so the
        // caller's onActivityResult must handle that code.
        if (state.equals("gcourse")) {
            Log.d("WebAppInterface,gcourse", ordno);
            Intent intent = new Intent();
            intent.putExtra("jump_key", 769);
            intent.putExtra("totlePrice", ordamt);
            intent.putExtra("ordno", ordno);
            intent.putExtra("payType", "course");
            // beanFirmOrder and its order must be non-null here; the course id comes from the
            // server's order, not from the caller.
            intent.putExtra("courseid",beanFirmOrder.getOrder().getCourseid());
            SPUtils.putBoolean("falg",true);//支付查询是否完成的标记
            intent.setClass(activity, PayActivity.class);//支付
            activity.startActivityForResult(intent, 514);
        } else {
            Log.d("WebAppInterface", ordno);
            Intent intent = new Intent();
            intent.putExtra("jump_key", 770);
            intent.putExtra("totlePrice", ordamt);
            intent.putExtra("ordno", ordno);
            intent.putExtra("payType", "course");
            intent.putExtra("coachid",coachId);
            intent.putExtra("nickname", beanFirmOrder.getOrder().getNickname());//教练姓名
            intent.putExtra("clubname", clubName);//所属门店
            intent.putExtra("coursename", courseName);//课程名
            // A null end date becomes an empty "enddate" extra instead of a formatted yyyy-MM-dd
            // string.
            if (beanFirmOrder.getOrder().getOrdenddate()!=null){
                intent.putExtra("enddate", TimesUtil.longToTime(beanFirmOrder.getOrder().getOrdenddate().getTime(),"yyyy-MM-dd"));//课程截止时间
            }else {
                intent.putExtra("enddate","");//课程截止时间
            }
            // Remaining sessions are total minus used: ordcoursetimes 10 and coursenum 3 put 7 as
            // an int extra. "ordcoursetimes" is put as a String, for example "10". No -1 fallback
            // applies here when the total is 0.
            intent.putExtra("times", beanFirmOrder.getOrder().getOrdcoursetimes() - beanFirmOrder.getOrder().getCoursenum());//课程次数
            intent.putExtra("imgsfile", coachAvatar);//教练头像
            intent.putExtra("ordcoursetimes", beanFirmOrder.getOrder().getOrdcoursetimes() + "");//总课程次数
            SPUtils.putBoolean("falg",true);
            intent.setClass(activity, PayActivity.class);
            activity.startActivityForResult(intent, 514);
        }


    }





    //课程下单
    @Override
    public BeanFirmOrder firmOrder(final CourseBuyActivity mRxActivity, String mertype, String courseid, String memid, String token,String coachid, String ordcoursetimes,String ordamt,String coursename,String ca_nickname,String ca_imgsfilename,String clubName) {

        // These fields are overwritten before the request is sent, so a second call replaces the
        // first order's values even if its response has not arrived.
        this.coachid=coachid;
        this.coursename=coursename;
        this.ca_nickname=ca_nickname;
        this.ca_imgsfilename=ca_imgsfilename;
        this.clubName=clubName;
        if (mertype.equals("pcourse")){
            App.getRetrofitUtil().firmOrderPersonalTrainers(mRxActivity,mertype,courseid,memid,token,coachid,ordcoursetimes,ordamt, new BaseSubscriber<BeanFirmOrder>(mRxActivity) {
                @Override
                public void onNext(BeanFirmOrder beanFirmOrder) {
                    try {
                        // A null response or a flag other than "1" does nothing: no payment screen
                        // opens and no message is shown.
                        if (beanFirmOrder!=null&&beanFirmOrder.getMsgFlag().equals("1")){
                            String ordnoN = beanFirmOrder.getOrder().getOrdno();
                            // This local shadows the ordamt parameter, so the server's amount is
                            // what reaches goPay. For example, 199.0 becomes "199.0" through
                            // Double.toString.
                            double ordamt = beanFirmOrder.getOrder().getOrdamt();//课程总价格
                            String endtime = beanFirmOrder.getOrder().getOrdenddate() != null ? TimesUtil.longToTime(beanFirmOrder.getOrder().getOrdenddate().getTime(), "yyyy-MM-dd") : "";//课程截止时间
                            // "-1" is kept when the order's total times is 0 or less; otherwise
                            // the value is total minus used, for example 12 - 4 gives "8".
                            String courseTimes = "-1";//剩余课程次数
                            if (beanFirmOrder.getOrder().getOrdcoursetimes() > 0) {
                                courseTimes = String.valueOf(beanFirmOrder.getOrder().getOrdcoursetimes() - beanFirmOrder.getOrder().getCoursenum());
                            }
                            // Passing "pcourse" sends goPay into its else branch with jump_key
                            // 770.
                            goPay(mRxActivity,"pcourse",ordnoN,Double.toString(ordamt),endtime,courseTimes,coursename,clubName,ca_nickname,ca_imgsfilename,coachid,beanFirmOrder);
                            // The refresh event is sent only when an observer is subscribed, and
                            // only on this personal-training path; the other branch posts no
                            // event.
                            if (rxBus.hasObservers()) {
                                EventOrderList event = new EventOrderList();
                                event.setNeedRefresh(true);
                                rxBus.send(event);
                            }
                        }

                    } catch (Exception  e) {
                        // Any exception, such as a missing order, is printed and ends
                        // handling. If it happens before goPay, no payment screen opens.
                        e.printStackTrace();
                    }
                }
            });
        }else {
            App.getRetrofitUtil().firmOrderConclusionabout(mRxActivity,mertype,courseid,memid,token, new BaseSubscriber<BeanFirmOrder>(mRxActivity) {
                @Override
                public void onNext(BeanFirmOrder beanFirmOrder) {
                    try {
                        if (beanFirmOrder!=null&&beanFirmOrder.getMsgFlag().equals("1")){
                            String ordnoN = beanFirmOrder.getOrder().getOrdno();
                            double ordamt = beanFirmOrder.getOrder().getOrdamt();//课程总价格
                            String endtime = beanFirmOrder.getOrder().getOrdenddate() != null ? TimesUtil.longToTime(beanFirmOrder.getOrder().getOrdenddate().getTime(), "yyyy-MM-dd") : "";//课程截止时间
                            String courseTimes = "-1";//剩余课程次数
                            if (beanFirmOrder.getOrder().getOrdcoursetimes() > 0) {
                                courseTimes = String.valueOf(beanFirmOrder.getOrder().getOrdcoursetimes() - beanFirmOrder.getOrder().getCoursenum());
                            }

                            // This branch passes "gcourse", so goPay takes its short path with
                            // jump_key 769.
                            goPay(mRxActivity,"gcourse",ordnoN,Double.toString(ordamt),endtime,courseTimes,coursename,clubName,ca_nickname,ca_imgsfilename,coachid,beanFirmOrder);

                        }
                    } catch (Exception  e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return null;
    }




    @Override
    public String getToken(CourseBuyActivity mRxActivity) {
        // The request is asynchronous; token is assigned only when onNext runs.
        App.getRetrofitUtil().getToken(mRxActivity, new BaseSubscriber<JsonObject>(mRxActivity) {
            @Override
            public void onNext(JsonObject jsonObject) {
                if (jsonObject!=null){
                    try {
                        // A response without a "token" member throws inside the try and is
                        // printed, leaving the previous token in place.
                        token = jsonObject.get("token").getAsString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Returns whatever the field holds at call time: the value stored by an earlier completed
        // response, or its initial value. The new response is not awaited.
        return token;
    }


}
