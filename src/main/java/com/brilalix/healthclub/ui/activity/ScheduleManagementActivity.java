/*
 * Edits a weekly availability grid of hourly slots, 7:00 through 22:00, for seven days and saves
 * it to the server under the stored memid. onCreate works out today's day number, initView builds
 * an in-memory map from day 1..7 to slot beans and wires the list, select-all and save controls,
 * and initData loads the saved slots and marks them. The recycler shows mList, which
 * resetRecyclerView refills with the current day's beans, so taps change the beans that save later
 * serialises. The token from the load call goes out with save and is refreshed after a failed
 * save.
 */
package com.brilalix.healthclub.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterScheduleManage;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.common.beangson.BeanScheduleAvailble;
import com.brilalix.healthclub.common.beangson.BeanScheduleManage;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.utils.LogUtils;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 档期管理
 */
public class ScheduleManagementActivity extends BaseAty {
    @Bind({R.id.tv_week1, R.id.tv_week2, R.id.tv_week3, R.id.tv_week4, R.id.tv_week5, R.id.tv_week6, R.id.tv_week7})
    TextView[] tvWeeks;//7天的日期样式
    @Bind(R.id.iv_all)
    ImageView ivAll;//选择整天
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.bt_save)
    Button btSave;
    /**
     * Day on screen, 1 for Monday through 7 for Sunday; it keys hashMap and, minus one, indexes
     * tvWeeks.
     */
    private int nowWeekDay = 1;

    private AdapterScheduleManage adapter;
    /**
     * Reflects the select-all icon for the shown day only; switching days sets it back to false.
     */
    private boolean isSelectAll = false;
    /**
     * Backing list of the adapter; its contents are replaced with the shown day's bean references.
     */
    private List<BeanScheduleAvailble> mList;
    private HashMap<Integer, List<BeanScheduleAvailble>> hashMap;//保存7天的数据

    /**
     * Set during save and used to choose result code 258 or 259.
     */
    private boolean isHasSchedule = false;//是否有档期


    /**
     * Taken from initData's response and replaced by getToken after a failed save.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so subtracting one gives Monday=1 up to
        // Saturday=6 and Sunday=0; for example Wednesday is 4, giving 3.
        nowWeekDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // Sunday maps to the last day (7), the week days are keyed 1..7
        if (nowWeekDay == 0) {
            nowWeekDay = 7;
        }

        // initView must run first, because initData's response handler writes into hashMap and
        // calls resetRecyclerView on the adapter.
        initView();

        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_management;
    }

    @Override
    public void initView() {
        setToolBarTitle("档期管理");
        hashMap = new HashMap<>();

        // Each day 1..7 gets 16 beans for hours 7 through 22 inclusive, with timeShort "7" and
        // timeStr "7:00" up to "22" and "22:00"; timeShort is the value exchanged with the server.
        for (int i = 1; i < 8; i++) {
            mList = new ArrayList<>();
            for (int j = 7; j <= 22; j++) {
                BeanScheduleAvailble beanScheduleAvailble = new BeanScheduleAvailble();
                beanScheduleAvailble.setTimeShort("" + j);
                beanScheduleAvailble.setTimeStr(j + ":00");
                beanScheduleAvailble.setWeekday("" + i);
                mList.add(beanScheduleAvailble);
            }
            hashMap.put(i, mList);
        }
        // A fresh list is needed here: after the loop mList still points at day 7's list, and
        // mList.clear() in resetRecyclerView would then wipe day 7's stored slots.
        mList = new ArrayList<>();

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterScheduleManage(mActivity, mList);
        recyclerView.setAdapter(adapter);

        adapter.setmListener(new AdapterScheduleManage.OnItemCheckListener() {
            @Override
            public void onItemCheck(View view, int pos) {
                // Toggles the tapped slot and swaps the icon on the clicked view directly instead
                // of notifying the adapter; the bean in hashMap's day list is what save reads.
                if (mList.get(pos).ischeck()) {
                    mList.get(pos).setIscheck(false);
                    hashMap.get(nowWeekDay).get(pos).setIscheck(false);
                    ((ImageView) view).setImageResource(R.mipmap.button_up);
                } else {
                    mList.get(pos).setIscheck(true);
                    hashMap.get(nowWeekDay).get(pos).setIscheck(true);
                    ((ImageView) view).setImageResource(R.mipmap.button_down);
                }
            }
        });


        ivAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Select-all flips every slot of the shown day only, then redraws through
                // resetRecyclerView, which re-highlights the same day label.
                List<BeanScheduleAvailble> tempList = hashMap.get(nowWeekDay);

                if (isSelectAll) {//全选了,改为全反选
                    isSelectAll = false;
                    ((ImageView) v).setImageResource(R.mipmap.button_up);
                    for (int i = 0; i < tempList.size(); i++) {
                        tempList.get(i).setIscheck(false);
                    }

                } else {//全反选了,改为全选
                    isSelectAll = true;
                    ((ImageView) v).setImageResource(R.mipmap.button_down);
                    for (int i = 0; i < tempList.size(); i++) {
                        tempList.get(i).setIscheck(true);
                    }
                }
                resetRecyclerView(nowWeekDay);
            }
        });


        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on every save so the flag reflects only the current selection.
                isHasSchedule = false;
                JSONObject jsonObject = new JSONObject();
                // Each day becomes key "1".."7" holding its checked timeShort values, each
                // followed by "|"; for example, 7:00 and 9:00 checked gives "7|9|", and a day with
                // nothing checked gives "". A JSONException is caught per day, so one failed put
                // does not stop the other days.
                for (int i = 1; i < 8; i++) {//7天循环

                    List<BeanScheduleAvailble> tempList = hashMap.get(i);
                    String timestr = "";
                    for (int j = 0; j < tempList.size(); j++) {
                        if (tempList.get(j).ischeck()) {
                            isHasSchedule = true;
                            timestr += tempList.get(j).getTimeShort() + "|";
                        }
                    }
                    try {
                        jsonObject.put("" + i, timestr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Sends the stored memid, the JSON text and the token held at this moment.
                App.getRetrofitUtil().doManangerSave(mActivity, SPUtils.getString("memid"), jsonObject.toString(), token, new BaseSubscriber<BaseBean>(mActivity) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        ToastUtil.showToastShort("档期保存成功");
                        // 258 tells the caller that at least one slot was saved and 259 that none
                        // were; the back button also returns 259.
                        if (isHasSchedule) {
                            setResult(258);
                        } else {
                            setResult(259);
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, a new token is requested so that a
                        // retried save sends it; the screen stays open.
                        super.onError(e);
                        getToken();
                    }
                });
            }
        });
    }

    /**
     * The token is replaced only when the response arrives, so a save tapped before then still
     * sends the previous value.
     */
    private void getToken() {
        App.getRetrofitUtil().getToken(mActivity, new BaseSubscriber<JsonObject>(mActivity) {
            @Override
            public void onNext(JsonObject object) {
                token = object.get("token").getAsString();
            }
        });
    }


    @OnClick({R.id.tv_week1, R.id.tv_week2, R.id.tv_week3, R.id.tv_week4, R.id.tv_week5, R.id.tv_week6, R.id.tv_week7})
    public void onClick(View v) {
        // The select-all flag is not kept per day, so switching days clears it and its icon.
        isSelectAll = false;
        ivAll.setImageResource(R.mipmap.button_up);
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
                resetRecyclerView(7);
                break;
        }
    }


    /**
     * pos must be 1..7, because it keys hashMap and indexes tvWeeks[pos - 1]. It copies the day's
     * bean references into mList, so taps edit the stored beans, then rebinds the list and scrolls
     * to the top.
     */
    private void resetRecyclerView(int pos) {
        clearAllView();
        tvWeeks[pos - 1].setBackgroundResource(R.mipmap.button_dangqi_circle);
        tvWeeks[pos - 1].setTextColor(ContextCompat.getColor(mActivity, R.color.textWrite));
        nowWeekDay = pos;
        mList.clear();
        mList.addAll(hashMap.get(nowWeekDay));
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(0);
    }


    /**
     * Un-highlights every day label so that resetRecyclerView can highlight just the chosen one.
     */
    private void clearAllView() {
        for (int i = 0; i < tvWeeks.length; i++) {
            tvWeeks[i].setBackground(null);
            tvWeeks[i].setTextColor(ContextCompat.getColor(mActivity, R.color.textOrange));
        }
    }


    @Override
    public void initData() {
        App.getRetrofitUtil().getManagerSchedule(mActivity, SPUtils.getString("memid"), new BaseSubscriber<BeanScheduleManage>(mActivity) {
            @Override
            public void onNext(BeanScheduleManage beanScheduleManage) {
                token = beanScheduleManage.getToken();
                for (int i = 0; i < beanScheduleManage.getManagerlist().size(); i++) {
                    // split takes a regex, so the pipe is escaped; trailing empty parts are
                    // dropped, so "8|10|" becomes ["8","10"].
                    String[] selectTimeArr = beanScheduleManage.getManagerlist().get(i).getSchtimeslice().split("\\|");

                    // The weekday must be "1".."7" to find a list in hashMap.
                    int tempWeekDay = Integer.parseInt(beanScheduleManage.getManagerlist().get(i).getWeekday());
                    List<BeanScheduleAvailble> tempList = hashMap.get(tempWeekDay);
                    int tempSize = tempList.size();

                    LogUtils.e(selectTimeArr.length + "  " + tempSize);

                    // Walks the slots and the saved values in step and advances k only on a match,
                    // so the saved values must follow the slots' ascending order. With ["8","10"],
                    // j=1 matches "8" and j=3 matches "10", and then k reaches 2 and the loop
                    // stops. A value that matches no later slot leaves k stuck, and the values
                    // after it stay unmarked.
                    for (int j = 0, k = 0; j < tempSize && k < selectTimeArr.length; j++) {
                        LogUtils.e(tempList.get(j).getTimeShort() + "  " + selectTimeArr[k]);
                        if (tempList.get(j).getTimeShort().equals(selectTimeArr[k])) {
                            tempList.get(j).setIscheck(true);
                            k++;
                        }
                    }
                }
                // Shows today's slots once the marks are set; until this call the list is empty.
                resetRecyclerView(nowWeekDay);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Returns 259, the same code a save with no checked slots gives.
        setResult(259);
        super.onBackPressed();
    }
}
