/*
 * Connects the table screen's annotated fields to the views in its layout, looking each one up by
 * id and casting it to the field's type. bind fills every field and gives the month title and the
 * arrow icon a click listener that calls the activity's onclick. unbind clears the same fields
 * afterwards, so bind has to run before the activity reads any of them.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilalix.healthclub.R;

/**
 * The type parameter lets the same binder serve subclasses of TableActivity.
 */
public class TableActivity$$ViewBinder<T extends TableActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it is cast and
    // stored.
    View view;
    // findRequiredView fails with the given description in its message if the layout has no view
    // with this id, so a missing view shows up as soon as bind runs.
    view = finder.findRequiredView(source, R.id.data_null, "field 'dataNull'");
    target.dataNull = finder.castView(view, R.id.data_null, "field 'dataNull'");
    view = finder.findRequiredView(source, R.id.heng_null, "field 'hengNull'");
    target.hengNull = finder.castView(view, R.id.heng_null, "field 'hengNull'");
    view = finder.findRequiredView(source, R.id.running_sub, "field 'runningSub'");
    target.runningSub = finder.castView(view, R.id.running_sub, "field 'runningSub'");
    view = finder.findRequiredView(source, R.id.ll_under_heng, "field 'llUnderHeng'");
    target.llUnderHeng = finder.castView(view, R.id.ll_under_heng, "field 'llUnderHeng'");
    // The description names both the field and the method because this view is stored and also
    // receives a click listener.
    view = finder.findRequiredView(source, R.id.tv_title_common, "field 'tv_title_common' and method 'onclick'");
    target.tv_title_common = finder.castView(view, R.id.tv_title_common, "field 'tv_title_common'");
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // being dispatched, so a fast double tap opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_table_title_left, "field 'tv_table_title_left'");
    target.tv_table_title_left = finder.castView(view, R.id.tv_table_title_left, "field 'tv_table_title_left'");
    view = finder.findRequiredView(source, R.id.left_container_listview, "field 'leftListView'");
    target.leftListView = finder.castView(view, R.id.left_container_listview, "field 'leftListView'");
    view = finder.findRequiredView(source, R.id.right_container_listview, "field 'rightListView'");
    target.rightListView = finder.castView(view, R.id.right_container_listview, "field 'rightListView'");
    view = finder.findRequiredView(source, R.id.right_title_container, "field 'right_title_container'");
    target.right_title_container = finder.castView(view, R.id.right_title_container, "field 'right_title_container'");
    view = finder.findRequiredView(source, R.id.title_horsv, "field 'titleHorScv'");
    target.titleHorScv = finder.castView(view, R.id.title_horsv, "field 'titleHorScv'");
    view = finder.findRequiredView(source, R.id.content_horsv, "field 'contentHorScv'");
    target.contentHorScv = finder.castView(view, R.id.content_horsv, "field 'contentHorScv'");
    view = finder.findRequiredView(source, R.id.frist_gradient, "field 'frist_gradient'");
    target.frist_gradient = finder.castView(view, R.id.frist_gradient, "field 'frist_gradient'");
    view = finder.findRequiredView(source, R.id.toolbar_common, "field 'toolbarCommon'");
    target.toolbarCommon = finder.castView(view, R.id.toolbar_common, "field 'toolbarCommon'");
    view = finder.findRequiredView(source, R.id.running_name, "field 'textRun'");
    target.textRun = finder.castView(view, R.id.running_name, "field 'textRun'");
    // The arrow icon gets the same wiring as the title, so both open the month picker.
    view = finder.findRequiredView(source, R.id.next_jian, "field 'nextJian' and method 'onclick'");
    target.nextJian = finder.castView(view, R.id.next_jian, "field 'nextJian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * unbind only nulls the field references. Listeners already set on the views stay attached.
   */
  @Override
  public void unbind(T target) {
    target.dataNull = null;
    target.hengNull = null;
    target.runningSub = null;
    target.llUnderHeng = null;
    target.tv_title_common = null;
    target.tv_table_title_left = null;
    target.leftListView = null;
    target.rightListView = null;
    target.right_title_container = null;
    target.titleHorScv = null;
    target.contentHorScv = null;
    target.frist_gradient = null;
    target.toolbarCommon = null;
    target.textRun = null;
    target.nextJian = null;
  }
}
