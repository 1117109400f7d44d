/*
 * Fills a PersonViewHolder's eight fields from the same ids that the GroupViewHolder binder uses,
 * since both holders inflate one layout in AdapterSearchAll. Every lookup is required, so a
 * missing id fails during bind. castView converts each View to the field's type, and unbind nulls
 * the same eight fields so the holder releases the views.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterSearchAll$PersonViewHolder$$ViewBinder<T extends AdapterSearchAll.PersonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_club_name, "field 'mTvClubName'");
    target.mTvClubName = finder.castView(view, R.id.tv_club_name, "field 'mTvClubName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_more_club, "field 'mTvMoreClub'");
    target.mTvMoreClub = finder.castView(view, R.id.tv_more_club, "field 'mTvMoreClub'");
    // ly_root is the view that AdapterSearchAll gives the click listener, so taps on it start
    // PCourseActivity.
    view = finder.findRequiredView(source, R.id.ly_root, "field 'mLyRoot'");
    target.mLyRoot = finder.castView(view, R.id.ly_root, "field 'mLyRoot'");
  }

  /**
   * Clears the fields in the order bind set them; any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.mIvHead = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mTvClubName = null;
    target.mTvAddress = null;
    target.mTvMoreClub = null;
    target.mLyRoot = null;
  }
}
