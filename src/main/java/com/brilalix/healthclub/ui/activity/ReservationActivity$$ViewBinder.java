/*
 * Binds ReservationActivity's views and clicks. bind finds each required view in source by
 * resource id, casts it to the field's type and stores it on target. It then attaches a click
 * listener to each of the seven day-number views that forwards to target.onClick, and last builds
 * the two seven-element TextView arrays. unbind nulls all ten fields that bind set. bind must run
 * before the activity reads any of those fields.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilalix.healthclub.R;

public class ReservationActivity$$ViewBinder<T extends ReservationActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so source must already hold the activity's full layout when this
     * runs.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not found in source, so a layout missing any of
        // these views fails here rather than later through a null field; the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
        target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
        view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
        target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
        view = finder.findRequiredView(source, R.id.tv_course_data, "field 'tvCourseData'");
        target.tvCourseData = finder.castView(view, R.id.tv_course_data, "field 'tvCourseData'");
        view = finder.findRequiredView(source, R.id.tv_club_name, "field 'tvClubName'");
        target.tvClubName = finder.castView(view, R.id.tv_club_name, "field 'tvClubName'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.ivNoDataLogo, "field 'mIvNoDataLogo'");
        target.mIvNoDataLogo = finder.castView(view, R.id.ivNoDataLogo, "field 'mIvNoDataLogo'");
        view = finder.findRequiredView(source, R.id.rlNoData, "field 'mRlNoData'");
        target.mRlNoData = finder.castView(view, R.id.rlNoData, "field 'mRlNoData'");
        // The day-number views are looked up here for clicks and again below for the tvWeeksDay
        // array. DebouncingOnClickListener drops rapid repeat clicks before passing the tapped
        // view on.
        view = finder.findRequiredView(source, R.id.tv_week_of_day1, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, because onClick chooses the
                // weekday from its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_week_of_day2, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_week_of_day3, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_week_of_day4, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_week_of_day5, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_week_of_day6, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_week_of_day7, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Array order follows the listed ids with the week7 view first, so index 0 is Sunday and
        // indexes 1 to 6 are Monday to Saturday, the same as Calendar.DAY_OF_WEEK minus one in the
        // activity.
        target.tvWeeks = ButterKnife.Finder.arrayOf((TextView) finder.findRequiredView(source, R.id.tv_week7, "field 'tvWeeks'"), (TextView) finder.findRequiredView(source, R.id.tv_week1, "field 'tvWeeks'"), (TextView) finder.findRequiredView(source, R.id.tv_week2, "field 'tvWeeks'"), (TextView) finder.findRequiredView(source, R.id.tv_week3, "field 'tvWeeks'"), (TextView) finder.findRequiredView(source, R.id.tv_week4, "field 'tvWeeks'"), (TextView) finder.findRequiredView(source, R.id.tv_week5, "field 'tvWeeks'"), (TextView) finder.findRequiredView(source, R.id.tv_week6, "field 'tvWeeks'"));
        // Same order as tvWeeks, with the day7 view at index 0, so tvWeeksDay[i] and tvWeeks[i]
        // always describe the same weekday.
        target.tvWeeksDay = ButterKnife.Finder.arrayOf((TextView) finder.findRequiredView(source, R.id.tv_week_of_day7, "field 'tvWeeksDay'"), (TextView) finder.findRequiredView(source, R.id.tv_week_of_day1, "field 'tvWeeksDay'"), (TextView) finder.findRequiredView(source, R.id.tv_week_of_day2, "field 'tvWeeksDay'"), (TextView) finder.findRequiredView(source, R.id.tv_week_of_day3, "field 'tvWeeksDay'"), (TextView) finder.findRequiredView(source, R.id.tv_week_of_day4, "field 'tvWeeksDay'"), (TextView) finder.findRequiredView(source, R.id.tv_week_of_day5, "field 'tvWeeksDay'"), (TextView) finder.findRequiredView(source, R.id.tv_week_of_day6, "field 'tvWeeksDay'"));
    }

    @Override
    public void unbind(T target) {
        // Only the field references set in bind are cleared; the click listeners stay attached to
        // their views.
        target.recyclerView = null;
        target.ivHeader = null;
        target.tvCourseName = null;
        target.tvCourseData = null;
        target.tvClubName = null;
        target.tvNickname = null;
        target.mIvNoDataLogo = null;
        target.mRlNoData = null;
        target.tvWeeks = null;
        target.tvWeeksDay = null;
    }
}
