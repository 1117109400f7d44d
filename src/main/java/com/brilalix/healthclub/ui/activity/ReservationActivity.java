/*
 * Lets a member book a time slot with one coach over the coming seven days. onCreate reads the
 * coach, course and order details from the launching intent, initView fills the header and sets up
 * the slot list, and initData fetches the coach timeline, whose server time fixes today and whose
 * per-weekday time slices are grouped into hashMap. Tapping a day number calls resetRecyclerView,
 * which copies that weekday's slots into mList and records the day in nowWeekDay. Tapping a slot
 * checks that it is still in the future and asks for confirmation, then getNowTime fetches server
 * time again, rechecks and places the order. Weekday indexes run from 0 for Sunday to 6 for
 * Saturday throughout.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterReservation;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.common.beangson.BeanReservation;
import com.brilalix.healthclub.common.beangson.BeanScheduleAvailble;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.utils.HealthUtil;
import com.brilalix.healthclub.utils.LogUtils;
import com.brilalix.healthclub.utils.TimesUtil;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.brilalix.volleykit.LoadingFragment;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import brilalix.mqldialoglibrary.materialdialogs.core.MaterialDialog;

public class ReservationActivity extends BaseAty {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.iv_header)
    CircularImageView ivHeader;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_course_data)
    TextView tvCourseData;
    @Bind(R.id.tv_club_name)
    TextView tvClubName;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    /**
     * Ordered so index 0 is Sunday and 1 to 6 are Monday to Saturday, matching
     * Calendar.DAY_OF_WEEK minus one.
     */
    @Bind({R.id.tv_week7, R.id.tv_week1, R.id.tv_week2, R.id.tv_week3, R.id.tv_week4, R.id.tv_week5, R.id.tv_week6})
    TextView[] tvWeeks;
    /**
     * 第一天是星期天
     */
    @Bind({R.id.tv_week_of_day7, R.id.tv_week_of_day1, R.id.tv_week_of_day2, R.id.tv_week_of_day3, R.id.tv_week_of_day4, R.id.tv_week_of_day5, R.id.tv_week_of_day6})
    TextView[] tvWeeksDay;
    private String coachid;
    private String coursename;
    private String clubname;
    private String address;
    private String nickname;
    private String imgsfile;
    private String enddate;
    private String orderid;
    private String ordcoursetimes;
    private String msordno;
    /**
     * Remaining session count, or -1 when the intent carries none.
     */
    private int times;
    private List<BeanScheduleAvailble> mList;
    private AdapterReservation adapter;
    /**
     * Index of the selected weekday. It starts at 1 but is replaced by today's index when the
     * timeline arrives, and both the slot listener and getNowTime read it to pick the date from
     * dateArr.
     */
    private int nowWeekDay = 1;
    /**
     * Token from the timeline response. It is sent with the order and replaced by a freshly
     * fetched one after a failed order.
     */
    private String token;
    public LoadingFragment loading = LoadingFragment.getInstance();
    /**
     * Server time, not device time, decides whether a slot has passed. It is set on load and
     * refreshed just before ordering.
     */
    private Date nowData;
    /**
     * Seven dates indexed by weekday, each the next occurrence of that weekday counting today as
     * the first.
     */
    private Date[] dateArr;
    /**
     * Slot lists keyed by weekday index. A weekday with no key shows the empty view.
     */
    private HashMap<Integer, List<BeanScheduleAvailble>> hashMap;
    @Bind(R.id.ivNoDataLogo)
    ImageView mIvNoDataLogo;
    @Bind(R.id.rlNoData)
    RelativeLayout mRlNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView writes to them.
        ButterKnife.bind(this);

        coachid = getIntent().getStringExtra("coachid");//教练ID
        nickname = getIntent().getStringExtra("nickname");//教练名
        clubname = getIntent().getStringExtra("clubname");//会所
        coursename = getIntent().getStringExtra("coursename");//课程名称
        enddate = getIntent().getStringExtra("enddate");//截止日期
        times = getIntent().getIntExtra("times", -1);//剩余次数
        LogUtils.e(times + " tttttt");
        orderid = getIntent().getStringExtra("orderid");//课程id
        imgsfile = getIntent().getStringExtra("imgsfile");//教练照片
        ordcoursetimes = getIntent().getStringExtra("ordcoursetimes");//是否为不限次
        msordno = getIntent().getStringExtra("msordno");
        // Defaults to empty because it is passed straight into the order request.
        if (msordno == null) msordno = "";
        // initView must come first so the adapter exists by the time the timeline response calls
        // resetRecyclerView.
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reservation;
    }

    @Override
    public void initView() {
        setToolBarTitle("预约");
        HealthUtil.setAvator(mActivity, ivHeader, imgsfile, true);
        tvCourseName.setText(coursename);
        tvClubName.setText(clubname);
        tvNickname.setText(nickname);
        // "0" marks a course with no session limit, so the remaining count is left out.
        if (ordcoursetimes.equals("0")){
            tvCourseData.setText("次数不限  截止至:" + enddate);
        }else {
            tvCourseData.setText("剩余" + times + "次" + "  截止至:" + enddate);
        }
        mList = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterReservation(mActivity, mList);
        recyclerView.setAdapter(adapter);

        // The slot's moment is the selected day's date with the hour set to the slot value; for
        // example, slot "14" gives 14:00 on that date. Confirmation is offered only if that moment
        // is after the last known server time.
        adapter.setmListener((view, pos) -> {
            Calendar tempCalendar;
            tempCalendar = TimesUtil.getDataCalendar(dateArr[nowWeekDay]);
            tempCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(mList.get(pos).getTimeShort()));
            if (nowData.before(tempCalendar.getTime())) {
                LogUtils.e("shijian" + nowData.getTime() + "  " + tempCalendar.getTime().getTime());
                new MaterialDialog.Builder(mActivity)
                        .title("确认预约" + (tempCalendar.get(Calendar.MONTH) + 1) + "月" + tempCalendar.get(Calendar.DAY_OF_MONTH) + "日(" + tvWeeks[nowWeekDay].getText().toString() + ")"
                                + mList.get(pos).getTimeShort() + ":00?")
                        .positiveText("确认")
                        .onPositive((dialog1, which) -> {
                            dialog1.dismiss();
                            // The order goes through getNowTime so the deadline is checked against
                            // fresh server time, not the time fetched when the page opened.
                            this.getNowTime(pos);
                        })
                        .negativeText("取消")
                        .show();
            } else {
                ToastUtil.showToastShort("已经超过该预约时间");
            }
        });
    }

    @Override
    public void initData() {
        this.getTimeLines();
    }

    private void getTimeLines() {
        App.getRetrofitUtil().getCoachtimeline(mActivity, coachid, new BaseSubscriber<BeanReservation>(mActivity) {
            @Override
            public void onNext(BeanReservation beanReservation) {
                token = beanReservation.getToken();
                Date beginDate = new Date(beanReservation.getSystemtime());
                Calendar date = Calendar.getInstance();
                date.setTime(beginDate);
                dateArr = new Date[7];
                nowData = date.getTime();
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus one gives the
                // array index.
                nowWeekDay = date.get(Calendar.DAY_OF_WEEK) - 1;
                // Fills the week starting today. If today is Wednesday (index 3), indexes 3 to 6
                // get today through Saturday and indexes 0 to 2 get the following Sunday to
                // Tuesday, each label showing its day of month. Setting DAY_OF_MONTH past the
                // month's end rolls into the next month because Calendar is lenient by default.
                for (int i = 0; i < 7; i++) {
                    dateArr[date.get(Calendar.DAY_OF_WEEK) - 1] = date.getTime();
                    tvWeeksDay[date.get(Calendar.DAY_OF_WEEK) - 1].setText(date.get(Calendar.DAY_OF_MONTH) + "");
                    date.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH) + 1);
                }
                hashMap = new HashMap<>();
                for (int i = 0; i < beanReservation.getManagerlist().size(); i++) {
                    // Slices are separated by '|'. For example, "|9|10|" splits into "", "9" and
                    // "10", since split drops trailing empty pieces, and the empty first piece is
                    // skipped below.
                    String[] selectTimeArr = beanReservation.getManagerlist().get(i).getSchtimeslice().split("\\|");
                    int tempWeekDay = Integer.parseInt(beanReservation.getManagerlist().get(i).getWeekday());
                    List<BeanScheduleAvailble> tempList = new ArrayList<>();
                    for (int j = 0; j < selectTimeArr.length; j++) {
                        if (!selectTimeArr[j].equals("")) {//排除 "" 的时间
                            BeanScheduleAvailble beanScheduleAvailble = new BeanScheduleAvailble();
                            beanScheduleAvailble.setTimeShort(selectTimeArr[j]);
                            beanScheduleAvailble.setWeekday(i + "");
                            tempList.add(beanScheduleAvailble);
                        }
                    }
                    // The server's weekday 7 is stored under 0, the Sunday index, and other values
                    // are used as keys directly. A repeated weekday replaces the earlier list.
                    if (tempWeekDay == 7) {
                        hashMap.put(0, tempList);
                    } else {
                        hashMap.put(tempWeekDay, tempList);
                    }
                }
                // The page opens on today's weekday.
                resetRecyclerView(nowWeekDay);
            }
        });
    }

    /**
     * 点击某个时间段时候，用获取时间判断是否超时
     */
    private void getNowTime(int pos) {
        // Every path below dismisses this loading dialog once its requests end.
        loading.show(mActivity.getSupportFragmentManager(), "Loading");
        App.getRetrofitUtil().getCoachtimeline(mActivity, coachid, new BaseSubscriber<BeanReservation>(mActivity) {
            @Override
            public void onNext(BeanReservation beanReservation) {
                // Server time is refreshed so that a slot which passed while the dialog was open
                // is refused.
                nowData = new Date(beanReservation.getSystemtime());
                Calendar tempCalendar;
                tempCalendar = TimesUtil.getDataCalendar(dateArr[nowWeekDay]);
                tempCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(mList.get(pos).getTimeShort()));
                if (nowData.before(tempCalendar.getTime())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // The booking time is the yyyy-MM-dd date, a space, the slot text and ":00".
                    // Slot "9" gives a time part of "9:00", with no zero padding.
                    App.getRetrofitUtil().doPcourseOrder(mActivity, sdf.format(tempCalendar.getTime()) + " " + mList.get(pos).getTimeShort() + ":00"
                            , orderid, msordno, SPUtils.getString("memid"),token, new BaseSubscriber<BaseBean>(mActivity) {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    dismissLoading();
                                    ToastUtil.showToastShort("预约成功");
                                    // Notifies receivers registered for this action that a booking
                                    // was made.
                                    mActivity.sendOrderedBroadcast(new Intent("HOME_FRAGMENT_WEB_TWO_UPDATE"), null);
                                    Intent intent = new Intent();
                                    intent.setClass(ReservationActivity.this, HomeActivity.class);
                                    // HomeActivity is brought back with CLEAR_TOP, which removes
                                    // the screens above it, and it receives jump_key 768.
                                    intent.putExtra("jump_key", 768);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // After the base error handling, a new token is fetched and
                                    // stored so that a retried booking sends it. The loading
                                    // dialog closes only when that request ends.
                                    App.getRetrofitUtil().getToken(mActivity, new BaseSubscriber<JsonObject>(mActivity) {
                                        @Override
                                        public void onNext(JsonObject object) {
                                            dismissLoading();
                                            if (object != null) {
                                                try {
                                                    // A missing or non-string token field is caught, and
                                                    // the old token is kept.
                                                    token = object.get("token").getAsString();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            dismissLoading();
                                        }
                                    });
                                }

                            });
                } else {
                    ToastUtil.showToastShort("已经超过该预约时间");
                    dismissLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }
        });
    }

    @OnClick({R.id.tv_week_of_day1, R.id.tv_week_of_day2, R.id.tv_week_of_day3, R.id.tv_week_of_day4, R.id.tv_week_of_day5, R.id.tv_week_of_day6, R.id.tv_week_of_day7})
    public void onClick(View view) {
        // Day views 1 to 6 map to indexes 1 to 6, and day 7 maps to 0, matching the Sunday-first
        // arrays.
        switch (view.getId()) {
            case R.id.tv_week_of_day1:
                this.resetRecyclerView(1);
                break;
            case R.id.tv_week_of_day2:
                this.resetRecyclerView(2);
                break;
            case R.id.tv_week_of_day3:
                this.resetRecyclerView(3);
                break;
            case R.id.tv_week_of_day4:
                this.resetRecyclerView(4);
                break;
            case R.id.tv_week_of_day5:
                this.resetRecyclerView(5);
                break;
            case R.id.tv_week_of_day6:
                this.resetRecyclerView(6);
                break;
            case R.id.tv_week_of_day7:
                this.resetRecyclerView(0);
                break;
        }
    }

    private void resetRecyclerView(int pos) {
        // Every day label is reset first so that only the chosen one stays highlighted.
        this.clearAllView();
        tvWeeksDay[pos].setBackgroundResource(R.mipmap.button_dangqi_circle);
        tvWeeksDay[pos].setTextColor(ContextCompat.getColor(mActivity, R.color.textWrite));
        this.nowWeekDay = pos;
        // mList is the same list the adapter was built with, so it is cleared and refilled in
        // place rather than replaced.
        mList.clear();
        // hashMap is null until the first timeline response arrives, so a tap before then shows
        // the empty view.
        if (hashMap != null && hashMap.get(nowWeekDay) != null) {
            mList.addAll(hashMap.get(nowWeekDay));
        }
        adapter.notifyDataSetChanged();

        recyclerView.smoothScrollToPosition(0);
        if (mList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            mRlNoData.setVisibility(View.VISIBLE);
            mIvNoDataLogo.setImageResource(R.mipmap.icon_wudangqi);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            mRlNoData.setVisibility(View.GONE);
        }
    }

    private void clearAllView() {
        // Loops by tvWeeks.length; both arrays hold seven views.
        for (int i = 0; i < tvWeeks.length; i++) {
            tvWeeksDay[i].setBackground(null);
            tvWeeksDay[i].setTextColor(ContextCompat.getColor(mActivity, R.color.textBlack));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only when this screen was opened with jump_key 768 is HomeActivity started again, with
        // jump_key 770 and CLEAR_TOP.
        if (768 == getIntent().getIntExtra("jump_key", -1)) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(this, HomeActivity.class);
            intent.putExtra("jump_key", 770);
            startActivity(intent);
        }
    }

    private void dismissLoading() {
        // The dialog is dismissed only if it is visible, resumed or cancelable. Allowing state
        // loss keeps a response that arrives after the activity saved its state from throwing.
        if (loading.isVisible() || loading.isCancelable() || loading.isResumed()) {
            loading.dismissAllowingStateLoss();
        }
    }
}
