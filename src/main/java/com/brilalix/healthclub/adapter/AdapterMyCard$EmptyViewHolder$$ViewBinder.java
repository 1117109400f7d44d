/*
 * Binds the empty-state holder's image and root layout from the source by resource id, and sets
 * both fields to null on unbind. A lookup fails with an exception naming the field when its view
 * is missing.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterMyCard$EmptyViewHolder$$ViewBinder<T extends AdapterMyCard.EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
        target.mIvEmpty = finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
        view = finder.findRequiredView(source, R.id.ly_root, "field 'mLyRoot'");
        target.mLyRoot = finder.castView(view, R.id.ly_root, "field 'mLyRoot'");
    }

    /**
     * Clears the same two fields that bind assigns, so the holder drops its references to the
     * row's views.
     */
    @Override
    public void unbind(T target) {
        target.mIvEmpty = null;
        target.mLyRoot = null;
    }
}
