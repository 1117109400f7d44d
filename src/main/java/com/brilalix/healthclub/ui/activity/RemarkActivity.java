/*
 * Lets the user edit a customer remark of up to 150 characters while a label shows how many
 * characters are left. onCreate binds the views, reads the incoming remark from PARA_REMARK and
 * connects a CoustomerRemarkImpP presenter to this view. init, which receives that presenter,
 * builds the toolbar in one of two modes. Opened with PARA_FROM set to FROM_CUSTOMERACTIVITY, the
 * screen gets a save button. It sends the trimmed remark and the customer fields from the intent
 * to updateCustomer, and updateCustomerSuccess closes the screen. Otherwise the back button
 * returns the edited text to the caller as the activity result.
 */
package com.brilalix.healthclub.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.CoustomerRemarkImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.utils.TextInputFilter;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.brilalix.volleykit.LoadingFragment;

import brilalix.mqldialoglibrary.materialdialogs.core.MaterialDialog;

public class RemarkActivity extends BaseActivity implements Covenanter.ICoustomerRemarkV {
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    public static final String PARA_REMARK = "PARA_REMARK";//备注

    private String remark;//传过来的备注
    private CoustomerRemarkImpP coustomerRemarkImpP;

    public static final  String FROM_CUSTOMERACTIVITY="FROM_CUSTOMERACTIVITY";//来自与顾客管理编辑信息
    public static final  String PARA_FROM="PARA_FROM";//来自
    public static final  String PARA_CUSTID="PARA_CUSTID";//custid
    public static final  String NAME_KEY="NAME_KEY";//姓名
    public  static final String PARA_CUSTTYPE="PARA_CUSTTYPE";//顾客状态
    public  static final String SEXKEY="SEXKEY";//性别
    public  static final String PHONE_KEY="PHONE_KEY";//电话号码
    public  static final String WX_KEY="WX_KEY";//微信号
    public  static final String HEADSCULPTURE_KEY="HEADSCULPTURE_KEY";//头像




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // init takes this value's length, so callers must supply the extra.
        remark=getIntent().getStringExtra(PARA_REMARK);
        coustomerRemarkImpP=new CoustomerRemarkImpP();
        coustomerRemarkImpP.creatConnect(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remark;
    }
    @Override
    public void onBackPressed() {
        Intent intent=new Intent();
        // The untrimmed current text is returned. setResult has to run before super.onBackPressed
        // finishes the activity, or the caller receives no result.
        intent.putExtra(PARA_REMARK,etRemark.getText().toString());
        setResult(Activity.RESULT_OK,intent);
       super.onBackPressed();
    }

    @Override
    public void init(final CoustomerRemarkImpP coustomerRemarkImpP) {
        setToolBarTitle("备注");

        /*  需要对字符串进行编辑来自于顾客管理*/
        if (getIntent().getStringExtra(PARA_FROM)!=null&&FROM_CUSTOMERACTIVITY.equals(getIntent().getStringExtra(PARA_FROM))){
            setToolBarTvRight("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    // memid comes from shared preferences. Every other customer field is resent
                    // exactly as it arrived in the intent, so only the remark comes from this
                    // screen.
                    coustomerRemarkImpP.updateCustomer(mActivity,
                            SPUtils.getString("memid"),
                            getIntent().getStringExtra(NAME_KEY),
                            getIntent().getStringExtra(PARA_CUSTTYPE),
                            getIntent().getStringExtra(SEXKEY),
                            etRemark.getText().toString().trim(),
                            getIntent().getStringExtra(PHONE_KEY),
                            getIntent().getStringExtra(WX_KEY),
                            getIntent().getStringExtra(PARA_CUSTID),//custid
                            "");
                }
            });
            setToolBarBack(0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a real change prompts for confirmation. With an original of "abc" and
                    // text "abc ", the trimmed text equals the original and the screen closes at
                    // once. If PARA_REMARK is absent, equals(null) is false and the dialog always
                    // appears.
                    if (!etRemark.getText().toString().trim().equals(getIntent().getStringExtra(PARA_REMARK))) {
                        new MaterialDialog.Builder(mActivity)
                                .negativeColor(ContextCompat.getColor(mActivity, R.color.colorOrange))
                                .positiveColor(ContextCompat.getColor(mActivity, R.color.colorOrange))
                                .content("确定退出本次编辑?")
                                .negativeText("取消")
                                .positiveText("确定")
                                .onPositive((dialog, which) -> finish())
                                .onNegative(((dialog, which) -> dialog.dismiss()))
                                .show();
                    } else {
                        finish();
                    }
                }
            });
        }else{
            // In this mode the toolbar back goes through onBackPressed, so the edited remark is
            // returned as the result.
            setToolBarBack(0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count mirrors the 150-character LengthFilter below. For example, 12 typed
                // characters show "138".
                tvNumber.setText( String.valueOf(150 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The watcher is registered first, so this setText also initialises the counter.
        // setSelection then puts the cursor after the existing text.
        etRemark.setText(remark);
        etRemark.setSelection(remark.length());
        // The filters are installed after setText, so they limit later edits but do not cut the
        // incoming remark.
        etRemark.setFilters(new InputFilter[] {new TextInputFilter(),new InputFilter.LengthFilter(150)
    });}

    @Override
    public void updateCustomerSuccess() {
        // The screen closes without setting a result, unlike the plain back path.
        dismissLoading();
        finish();
    }

    /**Loading*/
    public LoadingFragment  loading=LoadingFragment.getInstance();
    @Override
    public void dismissLoading() {
        // Any one of the three states allows dismissal. The non-short-circuit | evaluates all
        // three. dismissAllowingStateLoss avoids an exception when the activity state is already
        // saved.
        if (loading.isVisible()|loading.isCancelable()|loading.isResumed())
        loading.dismissAllowingStateLoss();
    }

    /**
     * showLoading
     */
    public void showLoading() {
        // The save click calls this before the update request, and updateCustomerSuccess hides it
        // again.
        loading.show(mActivity.getSupportFragmentManager(),"Loading");
    }
}
