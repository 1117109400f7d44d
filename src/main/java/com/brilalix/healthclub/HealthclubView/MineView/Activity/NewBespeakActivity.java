/*
 * Shows a member's bespeak records in a paged, pull-to-refresh list, with a search bar that
 * filters by a typed term. Every load calls NewBespeakImpP.initData with the member id from
 * SPUtils key "memid", a search term and a page number. Results arrive back in setView, which
 * hands them to NewBespeakAdapter. The fields pageIndex and searchVal are shared by refresh,
 * load-more, search, cancel and restart, and decide what each request asks for. init must run
 * initView before initData, because setView uses the adapter that initView creates.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.NewBespeakImpP;
import com.brilalix.healthclub.HealthclubView.MineView.Adapter.NewBespeakAdapter;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMvisitorloglist;
import com.brilalix.healthclub.ui.activity.AddCustOrderActivity;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.brilalix.healthclub.utils.IconCenterEditText;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;

/**
 * 预约记录
 */
public class NewBespeakActivity extends BaseActivity implements Covenanter.INewBespeakV, OnRefreshListener,OnLoadMoreListener ,View.OnClickListener{
    /**
     * Created in onCreate and also passed to the adapter, so both the list rows and this screen
     * talk to the same presenter.
     */
    private NewBespeakImpP newBespeakImpP;
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;//数据列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout; //刷新布局
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipe_refresh_header;  //刷新布局的header
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipe_load_more_footer;//刷新布局的footer
    @Bind(R.id.icet_search)
    IconCenterEditText icet_search;
    @Bind(R.id.noselectLL_id)
    LinearLayout noselectLL_id;
    @Bind(R.id.selectRL_id)
    RelativeLayout selectRL_id;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.cancelTV_id)
    TextView cancelTV_id;

    //无数据提示
    @Bind(R.id.iv_empty)
    ImageView mIvNoDataLogo;
    @Bind(R.id.rl_empty)
    RelativeLayout mRlNoData;
    @Bind(R.id.tv_empty)
    TextView mTvNodataContent;
    /**
     * One-based page number of the last request. Refresh, search, cancel and restart reset it to 1
     * and load-more increments it. setView passes it to the adapter along with each result.
     */
    private int pageIndex=1;
    private boolean selectState=false;
    /**
     * Search term of the list currently shown, so load-more asks for further pages of the same
     * search. An empty string means no filter.
     */
    private String searchVal="";
    private NewBespeakAdapter newBespeakAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bespeak;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields, which every later method dereferences.
        ButterKnife.bind(this);
        newBespeakImpP=new NewBespeakImpP();
        newBespeakImpP.creatConnect(this);
    }

    @Override
    public void init(NewBespeakImpP t) {
        // The order matters: initData's result is handled in setView, which needs the adapter and
        // listeners that initView sets up.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        setToolBarTitle("预约");
        // The right-hand toolbar button opens the add screen. Returning from it triggers
        // onRestart, which reloads page 1.
        setToolBarTvRight("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(NewBespeakActivity.this, AddCustOrderActivity.class);
                startActivity(intent);
            }
        });
        newBespeakAdapter=new NewBespeakAdapter(this,newBespeakImpP);
        LinearLayoutManager layoutManagerLeft=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        swipe_target.setLayoutManager(layoutManagerLeft);
        swipe_target.setAdapter(newBespeakAdapter);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // Clears the term, so this always reloads the unfiltered list at the current pageIndex.
        // Callers set pageIndex to 1 first when they want the top.
        searchVal="";
        newBespeakImpP.initData(this,SPUtils.getString("memid"),"",String.valueOf(pageIndex));
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the activity returns to the front, for example after adding a record. It
        // reloads from page 1 without any search term.
        pageIndex=1;
        initData();
    }

    @Override
    public void initEvent() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

//                判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED||actionId== EditorInfo.IME_ACTION_SEARCH) {
                    // The event is non-null only when the action came from a key press such as
                    // Enter. So UNSPECIFIED counts only for hardware keys, while the keyboard's
                    // search button always counts.
                    if(event!=null||actionId==EditorInfo.IME_ACTION_SEARCH){
                        String val=v.getText().toString();
                        pageIndex=1;
                        searchVal=val;
                        newBespeakImpP.initData(NewBespeakActivity.this,SPUtils.getString("memid"),val,String.valueOf(pageIndex));
                    }
                    // Returns false so the action is not consumed and the editor's default
                    // handling still runs.
                    return false;
                }

                return false;
            }
        });
        noselectLL_id.setOnClickListener(this);
        cancelTV_id.setOnClickListener(this);
    }

    @Override
    public void setView(BeanMvisitorloglist beanMvisitorloglist) {
        // Stops both indicators first, whichever of refresh or load-more caused this request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
       // A null response only stops the indicators and leaves the list and empty view unchanged.
       if(beanMvisitorloglist!=null){
           // Shows the toast only for a non-null, zero-length page. A null record list skips the
           // toast but is still passed to the adapter.
           if(beanMvisitorloglist.getVisitorlogList()!=null&&beanMvisitorloglist.getVisitorlogList().size()==0){
               ToastUtil.showToastLong("没有更多数据");
           }
           newBespeakAdapter.setBeanMvisitorloglist(beanMvisitorloglist,pageIndex);
           newBespeakAdapter.notifyDataSetChanged();
           // The empty view depends on the adapter's whole list, not on this response.
           if (newBespeakAdapter.getList().size()==0) {
               setNoDataView();

           } else {
               mRlNoData.setVisibility(View.GONE);
           }
       }
    }

    @Override
    public void setNoDataView() {
        mRlNoData.setVisibility(View.VISIBLE);
        mTvNodataContent.setText("暂无预约信息");
        mIvNoDataLogo.setImageResource(R.mipmap.time);  //空提示
    }

    @Override
    public void deleteInfoView() {
        newBespeakAdapter.deleteBespeakInfoSetView();
    }

    @Override
    public void selectFunc(boolean state) {
        // True shows the search box and raises the keyboard, and false shows the magnifier bar. In
        // both cases the edit box is made focusable and given focus.
        selectState=state;
        if(selectState){
            showSoftInput();
            selectRL_id.setVisibility(View.VISIBLE);
            noselectLL_id.setVisibility(View.GONE);
        }else{
            selectRL_id.setVisibility(View.GONE);
            noselectLL_id.setVisibility(View.VISIBLE);
        }
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        et_search.requestFocus();
    }

    @Override
    public void onLoadMore() {
        // Increments before the request. Load-more keeps the search term of the current list and
        // asks for its next page.
        pageIndex++;
        newBespeakImpP.initData(this,SPUtils.getString("memid"),searchVal,String.valueOf(pageIndex));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops any active search and reloads page 1 unfiltered.
        pageIndex=1;
        searchVal="";
        newBespeakImpP.initData(this,SPUtils.getString("memid"),"",String.valueOf(pageIndex));
    }
    //触摸屏幕，隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so the touched
        // view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                hideSoftInput(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Returns true only when the focused view is an EditText and the touch lies strictly outside
     * its window bounds. For example, an edit box at (40,200) that is 300×60 spans x 40–340 and y
     * 200–260. A touch at (100,230) returns false, a touch at (100,300) returns true, and a touch
     * exactly on an edge also returns true.
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    // 获取InputMethodManager，隐藏软键盘
    private void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Tapping outside also collapses the search bar, but the search term and the list stay as
        // they are.
        selectFunc(false);
    }
    //弹出键盘
    private void showSoftInput(){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state rather than forcing it open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.noselectLL_id:  //放大镜
                selectFunc(true);
                break;
            case R.id.cancelTV_id:    //取消筛选
                // Cancel reloads page 1 through initData, which also clears searchVal, and then
                // collapses the search bar.
                pageIndex=1;
                initData();
                selectFunc(false);
                break;
        }
    }
}
