/*
 * Fills the four view fields of a coach-list row holder by finding each required view by its id in
 * the given source and casting it to the field's type. It clears the same fields on unbind. Each
 * lookup is paired with a field description, which ButterKnife puts in its error when a required
 * view is missing.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterCoachList$MyViewHolder$$ViewBinder<T extends AdapterCoachList.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_image, "field 'item_image'");
        target.item_image = finder.castView(view, R.id.item_image, "field 'item_image'");
        view = finder.findRequiredView(source, R.id.item_single, "field 'item_single'");
        target.item_single = finder.castView(view, R.id.item_single, "field 'item_single'");
        view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
        target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
        view = finder.findRequiredView(source, R.id.ll_layout, "field 'll_layout'");
        target.ll_layout = finder.castView(view, R.id.ll_layout, "field 'll_layout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field lets the holder stop referencing the row's views once
        // unbinding happens.
        target.item_image = null;
        target.item_single = null;
        target.item_name = null;
        target.ll_layout = null;
    }
}
