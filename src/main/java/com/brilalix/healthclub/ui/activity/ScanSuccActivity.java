/*
 * A result screen with a fixed toolbar title whose only action is closing itself. onCreate binds
 * the two views, then initView sets the title, then initData makes a tap on tvGoData call finish
 * and return to the previous activity.
 */
package com.brilalix.healthclub.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;

public class ScanSuccActivity extends BaseAty {

    @Bind(R.id.imageview)
    ImageView imageview;
    @Bind(R.id.tv_go_data)
    TextView tvGoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_san_succ;
    }

    @Override
    public void initView() {
        setToolBarTitle("动感单车");
    }

    @Override
    public void initData() {

        // This works only because initData runs after ButterKnife.bind in onCreate. If it were
        // called earlier, tvGoData would still be null here.
        tvGoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
