/*
 * Connects an ArticleViewHolder to the views of an article row: bind looks up five views by id in
 * source and stores each, cast to its field's type, in the target, and unbind clears those same
 * fields. ButterKnife.bind in the holder's constructor reaches this class through its name.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterSearchAll$ArticleViewHolder$$ViewBinder<T extends AdapterSearchAll.ArticleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'");
    target.mTvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'mTvSubTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.ly_root, "field 'mLyRoot'");
    target.mLyRoot = finder.castView(view, R.id.ly_root, "field 'mLyRoot'");
  }

  @Override public void unbind(T target) {
    target.mIvHead = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvTime = null;
    target.mLyRoot = null;
  }
}
