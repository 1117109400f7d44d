/*
 * Connects the eight view fields of a PostQuestionActivity to the views in its layout, and clears
 * them again. bind looks up each id in the source through the Finder. The Finder throws, naming
 * the given field, if a required view is missing, and then casts the view to the field's type.
 * unbind sets the same eight fields back to null.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

import brilalix.easeui.widget.EaseSwitchButton;

public class PostQuestionActivity$$ViewBinder<T extends PostQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, and each castView takes the view found on the
    // line just before it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'");
    target.etQuestion = finder.castView(view, R.id.et_question, "field 'etQuestion'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_remain, "field 'tvRemain'");
    target.tvRemain = finder.castView(view, R.id.tv_remain, "field 'tvRemain'");
    view = finder.findRequiredView(source, R.id.switch_button, "field 'switchButton'");
    target.switchButton = finder.castView(view, R.id.switch_button, "field 'switchButton'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'llNotice'");
    target.llNotice = finder.castView(view, R.id.ll_notice, "field 'llNotice'");
  }

  /**
   * Clears exactly the fields that bind filled, so a field added to bind also needs a matching
   * line here.
   */
  @Override
  public void unbind(T target) {
    target.tvCancel = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.etQuestion = null;
    target.tvPrice = null;
    target.tvRemain = null;
    target.switchButton = null;
    target.llNotice = null;
  }
}
