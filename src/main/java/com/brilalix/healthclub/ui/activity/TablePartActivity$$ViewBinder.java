/*
 * Looks up each of the twelve views that TablePartActivity declares with @Bind and assigns it to
 * the matching field of the target, then sets the same fields back to null on unbind. bind must
 * run once the layout exists in source, since every lookup is required, and unbind is the reverse
 * step that clears all twelve fields.
 */
package com.brilalix.healthclub.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.gridview.MyListView;
import com.brilalix.healthclub.ui.weiget.gridview.SyncHorizontalScrollView;

/**
 * T is bounded to TablePartActivity so the package-private view fields can be written directly,
 * which means the binder has to stay in the same package as the activity.
 */
public class TablePartActivity$$ViewBinder<T extends TablePartActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView fails with an error naming the quoted field when
   * the id is absent from source, and castView then converts the found View to the field's
   * declared type, failing with the same description if the types differ.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.running_name, "field 'runningName'");
    target.runningName = finder.castView(view, R.id.running_name, "field 'runningName'");
    view = finder.findRequiredView(source, R.id.frist_gradient, "field 'fristGradient'");
    target.fristGradient = finder.castView(view, R.id.frist_gradient, "field 'fristGradient'");
    view = finder.findRequiredView(source, R.id.tv_title_common, "field 'tvTitleCommon'");
    target.tvTitleCommon = finder.castView(view, R.id.tv_title_common, "field 'tvTitleCommon'");
    view = finder.findRequiredView(source, R.id.toolbar_common, "field 'toolbarCommon'");
    target.toolbarCommon = finder.castView(view, R.id.toolbar_common, "field 'toolbarCommon'");
    view = finder.findRequiredView(source, R.id.ctl_name, "field 'ctlName'");
    target.ctlName = finder.castView(view, R.id.ctl_name, "field 'ctlName'");
    view = finder.findRequiredView(source, R.id.right_title_container, "field 'rightTitleContainer'");
    target.rightTitleContainer = finder.castView(view, R.id.right_title_container, "field 'rightTitleContainer'");
    view = finder.findRequiredView(source, R.id.title_horsv, "field 'titleHorsv'");
    target.titleHorsv = finder.castView(view, R.id.title_horsv, "field 'titleHorsv'");
    view = finder.findRequiredView(source, R.id.heng_null, "field 'hengNull'");
    target.hengNull = finder.castView(view, R.id.heng_null, "field 'hengNull'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.right_container_listview, "field 'rightContainerListview'");
    target.rightContainerListview = finder.castView(view, R.id.right_container_listview, "field 'rightContainerListview'");
    view = finder.findRequiredView(source, R.id.content_horsv, "field 'contentHorsv'");
    target.contentHorsv = finder.castView(view, R.id.content_horsv, "field 'contentHorsv'");
    view = finder.findRequiredView(source, R.id.data_null, "field 'dataNull'");
    target.dataNull = finder.castView(view, R.id.data_null, "field 'dataNull'");
  }

  /**
   * Drops the activity's references to the twelve views; it does not detach or change anything in
   * the view tree itself.
   */
  @Override public void unbind(T target) {
    target.runningName = null;
    target.fristGradient = null;
    target.tvTitleCommon = null;
    target.toolbarCommon = null;
    target.ctlName = null;
    target.rightTitleContainer = null;
    target.titleHorsv = null;
    target.hengNull = null;
    target.appBar = null;
    target.rightContainerListview = null;
    target.contentHorsv = null;
    target.dataNull = null;
  }
}
