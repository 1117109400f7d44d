/*
 * Binds the title holder's text view and root layout from the source by resource id, and unbind
 * sets both to null again. A lookup fails with an exception naming the field when its view is
 * missing.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterMyCard$TitleViewHolder$$ViewBinder<T extends AdapterMyCard.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.ly_root, "field 'mLyRoot'");
        target.mLyRoot = finder.castView(view, R.id.ly_root, "field 'mLyRoot'");
    }

    /**
     * Releases both view references that bind assigned.
     */
    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mLyRoot = null;
    }
}
