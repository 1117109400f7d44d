/*
 * Connects each annotated view field of PaaTab1Fragment to its view in the fragment's layout, and
 * later clears those fields. bind looks up every id through the ButterKnife Finder against source,
 * which is the inflated view passed to ButterKnife.bind. It then casts each view to the field's
 * type and assigns it. unbind sets the same fifteen fields back to null, and PaaTab1Fragment calls
 * it through ButterKnife.unbind.
 */
package com.brilalix.healthclub.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

/**
 * T is bounded to PaaTab1Fragment so the binder can write that class's package-private view fields
 * directly, which requires it to sit in the same package.
 */
public class PaaTab1Fragment$$ViewBinder<T extends com.brilalix.healthclub.ui.fragment.PaaTab1Fragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout lacking any one of these ids fails the
   * whole bind instead of leaving a null field. The quoted string only names the field in the
   * error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    // castView casts to the field's declared type: nestedScrollView to NestedScrollView and every
    // other field to TextView. Changing a widget's type in the layout without changing its field
    // therefore fails here.
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_test_time, "field 'tvTestTime'");
    target.tvTestTime = finder.castView(view, R.id.tv_test_time, "field 'tvTestTime'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_muscle, "field 'tvMuscle'");
    target.tvMuscle = finder.castView(view, R.id.tv_muscle, "field 'tvMuscle'");
    view = finder.findRequiredView(source, R.id.tv_pbf, "field 'tvPbf'");
    target.tvPbf = finder.castView(view, R.id.tv_pbf, "field 'tvPbf'");
    view = finder.findRequiredView(source, R.id.tv_bone, "field 'tvBone'");
    target.tvBone = finder.castView(view, R.id.tv_bone, "field 'tvBone'");
    view = finder.findRequiredView(source, R.id.tv_total_moisture, "field 'tvTotalMoisture'");
    target.tvTotalMoisture = finder.castView(view, R.id.tv_total_moisture, "field 'tvTotalMoisture'");
    view = finder.findRequiredView(source, R.id.tv_skeletal_muscle, "field 'tvSkeletalMuscle'");
    target.tvSkeletalMuscle = finder.castView(view, R.id.tv_skeletal_muscle, "field 'tvSkeletalMuscle'");
    view = finder.findRequiredView(source, R.id.tv_bml, "field 'tvBml'");
    target.tvBml = finder.castView(view, R.id.tv_bml, "field 'tvBml'");
    view = finder.findRequiredView(source, R.id.tv_whr, "field 'tvWhr'");
    target.tvWhr = finder.castView(view, R.id.tv_whr, "field 'tvWhr'");
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.tv_bodyage, "field 'tvBodyage'");
    target.tvBodyage = finder.castView(view, R.id.tv_bodyage, "field 'tvBodyage'");
    view = finder.findRequiredView(source, R.id.tv_uint, "field 'tvUint'");
    target.tvUint = finder.castView(view, R.id.tv_uint, "field 'tvUint'");
  }

  /**
   * Clears every field that bind set, so the fragment no longer holds views after its view is
   * gone. A field added to bind must be added here as well.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvTestTime = null;
    target.tvWeight = null;
    target.tvMuscle = null;
    target.tvPbf = null;
    target.tvBone = null;
    target.tvTotalMoisture = null;
    target.tvSkeletalMuscle = null;
    target.tvBml = null;
    target.tvWhr = null;
    target.nestedScrollView = null;
    target.tvBodyage = null;
    target.tvUint = null;
  }
}
