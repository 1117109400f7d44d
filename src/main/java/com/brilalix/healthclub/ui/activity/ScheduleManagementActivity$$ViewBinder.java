/*
 * Binds ScheduleManagementActivity's layout views to its fields and sends clicks on the seven day
 * views to its onClick, using ButterKnife's Finder against the given source. bind must run before
 * the activity uses ivAll, recyclerView, btSave or tvWeeks, and unbind clears those four fields
 * afterwards. Each day view is looked up twice: once to attach a click listener and once to fill
 * the tvWeeks array in tv_week1..tv_week7 order.
 */
package com.brilalix.healthclub.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilalix.healthclub.R;

public class ScheduleManagementActivity$$ViewBinder<T extends ScheduleManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id,
    // so every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_all, "field 'ivAll'");
    target.ivAll = finder.castView(view, R.id.iv_all, "field 'ivAll'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view = finder.findRequiredView(source, R.id.tv_week1, "method 'onClick'");
    // DebouncingOnClickListener suppresses near-simultaneous repeat clicks, so a burst of taps on
    // a day view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week6, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week7, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The argument order fixes the rule that tvWeeks[index] belongs to day index + 1, which
    // resetRecyclerView relies on when it highlights tvWeeks[pos - 1].
    target.tvWeeks = ButterKnife.Finder.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.tv_week1, "field 'tvWeeks'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_week2, "field 'tvWeeks'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_week3, "field 'tvWeeks'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_week4, "field 'tvWeeks'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_week5, "field 'tvWeeks'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_week6, "field 'tvWeeks'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_week7, "field 'tvWeeks'"));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.ivAll = null;
    target.recyclerView = null;
    target.btSave = null;
    target.tvWeeks = null;
  }
}
