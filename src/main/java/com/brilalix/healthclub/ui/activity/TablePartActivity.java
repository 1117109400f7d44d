/*
 * Shows one training item as a table whose rows come from the item's details, five cells per row,
 * filled by an inline adapter. onCreate binds the views, tints the status bar, reads the item and
 * date extras, then calls initView. initView turns the date extra into a month-day toolbar title,
 * links the header and content horizontal scroll views, inflates the header row, and then either
 * loads the rows or shows the empty-data message. setTextColor stripes the cells using the row
 * position stored in each cell's tag.
 */
package com.brilalix.healthclub.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AbsCommonAdapter;
import com.brilalix.healthclub.adapter.AbsViewHolder;
import com.brilalix.healthclub.common.beangson.BeanTrainitem;
import com.brilalix.healthclub.ui.weiget.gridview.MyListView;
import com.brilalix.healthclub.ui.weiget.gridview.SyncHorizontalScrollView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TablePartActivity extends BaseAty {
    @Bind(R.id.running_name)
    TextView runningName;
    @Bind(R.id.frist_gradient)
    RelativeLayout fristGradient;
    @Bind(R.id.tv_title_common)
    TextView tvTitleCommon;
    @Bind(R.id.toolbar_common)
    Toolbar toolbarCommon;
    @Bind(R.id.ctl_name)
    CollapsingToolbarLayout ctlName;
    @Bind(R.id.right_title_container)
    LinearLayout rightTitleContainer;
    @Bind(R.id.title_horsv)
    SyncHorizontalScrollView titleHorsv;
    @Bind(R.id.heng_null)
    LinearLayout hengNull;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.right_container_listview)
    MyListView rightContainerListview;
    @Bind(R.id.content_horsv)
    SyncHorizontalScrollView contentHorsv;
    @Bind(R.id.data_null)
    TextView dataNull;

    /**
     * Created in initView with no data; rows are appended only when beanTrainitem is present.
     */
    private AbsCommonAdapter<BeanTrainitem.DetailsBean> mRightAdapter;
    private BeanTrainitem beanTrainitem;

    /**
     * Holds the raw yyyy-MM-dd extra until initView overwrites it with the month-day title text.
     */
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initSystemBar(this);
        // The extras are read before initView because initView formats date and uses beanTrainitem
        // to choose between the table and the empty view.
        beanTrainitem = (BeanTrainitem) getIntent().getSerializableExtra("beanTrainitem");
        date = getIntent().getStringExtra("date");
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_table_part;
    }

    @Override
    public void initView() {
        // getMonth is zero-based, hence the +1: a parsed month index of 2 and day 5 give the title
        // "3月5日". If parsing fails, the exception is only printed and the title shows the
        // unformatted string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = sdf.parse(date);
            date = (date1.getMonth()+1)+"月"+date1.getDate()+"日";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        setCommonBackToolBar(toolbarCommon, tvTitleCommon, date);

        // Each scroll view is handed the other, so the link between the title row and the content
        // area is set up in both directions.
        titleHorsv.setScrollView(contentHorsv);
        contentHorsv.setScrollView(titleHorsv);

        getLayoutInflater().inflate(R.layout.table_right_title_three, rightTitleContainer);
        mRightAdapter = new AbsCommonAdapter<BeanTrainitem.DetailsBean>(mActivity, R.layout.table_right_item_tn, null) {
            @Override
            public void convert(AbsViewHolder helper, BeanTrainitem.DetailsBean item, int pos) {
                // The loop visits the five ids in tableRightItemId in order, and its index picks
                // the field: 0 item name, 1 groups, 2 strength, 3 times, 4 parts.
                BeanTrainitem.DetailsBean tableModel = getItem(pos);
                for (int i = 0; i < tableRightItemId.length; i++) {
                    TextView tv = helper.getView(tableRightItemId[i]);
                    // The tag must be set before setTextColor, which reads it back as the row
                    // position to pick the stripe colour.
                    tv.setTag(pos);
                    setTextColor(tv);

                    switch (i) {
                        case 0:
                            tv.setText(tableModel.getItemname());
                            break;
                        case 1:
                            // Concatenation with an empty string turns the value into text before
                            // it is shown.
                            tv.setText(tableModel.getGroups() + "");
                            break;
                        case 2:
                            tv.setText(tableModel.getStrength());
                            break;
                        case 3:
                            tv.setText(tableModel.getTimes() + "");
                            break;
                        case 4:
                            tv.setText(tableModel.getParts());
                            break;
                    }

                }
            }
        };
        rightContainerListview.setAdapter(mRightAdapter);

        // Without an item, the content scroll view is hidden and the data_null message is shown
        // instead; the header row inflated above stays in place.
        if (beanTrainitem != null) {
            runningName.setText(beanTrainitem.getPitemname());
            mRightAdapter.addData(beanTrainitem.getDetails());
        } else {
            dataNull.setVisibility(View.VISIBLE);
            contentHorsv.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {

    }

    /**
     * Although it appears after initView, this is an instance field initializer, so it is set
     * during construction before onCreate runs and convert can rely on it. Its order fixes the
     * column order.
     */
    private int[] tableRightItemId = {R.id.tv_table_content_right_item0, R.id.tv_table_content_right_item1,
            R.id.tv_table_content_right_item2, R.id.tv_table_content_right_item3, R.id.tv_table_content_right_item4};

    /**
     * Even rows get a white background and odd rows a light grey of 247,247,247; every cell gets
     * text colour 85,85,85 and size 15. For example, row 3 gives 3 % 2 == 1 and the grey
     * background. The tag must hold an Integer, or the unboxing cast fails.
     */
    public void setTextColor(TextView tv_table_content_right_item) {
        int bgColor;
        int pos = (int) tv_table_content_right_item.getTag();
        int textcolr = Color.rgb(85, 85, 85);
        tv_table_content_right_item.setTextColor(textcolr);
        if (pos % 2 == 0) {
            bgColor = Color.rgb(225, 255, 255);
            tv_table_content_right_item.setBackgroundColor(Color.WHITE);
            tv_table_content_right_item.setTextSize(15);


        } else {
            int color = Color.rgb(247, 247, 247);
            tv_table_content_right_item.setBackgroundColor(color);
            tv_table_content_right_item.setTextSize(15);
        }
    }


    /**
     * Static so any activity can call it: on KitKat and later the status bar is first made
     * translucent, then a tint coloured from the resource is enabled over it.
     */
    public static void initSystemBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(activity, true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.ti_data_end);//通知栏所需颜色
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
