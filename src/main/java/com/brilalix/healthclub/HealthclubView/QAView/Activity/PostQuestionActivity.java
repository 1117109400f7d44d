/*
 * Screen where a member types a question and submits it through a presenter. onCreate binds the
 * views, reads the answerer id from the intent and connects a PostQuestionImpP. init receives that
 * presenter and wires up the input limits, the switch, the notice dialog and the save button. Save
 * trims the text, rejects empty input with a toast, and otherwise calls postQuestion.
 * postQuestionSuccess then returns RESULT_OK and closes the screen, while cancel and back both ask
 * for confirmation first.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.PostQuestionImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.ui.weiget.dialog.NoticeDialogFragment;
import com.brilalix.healthclub.utils.TextInputFilter;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.brilalix.volleykit.LoadingFragment;

import brilalix.easeui.widget.EaseSwitchButton;
import brilalix.mqldialoglibrary.materialdialogs.core.MaterialDialog;

public class PostQuestionActivity extends BaseActivity implements Covenanter.IPostQuestionV{

    /**
     * Intent extra key under which the caller passes the answerer id that onCreate reads.
     */
    public static final String PARA_ANSWER_MEMID = "PARA_ANSWER_MEMID";

    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_remain)
    TextView tvRemain;
    @Bind(R.id.switch_button)
    EaseSwitchButton switchButton;
    @Bind(R.id.ll_notice)
    LinearLayout llNotice;

    private PostQuestionImpP postQuestionImpP;
    private String answerMemid;

    /**
     * Loading dialog that showLoading displays and dismissLoading hides.
     */
    public LoadingFragment loading=LoadingFragment.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs before the presenter is connected, so the view fields that init uses are
        // already set.
        ButterKnife.bind(this);

        answerMemid = getIntent().getStringExtra(PARA_ANSWER_MEMID);

        postQuestionImpP=new PostQuestionImpP();
        postQuestionImpP.creatConnect(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_question;
    }

    @Override
    public void init(PostQuestionImpP p) {
        // Filters apply in order: the custom TextInputFilter first, then a cap of 80 characters,
        // the same limit the counter below shows.
        etQuestion.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(80)});
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text, not just the change, so typing 12 characters
                // shows 12/80.
                tvRemain.setText(s.toString().length() + "/80");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the switch by hand on every click, reading its current state first.
                if (switchButton.isSwitchOpen()) {
                    switchButton.closeSwitch();
                } else {
                    switchButton.openSwitch();
                }
            }
        });
        tvCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Cancel goes through onBackPressed, so it shows the same quit confirmation
                // instead of closing at once.
                onBackPressed();
            }
        });
        llNotice.setOnClickListener(new NoDoubleClickListener(){
            @Override
            protected void onNoDoubleClick(View view) {
                String content="1.提问后答主超过48小时未回答,将按支付路径全额退款.\n" +
                        "2.问题被回答24小时之内该答主接受免费追问.\n" +
                        "3.所有免费听的问题都不产生偷偷听的收入,包括:\n" +
                        "1) 答题后6小时之内,答主可以邀请好友免费听;\n" +
                        "2) 问题被推荐至首页后,将限时免费12小时;\n" +
                        "3) 该答主开启了\"回答30分钟内免费听\",答题后问题将限时免费30分钟;\n" +
                        "4) 答主联合云杉平台的其他免费推广.\n" +
                        "4.所有收入扣除10%为收益，每夜自动入库微信钱包.";
                // Builds the notice dialog from a title, the rules text and a confirm label, and
                // makes it cancelable so back dismisses it.
                NoticeDialogFragment noticeDialogFragment = NoticeDialogFragment.newInstance("提问须知", content, "知道了");
                noticeDialogFragment.setCancelable(true);
                noticeDialogFragment.show(mActivity.getFragmentManager(),"fg_notice");
            }
        });
     tvSave.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Trimming makes a question of only spaces count as empty, so such a question is
                // never sent.
                String question = etQuestion.getText().toString().trim();
                if(TextUtils.isEmpty(question))
                {
                    ToastUtil.showToastShort("请填写要提问的问题");
                }else{
                    // Sends the member id stored in SPUtils, the trimmed question, and the switch
                    // state as a flag: "1" when the switch is open, "0" otherwise.
                    p.postQuestion(mActivity, SPUtils.getString("memid"),question, switchButton.isSwitchOpen()?"1":"0");
                }
            }
        });
    }

    @Override
    public void postQuestionSuccess() {
        ToastUtil.showToastShort("问题已经提交");
        // RESULT_OK tells the screen that started this one that a question was posted, before
        // finish closes it.
        setResult(RESULT_OK);
        finish();
    }

    private void showQuitDialog() {
        // The positive button calls finish directly, so confirming leaves without going through
        // onBackPressed again.
        new MaterialDialog.Builder(mActivity)
                .negativeColor(ContextCompat.getColor(mActivity, R.color.colorOrange))
                .positiveColor(ContextCompat.getColor(mActivity, R.color.colorOrange))
                .content("确定退出本次编辑?")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive((dialog, which) -> PostQuestionActivity.this.finish())
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }
    @Override
    public void onBackPressed() {
        // super is never called, so the back key only opens the quit dialog and never closes the
        // screen by itself.
        showQuitDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base teardown, once the screen is being destroyed.
        postQuestionImpP.release();
    }

    @Override
    public void dismissLoading() {
        // Dismisses if any one of the three checks holds; dismissAllowingStateLoss avoids an
        // exception if this runs after the activity state was saved.
        if(loading.isVisible()||loading.isCancelable()||loading.isResumed()){
            loading.dismissAllowingStateLoss();
        }
    }

    public void showLoading() {
        // Uses the support fragment manager, unlike the notice dialog, which uses the framework
        // one.
        loading.show(mActivity.getSupportFragmentManager(),"Loading");
    }
}
