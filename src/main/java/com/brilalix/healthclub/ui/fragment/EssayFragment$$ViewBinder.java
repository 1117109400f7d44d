/*
 * Binds the four views of the essay list layout onto fields of an EssayFragment and clears them
 * again. bind looks up each id in the given source and casts it to the field's type, and unbind
 * sets the same four fields back to null.
 */
package com.brilalix.healthclub.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;

/**
 * The T parameter lets this binder serve EssayFragment or any subclass, since only its
 * package-visible fields are written.
 */
public class EssayFragment$$ViewBinder<T extends EssayFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id fails at bind time, and castView fails if
   * the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'swipe_refresh_header'");
    target.swipe_refresh_header = (RefreshHeaderView) finder.castView(view, R.id.swipe_refresh_header, "field 'swipe_refresh_header'");
    view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'swipe_load_more_footer'");
    target.swipe_load_more_footer = (LoadMoreFooterView) finder.castView(view, R.id.swipe_load_more_footer, "field 'swipe_load_more_footer'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
  }

  /**
   * Drops all four view references so the fragment holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.swipeToLoadLayout = null;
    target.swipe_refresh_header = null;
    target.swipe_load_more_footer = null;
    target.swipe_target = null;
  }
}
