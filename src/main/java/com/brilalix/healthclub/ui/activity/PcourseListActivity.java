/*
 * Shows a club's private-course list in a RecyclerView with pull-to-refresh and load-more paging,
 * and lets the user filter it by coach sex from a popup opened from the toolbar. Pages come from
 * the PcourseListImpP presenter and arrive in setAdapterData, where pageIndex decides whether a
 * response replaces the list or is appended to it. The filter is held twice: mFilterType follows
 * taps inside the popup, and mFilterTypeState is the committed value sent with refresh and
 * load-more requests. Opening the popup copies the committed value back into the icons and the
 * pending value.
 */
package com.brilalix.healthclub.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter.PcourseListImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterClubPcourseFrg;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanPcourseList;
import com.brilalix.healthclub.common.beangson.PcourseListBean;
import com.brilalix.healthclub.utils.PopWindowUtil;
import com.brilalix.healthclub.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PcourseListActivity extends BaseActivity implements Covenanter.IPcourseListV, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {


    /**
     * Filled in place by setAdapterData, which then tells the adapter to redraw.
     */
    private List<PcourseListBean> clubPcourseList;
    private AdapterClubPcourseFrg clubPcourseAdapter;
    /**
     * One-based page number, sent to the presenter as a string; the value 1 marks a response that
     * should replace the list.
     */
    private int pageIndex = 1;
    /**
     * Club id from the launching intent's "clubid" extra, null if that extra is absent, and passed
     * unchanged with every request.
     */
    private String clubid;

    /**
     * Root of the filter popup's layout, inflated once and reused each time the popup is shown.
     */
    private View popRootView;
    private PcourseListImpP pcourseListImpP;
    /**
     * Popup returned by PopWindowUtil on the latest toolbar tap; onClick dismisses it from views
     * that live inside it.
     */
    private PopupWindow mPopupWindow;
    //筛选
    private boolean sexUnlimitedState = false;//不限
    private boolean sexManState = false;//男
    private boolean sexWmState = false;//女

    /**
     * Pending filter value: "男", "女", or "" for 不限. It changes while the popup is
     * used.
     */
    private String mFilterType = "";//筛选类型。。
    /**
     * Confirmed filter, set only by the 确定 button and sent with refresh and load-more requests.
     * Reopening the popup restores mFilterType and the icons from this value.
     */
    private String mFilterTypeState = "";//筛选点击类型。。

    private ImageView sex_unlimited_img_id;
    private ImageView sex_man_img_id;
    private ImageView sex_wm_img_id;
    private LinearLayout coaches_item_LL_id;
    private LinearLayout coaches_item_view_LL_id;

    private TextView sure_tv_id;

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.toolbar_layout)
    View toolbar_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @Bind fields here, and initView uses them, so binding has to
        // happen before anything that leads to init.
        ButterKnife.bind(this);
        clubid = getIntent().getStringExtra("clubid");
        pcourseListImpP = new PcourseListImpP();
        pcourseListImpP.creatConnect(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pcourse_list;
    }

    @Override
    public void init(PcourseListImpP pcourseListImpP) {
        initView();
        initData();
    }

    private void initData() {
        // First request, for page 1 with the pending filter; both filter fields start out equal,
        // so this sends the same filter that onRefresh would.
        pcourseListImpP.initData(this, String.valueOf(pageIndex), mFilterType, clubid);
    }

    private void initView() {
        setToolBarTitle("俱乐部私教列表");
        // The popup views are inflated and wired here, before any toolbar tap, so
        // startSexScreeningWasher can set their icons.
        initPopwindowView();
        initPopwindowEvent();
        setToolBarMore(R.mipmap.bt_screen, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows popRootView anchored to the toolbar, then resets the sex icons from the
                // committed filter so picks left unconfirmed last time are discarded.
                mPopupWindow = PopWindowUtil.getInstance()
                        .makePopupWindow(mActivity, toolbar_layout, popRootView, R.color.popwindow_item_bg2)
                        .showLocationWithAnimation(mActivity, toolbar_layout, 0, 1, 0);
                startSexScreeningWasher();
            }
        });

        clubPcourseList = new ArrayList<>();

        clubPcourseAdapter = new AdapterClubPcourseFrg(mActivity, clubPcourseList);

        LinearLayoutManager layoutManagerLeft = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManagerLeft);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        swipeTarget.setAdapter(clubPcourseAdapter);

        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
    }


    private void initPopwindowView() {
        popRootView = View.inflate(mActivity, R.layout.pcourse_popwindow_item, null);
        sex_unlimited_img_id = (ImageView) popRootView.findViewById(R.id.sex_unlimited_img_id);
        sex_man_img_id = (ImageView) popRootView.findViewById(R.id.sex_man_img_id);
        sex_wm_img_id = (ImageView) popRootView.findViewById(R.id.sex_wm_img_id);

        coaches_item_LL_id = (LinearLayout) popRootView.findViewById(R.id.coaches_item_LL_id);
        coaches_item_view_LL_id = (LinearLayout) popRootView.findViewById(R.id.coaches_item_view_LL_id);

        sure_tv_id = (TextView) popRootView.findViewById(R.id.sure_tv_id);
    }

    private void initPopwindowEvent() {
        sex_unlimited_img_id.setOnClickListener(this);
        sex_man_img_id.setOnClickListener(this);
        sex_wm_img_id.setOnClickListener(this);
        sure_tv_id.setOnClickListener(this);
        coaches_item_LL_id.setOnClickListener(this);
        coaches_item_view_LL_id.setOnClickListener(this);

    }


    @Override
    public void setAdapterData(BeanPcourseList beanPcourseList) {
        // A null response leaves the list and both swipe indicators as they are.
        if (beanPcourseList != null) {
            // Page 1 means a first load or a refresh, so old rows are dropped; later pages are
            // appended.
            if (pageIndex == 1) {
                clubPcourseList.clear();
            }
            // An empty page undoes the increment from onLoadMore: with pages 1 and 2 loaded, a
            // load-more asks for 3, gets nothing, and pageIndex returns to 2, so the next
            // load-more asks for 3 again.
            if (beanPcourseList.getPcourselist().size() == 0) {
                ToastUtil.showToastLong("没有更多数据了");
                pageIndex--;
            }
            clubPcourseList.addAll(beanPcourseList.getPcourselist());
            clubPcourseAdapter.notifyDataSetChanged();

            // Both indicators are stopped whichever request produced this page.
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting; setAdapterData steps back if the page comes back empty.
        pageIndex++;
        pcourseListImpP.initData(this, String.valueOf(pageIndex), mFilterTypeState, clubid);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes setAdapterData clear the list before adding the new rows.
        pageIndex = 1;
        pcourseListImpP.initData(this, String.valueOf(pageIndex), mFilterTypeState, clubid);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coaches_item_LL_id:
                // Closes the popup without committing; mFilterTypeState is unchanged, so the next
                // opening restores the committed filter.
                mPopupWindow.dismiss();
                break;
            case R.id.coaches_item_view_LL_id:
                if (mPopupWindow.isShowing()) {
                }
                break;

            // The three sex icons share one handler; the missing breaks let the first two fall
            // through to setSexView.
            case R.id.sex_man_img_id:

            case R.id.sex_unlimited_img_id:

            case R.id.sex_wm_img_id:
                setSexView(v.getId());
                break;
            case R.id.sure_tv_id:
                // Committed before the refresh is started, so requests made from now on, which
                // read mFilterTypeState, use the new filter.
                mFilterTypeState = mFilterType;//将点击的点击的筛选条件赋值给临时值
                swipeToLoadLayout.setRefreshing(true);
                mPopupWindow.dismiss();
                break;
        }
    }

    /**
     * 筛选性别
     *
     * @param id
     */
    private void setSexView(int id) {
        try {
            String[] sexTypes = new String[]{"男", "女", ""};

            // Tapping an unselected icon highlights it, resets the other two and stores its value
            // from sexTypes in mFilterType. Tapping the selected one again deselects it and falls
            // back to 不限 through initSexScreeningWasher; for 不限 itself this highlights it again,
            // so 不限 stays selected and the pending value stays "".
            switch (id) {
                case R.id.sex_man_img_id://男
                    if (!sexManState) {
                        sex_man_img_id.setImageResource(R.mipmap.bt_man_down);
                        sexManState = true;
                        sex_unlimited_img_id.setImageResource(R.mipmap.bt_buxian);
                        sex_wm_img_id.setImageResource(R.mipmap.bt_woman);
                        sexWmState = false;
                        sexUnlimitedState = false;
                        mFilterType = sexTypes[0];
                    } else {
                        sex_man_img_id.setImageResource(R.mipmap.bt_man);
                        sexManState = false;
                        initSexScreeningWasher();
                    }
                    break;
                case R.id.sex_unlimited_img_id://不限
                    if (!sexUnlimitedState) {
                        sex_unlimited_img_id.setImageResource(R.mipmap.bt_buxian_down);
                        sexUnlimitedState = true;
                        sex_man_img_id.setImageResource(R.mipmap.bt_man);
                        sex_wm_img_id.setImageResource(R.mipmap.bt_woman);
                        sexManState = false;
                        sexWmState = false;
                        mFilterType = sexTypes[2];
                    } else {
                        sex_unlimited_img_id.setImageResource(R.mipmap.bt_buxian);
                        sexUnlimitedState = false;
                        initSexScreeningWasher();
                    }

                    break;
                case R.id.sex_wm_img_id://女
                    if (!sexWmState) {
                        sex_wm_img_id.setImageResource(R.mipmap.bt_woman_down);
                        sexWmState = true;
                        sex_unlimited_img_id.setImageResource(R.mipmap.bt_buxian);
                        sex_man_img_id.setImageResource(R.mipmap.bt_man);
                        sexManState = false;
                        sexUnlimitedState = false;
                        mFilterType = sexTypes[1];
                    } else {
                        sex_wm_img_id.setImageResource(R.mipmap.bt_woman);
                        sexWmState = false;
                        initSexScreeningWasher();
                    }

                    break;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            mFilterType = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fallback for a selected icon that is tapped again: it highlights 不限 and clears the pending
     * filter, while the caller has already reset the tapped icon and the other two were not
     * highlighted.
     */
    private void initSexScreeningWasher() {
        sex_unlimited_img_id.setImageResource(R.mipmap.bt_buxian_down);
        sexUnlimitedState = true;
        mFilterType = "";
    }

    private void startSexScreeningWasher() {
        // Any value other than the three cases leaves the icons and flags unchanged, but it is
        // still copied into mFilterType below.
        switch (mFilterTypeState) {
            case "":
                sex_unlimited_img_id.setImageResource(R.mipmap.bt_buxian_down);
                sexUnlimitedState = true;
                sex_man_img_id.setImageResource(R.mipmap.bt_man);
                sexManState = false;
                sex_wm_img_id.setImageResource(R.mipmap.bt_woman);
                sexWmState = false;
                break;
            case "男":
                sex_man_img_id.setImageResource(R.mipmap.bt_man_down);
                sexManState = true;
                sex_wm_img_id.setImageResource(R.mipmap.bt_woman);
                sexWmState = false;
                sex_unlimited_img_id.setImageResource(R.mipmap.bt_buxian);
                sexUnlimitedState = false;
                break;
            case "女":
                sex_wm_img_id.setImageResource(R.mipmap.bt_woman_down);
                sexWmState = true;
                sex_man_img_id.setImageResource(R.mipmap.bt_man);
                sexManState = false;
                sex_unlimited_img_id.setImageResource(R.mipmap.bt_buxian);
                sexUnlimitedState = false;
                break;
        }
        // Example: with 男 committed, the user picks 女 and then dismisses the popup; on reopening,
        // 男 is highlighted and mFilterType is 男 again.
        mFilterType = mFilterTypeState;//将点击的筛选条件赋值给全局变量
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in onCreate.
        pcourseListImpP.release();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared PopWindowUtil instance each time the activity stops; the next
        // toolbar tap builds the popup again through makePopupWindow.
        PopWindowUtil.getInstance().release();
    }
}
