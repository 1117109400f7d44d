/*
 * Screen for picking one sport icon from a fixed set of bundled images. onCreate binds the views,
 * sets the toolbar title and a right-side save action, reads the preselected name from the intent,
 * and fills a four-column grid with fourteen asset URIs through AdapterChooseIcon. Pressing save
 * wraps the adapter's current selection in a BeanEventIcon, posts it on the app-wide RxBus and
 * finishes the activity.
 */
package com.brilalix.healthclub.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterChooseIcon;
import com.brilalix.healthclub.common.beangson.BeanEventIcon;
import com.brilalix.healthclub.utils.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

public class ChooseIconActivity extends BaseActivity {

    @Bind(R.id.tv_title_com)
    TextView tvTitleCom;
    @Bind(R.id.iv_more_com)
    ImageView ivMoreCom;
    @Bind(R.id.tv_right_com)
    TextView tvRightCom;
    @Bind(R.id.ll_more_com)
    LinearLayout llMoreCom;
    @Bind(R.id.toolbar_com)
    Toolbar toolbarCom;
    @Bind(R.id.v_line_com)
    View vLineCom;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Intent extra key whose string value is handed to the adapter as the initially selected name.
     */
    public static final String PARA_SELECT = "PARA_SELECT";

    AdapterChooseIcon adapter;
    List<String> list;
    RxBus rxBus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_icon;
    }

    private String mFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder; swipeTarget is used later in
        // this method and would be null without it.
        ButterKnife.bind(this);
        setToolBarTitle("选择图标");
        setToolBarTvRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BeanEventIcon beanEventBas = new BeanEventIcon(adapter.getSelectName());
                // The event is sent only when the bus reports observers; otherwise the selection
                // is dropped but the screen still closes.
                if (rxBus.hasObservers()) {
                    rxBus.send(beanEventBas);
                }
                finish();
            }
        });
        // Assigned after the save listener is registered, which still works because a click can
        // only be delivered after onCreate returns.
        rxBus = App.getRxBusSingleton();
        // Null when the caller sets no extra; that null is passed to the adapter unchanged.
        mFileName = getIntent().getStringExtra(PARA_SELECT);
        // With four columns the fourteen icons fill three full rows plus a fourth row holding two.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        swipeTarget.setLayoutManager(gridLayoutManager);
        list = new ArrayList<>();
        list.add("file:///android_asset/sporticon/ic_1.png");
        list.add("file:///android_asset/sporticon/ic_2.png");
        list.add("file:///android_asset/sporticon/ic_3.png");
        list.add("file:///android_asset/sporticon/ic_4.png");
        list.add("file:///android_asset/sporticon/ic_5.png");
        list.add("file:///android_asset/sporticon/ic_6.png");
        list.add("file:///android_asset/sporticon/ic_7.png");
        list.add("file:///android_asset/sporticon/ic_8.png");
        list.add("file:///android_asset/sporticon/ic_9.png");
        list.add("file:///android_asset/sporticon/ic_10.png");
        list.add("file:///android_asset/sporticon/ic_11.png");
        list.add("file:///android_asset/sporticon/ic_12.png");
        list.add("file:///android_asset/sporticon/ic_13.png");
        list.add("file:///android_asset/sporticon/ic_14.png");
        adapter = new AdapterChooseIcon(this, list, mFileName);
        swipeTarget.setAdapter(adapter);
    }
}
