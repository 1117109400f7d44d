/*
 * Connects RegisterCodeActivity's four annotated fields to the views in its layout: bind finds
 * each required id in source, casts it and assigns it to target, and unbind sets the same fields
 * back to null. No listeners are attached here; the activity sets its own on the back button,
 * send-code text and confirm button in onCreate.
 */
package com.brilalix.healthclub.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.VerifyCodeView;

public class RegisterCodeActivity$$ViewBinder<T extends com.brilalix.healthclub.ui.activity.RegisterCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.verify_code_view, "field 'verifyCodeView'");
        target.verifyCodeView = finder.castView(view, R.id.verify_code_view, "field 'verifyCodeView'");
        view = finder.findRequiredView(source, R.id.bt_go, "field 'btGo'");
        target.btGo = finder.castView(view, R.id.bt_go, "field 'btGo'");
        view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'");
        target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the four fields assigned in bind.
        target.verifyCodeView = null;
        target.btGo = null;
        target.tvGetCode = null;
        target.ivBack = null;
    }
}
