/*
 * Shows a club's weekly class timetable one weekday at a time. onCreate reads the club id, works
 * out today's index with 0 for Sunday, sets up the toolbar and a RecyclerView over mList, then
 * requests the timetable. The response is split into per-weekday lists in hashMap.
 * resetRecyclerView copies the chosen day's list into mList, highlights that day's label and
 * toggles the empty panel, and the seven label clicks call the same method. Tapping a row opens
 * GcourseActivity with that course's id.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterWeekCourse;
import com.brilalix.healthclub.common.beangson.BeanWeekCourse;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class WeekCourseActivity extends BaseAty {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind({R.id.tv_week7,R.id.tv_week1, R.id.tv_week2, R.id.tv_week3, R.id.tv_week4, R.id.tv_week5,R.id.tv_week6})
    TextView[] tvWeeks;
    @Bind(R.id.ivNoDataLogo)
    ImageView mIvNoDataLogo;
    @Bind(R.id.tv_nodata_content)
    TextView mTvNodataContent;
    @Bind(R.id.rlNoData)
    RelativeLayout mRlNoData;
    private AdapterWeekCourse mAdapter;
    /**
     * The adapter is given this same list instance, so the list is cleared and refilled in place,
     * followed by notifyDataSetChanged, rather than replaced.
     */
    private List<BeanWeekCourse.BGweekcourseListBean> mList;
    private String clubid;
    private int nowWeekDay = 0;//0 = Sunday ... 6 = Saturday
    /**
     * Keys are weekday numbers parsed from the response; the map stays null until the first
     * response arrives.
     */
    private HashMap<Integer, List<BeanWeekCourse.BGweekcourseListBean>> hashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        clubid = getIntent().getStringExtra("clubid");
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an index
        // into tvWeeks: Monday gives 2 - 1 = 1.
        nowWeekDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        initView();
        initData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_week_course;
    }

    @Override
    public void initView() {
        setToolBarTitle("课程表");
        setToolBarBack(R.mipmap.ic_navigation_write, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getToolbar().setBackgroundColor(getResources().getColor(R.color.bgBlack1));
        getToolbarTitle().setTextColor(getResources().getColor(R.color.textWrite));
        getToolbarLine().setBackgroundColor(getResources().getColor(R.color.bgBlack2));
        mList = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new AdapterWeekCourse(mActivity, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setmListener(new AdapterWeekCourse.OnItemCheckListener() {
            @Override
            public void onItemCheck(View view, int pos) {
                Intent intent = new Intent();
                // pos indexes mList, which holds only the currently selected day's courses.
                intent.putExtra("courseid", mList.get(pos).getCourseid());
                intent.setClass(WeekCourseActivity.this, GcourseActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * tv_week7 maps to 0, matching its place at index 0 in tvWeeks; every other label maps to its
     * own number.
     */
    @OnClick({R.id.tv_week1, R.id.tv_week2, R.id.tv_week3, R.id.tv_week4, R.id.tv_week5, R.id.tv_week6, R.id.tv_week7})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_week1:
                resetRecyclerView(1);
                break;
            case R.id.tv_week2:
                resetRecyclerView(2);
                break;
            case R.id.tv_week3:
                resetRecyclerView(3);
                break;
            case R.id.tv_week4:
                resetRecyclerView(4);
                break;
            case R.id.tv_week5:
                resetRecyclerView(5);
                break;
            case R.id.tv_week6:
                resetRecyclerView(6);
                break;
            case R.id.tv_week7:
                resetRecyclerView(0);
                break;
        }
    }

    @Override
    public void initData() {
        App.getRetrofitUtil().getWeekCourse(mActivity, clubid, new BaseSubscriber<BeanWeekCourse>(mActivity) {
            @Override
            public void onNext(BeanWeekCourse beanWeekCourse) {
                // Groups consecutive courses that share a weekday value: whenever the value
                // changes, the list gathered so far is stored under the previous value. This
                // relies on the response being ordered by weekday, because a weekday that
                // reappears later replaces its earlier group. For weekdays 1,1,3, the first item
                // stores an empty list under 0, items one and two are then collected, the 3 stores
                // them under 1, and after the loop the last item is stored under 3. parseInt
                // throws on a non-numeric weekday.
                hashMap = new HashMap<>();
                List<BeanWeekCourse.BGweekcourseListBean> tempList = new ArrayList<>();
                int tempWeekDay = 0;
                for (int i = 0; i < beanWeekCourse.getBGweekcourseList().size(); i++) {
                    if (Integer.parseInt(beanWeekCourse.getBGweekcourseList().get(i).getWeekday()) != tempWeekDay) {
                        LogUtils.e("tempWeekDay " + tempWeekDay + "  " + tempList.size());
                        hashMap.put(tempWeekDay, tempList);
                        LogUtils.e("tempWeekDay " + tempWeekDay + "  " + hashMap.get(tempWeekDay).size());
                        tempList = new ArrayList<>();
                        tempWeekDay = Integer.parseInt(beanWeekCourse.getBGweekcourseList().get(i).getWeekday());
                    }
                    tempList.add(beanWeekCourse.getBGweekcourseList().get(i));
                }

                LogUtils.e("tempWeekDay out " + tempWeekDay + "  " + tempList.size());
                // Stores the final group, which the loop never stores itself; for an empty
                // response this puts an empty list under 0.
                hashMap.put(tempWeekDay, tempList);
                // A group under 7 is also put under key 0, so those courses appear for tv_week7 at
                // index 0, replacing the empty list that the first weekday change placed there.
                if (hashMap.containsKey(7)) hashMap.put(0, hashMap.get(7));
                // Until this first call after the response, no day is highlighted and the list is
                // empty.
                resetRecyclerView(nowWeekDay);
            }
        });
    }

    /**
     * pos must be 0 to 6 because it indexes tvWeeks. If hashMap is still null or has no entry for
     * the day, mList stays empty and the no-data panel is shown instead of the list.
     */
    private void resetRecyclerView(int pos) {
        clearAllView();
        tvWeeks[pos].setBackgroundResource(R.mipmap.button_dangqi_circle);
        nowWeekDay = pos;
        mList.clear();
        if (hashMap != null && hashMap.get(nowWeekDay) != null) {
            LogUtils.e(hashMap.get(nowWeekDay).size() + "  " + nowWeekDay);
            mList.addAll(hashMap.get(nowWeekDay));
        }
        mAdapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(0);
        if (mList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            mRlNoData.setVisibility(View.VISIBLE);
            mTvNodataContent.setText("今天暂无课程");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            mRlNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the highlight from all seven labels so that only the label set afterwards shows it.
     */
    private void clearAllView() {
        for (int i = 0; i < tvWeeks.length; i++) {
            tvWeeks[i].setBackground(null);
        }
    }
}
