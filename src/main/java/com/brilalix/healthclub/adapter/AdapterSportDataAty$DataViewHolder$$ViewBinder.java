/*
 * Looks up the left and right text views of a sport-data row for
 * AdapterSportDataAty.DataViewHolder and nulls them on unbind; findRequiredView throws when either
 * id is absent from the layout, so both fields are set after bind.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterSportDataAty$DataViewHolder$$ViewBinder<T extends AdapterSportDataAty.DataViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_left, "field 'leftTextView'");
        target.leftTextView = finder.castView(view, R.id.tv_left, "field 'leftTextView'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'rightTextView'");
        target.rightTextView = finder.castView(view, R.id.tv_right, "field 'rightTextView'");
    }

    @Override
    public void unbind(T target) {
        target.leftTextView = null;
        target.rightTextView = null;
    }

}
