/*
 * Connects RegisterActivity's annotated fields and click handler to the views in its layout. bind
 * looks up each id in source through the finder, casts the view to the field's type and stores it
 * on target. bt_go and iv_back also get debounced click listeners that call target.onClick, which
 * switches on the view id. unbind clears the same fields so the activity stops holding its views;
 * the listeners stay on the views.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.TabView;

public class RegisterActivity$$ViewBinder<T extends com.brilalix.healthclub.ui.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
        target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
        // bt_go is both a field and a click target, so the description names both, and the same
        // view reference is then used to attach the listener.
        view = finder.findRequiredView(source, R.id.bt_go, "field 'mBtGo' and method 'onClick'");
        target.mBtGo = finder.castView(view, R.id.bt_go, "field 'mBtGo'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
        // double tap on the register button reaches the activity's onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
        view = finder.findRequiredView(source, R.id.et_config_password, "field 'mEtConfigPassword'");
        target.mEtConfigPassword = finder.castView(view, R.id.et_config_password, "field 'mEtConfigPassword'");
        view = finder.findRequiredView(source, R.id.et_nike_name, "field 'mEtNikeName'");
        target.mEtNikeName = finder.castView(view, R.id.et_nike_name, "field 'mEtNikeName'");
        view = finder.findRequiredView(source, R.id.tab_view, "field 'mTabView'");
        target.mTabView = finder.castView(view, R.id.tab_view, "field 'mTabView'");
        view = finder.findRequiredView(source, R.id.cb_pw, "field 'cbPw'");
        target.cbPw = finder.castView(view, R.id.cb_pw, "field 'cbPw'");
        view = finder.findRequiredView(source, R.id.cb_repw, "field 'cbRepw'");
        target.cbRepw = finder.castView(view, R.id.cb_repw, "field 'cbRepw'");
        // iv_back has no field, only the click binding, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind assigned; adding a bound field means adding it both here and
        // in bind.
        target.mTvTitle = null;
        target.mEtUsername = null;
        target.mBtGo = null;
        target.mEtPassword = null;
        target.mEtConfigPassword = null;
        target.mEtNikeName = null;
        target.mTabView = null;
        target.cbPw = null;
        target.cbRepw = null;
    }
}
