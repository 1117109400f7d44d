/*
 * Shows a club's group-course list in a RecyclerView with pull-to-refresh, load-more and a popup
 * filter for coach type. Every request to GcourseListImpP carries the club id from the launching
 * intent, the current page number and the confirmed filter. Each result goes to setAdapterData,
 * which replaces the rows when the page is 1 and appends them otherwise. The popup keeps a pending
 * choice in mFilterType, and only the confirm button copies it into mConfirmedFilterType.
 * Reopening the popup throws away a choice that was never confirmed.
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
import com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter.GcourseListImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterClubGcourseFrg;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanClubGcourseList;
import com.brilalix.healthclub.common.beangson.GcourseListBean;
import com.brilalix.healthclub.utils.PopWindowUtil;
import com.brilalix.healthclub.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 俱乐部团操列表
 */
public class ClubGcourseListActivity extends BaseActivity implements Covenanter.IGcourseListV, OnLoadMoreListener, OnRefreshListener, View.OnClickListener {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.toolbar_layout)
    View toolbar_layout;
    /**
     * Built each time the filter button is tapped. The popup's click handlers rely on it being
     * set, which holds because their views can only be reached inside the shown popup.
     */
    private PopupWindow mPopupWindow;
    /**
     * The four filter icons. After each update, at most one of them shows its highlighted image,
     * chosen from mFilterType.
     */
    private ImageView sex_unlimited_img_id, sex_man_img_id, sex_wm_img_id, sex_zcjl_img_id;
    private View popRootView;
    private LinearLayout coaches_item_LL_id, coaches_item_view_LL_id;
    private LinearLayout sex_zcjl_layout;
    private TextView sure_tv_id;
    private GcourseListImpP gcourseListImpP;
    private String clubid;
    private AdapterClubGcourseFrg clubGcourseAdapter;
    /**
     * Backing rows for the adapter. After initView it is changed in place and never reassigned.
     */
    private List<GcourseListBean> clubGcourseList;//集合
    /**
     * 1-based number of the last page requested. onRefresh and confirm reset it to 1, onLoadMore
     * raises it, and an empty page lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Filter currently chosen in the popup: "" means no filter, otherwise "男", "女" or "驻场教练".
     */
    private String mFilterType = "";//筛选教练类型
    /**
     * Confirmed filter value sent with every request; same values as mFilterType.
     */
    private String mConfirmedFilterType = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //获取上一个页面的传参数
        clubid = getIntent().getStringExtra("clubid");
        gcourseListImpP = new GcourseListImpP();
        // Connects this view to the presenter. initData and release are called on this same
        // instance later.
        gcourseListImpP.creatConnect(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_club_gcourse_list;
    }

    @Override
    public void init(GcourseListImpP mPresenter) {
        // initView must run first, because it creates clubGcourseList and the adapter that
        // setAdapterData fills when the first page arrives.
        initView();
        initData();
    }

    private void initData() {
        // Requests always use the confirmed filter, never the pending choice in mFilterType.
        gcourseListImpP.initData(this,mConfirmedFilterType,clubid,String.valueOf(pageIndex));
    }

    private void initView() {
        //设置标题
        setToolBarTitle("俱乐部团操列表");
        //初始化popwindow视图事件
        initPopwindowView();
        // This runs after initPopwindowView because it registers listeners on the views that
        // method looks up.
        initPopwindowEvent();
        //设置筛选按钮
        setToolBarMore(R.mipmap.bt_screen, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt from the same popRootView on every tap, so the icon views
                // and listeners set up once in initView are reused.
                mPopupWindow = PopWindowUtil.getInstance().makePopupWindow(mActivity, toolbar_layout, popRootView, R.color.popwindow_item_bg2).showLocationWithAnimation(mActivity, toolbar_layout, 0, 1, 0);
                // Repaints the icons from the confirmed filter, because a choice the user left
                // without confirming may still be shown.
                initSexView();
            }
        });
        clubGcourseList = new ArrayList<>();
        clubGcourseAdapter = new AdapterClubGcourseFrg(mActivity, clubGcourseList);
        LinearLayoutManager layoutManagerLeft = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManagerLeft);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        swipeTarget.setAdapter(clubGcourseAdapter);
        // Both swipe gestures land in this activity's onLoadMore and onRefresh.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    private void initPopwindowView() {
        popRootView = View.inflate(mActivity, R.layout.pcourse_popwindow_item, null);
        sex_unlimited_img_id = (ImageView) popRootView.findViewById(R.id.sex_unlimited_img_id);
        sex_man_img_id = (ImageView) popRootView.findViewById(R.id.sex_man_img_id);
        sex_wm_img_id = (ImageView) popRootView.findViewById(R.id.sex_wm_img_id);
        sex_zcjl_img_id = (ImageView) popRootView.findViewById(R.id.sex_zcjl_img_id);
        sex_zcjl_layout = (LinearLayout) popRootView.findViewById(R.id.sex_zcjl_layout);
        // Made visible so the fourth option, 驻场教练, can be chosen on this screen.
        sex_zcjl_layout.setVisibility(View.VISIBLE);
        coaches_item_LL_id = (LinearLayout) popRootView.findViewById(R.id.coaches_item_LL_id);
        coaches_item_view_LL_id = (LinearLayout) popRootView.findViewById(R.id.coaches_item_view_LL_id);
        sure_tv_id = (TextView) popRootView.findViewById(R.id.sure_tv_id);
    }

    private void initPopwindowEvent() {
        sex_unlimited_img_id.setOnClickListener(this);
        sex_man_img_id.setOnClickListener(this);
        sex_wm_img_id.setOnClickListener(this);
        sex_zcjl_img_id.setOnClickListener(this);
        sure_tv_id.setOnClickListener(this);
        coaches_item_LL_id.setOnClickListener(this);
        coaches_item_view_LL_id.setOnClickListener(this);
    }

    /**
     * 设置数据并且通知刷新
     * @param mGcourseListBean
     */
    @Override
    public void setAdapterData(BeanClubGcourseList mGcourseListBean) {
        // A null result is ignored, and the rows and pageIndex stay as they were.
        if (mGcourseListBean != null) {
            // Page 1 means a refresh or a newly confirmed filter, so the old rows are dropped
            // before the new ones are added.
            if (pageIndex == 1) {
                clubGcourseList.clear();
            }
            // An empty page undoes the increment from onLoadMore. For example, after asking for
            // page 3 and getting nothing, pageIndex goes back to 2, so the next load-more asks for
            // page 3 again. An empty first page drops it to 0, and the next load-more then asks
            // for page 1.
            if (mGcourseListBean.getGcourselist().size() == 0) {
                ToastUtil.showToastLong("没有更多数据了");
                --pageIndex;
            }
            clubGcourseList.addAll(mGcourseListBean.getGcourselist());
            clubGcourseAdapter.notifyDataSetChanged();
            // Both indicators are stopped, whichever gesture started the request.
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, and setAdapterData takes it back if that
        // page comes back empty.
        pageIndex++;
        gcourseListImpP.initData(this,mConfirmedFilterType,clubid,String.valueOf(pageIndex));
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes setAdapterData clear the list before adding the result.
        pageIndex = 1;
        gcourseListImpP.initData(this,mConfirmedFilterType,clubid,String.valueOf(pageIndex));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coaches_item_LL_id://点击退出条目
                // Closes the popup without confirming. mFilterType keeps the pending choice until
                // initSexView overwrites it on the next open.
                mPopupWindow.dismiss();
                break;
            case R.id.coaches_item_view_LL_id://点击退出
                if (mPopupWindow.isShowing()) {
                }
                break;
            // All four icons share setSexView, which tells them apart by view id.
            case R.id.sex_man_img_id:
                setSexView(v.getId());
                break;
            case R.id.sex_unlimited_img_id:
                setSexView(v.getId());
                break;
            case R.id.sex_wm_img_id:
                setSexView(v.getId());
                break;
            case R.id.sex_zcjl_img_id:
                setSexView(v.getId());
                break;
            case R.id.sure_tv_id:
                //点击确认按钮
                pageIndex = 1;
                mConfirmedFilterType = mFilterType;
                // This only shows the refresh state. Requests read mConfirmedFilterType, so
                // whatever request follows uses the new filter.
                swipeToLoadLayout.setRefreshing(true);
                mPopupWindow.dismiss();
                break;
        }
    }


    /**
     * 设置筛选条件
     * @param id
     */
    private void setSexView(int id) {
        //清空所有选择
        clearSexWasher();
        try {
            // Each option toggles. Tapping an unselected option highlights it and makes it
            // pending, and tapping the selected one again falls back to the unlimited icon with an
            // empty filter. For example, with "男" pending, tapping the man icon clears all icons,
            // highlights the unlimited icon and sets mFilterType to "". Indexes are 0 "男", 1 "女",
            // 2 empty, 3 "驻场教练".
            String[] s = {"男", "女", "", "驻场教练"};
            switch (id) {
                case R.id.sex_unlimited_img_id:
                    if (!mFilterType.equals(s[2])){
                        sex_unlimited_img_id.setImageResource(R.mipmap.bt_buxian_down);
                        mFilterType = s[2];
                    }else {
                        initSexScreeningWasher();
                    }
                    break;
                case R.id.sex_man_img_id:
                    if (!mFilterType.equals(s[0])){
                        sex_man_img_id.setImageResource(R.mipmap.bt_man_down);
                        mFilterType = s[0];
                    }else {
                        initSexScreeningWasher();
                    }
                    break;
                case R.id.sex_wm_img_id:
                    if (!mFilterType.equals(s[1])){
                        sex_wm_img_id.setImageResource(R.mipmap.bt_woman_down);
                        mFilterType = s[1];
                    }else {
                        initSexScreeningWasher();
                    }
                    break;
                case R.id.sex_zcjl_img_id:
                    if (!mFilterType.equals(s[3])){
                        sex_zcjl_img_id.setImageResource(R.mipmap.bt_zcjl_down);
                        mFilterType = s[3];
                    }else {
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
     * 初始化筛选条件
     */
    private void initSexView() {
        //清空所有选择
        clearSexWasher();
        // Replaces any unconfirmed choice with the confirmed one, then highlights that value's
        // icon. For the four known values exactly one icon ends up highlighted; any other value
        // leaves all four plain.
        mFilterType = mConfirmedFilterType;
        switch (mFilterType) {
            case "":
                sex_unlimited_img_id.setImageResource(R.mipmap.bt_buxian_down);
                mFilterType = "";
                break;
            case "男":
                sex_man_img_id.setImageResource(R.mipmap.bt_man_down);
                mFilterType = "男";
                break;
            case "女":
                sex_wm_img_id.setImageResource(R.mipmap.bt_woman_down);
                mFilterType = "女";
                break;
            case "驻场教练":
                sex_zcjl_img_id.setImageResource(R.mipmap.bt_zcjl_down);
                mFilterType = "驻场教练";
                break;
        }

    }

    /**
     * 初始化性别筛选条件
     */
    private void initSexScreeningWasher() {
        // The other icons are left as they are; callers run clearSexWasher first, so only this one
        // shows as highlighted.
        sex_unlimited_img_id.setImageResource(R.mipmap.bt_buxian_down);
        mFilterType = "";
    }

    /**
     * 清空筛选条件
     */
    private void clearSexWasher() {
        // Puts all four icons back to their plain images. setSexView and initSexView call this
        // before highlighting one.
        sex_unlimited_img_id.setImageResource(R.mipmap.bt_buxian);
        sex_man_img_id.setImageResource(R.mipmap.bt_man);
        sex_wm_img_id.setImageResource(R.mipmap.bt_woman);
        sex_zcjl_img_id.setImageResource(R.mipmap.bt_zcjl);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases PopWindowUtil's shared instance whenever the screen stops. The next tap on the
        // filter button goes through getInstance again.
        PopWindowUtil.getInstance().release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the presenter that onCreate connected.
        gcourseListImpP.release();
    }


}
