/*
 * Connects the eight view fields of a ProblemDetailsActivity to the views in its layout, and
 * clears them again. Each field is found by id through the Finder, which throws with the field's
 * name if the view is missing. The view is then cast to the field's declared type, whether image,
 * frame, relative layout or text. unbind nulls the same eight fields so the activity no longer
 * holds on to its views.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class ProblemDetailsActivity$$ViewBinder<T extends ProblemDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local variable holds each found view only until it is cast on the next line.
    View view;
    view = finder.findRequiredView(source, R.id.tingIV_id, "field 'tingIV_id'");
    target.tingIV_id = finder.castView(view, R.id.tingIV_id, "field 'tingIV_id'");
    view = finder.findRequiredView(source, R.id.headFL2_id, "field 'headFL2_id'");
    target.headFL2_id = finder.castView(view, R.id.headFL2_id, "field 'headFL2_id'");
    view = finder.findRequiredView(source, R.id.talkRL_id, "field 'talkRL_id'");
    target.talkRL_id = finder.castView(view, R.id.talkRL_id, "field 'talkRL_id'");
    view = finder.findRequiredView(source, R.id.secondTv_id, "field 'secondTv_id'");
    target.secondTv_id = finder.castView(view, R.id.secondTv_id, "field 'secondTv_id'");
    view = finder.findRequiredView(source, R.id.hintTV_id, "field 'hintTV_id'");
    target.hintTV_id = finder.castView(view, R.id.hintTV_id, "field 'hintTV_id'");
    view = finder.findRequiredView(source, R.id.talk_voice_ani_id, "field 'talk_voice_ani_id'");
    target.talk_voice_ani_id = finder.castView(view, R.id.talk_voice_ani_id, "field 'talk_voice_ani_id'");
    view = finder.findRequiredView(source, R.id.talk_voice_load_ani_id, "field 'talk_voice_load_ani_id'");
    target.talk_voice_load_ani_id = finder.castView(view, R.id.talk_voice_load_ani_id, "field 'talk_voice_load_ani_id'");
    view = finder.findRequiredView(source, R.id.talk_voice_ani2_id, "field 'talk_voice_ani2_id'");
    target.talk_voice_ani2_id = finder.castView(view, R.id.talk_voice_ani2_id, "field 'talk_voice_ani2_id'");
  }

  /**
   * Clears the same set of fields that bind assigned; any field added to bind needs a matching
   * line here.
   */
  @Override
  public void unbind(T target) {
    target.tingIV_id = null;
    target.headFL2_id = null;
    target.talkRL_id = null;
    target.secondTv_id = null;
    target.hintTV_id = null;
    target.talk_voice_ani_id = null;
    target.talk_voice_load_ani_id = null;
    target.talk_voice_ani2_id = null;
  }
}
