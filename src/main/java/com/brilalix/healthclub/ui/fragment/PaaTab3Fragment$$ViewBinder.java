/*
 * Connects PaaTab3Fragment's view fields to the views of an inflated layout, and later releases
 * them. bind looks up each id in source through the finder and stores the view on the target, cast
 * to the type of the field it is assigned to. unbind sets the same fields back to null. bind must
 * run after the layout is inflated and before any field is read. unbind belongs after the fragment
 * has stopped touching its views.
 */
package com.brilalix.healthclub.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

/**
 * The type parameter T lets this binder fill PaaTab3Fragment or any subclass of it. It writes the
 * fields directly, so those fields must not be private.
 */
public class PaaTab3Fragment$$ViewBinder<T extends PaaTab3Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root View handed to ButterKnife.bind. Each pair of lines resolves one id to a
   * View, then casts it to the type expected by the field on the left. The quoted "field '...'"
   * text does not change what is found; it only names the field in an error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not under source, so a layout lacking any one of these
    // ids fails the whole bind. Fields assigned before that point keep their values, and the rest
    // stay as they were.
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
    // Each lookup is independent, so the order of the lookups does not change the result. The
    // order only decides which missing id is reported first.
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
    view = finder.findRequiredView(source, R.id.tv_in_body_fat, "field 'tvInBodyFat'");
    target.tvInBodyFat = finder.castView(view, R.id.tv_in_body_fat, "field 'tvInBodyFat'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    // Here castView's type is inferred from the LinearLayout field. If the element with this id is
    // some other kind of view, the mismatch is reported during bind, not as a ClassCastException
    // at first use.
    view = finder.findRequiredView(source, R.id.ll_whr_1, "field 'llWhr1'");
    target.llWhr1 = finder.castView(view, R.id.ll_whr_1, "field 'llWhr1'");
    view = finder.findRequiredView(source, R.id.ll_whr_2, "field 'llWhr2'");
    target.llWhr2 = finder.castView(view, R.id.ll_whr_2, "field 'llWhr2'");
    view = finder.findRequiredView(source, R.id.ll_whr_3, "field 'llWhr3'");
    target.llWhr3 = finder.castView(view, R.id.ll_whr_3, "field 'llWhr3'");
    view = finder.findRequiredView(source, R.id.tv_shape, "field 'tvShape'");
    target.tvShape = finder.castView(view, R.id.tv_shape, "field 'tvShape'");
    view = finder.findRequiredView(source, R.id.tv_target_weight, "field 'tvTargetWeight'");
    target.tvTargetWeight = finder.castView(view, R.id.tv_target_weight, "field 'tvTargetWeight'");
    view = finder.findRequiredView(source, R.id.tv_weight_control, "field 'tvWeightControl'");
    target.tvWeightControl = finder.castView(view, R.id.tv_weight_control, "field 'tvWeightControl'");
    view = finder.findRequiredView(source, R.id.tv_fat_control, "field 'tvFatControl'");
    target.tvFatControl = finder.castView(view, R.id.tv_fat_control, "field 'tvFatControl'");
    view = finder.findRequiredView(source, R.id.tv_muscle_control, "field 'tvMuscleControl'");
    target.tvMuscleControl = finder.castView(view, R.id.tv_muscle_control, "field 'tvMuscleControl'");
  }

  /**
   * Clears every field that bind assigned, so the fragment no longer holds the destroyed view
   * hierarchy. Between unbind and the next bind, any read of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.tvTotalBodyFat = null;
    target.tvBodyWater = null;
    target.tvIcw = null;
    target.tvEdemaFactor = null;
    target.tvEcf = null;
    target.tvBml = null;
    target.tvFfm = null;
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
    target.nestedScrollView = null;
    target.tvArm9 = null;
    target.tvArm10 = null;
    target.tvArm11 = null;
    target.tvArm12 = null;
    target.tvInBodyFat = null;
    target.tvLevel = null;
    target.llWhr1 = null;
    target.llWhr2 = null;
    target.llWhr3 = null;
    target.tvShape = null;
    target.tvTargetWeight = null;
    target.tvWeightControl = null;
    target.tvFatControl = null;
    target.tvMuscleControl = null;
  }
}
