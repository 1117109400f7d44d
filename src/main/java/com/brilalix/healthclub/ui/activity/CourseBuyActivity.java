/*
 * Shows a course order for confirmation, filled from two presenter requests. onCreate binds views,
 * creates the FirmOrderImpP presenter and listens on the app RxBus; init, called through the
 * IfirmOrderV contract, runs initView, initEvent and initData in that order. initData reads the
 * order parameters from the launching intent and requests personal and order info, whose replies
 * arrive in setPersonalInfoView and setOrderInfoView and fill the views and the token, name and
 * image fields. Those stored values go into firmOrder when the confirm layout is tapped. A
 * PayActivity.TapEvent with an order number repeats both requests with that number.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.FirmOrderImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanFirmOrderInfo;
import com.brilalix.healthclub.common.beangson.BeanPersonalInfo;
import com.brilalix.healthclub.utils.HealthUtil;
import com.brilalix.healthclub.utils.rx.RxBus;
import com.brilalix.healthclub.utils.storage.SPUtils;

import rx.observables.ConnectableObservable;
import rx.subscriptions.CompositeSubscription;

/**
 * 确认订单，支付
 */
public class CourseBuyActivity extends BaseActivity implements Covenanter.IfirmOrderV, View.OnClickListener {

    /**
     * Reloaded in onActivityResult when the address screen returns result code 257.
     */
    @Bind(R.id.web_view)
    WebView mWebView;
    /**
     * Created in onCreate and used by the bus handler and onClick; init receives its own presenter
     * argument for the first requests.
     */
    private FirmOrderImpP mFirmOrderImpP;
    //会员ID
    private String memid = "";
    //商家类型
    private String mertype = "";
    //课程ID
    private String courseid = "";
    //选择课程上课次数
    private String ordcoursetimes = "";
    //订单编号
    private String ordno = "";
    //教练ID
    private String coachid = "";
    //金额
    private String ordamt = "";
    /**
     * Set from the personal info reply and passed to firmOrder; it stays "" until a non-null reply
     * arrives.
     */
    private String token = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_buy;
    }

    /**
     * Holds both the bus subscriber and the connect subscription so onDestroy can release them
     * together.
     */
    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mFirmOrderImpP=new FirmOrderImpP();
        mFirmOrderImpP.creatConnect(this);
        RxBus _rxBus = App.getRxBusSingleton();

        subscriptions = new CompositeSubscription();
        // publish makes the bus stream connectable: nothing reaches the subscriber below until
        // connect is called, so the handler is attached before events start flowing.
        ConnectableObservable<Object> tapEventEmitter = _rxBus.asObservable().publish();

        subscriptions.add(tapEventEmitter.subscribe(event -> {
            if (event instanceof PayActivity.TapEvent)
            {
                PayActivity.TapEvent tEvent=(PayActivity.TapEvent) event;
                // Events without an order number are ignored; otherwise the new ordno replaces the
                // stored one and both requests are repeated with the other fields as initData left
                // them.
                if(!TextUtils.isEmpty(tEvent.getOrdno()))
                {
                    ordno=tEvent.getOrdno();
                    //个人信息
                    mFirmOrderImpP.initPersonalInfo(this,memid);
                    //订单信息
                    mFirmOrderImpP.initFirmOrderInfo(this,mertype,courseid,memid,ordcoursetimes,ordno,coachid,ordamt);
                }
            }
        }));

        // The Subscription returned by connect is kept so unsubscribing also disconnects from the
        // bus.
        subscriptions.add(tapEventEmitter.connect());
    }

    public void initView() {
        setToolBarTitle("确认订单");
    }
    /**
     * getStringExtra returns null for an absent extra, replacing the "" defaults; ordno is still
     * "" here unless a TapEvent has already set it.
     */
    public void initData( FirmOrderImpP pFirmOrderImpP) {
        memid = getIntent().getStringExtra("memid");
        mertype= getIntent().getStringExtra("mertype");
        courseid= getIntent().getStringExtra("courseid");
        ordcoursetimes= getIntent().getStringExtra("ordcoursetimes");
        coachid= getIntent().getStringExtra("coachid");
        ordamt= getIntent().getStringExtra("ordamt");

        //个人信息
        pFirmOrderImpP.initPersonalInfo(this,memid);
        //订单信息
        pFirmOrderImpP.initFirmOrderInfo(this,mertype,courseid,memid,ordcoursetimes,ordno,coachid,ordamt);

    }


    @Override
    public void init(FirmOrderImpP pFirmOrderImpP) {
        // initEvent registers listeners on views bound in onCreate, so binding must have happened
        // before init is called.
        initView();
        initEvent();
        initData(pFirmOrderImpP);
    }


    private void initEvent() {
        modifyLL_id.setOnClickListener(this);
        firmorderLL_id.setOnClickListener(this);
    }

    @Override
    public void setPersonalInfoView(BeanPersonalInfo pBeanPersonalInfo) {
        // A null reply leaves the displayed name, phone and token as they were.
        if(pBeanPersonalInfo!=null)
        {
            token=pBeanPersonalInfo.getToken();
            nickNameTV_id.setText(pBeanPersonalInfo.getBMember().getRecname());
            telephoneTV_id.setText(pBeanPersonalInfo.getBMember().getRecphone());
        }
    }
    /**
     * These four values are captured from the order reply only for firmOrder; they stay "" until a
     * non-null reply arrives.
     */
    private String clubName="";
    private String nickName="";
    private String kcName="";
    private String ca_imgsfilename="";

    @Override
    public void setOrderInfoView(BeanFirmOrderInfo object) {
        if(object!=null)
        {
            clubName=object.getClubname();
            ca_imgsfilename=object.getCa_imgsfilename();
            HealthUtil.setAvator(this,jlIV_id,object.getCa_imgsfilename(),true);//教练头像
            jlNameTV_id.setText(object.getCa_nickname());//教练姓名
            nickName= object.getCa_nickname();
            kcNameTV_id.setText(object.getCoursename());//课程名称
            kcName= object.getCoursename();
            ddTV_id.setText(object.getAddress());//订单地址
            dhTV_id.setText(object.getCa_mobphone());//订单电话
            // For example 10 course times and 30 course days display as "10次/30天".
            tcTV_id.setText(object.getCoursetimes()+"次/"+object.getCoursedays()+"天");//课程套餐
            sjTV_id.setText("自由预约");//上课时间
            // Double.toString keeps the decimal, so a price of 199 shows as "课程费用:199.0元".
            kcfyTV_id.setText("课程费用:"+Double.toString(object.getCourseprice())+"元");//课程费用
            // Paystatus "1" makes the confirm layout visible and "0" relabels its button; any
            // other status, or no order object, leaves both as the layout inflated them.
            if(object.getBCorder()!=null && object.getBCorder().getPaystatus().equals("1"))
            {
                firmorderLL_id.setVisibility(View.VISIBLE);//确认订单按钮
            }
            else  if(object.getBCorder()!=null && object.getBCorder().getPaystatus().equals("0"))
            {
                orderBtnTV_id.setText("继续支付");//继续支付
            }
        }
    }


    //昵称
    @Bind(R.id.nickNameTV_id)
    TextView nickNameTV_id;
    //电话
    @Bind(R.id.telephoneTV_id)
    TextView telephoneTV_id;

    //修改个人信息
    @Bind(R.id.modifyLL_id)
    LinearLayout modifyLL_id;

    //教练头像
    @Bind(R.id.jlIV_id)
    ImageView jlIV_id;
    //教练姓名
    @Bind(R.id.jlNameTV_id)
    TextView jlNameTV_id;
    //课程名称
    @Bind(R.id.kcNameTV_id)
    TextView kcNameTV_id;
    //订单地址
    @Bind(R.id.ddTV_id)
    TextView ddTV_id;
    //订单电话
    @Bind(R.id.dhTV_id)
    TextView dhTV_id;
    //课程套餐
    @Bind(R.id.tcTV_id)
    TextView tcTV_id;
    //上课时间
    @Bind(R.id.sjTV_id)
    TextView sjTV_id;
    //课程费用
    @Bind(R.id.kcfyTV_id)
    TextView kcfyTV_id;


    //确认订单
    @Bind(R.id.firmorderLL_id)
    LinearLayout firmorderLL_id;

    //确认订单按钮
    @Bind(R.id.orderBtnTV_id)
    TextView orderBtnTV_id;


    @Override
    public void onClick(View v) {
        // Only modifyLL_id and firmorderLL_id register this listener, in initEvent.
        switch(v.getId()) {

            case R.id.modifyLL_id: //个人信息
                personalInfo();
            break;

            case R.id.firmorderLL_id://确认课程
                // If tapped before both replies arrive, the token and the order details sent are
                // still "".
                mFirmOrderImpP.firmOrder(this,mertype,courseid,memid,token,coachid,ordcoursetimes,ordamt,kcName,nickName,ca_imgsfilename,clubName);
                break;

            default:
                break;
        }
    }

    /**
     * 个人信息
     */
    private static final int APPLY_FOR_LEAVE=513;
    public void personalInfo()
    {
        Intent intent = new Intent();
        intent.setClass(this, RevampAddress.class);
        startActivityForResult(intent, APPLY_FOR_LEAVE);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs whenever the activity returns from being stopped, such as after the address screen,
        // and overwrites the server-supplied name and phone with the locally stored ones.
        String name= SPUtils.getString("recname");
        String phone=SPUtils.getString("recphone");
        nickNameTV_id.setText(name);
        telephoneTV_id.setText(phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address screen result 257 reloads the web view; a RESULT_OK for request code 514 closes
        // this screen; any other result is ignored.
        if (requestCode == APPLY_FOR_LEAVE  && resultCode == 257) {
           mWebView.reload();
        }
        else if(requestCode==514 && resultCode == RESULT_OK)
        {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching this activity and its presenter after destruction.
        subscriptions.unsubscribe();
    }
}
