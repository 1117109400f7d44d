/*
 * Looks up fifteen views of HomeSeedFragment2 by resource id and casts each into the fragment
 * field of the same name. These are the root layout, three row containers, a time, date and class
 * text for each row, the layout holding the rows, and the empty-state text. unbind nulls all
 * fifteen fields.
 */
package com.brilalix.healthclub.HealthclubView.HomePageView.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class HomeSeedFragment2$$ViewBinder<T extends HomeSeedFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout the fragment inflates must contain each of these ids,
   * or the finder fails at bind time. The string passed names the field for that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RL1_id, "field 'RL1_id'");
    target.RL1_id = finder.castView(view, R.id.RL1_id, "field 'RL1_id'");
    view = finder.findRequiredView(source, R.id.RL2_id, "field 'RL2_id'");
    target.RL2_id = finder.castView(view, R.id.RL2_id, "field 'RL2_id'");
    view = finder.findRequiredView(source, R.id.RL3_id, "field 'RL3_id'");
    target.RL3_id = finder.castView(view, R.id.RL3_id, "field 'RL3_id'");
    view = finder.findRequiredView(source, R.id.timeTV1_id, "field 'timeTV1_id'");
    target.timeTV1_id = finder.castView(view, R.id.timeTV1_id, "field 'timeTV1_id'");
    view = finder.findRequiredView(source, R.id.dataTV1_id, "field 'dataTV1_id'");
    target.dataTV1_id = finder.castView(view, R.id.dataTV1_id, "field 'dataTV1_id'");
    view = finder.findRequiredView(source, R.id.classTV1_id, "field 'classTV1_id'");
    target.classTV1_id = finder.castView(view, R.id.classTV1_id, "field 'classTV1_id'");
    view = finder.findRequiredView(source, R.id.timeTV2_id, "field 'timeTV2_id'");
    target.timeTV2_id = finder.castView(view, R.id.timeTV2_id, "field 'timeTV2_id'");
    view = finder.findRequiredView(source, R.id.dataTV2_id, "field 'dataTV2_id'");
    target.dataTV2_id = finder.castView(view, R.id.dataTV2_id, "field 'dataTV2_id'");
    view = finder.findRequiredView(source, R.id.classTV2_id, "field 'classTV2_id'");
    target.classTV2_id = finder.castView(view, R.id.classTV2_id, "field 'classTV2_id'");
    view = finder.findRequiredView(source, R.id.timeTV3_id, "field 'timeTV3_id'");
    target.timeTV3_id = finder.castView(view, R.id.timeTV3_id, "field 'timeTV3_id'");
    view = finder.findRequiredView(source, R.id.dataTV3_id, "field 'dataTV3_id'");
    target.dataTV3_id = finder.castView(view, R.id.dataTV3_id, "field 'dataTV3_id'");
    view = finder.findRequiredView(source, R.id.classTV3_id, "field 'classTV3_id'");
    target.classTV3_id = finder.castView(view, R.id.classTV3_id, "field 'classTV3_id'");
    view = finder.findRequiredView(source, R.id.ly_root, "field 'lyRoot'");
    target.lyRoot = finder.castView(view, R.id.ly_root, "field 'lyRoot'");
    view = finder.findRequiredView(source, R.id.nobLL_id, "field 'nobLL_id'");
    target.nobLL_id = finder.castView(view, R.id.nobLL_id, "field 'nobLL_id'");
    view = finder.findRequiredView(source, R.id.noTV_id, "field 'noTV_id'");
    target.noTV_id = finder.castView(view, R.id.noTV_id, "field 'noTV_id'");
  }

  /**
   * Mirrors bind field for field; any field left set would keep the old view hierarchy reachable
   * from the fragment.
   */
  @Override public void unbind(T target) {
    target.RL1_id = null;
    target.RL2_id = null;
    target.RL3_id = null;
    target.timeTV1_id = null;
    target.dataTV1_id = null;
    target.classTV1_id = null;
    target.timeTV2_id = null;
    target.dataTV2_id = null;
    target.classTV2_id = null;
    target.timeTV3_id = null;
    target.dataTV3_id = null;
    target.classTV3_id = null;
    target.lyRoot = null;
    target.nobLL_id = null;
    target.noTV_id = null;
  }
}
