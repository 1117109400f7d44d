/*
 * Binds the change-password screen's views into a ChangePassword2Activity by resource id, and
 * releases them again. bind looks up each required view in the given source and assigns it to the
 * matching field on the target, casting it to the field's type. unbind sets those same eleven
 * fields back to null. The pair must run in that order, with unbind undoing exactly what bind set.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;

/**
 * The generic bound lets subclasses of the activity be bound by the same binder, since only the
 * fields declared on ChangePassword2Activity are touched.
 */
public class ChangePassword2Activity$$ViewBinder<T extends ChangePassword2Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * For each id, findRequiredView fails with the quoted field description when the layout lacks
     * that id, and castView fails with the same description when the view's type does not fit the
     * field, so a layout mismatch surfaces at bind time and not later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title_com, "field 'tvTitleCom'");
        target.tvTitleCom = finder.castView(view, R.id.tv_title_com, "field 'tvTitleCom'");
        view = finder.findRequiredView(source, R.id.iv_more_com, "field 'ivMoreCom'");
        target.ivMoreCom = finder.castView(view, R.id.iv_more_com, "field 'ivMoreCom'");
        view = finder.findRequiredView(source, R.id.tv_right_com, "field 'tvRightCom'");
        target.tvRightCom = finder.castView(view, R.id.tv_right_com, "field 'tvRightCom'");
        view = finder.findRequiredView(source, R.id.ll_more_com, "field 'llMoreCom'");
        target.llMoreCom = finder.castView(view, R.id.ll_more_com, "field 'llMoreCom'");
        view = finder.findRequiredView(source, R.id.toolbar_com, "field 'toolbarCom'");
        target.toolbarCom = finder.castView(view, R.id.toolbar_com, "field 'toolbarCom'");
        // vLineCom is a plain View field, so the found view is assigned directly without a cast.
        view = finder.findRequiredView(source, R.id.v_line_com, "field 'vLineCom'");
        target.vLineCom = view;
        view = finder.findRequiredView(source, R.id.et_password_new, "field 'etPasswordNew'");
        target.etPasswordNew = finder.castView(view, R.id.et_password_new, "field 'etPasswordNew'");
        view = finder.findRequiredView(source, R.id.cb_new, "field 'cbNew'");
        target.cbNew = finder.castView(view, R.id.cb_new, "field 'cbNew'");
        view = finder.findRequiredView(source, R.id.et_password_renew, "field 'etPasswordRenew'");
        target.etPasswordRenew = finder.castView(view, R.id.et_password_renew, "field 'etPasswordRenew'");
        view = finder.findRequiredView(source, R.id.cb_renew, "field 'cbRenew'");
        target.cbRenew = finder.castView(view, R.id.cb_renew, "field 'cbRenew'");
        view = finder.findRequiredView(source, R.id.bt_go, "field 'btGo'");
        target.btGo = finder.castView(view, R.id.bt_go, "field 'btGo'");
    }

    /**
     * Clears every reference set by bind so the target no longer holds its views once the binding
     * is released.
     */
    @Override
    public void unbind(T target) {
        target.tvTitleCom = null;
        target.ivMoreCom = null;
        target.tvRightCom = null;
        target.llMoreCom = null;
        target.toolbarCom = null;
        target.vLineCom = null;
        target.etPasswordNew = null;
        target.cbNew = null;
        target.etPasswordRenew = null;
        target.cbRenew = null;
        target.btGo = null;
    }
}
