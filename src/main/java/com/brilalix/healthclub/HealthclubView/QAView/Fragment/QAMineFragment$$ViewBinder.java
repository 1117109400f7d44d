/*
 * Connects each of the 19 @Bind fields of QAMineFragment to the view with the matching id in its
 * layout, and clears them again. bind runs from ButterKnife.bind in the fragment's onCreateView,
 * and unbind runs from ButterKnife.unbind in its onDestroyView. Between those calls every field
 * refers to a live view.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class QAMineFragment$$ViewBinder<T extends com.brilalix.healthclub.HealthclubView.QAView.Fragment.QAMineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'");
    target.tvProfit = finder.castView(view, R.id.tv_profit, "field 'tvProfit'");
    view = finder.findRequiredView(source, R.id.ll_attention_answer, "field 'llAttentionAnswer'");
    target.llAttentionAnswer = finder.castView(view, R.id.ll_attention_answer, "field 'llAttentionAnswer'");
    view = finder.findRequiredView(source, R.id.ll_attention_answer_p, "field 'llAttentionAnswerP'");
    target.llAttentionAnswerP = finder.castView(view, R.id.ll_attention_answer_p, "field 'llAttentionAnswerP'");
    view = finder.findRequiredView(source, R.id.ll_my_question, "field 'llMyQuestion'");
    target.llMyQuestion = finder.castView(view, R.id.ll_my_question, "field 'llMyQuestion'");
    view = finder.findRequiredView(source, R.id.ll_my_question_p, "field 'llMyQuestionP'");
    target.llMyQuestionP = finder.castView(view, R.id.ll_my_question_p, "field 'llMyQuestionP'");
    view = finder.findRequiredView(source, R.id.ll_my_answer, "field 'llMyAnswer'");
    target.llMyAnswer = finder.castView(view, R.id.ll_my_answer, "field 'llMyAnswer'");
    view = finder.findRequiredView(source, R.id.ll_my_answer_p, "field 'llMyAnswerP'");
    target.llMyAnswerP = finder.castView(view, R.id.ll_my_answer_p, "field 'llMyAnswerP'");
    view = finder.findRequiredView(source, R.id.ll_my_listen, "field 'llMyListen'");
    target.llMyListen = finder.castView(view, R.id.ll_my_listen, "field 'llMyListen'");
    view = finder.findRequiredView(source, R.id.ll_my_listen_p, "field 'llMyListenP'");
    target.llMyListenP = finder.castView(view, R.id.ll_my_listen_p, "field 'llMyListenP'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.ll_settle_setting, "field 'llSettleSetting'");
    target.llSettleSetting = finder.castView(view, R.id.ll_settle_setting, "field 'llSettleSetting'");
    view = finder.findRequiredView(source, R.id.ll_settle_setting_p, "field 'llSettleSettingP'");
    target.llSettleSettingP = finder.castView(view, R.id.ll_settle_setting_p, "field 'llSettleSettingP'");
    view = finder.findRequiredView(source, R.id.ll_bind_phone, "field 'llBindPhone'");
    target.llBindPhone = finder.castView(view, R.id.ll_bind_phone, "field 'llBindPhone'");
    view = finder.findRequiredView(source, R.id.ll_bind_phone_p, "field 'llBindPhoneP'");
    target.llBindPhoneP = finder.castView(view, R.id.ll_bind_phone_p, "field 'llBindPhoneP'");
    view = finder.findRequiredView(source, R.id.ll_quite, "field 'llQuite'");
    target.llQuite = finder.castView(view, R.id.ll_quite, "field 'llQuite'");
    view = finder.findRequiredView(source, R.id.ll_quite_p, "field 'llQuiteP'");
    target.llQuiteP = finder.castView(view, R.id.ll_quite_p, "field 'llQuiteP'");
  }

  @Override
  public void unbind(T target) {
    target.ivHeader = null;
    target.tvName = null;
    target.tvIncome = null;
    target.tvProfit = null;
    target.llAttentionAnswer = null;
    target.llAttentionAnswerP = null;
    target.llMyQuestion = null;
    target.llMyQuestionP = null;
    target.llMyAnswer = null;
    target.llMyAnswerP = null;
    target.llMyListen = null;
    target.llMyListenP = null;
    target.tvSign = null;
    target.llSettleSetting = null;
    target.llSettleSettingP = null;
    target.llBindPhone = null;
    target.llBindPhoneP = null;
    target.llQuite = null;
    target.llQuiteP = null;
  }
}
