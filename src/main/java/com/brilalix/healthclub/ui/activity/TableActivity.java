/*
 * Shows one member's monthly workout records as a two-part table: a fixed date column on the left
 * and a horizontally scrolling block of value columns on the right. The intent extra "name" picks
 * the mode. "2" is cycling, "3" is fitness training whose column headers come from the server, and
 * anything else is running. That choice drives the colours, the header layout, the endpoint and
 * how each row is built. Each load rebuilds the shared row list, gives it to both adapters, then
 * posts to a handler that switches between the table and an empty or offline message. Picking a
 * month in the dialog reloads the table for that month.
 */
package com.brilalix.healthclub.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AbsCommonAdapter;
import com.brilalix.healthclub.adapter.AbsViewHolder;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.beangson.BeanTrainDetails;
import com.brilalix.healthclub.common.beangson.BeanTrainPj;
import com.brilalix.healthclub.common.beangson.BeanTrainitem;
import com.brilalix.healthclub.common.beangson.TableModel;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.weiget.dialog.DateUtils;
import com.brilalix.healthclub.ui.weiget.dialog.MonPickerDialog;
import com.brilalix.healthclub.ui.weiget.gridview.MyListView;
import com.brilalix.healthclub.ui.weiget.gridview.OnChildScrollListener;
import com.brilalix.healthclub.ui.weiget.gridview.OnGroupScrollListener;
import com.brilalix.healthclub.ui.weiget.gridview.SyncHorizontalScrollView;
import com.brilalix.healthclub.utils.ConvertUtils;
import com.brilalix.healthclub.utils.LogUtils;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.brilalix.volleykit.RequestListener;
import com.brilalix.volleykit.RequestParams;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;

import brilalix.mxbutilscodelibrary.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The scroll-listener methods at the end of the class satisfy OnGroupScrollListener and
 * OnChildScrollListener with fixed answers.
 */
public class TableActivity extends BaseAty implements OnGroupScrollListener, OnChildScrollListener {


    /**
     * This text replaces the table when there are no rows, and it also carries the no-network
     * message.
     */
    @Bind(R.id.data_null)
    TextView dataNull;
    @Bind(R.id.heng_null)
    LinearLayout hengNull;
    @Bind(R.id.running_sub)
    TextView runningSub;
    /**
     * This is the table body. dataNull and dataVis always set it to the opposite visibility of
     * dataNull.
     */
    @Bind(R.id.ll_under_heng)
    LinearLayout llUnderHeng;
    @Bind(R.id.tv_title_common)
    TextView tv_title_common;
    @Bind(R.id.tv_table_title_left)
    TextView tv_table_title_left;
    @Bind(R.id.left_container_listview)
    MyListView leftListView;    //左部分固定单元部分
    @Bind(R.id.right_container_listview)
    MyListView rightListView;    //右边紧凑单元部分
    @Bind(R.id.right_title_container)
    LinearLayout right_title_container;    //右上部分紧凑单元部分
    /**
     * titleHorScv and contentHorScv are registered with each other in initView, so the header row
     * and the value rows scroll sideways together.
     */
    @Bind(R.id.title_horsv)
    SyncHorizontalScrollView titleHorScv;
    @Bind(R.id.content_horsv)
    SyncHorizontalScrollView contentHorScv;
    /**
     * The background is replaced in initView with the gradient for the current mode.
     */
    @Bind(R.id.frist_gradient)
    RelativeLayout frist_gradient;
    @Bind(R.id.toolbar_common)
    Toolbar toolbarCommon;
    @Bind(R.id.running_name)
    TextView textRun;
    @Bind(R.id.next_jian)
    ImageView nextJian;
    /**
     * Both adapters are given the same mDatas list, so row n on the left and row n on the right
     * describe the same day.
     */
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    /**
     * mDatas is cleared and refilled by every successful load. It keeps whatever it last held when
     * a request fails.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    /**
     * name is static so that the static initSystemBar can read it. It holds the value from the
     * most recently created instance, and onCreate assigns it before anything reads it.
     */
    private static String name = "";

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread. Network callbacks can therefore post to it and have the visibility changes run
     * there.
     */
    Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x111) {   //无数据
                dataNull();
            }
            // Each check is a separate if rather than an else-if. Only one of them can match,
            // because msg.what holds a single value.
            if (msg.what == 0x112) {   //有数据
                dataVis();
            }
            // Offline uses the same empty layout as no data, but overwrites its text with a
            // no-network message.
            if (msg.what == 0x113) {   //无网络
                dataNull();
                dataNull.setText("当前无网络");
            }

        }
    };
    /**
     * tableRightItemId2 lists the four cycling cells. Their order fixes the column order in the
     * cycling adapter's switch: kcal, time, distance, rank.
     */
    private int[] tableRightItemId2 = new int[]{R.id.tv_table_content_right_item0, R.id.tv_table_content_right_item1,
            R.id.tv_table_content_right_item2, R.id.tv_table_content_right_item3};
    /**
     * tableRightItemId lists the six running cells, in the order distance, heart rate, kcal,
     * speed, step, time.
     */
    private int[] tableRightItemId = new int[]{R.id.tv_table_content_right_item0, R.id.tv_table_content_right_item1,
            R.id.tv_table_content_right_item2, R.id.tv_table_content_right_item3, R.id.tv_table_content_right_item4, R.id.tv_table_content_right_item5};
    /**
     * calendar keeps the last month picked. It seeds the picker's starting values, so reopening
     * the dialog starts on the month currently shown.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * The order of steps matters. name must be read first, because initSystemBar and initView
     * branch on it. The views must be bound before initView touches them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name = getIntent().getStringExtra("name");
        ButterKnife.bind(this);
        initSystemBar(this);
        initView();
        // Training mode skips the load here because getTrainPj calls initData after its column
        // headers exist, and the training rows are laid out by reading those headers.
        if (!name.equals("3")) {
            initData();
        }
        setCommonBackToolBarRun(toolbarCommon, tv_title_common);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_table;
    }

    /**
     * The adapters are created at the end of initView, so they exist before any load started from
     * onCreate or getTrainPj can call addData on them.
     */
    @Override
    public void initView() {
        // The title shows only the current month number followed by the month character. The year
        // is kept in the yyyy-MM string that initData sends.
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        String date = sdf.format(new Date());
        tv_title_common.setText(date + "月");
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        tv_table_title_left.setText("日期");
        tv_table_title_left.setTextSize(15);
        if (name.equals("2")) {
            frist_gradient.setBackground(getResources().getDrawable(R.drawable.gradient_bike));
            toolbarCommon.setBackgroundColor(getResources().getColor(R.color.bike_data_end));
            textRun.setText("动感单车数据");
            runningSub.setText("完成训练后计算");
        } else if (name.equals("3")) {
            frist_gradient.setBackground(getResources().getDrawable(R.drawable.gradient_ti));
            toolbarCommon.setBackgroundColor(getResources().getColor(R.color.ti_data_end));
            textRun.setText("体能训练数据");
            runningSub.setText("完成训练后计算");
        } else {
            frist_gradient.setBackground(getResources().getDrawable(R.drawable.gradient_run));
            toolbarCommon.setBackgroundColor(getResources().getColor(R.color.run_data_end));
            textRun.setText("跑步数据");
            runningSub.setText("完成跑步后计算");
        }

        // Cycling and running inflate a fixed header layout. Training fills right_title_container
        // later, from the server's list of exercises.
        if (name.equals("2")) {
            getLayoutInflater().inflate(R.layout.table_right_title_two, right_title_container);
        } else if (name.equals("3")) {
            getTrainPj();
        } else {
            getLayoutInflater().inflate(R.layout.table_right_title, right_title_container);
        }
        initTableView();
    }

    /**
     * initData always requests the current month. Other months are loaded through internet, from
     * the month picker.
     */
    @Override
    public void initData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String date = sdf.format(new Date());

        internet(date);
    }


    /**
     * internet takes a month in yyyy-MM form and loads it for the current mode. Every success path
     * clears mDatas and rebuilds it before the adapters and the visibility are updated.
     */
    public void internet(String date) {
        if (name.equals("2")) {
            RequestParams params = new RequestParams();
            params.put("memid", SPUtils.getString("memid"));
            params.put("date", date);
            App.getRequestInstance().post(this, Constant.SERVER_URL + "api/mgetbicycle.do", params,
                    new RequestListener() {
                        @Override
                        public void requestSuccess(String s) {
                            try {
                                // The list is cleared before the flag is checked. A reply without
                                // success therefore ends with an empty list, and the empty view is
                                // shown.
                                mDatas.clear();
                                JSONObject json = new JSONObject(s);
                                // Formatting a duration as a time of day in GMT keeps the local
                                // time zone offset out of it. For example, an xtime of 3725
                                // seconds becomes 3725000 ms and prints as 01:02:05.
                                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                                formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                                if (json.get("msgFlag").equals("1")) {
                                    // dateMap only supplies TreeMap as the target class, so Gson
                                    // builds a sorted map and the rows come out in ascending
                                    // string order of the date keys.
                                    SortedMap<String, Map<String, String>> dateMap = new TreeMap<String, Map<String, String>>();
                                    SortedMap<String, Map<String, String>> dateMap1 = new Gson().fromJson(json.getString("data"), dateMap.getClass());
                                    // The first pass creates one row per date key. The second pass
                                    // fills each row by looking its date up in the same map.
                                    for (String key : dateMap1.keySet()) {
                                        TableModel tableModel = new TableModel();
                                        tableModel.setDate(key);
                                        mDatas.add(tableModel);

                                    }
                                    for (int i = 0; i < mDatas.size(); i++) {
                                        Map<String, String> map = dateMap1.get(mDatas.get(i).getDate());
                                        mDatas.get(i).setDistance(map.get("km"));
                                        mDatas.get(i).setKcal(map.get("kcal"));
                                        // A missing or non-numeric xtime only leaves that row's
                                        // time unset. The other fields are still filled in.
                                        try {
                                            String hms = formatter.format(Long.parseLong(map.get("xtime")) * 1000);
                                            mDatas.get(i).setXtime(hms);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mDatas.get(i).setRank(map.get("rank"));
                                    }
                                    mLeftAdapter.addData(mDatas);
                                    mRightAdapter.addData(mDatas);
                                } else {
                                    String msgContent = json.getString("msgContent");
                                    Toast.makeText(TableActivity.this, msgContent, Toast.LENGTH_SHORT).show();
                                }
                                if (mDatas.size() > 0) {
                                    hand.sendEmptyMessage(0x112);  //有数据
                                } else {
                                    hand.sendEmptyMessage(0x111);   //无数据
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // An error from the request leaves the table hidden behind the empty
                        // message, whatever mDatas still holds.
                        @Override
                        public void requestError(VolleyError volleyError, String s) {
                            hand.sendEmptyMessage(0x111);   //无数据
                        }

                        @Override
                        public void noInternet(VolleyError volleyError, String s) {
                            hand.sendEmptyMessage(0x113);
                        }
                    });
        } else if (name.equals("3")) {
            getTrainDetails(date);
        } else {
            // Running mode uses the same two passes as cycling, but reads six fields and stores
            // xtime as the server sent it, without converting it.
            RequestParams params = new RequestParams();
            params.put("memid", SPUtils.getString("memid"));
            params.put("date", date);
            App.getRequestInstance().post(this, Constant.SERVER_URL + "api/mgettreadmill.do", params,
                    new RequestListener() {
                        @Override
                        public void requestSuccess(String s) {
                            try {
                                mDatas.clear();
                                JSONObject json = new JSONObject(s);
                                LogUtils.e(json.toString());
                                if (json.get("msgFlag").equals("1")) {
                                    SortedMap<String, Map<String, String>> dateMap = new TreeMap<String, Map<String, String>>();
                                    SortedMap<String, Map<String, String>> dateMap1 = new Gson().fromJson(json.getString("data"), dateMap.getClass());
                                    for (String key : dateMap1.keySet()) {
                                        TableModel tableModel = new TableModel();
                                        tableModel.setDate(key);
                                        mDatas.add(tableModel);
                                    }
                                    for (int i = 0; i < mDatas.size(); i++) {
                                        Map<String, String> map = dateMap1.get(mDatas.get(i).getDate());
                                        mDatas.get(i).setDistance(map.get("distance"));
                                        mDatas.get(i).setHrate(map.get("hrate"));
                                        mDatas.get(i).setSpeed(map.get("speed"));
                                        mDatas.get(i).setXtime(map.get("xtime"));
                                        mDatas.get(i).setKcal(map.get("kcal"));
                                        mDatas.get(i).setStep(map.get("step"));
                                    }
                                    mLeftAdapter.addData(mDatas);
                                    mRightAdapter.addData(mDatas);
                                } else {
                                    String msgContent = json.getString("msgContent");
                                    Toast.makeText(TableActivity.this, msgContent, Toast.LENGTH_SHORT).show();
                                }
                                if (mDatas.size() > 0) {
                                    hand.sendEmptyMessage(0x112);  //有数据
                                } else {
                                    hand.sendEmptyMessage(0x111);   //无数据
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void requestError(VolleyError volleyError, String s) {
                            hand.sendEmptyMessage(0x111);   //无数据
                        }

                        @Override
                        public void noInternet(VolleyError volleyError, String s) {
                            hand.sendEmptyMessage(0x113);
                        }
                    });
        }
    }

    // 获取体能训练项目作为表头
    private void getTrainPj() {
        // The memid saved in SPUtils identifies the member for every request in this screen.
        String memid = SPUtils.getString("memid");
        App.getRetrofitUtil().getTrainPj(mActivity, memid, new BaseSubscriber<BeanTrainPj>(mActivity) {
            @Override
            public void onNext(BeanTrainPj beanTrainPj) {
                int size = beanTrainPj.getList().size();
                // The header container is emptied first, so a repeated reply does not add a second
                // set of columns.
                right_title_container.removeAllViews();
                for (int i = 0; i < size; i++) {
                    // Each header cell is 90 by 40 dp, the same size as the training value cells,
                    // so header and body columns line up. The tag keeps the exercise's pitemid,
                    // which the training adapter later uses as a map key.
                    TextView view = (TextView) getLayoutInflater().inflate(R.layout.table_right_title_text, null);
                    view.setWidth(ConvertUtils.dip2px(mActivity, 90));
                    view.setHeight(ConvertUtils.dip2px(mActivity, 40));
                    view.setGravity(Gravity.CENTER);
                    view.setTextSize(15);
                    view.setPadding(ConvertUtils.dip2px(mActivity, 4), 0, ConvertUtils.dip2px(mActivity, 4), 0);
                    view.setMaxLines(2);
                    view.setTextColor(Color.BLACK);
                    view.setText(beanTrainPj.getList().get(i).getItemname());
                    view.setTag(beanTrainPj.getList().get(i).getPitemid());
                    right_title_container.addView(view);
                }
                // The rows are requested only after all headers have been added.
                initData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hand.sendEmptyMessage(0x111);  //无数据
            }
        });
    }

    /**
     * getTrainDetails builds one row per training day. The row's date is the requested month plus
     * the day the server returns. Its trainMap merges every exercise entry for that day.
     */
    private void getTrainDetails(final String date) {
        // startTime and the later timestamps are used only for the log line, which reports the
        // time spent waiting for the reply and then the time spent parsing it.
        final long startTime = System.currentTimeMillis();
        App.getRetrofitUtil().getTrainDetails(mActivity, SPUtils.getString("memid"), date, new BaseSubscriber<BeanTrainDetails>(mActivity) {
            @Override
            public void onNext(BeanTrainDetails beanTrainDetails) {
                long midTime = System.currentTimeMillis();
                int size = beanTrainDetails.getDatelist().size();
                mDatas.clear();
                for (int i = 0; i < size; i++) {
                    BeanTrainDetails.DatelistBean datelistBean = beanTrainDetails.getDatelist().get(i);
                    TableModel tableModel = new TableModel();
                    tableModel.setDate(date + "-" + datelistBean.getTraindate());
                    Map<String, BeanTrainitem> trainMap = new HashMap<>();
                    for (int k = 0; k < datelistBean.getList().size(); k++) {
                        // Each list element is turned back into JSON text and parsed as a map from
                        // exercise id to item. putAll lets a later element replace an earlier one
                        // that has the same id.
                        Map<String, BeanTrainitem> tempMap = new Gson().fromJson(datelistBean.getList().get(k).toString(), new TypeToken<Map<String, BeanTrainitem>>() {
                        }.getType());
                        trainMap.putAll(tempMap);
                    }
                    tableModel.setTrainMap(trainMap);
                    mDatas.add(tableModel);
                }
                long endTime = System.currentTimeMillis();
                LogUtils.e((midTime - startTime) + "  www" + (endTime - midTime));
                mLeftAdapter.addData(mDatas);
                mRightAdapter.addData(mDatas);
                if (mDatas.size() > 0) {
                    hand.sendEmptyMessage(0x112);  //有数据
                } else {
                    hand.sendEmptyMessage(0x111);   //无数据
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hand.sendEmptyMessage(0x111);  //无数据
            }
        });
    }

    /**
     * dataNull and dataVis are the only places that change these two views, and they always set
     * them to opposite states.
     */
    private void dataNull() {
        dataNull.setVisibility(View.VISIBLE);
        llUnderHeng.setVisibility(View.GONE);
    }

    private void dataVis() {
        dataNull.setVisibility(View.GONE);
        llUnderHeng.setVisibility(View.VISIBLE);
    }


    /**
     * The month title and the arrow both open the same month picker.
     */
    @OnClick({R.id.next_jian, R.id.tv_title_common})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.next_jian:

                MonPickerDialog();
                break;
            case R.id.tv_title_common:
                MonPickerDialog();
                break;
        }
    }

    /**
     * initTableView builds one adapter for the date column and one for the value columns, chosen
     * by mode. Both paint rows by position parity, so stripes match across the two lists.
     */
    public void initTableView() {


        mLeftAdapter = new AbsCommonAdapter<TableModel>(mActivity, R.layout.table_left_item, null) {
            @Override
            public void convert(AbsViewHolder helper, TableModel item, int pos) {
                TextView tv_table_content_left = (TextView) helper.getView(R.id.tv_table_content_item_left);
                // The left cell drops the first two characters of the date. For keys built as
                // yyyy-MM-..., that removes the first two digits of the year.
                tv_table_content_left.setText(item.getDate().substring(2));
                tv_table_content_left.setTextSize(15);
                int textcolr = Color.rgb(85, 85, 85);
                tv_table_content_left.setTextColor(textcolr);
                // Even rows are white and odd rows are light grey, which is the same rule
                // setTextColor applies to the right-hand cells.
                if ((pos % 2) == 0)
                    tv_table_content_left.setBackgroundColor(Color.WHITE);
                else
                    tv_table_content_left.setBackgroundColor(Color.rgb(247, 247, 247));
            }
        };
        if (name.equals("2")) {
            mRightAdapter = new AbsCommonAdapter<TableModel>(mActivity, R.layout.table_right_item_two, null) {
                @Override
                public void convert(AbsViewHolder helper, TableModel item, int pos) {
                    TableModel tableModel = getItem(pos);

                    for (int i = 0; i < tableRightItemId2.length; i++) {
                        TextView tv = (TextView) helper.getView(tableRightItemId2[i]);
                        // The row position is stored as the tag before setTextColor runs, because
                        // setTextColor reads it back to choose the row colour.
                        tv.setTag(pos);
                        setTextColor(tv);
                        switch (i) {
                            case 0:
                                tv.setText(tableModel.getKcal());
                                break;
                            case 1:
                                tv.setText(tableModel.getXtime());
                                break;
                            case 2:
                                tv.setText(tableModel.getDistance());
                                break;
                            case 3:
                                tv.setText(tableModel.getRank());
                                break;

                        }
                        tv.setOnClickListener(new TextViewOnClickListener(pos));

                    }

                }
            };
        } else if (name.equals("3")) {
            mRightAdapter = new AbsCommonAdapter<TableModel>(mActivity, R.layout.table_right_item_three, null) {
                @Override
                public void convert(AbsViewHolder helper, final TableModel item, int pos) {
                    final TableModel tableModel = getItem(pos);
                    LinearLayout rootView = (LinearLayout) helper.getView(R.id.root_item_ll);
                    // Cells are rebuilt from scratch on every bind, because the number of columns
                    // depends on how many headers the server returned.
                    rootView.removeAllViews();
                    // Column i reads the exercise whose id is stored on header i. A day with no
                    // entry for that exercise shows zero times, and its click opens the detail
                    // screen with a null item.
                    for (int i = 0; i < right_title_container.getChildCount(); i++) {
                        final BeanTrainitem beanTrainitem = tableModel.getTrainMap().get(right_title_container.getChildAt(i).getTag());
                        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.table_right_item_text, null);
                        tv.setWidth(ConvertUtils.dip2px(mActivity, 90));
                        tv.setHeight(ConvertUtils.dip2px(mActivity, 40));
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(ConvertUtils.sp2px(mActivity, 12));
                        tv.setPadding(ConvertUtils.dip2px(mActivity, 4), 0, ConvertUtils.dip2px(mActivity, 4), 0);
                        tv.setMaxLines(2);
                        tv.setTextColor(Color.BLACK);
                        if (beanTrainitem != null) {
                            tv.setText(beanTrainitem.getCounttimes() + "次");
                        } else {
                            tv.setText(0 + "次");
                        }
                        tv.setTag(pos);
                        setTextColor(tv);
                        rootView.addView(tv);
                        // Tapping a training cell opens TablePartActivity with that exercise's
                        // item and the row's date.
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, TablePartActivity.class);
                                intent.putExtra("beanTrainitem", beanTrainitem);
                                intent.putExtra("date", tableModel.getDate());
                                startActivity(intent);
                            }
                        });
                    }
                }
            };
        } else {
            mRightAdapter = new AbsCommonAdapter<TableModel>(mActivity, R.layout.table_right_item, null) {
                @Override
                public void convert(AbsViewHolder helper, TableModel item, int pos) {

                    TableModel tableModel = getItem(pos);

                    for (int i = 0; i < tableRightItemId.length; i++) {
                        TextView tv = (TextView) helper.getView(tableRightItemId[i]);
                        tv.setTag(pos);
                        setTextColor(tv);
                        switch (i) {
                            case 0:
                                tv.setText(tableModel.getDistance());
                                break;
                            case 1:
                                tv.setText(tableModel.getHrate());
                                break;
                            case 2:
                                tv.setText(tableModel.getKcal());
                                break;
                            case 3:
                                tv.setText(tableModel.getSpeed());
                                break;
                            case 4:
                                tv.setText(tableModel.getStep());
                                break;
                            case 5:
                                tv.setText(tableModel.getXtime());
                                break;
                        }
                        tv.setOnClickListener(new TextViewOnClickListener(pos));
                    }
                }
            };
        }

        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);


    }


    /**
     * setTextColor expects the view's tag to hold an Integer row position. It sets the grey text
     * colour, a size of 15 and the background for that row's parity.
     */
    public void setTextColor(TextView tv_table_content_right_item) {
        int i = (int) tv_table_content_right_item.getTag();

        int textcolr = Color.rgb(85, 85, 85);
        tv_table_content_right_item.setTextColor(textcolr);
        if ((i % 2) == 0) {
            Color.rgb(225, 255, 255);
            tv_table_content_right_item.setBackgroundColor(Color.WHITE);
            tv_table_content_right_item.setTextSize(15);
        } else {
            tv_table_content_right_item.setBackgroundColor(Color.rgb(247, 247, 247));
            tv_table_content_right_item.setTextSize(15);
        }
    }

    /**
     * TextViewOnClickListener shows a short toast with the tapped cell's text, which lets a value
     * that is cut off in the narrow cell be read in full.
     */
    public class TextViewOnClickListener implements View.OnClickListener {
        private int poistion;

        public TextViewOnClickListener(int poistion) {
            this.poistion = poistion;
        }

        @Override
        public void onClick(View v) {
            TextView tv = (TextView) v;
            ToastUtils.showShortToast(v.getContext(), tv.getText());
        }
    }


    /**
     * isChildScroll and isGroupScroll both return true unconditionally.
     */
    public boolean isChildScroll() {
        return true;
    }

    public boolean isGroupScroll() {
        return true;
    }

    public void onScrollChanged(int l, int t) {
    }

    // 弹出 选择年月 的选择框
    private void MonPickerDialog() {
        MonPickerDialog datePickerDialog = new MonPickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // The day is set to 1 before the year and month. Otherwise a current day
                        // such as the 31st, combined with a shorter month, would roll the lenient
                        // Calendar over into the next month.
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        // The month passed by the picker is zero-based, like Calendar.MONTH, so it
                        // is stored as it is. The yyyy-MM text is the format that internet sends.
                        String moth = DateUtils.clanderTodatetime(calendar, "yyyy-MM");

                        tv_title_common.setText(DateUtils.clanderTodatetime(calendar, "MM") + "月");
                        internet(moth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        // The latest selectable date is now, so future months cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * 状态栏透明化*
     */
    public static void initSystemBar(Activity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            setTranslucentStatus(activity, true);

        }

        SystemBarTintManager tintManager = new SystemBarTintManager(activity);

        tintManager.setStatusBarTintEnabled(true);
        if (name.equals("2")) {
            tintManager.setStatusBarTintResource(R.color.bike_data_end);
        } else if (name.equals("3")) {
            tintManager.setStatusBarTintResource(R.color.ti_data_end);
        } else {
            tintManager.setStatusBarTintResource(R.color.run_data_end);
        }
    }

    /**
     * setTranslucentStatus switches the translucent-status flag on with OR, or off by clearing
     * only that bit, and leaves the other window flags unchanged. The changed attributes take
     * effect when they are set back on the window.
     */
    @TargetApi(19)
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
