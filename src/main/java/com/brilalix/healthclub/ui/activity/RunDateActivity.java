/*
 * A data menu screen with four tappable rows. Three of them open TableActivity, each with a
 * different "name" extra. The fourth opens PaaActivity and hands on the "bcadata" extra that this
 * activity was itself started with. onCreate binds the views and click handlers through
 * ButterKnife before initView sets the toolbar title.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;

public class RunDateActivity extends BaseAty {

    @Bind(R.id.ly_run_bike)
    LinearLayout run_bike;
    @Bind(R.id.ly_run_go)
    LinearLayout run_go;
    @Bind(R.id.ly_run_physical)
    LinearLayout physical;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills run_bike, run_go and physical and attaches the click listeners. The layout
        // views must already exist by then, or the required-view lookups throw.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_run_date;
    }

    /**
     * These four ids match the ones the view binder listens on. Every click from them lands here
     * and is routed by the clicked view's id.
     */
    @OnClick({R.id.ly_run_bike, R.id.ly_run_go, R.id.ly_run_physical,R.id.ly_paa})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ly_run_bike:
                // The rows differ only in the "name" string: bike sends "2", go sends "1" and
                // physical sends "3".
                startActivity(new Intent(this, TableActivity.class).putExtra("name", "2"));
                break;
            case R.id.ly_run_go:
                startActivity(new Intent(this, TableActivity.class).putExtra("name", "1"));
                break;
            case R.id.ly_run_physical:
                startActivity(new Intent(this, TableActivity.class).putExtra("name", "3"));
                break;
            case R.id.ly_paa:
                // bcadata is read from this activity's own launching intent and passed along
                // unchanged as a Serializable extra.
                startActivity(new Intent(this, PaaActivity.class)
                        .putExtra("bcadata",getIntent().getSerializableExtra("bcadata")));
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        setToolBarTitle("数据");
    }

    @Override
    public void initData() {

    }
}
