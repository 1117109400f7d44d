/*
 * Connects 25 views of an inflated PaaTab2Fragment layout to the fragment's fields, then clears
 * them again. bind looks up each view by resource id in the source and casts it to its field's
 * type. unbind sets the same fields to null so the fragment stops referring to a view tree that is
 * being destroyed. ButterKnife.bind and ButterKnife.unbind in the fragment lead to these two
 * methods.
 */
package com.brilalix.healthclub.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

/**
 * The type parameter is bounded by PaaTab2Fragment, so this binder can assign the fragment's
 * package-private fields; that access works only because both classes share a package.
 */
public class PaaTab2Fragment$$ViewBinder<T extends com.brilalix.healthclub.ui.fragment.PaaTab2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch reference is reused for each lookup before the result is cast into its
    // field.
    View view;
    // Each pair has the same shape: find the view under the id, then cast it to the field's
    // declared type, here TextView.
    view = finder.findRequiredView(source, R.id.tv_total_body_fat, "field 'tvTotalBodyFat'");
    target.tvTotalBodyFat = finder.castView(view, R.id.tv_total_body_fat, "field 'tvTotalBodyFat'");
    view = finder.findRequiredView(source, R.id.tv_body_water, "field 'tvBodyWater'");
    target.tvBodyWater = finder.castView(view, R.id.tv_body_water, "field 'tvBodyWater'");
    view = finder.findRequiredView(source, R.id.tv_icw, "field 'tvIcw'");
    target.tvIcw = finder.castView(view, R.id.tv_icw, "field 'tvIcw'");
    view = finder.findRequiredView(source, R.id.tv_edema_factor, "field 'tvEdemaFactor'");
    target.tvEdemaFactor = finder.castView(view, R.id.tv_edema_factor, "field 'tvEdemaFactor'");
    view = finder.findRequiredView(source, R.id.tv_ecf, "field 'tvEcf'");
    target.tvEcf = finder.castView(view, R.id.tv_ecf, "field 'tvEcf'");
    view = finder.findRequiredView(source, R.id.tv_bml, "field 'tvBml'");
    target.tvBml = finder.castView(view, R.id.tv_bml, "field 'tvBml'");
    view = finder.findRequiredView(source, R.id.tv_ffm, "field 'tvFfm'");
    target.tvFfm = finder.castView(view, R.id.tv_ffm, "field 'tvFfm'");
    view = finder.findRequiredView(source, R.id.tv_whr, "field 'tvWhr'");
    target.tvWhr = finder.castView(view, R.id.tv_whr, "field 'tvWhr'");
    view = finder.findRequiredView(source, R.id.tv_pro, "field 'tvPro'");
    target.tvPro = finder.castView(view, R.id.tv_pro, "field 'tvPro'");
    view = finder.findRequiredView(source, R.id.tv_fat, "field 'tvFat'");
    target.tvFat = finder.castView(view, R.id.tv_fat, "field 'tvFat'");
    view = finder.findRequiredView(source, R.id.tv_salt, "field 'tvSalt'");
    target.tvSalt = finder.castView(view, R.id.tv_salt, "field 'tvSalt'");
    view = finder.findRequiredView(source, R.id.tv_bmr, "field 'tvBmr'");
    target.tvBmr = finder.castView(view, R.id.tv_bmr, "field 'tvBmr'");
    view = finder.findRequiredView(source, R.id.tv_arm1, "field 'tvArm1'");
    target.tvArm1 = finder.castView(view, R.id.tv_arm1, "field 'tvArm1'");
    view = finder.findRequiredView(source, R.id.tv_arm2, "field 'tvArm2'");
    target.tvArm2 = finder.castView(view, R.id.tv_arm2, "field 'tvArm2'");
    view = finder.findRequiredView(source, R.id.tv_arm3, "field 'tvArm3'");
    target.tvArm3 = finder.castView(view, R.id.tv_arm3, "field 'tvArm3'");
    view = finder.findRequiredView(source, R.id.tv_arm4, "field 'tvArm4'");
    target.tvArm4 = finder.castView(view, R.id.tv_arm4, "field 'tvArm4'");
    view = finder.findRequiredView(source, R.id.tv_arm5, "field 'tvArm5'");
    target.tvArm5 = finder.castView(view, R.id.tv_arm5, "field 'tvArm5'");
    view = finder.findRequiredView(source, R.id.tv_arm6, "field 'tvArm6'");
    target.tvArm6 = finder.castView(view, R.id.tv_arm6, "field 'tvArm6'");
    view = finder.findRequiredView(source, R.id.tv_arm7, "field 'tvArm7'");
    target.tvArm7 = finder.castView(view, R.id.tv_arm7, "field 'tvArm7'");
    view = finder.findRequiredView(source, R.id.tv_arm8, "field 'tvArm8'");
    target.tvArm8 = finder.castView(view, R.id.tv_arm8, "field 'tvArm8'");
    // castView's generic return lets the same call produce a NestedScrollView here instead of a
    // TextView.
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.tv_arm9, "field 'tvArm9'");
    target.tvArm9 = finder.castView(view, R.id.tv_arm9, "field 'tvArm9'");
    view = finder.findRequiredView(source, R.id.tv_arm10, "field 'tvArm10'");
    target.tvArm10 = finder.castView(view, R.id.tv_arm10, "field 'tvArm10'");
    view = finder.findRequiredView(source, R.id.tv_arm11, "field 'tvArm11'");
    target.tvArm11 = finder.castView(view, R.id.tv_arm11, "field 'tvArm11'");
    view = finder.findRequiredView(source, R.id.tv_arm12, "field 'tvArm12'");
    target.tvArm12 = finder.castView(view, R.id.tv_arm12, "field 'tvArm12'");
  }

  @Override
  public void unbind(T target) {
    target.tvTotalBodyFat = null;
    target.tvBodyWater = null;
    target.tvIcw = null;
    target.tvEdemaFactor = null;
    target.tvEcf = null;
    target.tvBml = null;
    target.tvFfm = null;
    target.tvWhr = null;
    target.tvPro = null;
    target.tvFat = null;
    target.tvSalt = null;
    target.tvBmr = null;
    target.tvArm1 = null;
    target.tvArm2 = null;
    target.tvArm3 = null;
    target.tvArm4 = null;
    target.tvArm5 = null;
    target.tvArm6 = null;
    target.tvArm7 = null;
    target.tvArm8 = null;
    // nestedScrollView is cleared in the same position it was bound, keeping both lists in step
    // for anyone adding or removing a field.
    target.nestedScrollView = null;
    target.tvArm9 = null;
    target.tvArm10 = null;
    target.tvArm11 = null;
    target.tvArm12 = null;
  }
}
