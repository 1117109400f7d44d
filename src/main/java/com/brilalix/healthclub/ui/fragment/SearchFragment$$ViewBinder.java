/*
 * Connects the views of an inflated search layout to the fields of a SearchFragment and later
 * releases them. bind finds each view by its resource id in the source, casts it to the field's
 * widget type and assigns it; unbind sets the same six fields back to null. SearchFragment drives
 * both through ButterKnife, so the fields are usable only between bind and unbind.
 */
package com.brilalix.healthclub.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.flowlayout.FlowTagLayout;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error raised when a required id is absent or the
        // found view has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory'");
        target.tvClearHistory = (TextView) finder.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'");
        view = (View) finder.findRequiredView(source, R.id.flow_layout_history, "field 'flowLayoutHistory'");
        target.flowLayoutHistory = (FlowTagLayout) finder.castView(view, R.id.flow_layout_history, "field 'flowLayoutHistory'");
        view = (View) finder.findRequiredView(source, R.id.flow_layout_hot, "field 'flowLayoutHot'");
        target.flowLayoutHot = (FlowTagLayout) finder.castView(view, R.id.flow_layout_hot, "field 'flowLayoutHot'");
        view = (View) finder.findRequiredView(source, R.id.rl_history, "field 'rlHistory'");
        target.rlHistory = (RelativeLayout) finder.castView(view, R.id.rl_history, "field 'rlHistory'");
        view = (View) finder.findRequiredView(source, R.id.rl_hot, "field 'rlHot'");
        target.rlHot = (LinearLayout) finder.castView(view, R.id.rl_hot, "field 'rlHot'");
        view = (View) finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
        target.tvLine = (TextView) finder.castView(view, R.id.tv_line, "field 'tvLine'");
    }

    @Override
    public void unbind(T target) {
        // Once these are null, any later callback that still touches the fragment's views would
        // fail.
        target.tvClearHistory = null;
        target.flowLayoutHistory = null;
        target.flowLayoutHot = null;
        target.rlHistory = null;
        target.rlHot = null;
        target.tvLine = null;
    }
}
