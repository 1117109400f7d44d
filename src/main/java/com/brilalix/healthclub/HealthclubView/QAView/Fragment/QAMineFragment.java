/*
 * Shows the user's own Q&A page: a header image, name, income and profit texts, and rows that each
 * open another activity. onCreateView inflates the layout, binds the views and connects a new
 * QAMineImpP presenter, which calls back through Covenanter.IQAMineV. init wires the click
 * handlers, then requests the user's info by the stored "memid". getQAMineInfoSuccess loads the
 * header image. onDestroyView unbinds the views and releases the presenter.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilalix.healthclub.BaseFrg;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.QAMineImpP;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.BindPhoneActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.InterlocutionActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.ListenActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.MyAnswerActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.MyQuestionActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.SettleSettingsActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanQAMine;
import com.brilalix.healthclub.ui.weiget.GlideCircleTransform;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

public class QAMineFragment extends BaseFrg implements Covenanter.IQAMineV {
    @Bind(R.id.iv_header)
    CircularImageView ivHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.tv_profit)
    TextView tvProfit;
    @Bind(R.id.ll_attention_answer)
    LinearLayout llAttentionAnswer;
    @Bind(R.id.ll_attention_answer_p)
    LinearLayout llAttentionAnswerP;
    @Bind(R.id.ll_my_question)
    LinearLayout llMyQuestion;
    @Bind(R.id.ll_my_question_p)
    LinearLayout llMyQuestionP;
    @Bind(R.id.ll_my_answer)
    LinearLayout llMyAnswer;
    @Bind(R.id.ll_my_answer_p)
    LinearLayout llMyAnswerP;
    @Bind(R.id.ll_my_listen)
    LinearLayout llMyListen;
    @Bind(R.id.ll_my_listen_p)
    LinearLayout llMyListenP;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.ll_settle_setting)
    LinearLayout llSettleSetting;
    @Bind(R.id.ll_settle_setting_p)
    LinearLayout llSettleSettingP;
    @Bind(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @Bind(R.id.ll_bind_phone_p)
    LinearLayout llBindPhoneP;
    @Bind(R.id.ll_quite)
    LinearLayout llQuite;
    @Bind(R.id.ll_quite_p)
    LinearLayout llQuiteP;
    /**
     * Lives from onCreateView to onDestroyView; a new one is made for each view the fragment
     * creates.
     */
    private QAMineImpP qaMineImpP;

    public static QAMineFragment newInstance() {
        QAMineFragment fragment = new QAMineFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qamine, container, false);
        // Views are bound before the presenter connects, so any view callback it makes finds the
        // fields already set.
        ButterKnife.bind(this, view);
        qaMineImpP = new QAMineImpP();
        qaMineImpP.creatConnect(this);

        return view;
    }

    @Override
    public void init(QAMineImpP qaMineImpP) {
        // Handlers are attached before data is requested, so the rows respond even while the info
        // request is still pending.
        initView();
        initData();
    }

    @Override
    public void initView() {
        // Every handler uses NoDoubleClickListener, so a quick second tap does not start a second
        // activity. Some handlers launch through getActivity().startActivity and others through
        // the fragment's own startActivity. Both open the named activity, but only the fragment
        // form routes any result back to this fragment.
        ivHeader.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Intent intent = new Intent(getActivity(), InterlocutionActivity.class);
                getActivity().startActivity(intent);
            }
        });
        llMyQuestion.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Intent intent = new Intent(getActivity(), MyQuestionActivity.class);
                startActivity(intent);
            }
        });
        llMyAnswer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Intent intent = new Intent(getActivity(), MyAnswerActivity.class);
                startActivity(intent);
            }
        });
        llMyListen.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Intent intent = new Intent(getActivity(), ListenActivity.class);
                getActivity().startActivity(intent);
            }
        });
        llBindPhone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                getActivity().startActivity(intent);
            }
        });
        llSettleSetting.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Intent intent = new Intent(getActivity(), SettleSettingsActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The member id is read from SPUtils under the key "memid". The reply comes back in
        // getQAMineInfoSuccess.
        qaMineImpP.getQAMineInfo(getActivity(), SPUtils.getString("memid"));
    }

    @Override
    public void getQAMineInfoSuccess(BeanQAMine beanQAMine) {
        // Loads into ivHeader through GlideCircleTransform, showing ic_person_default while
        // loading and on error.
        Glide.with(getActivity()).load("")
                .transform(new GlideCircleTransform(getActivity()))
                .placeholder(R.mipmap.ic_person_default)
                .error(R.mipmap.ic_person_default)
                .into(ivHeader);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so nothing after this point may touch a view. The
        // presenter is released last.
        ButterKnife.unbind(this);
        qaMineImpP.release();
    }
}
