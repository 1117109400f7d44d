/*
 * Binds each view field of PaaListActivity from the inflated layout and later releases those
 * fields. bind() runs the same two steps for every field: it finds the view by its id, then casts
 * it to the field's type. Each step passes a text naming the field, so a failure says which field
 * it was. unbind() sets the same eight fields back to null, so the activity has to check a view
 * field for null before using it after unbinding.
 */
package com.brilalix.healthclub.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;

public class PaaListActivity$$ViewBinder<T extends PaaListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, so a layout without any one
    // of these ids fails here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    target.swipeRefreshHeader = finder.castView(view, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    target.swipeLoadMoreFooter = finder.castView(view, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.ivNoDataLogo, "field 'ivNoDataLogo'");
    target.ivNoDataLogo = finder.castView(view, R.id.ivNoDataLogo, "field 'ivNoDataLogo'");
    view = finder.findRequiredView(source, R.id.tv_nodata_content, "field 'tvNodataContent'");
    target.tvNodataContent = finder.castView(view, R.id.tv_nodata_content, "field 'tvNodataContent'");
    view = finder.findRequiredView(source, R.id.rlNoData, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rlNoData, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.activity_paa_list, "field 'activityPaaList'");
    target.activityPaaList = finder.castView(view, R.id.activity_paa_list, "field 'activityPaaList'");
  }

  /**
   * Covers exactly the fields bound above; a field added to bind() must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.ivNoDataLogo = null;
    target.tvNodataContent = null;
    target.rlNoData = null;
    target.activityPaaList = null;
  }
}
