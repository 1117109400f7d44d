/*
 * Runs a lesson-rating screen that talks to an EvaluateImpP presenter. onCreate binds the views,
 * creates the presenter and connects this view to it. init then sets the title, passes the
 * launching Intent to the presenter, and attaches the click and rating listeners.
 * setEvaluateDataView fills the views and stores the ids from a BeanEvaluate, and the submit
 * button sends those ids together with the user's score back to the presenter. evaluatePrompt
 * shows the presenter's message and closes the screen, and onDestroy releases the presenter.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.EvaluateImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanEvaluate;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.brilalix.healthclub.utils.web.BaseJsToAndroid;

public class EvaluateActivity extends BaseActivity implements Covenanter.IEvaluateV {
    @Bind(R.id.clubNameTV_id)
    TextView clubNameTV_id;
    @Bind(R.id.web_view)
    WebView mWebView;
    /**
     * Set in onCreate and set to null in onDestroy; initData and the submit handler both use this
     * field.
     */
    private EvaluateImpP evaluateImpP;
    @Bind(R.id.xingRB2_id)
    RatingBar xingRB2_id;
    /**
     * Stays empty until the user moves xingRB2_id, and submit is refused while it is empty.
     */
    private String score = "";
    /**
     * These ids start empty and change only when setEvaluateDataView receives a non-empty value;
     * they are passed to submit exactly as stored.
     */
    private String tarid = "";
    private String corderLessonid = "";
    private String memid = "";
    @Bind(R.id.xingRB1_id)
    RatingBar xingRB1_id;
    @Bind(R.id.jlIV_id)
    ImageView jlIV_id;
    @Bind(R.id.jlTV_id)
    TextView jlTV_id;
    @Bind(R.id.kcNameTv_id)
    TextView kcNameTv_id;
    @Bind(R.id.timeTV_id)
    TextView timeTV_id;
    @Bind(R.id.tpIV_id)
    ImageView tpIV_id;
    @Bind(R.id.subitLL_id)
    LinearLayout subitLL_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the presenter is created and connected, so the fields already
        // exist when init or setEvaluateDataView use them.
        ButterKnife.bind(this);
        evaluateImpP = new EvaluateImpP();
        evaluateImpP.creatConnect(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void init(EvaluateImpP evaluateImpP) {
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setToolBarTitle("评价");
    }

    private void initData() {
        evaluateImpP.initEvaluateData(getIntent());
    }

    private void initEvent() {
        subitLL_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero rating still gives the text "0", which is not empty, so it passes this
                // check and is submitted.
                if (!score.equals("")) {
                    evaluateImpP.submit(EvaluateActivity.this, memid, tarid, score, corderLessonid);
                } else {
                    ToastUtil.showToastLong("请提交评分");
                }
            }
        });
        xingRB2_id.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // keep only the integer part of the rating
                String s = String.valueOf(rating);
                // Float.toString always contains a dot for these values, so the text before it is
                // the whole-star count. Example: 3.5 gives "3.5", the dot is at index 1, the
                // substring is "3", and score becomes "3".
                int dotIndex = s.lastIndexOf(".");
                String substring = s.substring(0, dotIndex);
                int num = Integer.valueOf(substring);
                score = String.valueOf(num);
            }
        });
    }

    @Override
    public void setEvaluateDataView(BeanEvaluate beanEvaluate) {
        // A null bean changes nothing. Any empty field leaves the view's current text and the
        // stored id as they were.
        if (beanEvaluate != null) {
            if (!beanEvaluate.getImgsfile().equals("")) {
                Glide.with(this).load(beanEvaluate.getImgsfile()).error(R.mipmap.ic_person_default).into(jlIV_id);
            }
            if (!beanEvaluate.getNickname().equals("")) {
                jlTV_id.setText(beanEvaluate.getNickname());
            }
            if (!beanEvaluate.getCoursename().equals("")) {
                kcNameTv_id.setText(beanEvaluate.getCoursename());
            }
            if (!beanEvaluate.getBegintime().equals("")) {
                timeTV_id.setText(beanEvaluate.getBegintime());
            }
            if (!beanEvaluate.getAddress().equals("")) {
                clubNameTV_id.setText(beanEvaluate.getAddress());
            }
            if (!beanEvaluate.getEvascore().equals("")) {
                // Float.parseFloat throws NumberFormatException if the score text is not numeric.
                xingRB1_id.setRating(Float.parseFloat(beanEvaluate.getEvascore()));
            }
            if (!beanEvaluate.getCorderLessonid().equals("")) {
                corderLessonid = beanEvaluate.getCorderLessonid();
            }
            if (!beanEvaluate.getMemid().equals("")) {
                memid = beanEvaluate.getMemid();
            }
            if (!beanEvaluate.getTarid().equals("")) {
                tarid = beanEvaluate.getTarid();
            }
        }
    }


    @Override
    public void evaluatePrompt(String message) {
        ToastUtil.showToastLong(message);
        // The screen closes after every prompt, whatever the message says.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        evaluateImpP.release();
        evaluateImpP = null;
    }


    /**
     * Bridge that lets page scripts in a WebView call back into this activity; gotoBespeakList is
     * the only method it overrides.
     */
    public class WebAppInterface extends BaseJsToAndroid {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            super(c);
            mContext = c;
        }

        /**
         * 回到约课列表
         */
        @JavascriptInterface
        @Override
        public void gotoBespeakList() {
            // finish() does not end this method, so the broadcast and the stored flag still happen
            // after it.
            EvaluateActivity.this.finish();
            // 发送广播给 首页页面
            Intent intent = new Intent("HOME_FRAGMENT_WEB_TWO_UPDATE");
            // Ordered broadcast with no receiver permission; any receiver registered for this
            // action string gets it.
            EvaluateActivity.this.sendOrderedBroadcast(intent, null);
            SPUtils.putBoolean("falg", true);
        }

    }
}
