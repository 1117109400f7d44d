/*
 * Connects a RunDateActivity to its layout through ButterKnife. bind looks up four required views
 * by id in the source, stores three of them in the activity's fields, and sends clicks on all four
 * to the activity's single OnClick. unbind nulls those three fields so the activity stops
 * referencing the views.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilalix.healthclub.R;

public class RunDateActivity$$ViewBinder<T extends RunDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted description
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.ly_run_bike, "field 'run_bike' and method 'OnClick'");
    target.run_bike = (LinearLayout) finder.castView(view, R.id.ly_run_bike, "field 'run_bike'");
    // The same debouncing listener pattern repeats for each view, so every accepted click reaches
    // OnClick with the clicked view, which then dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_run_go, "field 'run_go' and method 'OnClick'");
    target.run_go = (LinearLayout) finder.castView(view, R.id.ly_run_go, "field 'run_go'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_run_physical, "field 'physical' and method 'OnClick'");
    target.physical = (LinearLayout) finder.castView(view, R.id.ly_run_physical, "field 'physical'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ly_paa gets only a click binding and no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ly_paa, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.run_bike = null;
    target.run_go = null;
    target.physical = null;
  }
}
