/*
 * Edits the order contact: both fields start from the stored "recname" and "recphone", and the
 * save view writes them back only when the name is non-empty and RegularUtils.isMobile accepts the
 * phone.
 */
package com.brilalix.healthclub.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.utils.RegularUtils;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;

/**
 * 修改联系人: the buyer's name and phone for a course order, kept in SPUtils "recname"/"recphone"
 * (CourseBuyActivity shows them again when it comes back) and answered with result 257.
 */
public class RevampAddress extends BaseActivity {

    private EditText etName;
    private EditText etPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revamp_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle("修改联系人");
        etName = (EditText) findViewById(R.id.et_recname);
        etPhone = (EditText) findViewById(R.id.et_recphone);
        etName.setText(SPUtils.getString("recname"));
        etPhone.setText(SPUtils.getString("recphone"));
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Trimmed, so a name made only of spaces counts as empty and is rejected.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToastShort("请输入联系人姓名");
            return;
        }
        if (!RegularUtils.isMobile(phone)) {
            ToastUtil.showToastShort("请输入正确的手机号");
            return;
        }
        SPUtils.putString("recname", name);
        SPUtils.putString("recphone", phone);
        // No result intent is set, so the new values reach the caller only through SPUtils, and
        // the caller tells a save apart by the code 257.
        setResult(257);
        finish();
    }
}
