/*
 * Fills the view fields of a NewHomeFragment from its inflated layout and clears them again.
 * ButterKnife.bind finds this class from the target class name plus the $$ViewBinder suffix. It
 * calls bind with the root view as the source, and ButterKnife.unbind later calls unbind. bind
 * resolves each resource id through the Finder, which fails when the id is absent or the view has
 * the wrong type, then writes the cast view straight into the target's field. Those fields must
 * therefore stay non-private and in this package. unbind nulls the same 48 fields, so both methods
 * must change together whenever a bound field is added, renamed or removed.
 */
package com.brilalix.healthclub.HealthclubView.HomePageView.Fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

/**
 * The bound T lets this binder serve any subclass of NewHomeFragment, because each assignment only
 * needs the fields declared there. castView's generic return type is inferred from the field being
 * assigned, so no explicit casts appear.
 */
public class NewHomeFragment$$ViewBinder<T extends NewHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever ButterKnife.bind received, here the fragment's inflated root view, and the
   * Finder knows how to search it. Ids are resolved one by one in this order, so the first missing
   * or mistyped id aborts binding and every field after it stays null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; it holds the untyped View only between the
    // find and the cast.
    View view;
    // findRequiredView throws when the id cannot be found under source, putting the description
    // string in the message. A mismatch between layout and fragment therefore shows up at bind
    // time rather than as a later null dereference.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    // castView converts the found View to the field's declared type, ViewPager here. A wrong
    // widget class is reported with the same field description instead of as a bare
    // ClassCastException.
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    target.swipe_refresh_layout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.iv_two_code, "field 'iv_two_code'");
    target.iv_two_code = finder.castView(view, R.id.iv_two_code, "field 'iv_two_code'");
    view = finder.findRequiredView(source, R.id.coachesListLL_id, "field 'coachesListLL_id'");
    target.coachesListLL_id = finder.castView(view, R.id.coachesListLL_id, "field 'coachesListLL_id'");
    view = finder.findRequiredView(source, R.id.cateringLL_id, "field 'cateringLL_id'");
    target.cateringLL_id = finder.castView(view, R.id.cateringLL_id, "field 'cateringLL_id'");
    view = finder.findRequiredView(source, R.id.essayLL_id, "field 'essayLL_id'");
    target.essayLL_id = finder.castView(view, R.id.essayLL_id, "field 'essayLL_id'");
    view = finder.findRequiredView(source, R.id.shopPeoNumTV_id, "field 'shopPeoNumTV_id'");
    target.shopPeoNumTV_id = finder.castView(view, R.id.shopPeoNumTV_id, "field 'shopPeoNumTV_id'");
    view = finder.findRequiredView(source, R.id.clubPeoNumTV_id, "field 'clubPeoNumTV_id'");
    target.clubPeoNumTV_id = finder.castView(view, R.id.clubPeoNumTV_id, "field 'clubPeoNumTV_id'");
    view = finder.findRequiredView(source, R.id.LL1_id, "field 'LL1_id'");
    target.LL1_id = finder.castView(view, R.id.LL1_id, "field 'LL1_id'");
    view = finder.findRequiredView(source, R.id.nocardRL_id, "field 'nocardRL_id'");
    target.nocardRL_id = finder.castView(view, R.id.nocardRL_id, "field 'nocardRL_id'");
    view = finder.findRequiredView(source, R.id.clubRL_id, "field 'clubRL_id'");
    target.clubRL_id = finder.castView(view, R.id.clubRL_id, "field 'clubRL_id'");
    view = finder.findRequiredView(source, R.id.coachesLL_id, "field 'coachesLL_id'");
    target.coachesLL_id = finder.castView(view, R.id.coachesLL_id, "field 'coachesLL_id'");
    view = finder.findRequiredView(source, R.id.ticeLL_id, "field 'ticeLL_id'");
    target.ticeLL_id = finder.castView(view, R.id.ticeLL_id, "field 'ticeLL_id'");
    view = finder.findRequiredView(source, R.id.displayTestLL_id, "field 'displayTestLL_id'");
    target.displayTestLL_id = finder.castView(view, R.id.displayTestLL_id, "field 'displayTestLL_id'");
    view = finder.findRequiredView(source, R.id.indicatorIV_id, "field 'indicatorIV_id'");
    target.indicatorIV_id = finder.castView(view, R.id.indicatorIV_id, "field 'indicatorIV_id'");
    view = finder.findRequiredView(source, R.id.testScoresTV_id, "field 'testScoresTV_id'");
    target.testScoresTV_id = finder.castView(view, R.id.testScoresTV_id, "field 'testScoresTV_id'");
    view = finder.findRequiredView(source, R.id.ticeDataTV_id, "field 'ticeDataTV_id'");
    target.ticeDataTV_id = finder.castView(view, R.id.ticeDataTV_id, "field 'ticeDataTV_id'");
    view = finder.findRequiredView(source, R.id.clubNameTV_id, "field 'clubNameTV_id'");
    target.clubNameTV_id = finder.castView(view, R.id.clubNameTV_id, "field 'clubNameTV_id'");
    // The id ll_paa and the field llPaa are spelled differently, so the description names the
    // field and not the id. Renaming either side means updating this pair of lines together.
    view = finder.findRequiredView(source, R.id.ll_paa, "field 'llPaa'");
    target.llPaa = finder.castView(view, R.id.ll_paa, "field 'llPaa'");
    view = finder.findRequiredView(source, R.id.mymemberLL1_id, "field 'mymemberLL1_id'");
    target.mymemberLL1_id = finder.castView(view, R.id.mymemberLL1_id, "field 'mymemberLL1_id'");
    // The three booking rows (suffixes 1, 2 and 3) are each bound as a parent, avatar, name, time
    // and date view. setCoachBespeakView fills them from list positions 0, 1 and 2.
    view = finder.findRequiredView(source, R.id.headSculptureIV1_id, "field 'headSculptureIV1_id'");
    target.headSculptureIV1_id = finder.castView(view, R.id.headSculptureIV1_id, "field 'headSculptureIV1_id'");
    view = finder.findRequiredView(source, R.id.memNameTV1_id, "field 'memNameTV1_id'");
    target.memNameTV1_id = finder.castView(view, R.id.memNameTV1_id, "field 'memNameTV1_id'");
    view = finder.findRequiredView(source, R.id.time1TV_id, "field 'time1TV_id'");
    target.time1TV_id = finder.castView(view, R.id.time1TV_id, "field 'time1TV_id'");
    view = finder.findRequiredView(source, R.id.data1TV_id, "field 'data1TV_id'");
    target.data1TV_id = finder.castView(view, R.id.data1TV_id, "field 'data1TV_id'");
    view = finder.findRequiredView(source, R.id.mymemberLL2_id, "field 'mymemberLL2_id'");
    target.mymemberLL2_id = finder.castView(view, R.id.mymemberLL2_id, "field 'mymemberLL2_id'");
    view = finder.findRequiredView(source, R.id.headSculptureIV2_id, "field 'headSculptureIV2_id'");
    target.headSculptureIV2_id = finder.castView(view, R.id.headSculptureIV2_id, "field 'headSculptureIV2_id'");
    view = finder.findRequiredView(source, R.id.memNameTV2_id, "field 'memNameTV2_id'");
    target.memNameTV2_id = finder.castView(view, R.id.memNameTV2_id, "field 'memNameTV2_id'");
    view = finder.findRequiredView(source, R.id.time2TV_id, "field 'time2TV_id'");
    target.time2TV_id = finder.castView(view, R.id.time2TV_id, "field 'time2TV_id'");
    view = finder.findRequiredView(source, R.id.data2TV_id, "field 'data2TV_id'");
    target.data2TV_id = finder.castView(view, R.id.data2TV_id, "field 'data2TV_id'");
    view = finder.findRequiredView(source, R.id.mymemberLL3_id, "field 'mymemberLL3_id'");
    target.mymemberLL3_id = finder.castView(view, R.id.mymemberLL3_id, "field 'mymemberLL3_id'");
    view = finder.findRequiredView(source, R.id.headSculptureIV3_id, "field 'headSculptureIV3_id'");
    target.headSculptureIV3_id = finder.castView(view, R.id.headSculptureIV3_id, "field 'headSculptureIV3_id'");
    view = finder.findRequiredView(source, R.id.memNameTV3_id, "field 'memNameTV3_id'");
    target.memNameTV3_id = finder.castView(view, R.id.memNameTV3_id, "field 'memNameTV3_id'");
    view = finder.findRequiredView(source, R.id.time3TV_id, "field 'time3TV_id'");
    target.time3TV_id = finder.castView(view, R.id.time3TV_id, "field 'time3TV_id'");
    view = finder.findRequiredView(source, R.id.data3TV_id, "field 'data3TV_id'");
    target.data3TV_id = finder.castView(view, R.id.data3TV_id, "field 'data3TV_id'");
    // The fragment hides or shows this view depending on how many bookings exist. Binding is still
    // required, so the layout must always contain it.
    view = finder.findRequiredView(source, R.id.home_morebespeakLL_id, "field 'home_morebespeakLL_id'");
    target.home_morebespeakLL_id = finder.castView(view, R.id.home_morebespeakLL_id, "field 'home_morebespeakLL_id'");
    view = finder.findRequiredView(source, R.id.gotoClubTv_id, "field 'gotoClubTv_id'");
    target.gotoClubTv_id = finder.castView(view, R.id.gotoClubTv_id, "field 'gotoClubTv_id'");
    view = finder.findRequiredView(source, R.id.lookClubIV_id, "field 'lookClubIV_id'");
    target.lookClubIV_id = finder.castView(view, R.id.lookClubIV_id, "field 'lookClubIV_id'");
    view = finder.findRequiredView(source, R.id.memjoin_clubIV_id, "field 'memjoin_clubIV_id'");
    target.memjoin_clubIV_id = finder.castView(view, R.id.memjoin_clubIV_id, "field 'memjoin_clubIV_id'");
    view = finder.findRequiredView(source, R.id.coRL_id, "field 'coRL_id'");
    target.coRL_id = finder.castView(view, R.id.coRL_id, "field 'coRL_id'");
    view = finder.findRequiredView(source, R.id.bOTV_id, "field 'bOTV_id'");
    target.bOTV_id = finder.castView(view, R.id.bOTV_id, "field 'bOTV_id'");
    view = finder.findRequiredView(source, R.id.changeLL_id, "field 'changeLL_id'");
    target.changeLL_id = finder.castView(view, R.id.changeLL_id, "field 'changeLL_id'");
    view = finder.findRequiredView(source, R.id.coach_zd_itemLL_id, "field 'coach_zd_itemLL_id'");
    target.coach_zd_itemLL_id = finder.castView(view, R.id.coach_zd_itemLL_id, "field 'coach_zd_itemLL_id'");
    // The fragment declares toolbar as a RelativeLayout, so the layout element with this id must
    // be a RelativeLayout or a subclass for the cast to pass.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.coach_clubNameTV_id, "field 'coach_clubNameTV_id'");
    target.coach_clubNameTV_id = finder.castView(view, R.id.coach_clubNameTV_id, "field 'coach_clubNameTV_id'");
    view = finder.findRequiredView(source, R.id.coach_shopPeoNumTV_id, "field 'coach_shopPeoNumTV_id'");
    target.coach_shopPeoNumTV_id = finder.castView(view, R.id.coach_shopPeoNumTV_id, "field 'coach_shopPeoNumTV_id'");
    view = finder.findRequiredView(source, R.id.titleTV_id, "field 'titleTV_id'");
    target.titleTV_id = finder.castView(view, R.id.titleTV_id, "field 'titleTV_id'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'iv_title'");
    target.iv_title = finder.castView(view, R.id.iv_title, "field 'iv_title'");
  }

  /**
   * Drops every view reference that bind assigned, so the fragment stops holding on to the view
   * hierarchy. The fragment reaches this through ButterKnife.unbind in onDestroy, and any view
   * access after that finds null.
   */
  @Override public void unbind(T target) {
    // The order mirrors bind, although order does not matter here. A field left out of this list
    // would keep its old view alive after unbind.
    target.viewPager = null;
    target.swipe_refresh_layout = null;
    target.iv_search = null;
    target.iv_two_code = null;
    target.coachesListLL_id = null;
    target.cateringLL_id = null;
    target.essayLL_id = null;
    target.shopPeoNumTV_id = null;
    target.clubPeoNumTV_id = null;
    target.LL1_id = null;
    target.nocardRL_id = null;
    target.clubRL_id = null;
    target.coachesLL_id = null;
    target.ticeLL_id = null;
    target.displayTestLL_id = null;
    target.indicatorIV_id = null;
    target.testScoresTV_id = null;
    target.ticeDataTV_id = null;
    target.clubNameTV_id = null;
    target.llPaa = null;
    target.mymemberLL1_id = null;
    target.headSculptureIV1_id = null;
    target.memNameTV1_id = null;
    target.time1TV_id = null;
    target.data1TV_id = null;
    target.mymemberLL2_id = null;
    target.headSculptureIV2_id = null;
    target.memNameTV2_id = null;
    target.time2TV_id = null;
    target.data2TV_id = null;
    target.mymemberLL3_id = null;
    target.headSculptureIV3_id = null;
    target.memNameTV3_id = null;
    target.time3TV_id = null;
    target.data3TV_id = null;
    target.home_morebespeakLL_id = null;
    target.gotoClubTv_id = null;
    target.lookClubIV_id = null;
    target.memjoin_clubIV_id = null;
    target.coRL_id = null;
    target.bOTV_id = null;
    target.changeLL_id = null;
    target.coach_zd_itemLL_id = null;
    target.toolbar = null;
    target.coach_clubNameTV_id = null;
    target.coach_shopPeoNumTV_id = null;
    target.titleTV_id = null;
    target.iv_title = null;
  }
}
