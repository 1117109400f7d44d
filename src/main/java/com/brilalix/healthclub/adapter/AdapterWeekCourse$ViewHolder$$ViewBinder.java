/*
 * Binds the time, course name, coach and check views of a week-course row into
 * AdapterWeekCourse.ViewHolder, and clears all four on unbind.
 */
package com.brilalix.healthclub.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

public class AdapterWeekCourse$ViewHolder$$ViewBinder<T extends AdapterWeekCourse.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the row layout lacks the id, so after bind none of these
        // fields is null; castView then casts each view to the field's type.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
        target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
        view = finder.findRequiredView(source, R.id.tv_coach_type, "field 'tvCoachType'");
        target.tvCoachType = finder.castView(view, R.id.tv_coach_type, "field 'tvCoachType'");
        view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck'");
        target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's hold on the row views.
        target.tvTime = null;
        target.tvCourseName = null;
        target.tvCoachType = null;
        target.llCheck = null;
    }

}
