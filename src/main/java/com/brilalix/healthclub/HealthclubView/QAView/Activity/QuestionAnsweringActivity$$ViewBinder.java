/*
 * Binds the nine view fields of QuestionAnsweringActivity to views found by id in a source, and
 * clears them again. bind looks up each id with findRequiredView and then casts the view with
 * castView into the target's field of the same name. The quoted field name is only used to
 * describe a missing view in the failure message. unbind nulls the same nine fields, so the
 * activity no longer holds the views. Fields must be bound before any code in the activity touches
 * them.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class QuestionAnsweringActivity$$ViewBinder<T extends com.brilalix.healthclub.HealthclubView.QAView.Activity.QuestionAnsweringActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife fails here when the layout has no view with this id, rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.fl_id, "field 'fl_id'");
    target.fl_id = finder.castView(view, R.id.fl_id, "field 'fl_id'");
    view = finder.findRequiredView(source, R.id.mProgressbar_id, "field 'mProgressbar_id'");
    target.mProgressbar_id = finder.castView(view, R.id.mProgressbar_id, "field 'mProgressbar_id'");
    view = finder.findRequiredView(source, R.id.voiceIV_id, "field 'voiceIV_id'");
    target.voiceIV_id = finder.castView(view, R.id.voiceIV_id, "field 'voiceIV_id'");
    view = finder.findRequiredView(source, R.id.voiceIV2_id, "field 'voiceIV2_id'");
    target.voiceIV2_id = finder.castView(view, R.id.voiceIV2_id, "field 'voiceIV2_id'");
    view = finder.findRequiredView(source, R.id.playerRL_id, "field 'playerRL_id'");
    target.playerRL_id = finder.castView(view, R.id.playerRL_id, "field 'playerRL_id'");
    view = finder.findRequiredView(source, R.id.retakeRL_id, "field 'retakeRL_id'");
    target.retakeRL_id = finder.castView(view, R.id.retakeRL_id, "field 'retakeRL_id'");
    view = finder.findRequiredView(source, R.id.recordTime, "field 'recordTime'");
    target.recordTime = finder.castView(view, R.id.recordTime, "field 'recordTime'");
    view = finder.findRequiredView(source, R.id.playorstopIV_id, "field 'playorstopIV_id'");
    target.playorstopIV_id = finder.castView(view, R.id.playorstopIV_id, "field 'playorstopIV_id'");
    view = finder.findRequiredView(source, R.id.sendRL_id, "field 'sendRL_id'");
    target.sendRL_id = finder.castView(view, R.id.sendRL_id, "field 'sendRL_id'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, and no other state is touched.
    target.fl_id = null;
    target.mProgressbar_id = null;
    target.voiceIV_id = null;
    target.voiceIV2_id = null;
    target.playerRL_id = null;
    target.retakeRL_id = null;
    target.recordTime = null;
    target.playorstopIV_id = null;
    target.sendRL_id = null;
  }
}
