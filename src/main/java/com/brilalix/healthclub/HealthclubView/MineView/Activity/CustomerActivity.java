/*
 * Shows the member's customer list with pull-to-refresh, paged load-more, keyword search, a
 * two-way sort and an alphabet bar that jumps to an initial. Every list request goes through
 * CustomerImp.initData with the stored member id, the search key, the sort held in STATEVIEW and
 * pageIndex, and results come back through the Covenanter.ICustomerV methods such as setView,
 * setNoDataView and retrieval. pageIndex and searchKey are the shared paging state: search,
 * refresh, sort change, cancel and restart reset them, while load-more advances the page. Views
 * are bound before the presenter is connected, and init builds the handler, views and adapter
 * before the first request and the listeners.
 */
package com.brilalix.healthclub.HealthclubView.MineView.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.king.view.slidebar.SlideBar;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.CustomerImp;
import com.brilalix.healthclub.HealthclubView.MineView.Adapter.FloatingBarItemDecoration;
import com.brilalix.healthclub.HealthclubView.MineView.Adapter.NewCustomerAdaper;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanCustomer;
import com.brilalix.healthclub.common.beangson.BeanUploadfollowUpInfo;
import com.brilalix.healthclub.common.beangson.FilterBean;
import com.brilalix.healthclub.ui.activity.AddCustomerActivity;
import com.brilalix.healthclub.ui.weiget.dialog.AddDynamicDialog;
import com.brilalix.healthclub.ui.weiget.dialog.FilterPopWindow;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.brilalix.healthclub.utils.ConvertUtils;
import com.brilalix.healthclub.utils.IconCenterEditText;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.brilalix.volleykit.LoadingFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CustomerActivity extends BaseActivity implements Covenanter.ICustomerV,
        OnRefreshListener,
        OnLoadMoreListener,
        View.OnClickListener,
        SlideBar.OnTouchLetterChangeListenner,
        EasyPermissions.PermissionCallbacks
{
    public static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    public static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    public static final int REQUEST_CODE_PHOTO_PREVIEW = 2;

    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipe_refresh_header;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipe_load_more_footer;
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
    @Bind(R.id.tvLetter)
    TextView tvLetter;
    @Bind(R.id.slideBar)
    SlideBar slideBar;
    // 空数据
    @Bind(R.id.iv_empty)
    ImageView mIvNoDataLogo;
    @Bind(R.id.tv_empty)
    TextView mTvNodataContent;
    @Bind(R.id.rl_empty)
    RelativeLayout mRlNoData;
    @Bind(R.id.custom_softll_id)
    LinearLayout custom_softll_id;
    @Bind(R.id.custom_softTV_id)
    TextView custom_softTV_id;

    private NewCustomerAdaper customerAdaper;
    private LinearLayoutManager layoutManagerLeft;
    /**
     * One instance is created in initView and shared by reference with the floating-header
     * decoration, the adapter's refreshData and the presenter's selectInitial, so it must not be
     * replaced with a new map.
     */
    private LinkedHashMap<Integer, String> mHeaderList;
    //默认第一页
    private int pageIndex = 1;
    //当前搜索关键字，分页加载时沿用
    private String searchKey = "";
    private CustomerImp customerImp;

    private Handler handler;
    /**
     * Mirrors whether the search bar is open; selectFunc is the only place that sets it.
     */
    private boolean selectState=false;
    //当前排序方式：custname 或 createtime
    public static String STATEVIEW="custname";

    /**
     * Adapter position found for the last touched letter, later consumed by retrieval to scroll
     * the list.
     */
    private int movePos=0;


    public LoadingFragment loading = LoadingFragment.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//第一步
        // Binding comes before the presenter is created and connected, so anything the connection
        // triggers already finds the view fields set.
        ButterKnife.bind(this);//第二步
        customerImp=new CustomerImp();
        customerImp.creatConnect(this);//第三步 创建界面
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer;
    }
    @Override
    public void init(CustomerImp customerImp) {
        // initTool must come first so the handler exists before any letter touch, and initView
        // must precede initDate because setView uses the adapter and header map it creates.
        initTool();//初始化工具
        initView();//初始化视图
        initDate();//初始化数据
        initEvent();//初始化事件
    }
    private void initEvent() {
        /**
         * 键盘的自定义搜索事件
         */
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action (which comes without a KeyEvent) or Enter (IME_NULL
                // with its KeyEvent) searches. Returning false keeps the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
                    String val = v.getText().toString();
                    // Storing the key lets onLoadMore keep requesting the same filtered result,
                    // and page 1 starts the new search from the top.
                    searchKey = val;
                    pageIndex=1;
                    customerImp.initData(CustomerActivity.this, SPUtils.getString("memid"),"",val,STATEVIEW,
                            String.valueOf(pageIndex));
                }
                return false;
            }
        });
        custom_softll_id.setOnClickListener(this);
        noselectLL_id.setOnClickListener(this);
        cancelTV_id.setOnClickListener(this);
        slideBar.setOnTouchLetterChangeListenner(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the presenter its release call when the screen is destroyed.
        customerImp.release();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the screen, for example after adding a customer, reloads the unfiltered
        // first page.
        pageIndex=1;
        initDate();
    }
    @Override
    public void initTool() {
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1://文本显示
                        // Asks the presenter to act on the letter now shown in the bubble, using
                        // the shared header map.
                        customerImp.selectInitial(mHeaderList,tvLetter.getText().toString());
                        // Dropping the pending hide before queueing a new one keeps the bubble up
                        // until 200 ms after the last letter; letters at 0 ms and 150 ms hide it
                        // at 350 ms, not 200 ms.
                        handler.removeMessages(2);//已经可以认为是文本的显示和消失的定时连式操作
                        handler.sendEmptyMessageDelayed(2, 200);
                        break;
                    case 2://文本消失
                        tvLetter.setVisibility(View.GONE);
                        tvLetter.setText("");
                        break;
                    default:
                        break;
                }
            }
        };
    }
    @Override
    public void retrieval() {
        // Offset 0 puts the item at movePos at the very top of the list rather than just scrolling
        // it into view.
        layoutManagerLeft.scrollToPositionWithOffset(movePos,0);
    }
    @Override
    public void initView() {
        //设置标题
        setToolBarTitle("客户");
        //设置右侧按钮
        setToolBarTvRight("添加",new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(CustomerActivity.this,AddCustomerActivity.class);
                intent.putExtra("PARA_FUN_TYPE","FUN_ADD");
                startActivity(intent);
            }
        });
        //创建适配器
        customerAdaper = new NewCustomerAdaper(new ArrayList<BeanCustomer.CustListBean>(),this,customerImp);
        //设置管理者
        layoutManagerLeft = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        //设置液面管理
        swipe_target.setLayoutManager(layoutManagerLeft);
        mHeaderList = new LinkedHashMap<>();
        //设置浮顶
        swipe_target.addItemDecoration(new FloatingBarItemDecoration(this, mHeaderList));
        //设置动画
        customerAdaper.openLoadAnimation(2);

        customerAdaper.isFirstOnly(false);
        //设置适配
        swipe_target.setAdapter(customerAdaper);
        //设置加载刷新
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Load-more starts off because the default sort is by name, which uses the alphabet bar
        // instead; choosing the newest-first sort turns it on.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        
        // The bar takes pixels, so 10 dp is converted for the device density first.
        slideBar.setTextSize(ConvertUtils.dip2px(this,10));
        slideBar.setChooseStyle(SlideBar.STYLE.CIRCLE);
        slideBar.setAlpha(0.4f);
    }
    @Override
    public void initDate() {
        // Only the key is cleared here; callers set pageIndex themselves, and on first launch it
        // is still its default of 1.
        searchKey = "";
        customerImp.initData(this, SPUtils.getString("memid"),"","",STATEVIEW,
                String.valueOf(pageIndex));
    }
    @Override
    public void setView(BeanCustomer beanCustomer) {
        // Both spinners are stopped before the null check, so a failed or empty response still
        // ends the refresh or load-more animation.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if(beanCustomer != null && beanCustomer.getCustList() != null) {
            int listSize=beanCustomer.getCustList().size();
            // An empty page produces the toast even on page 1; the no-data view below then also
            // appears when the adapter holds nothing.
            if (listSize==0){
                //这里没有更多数据了
                ToastUtil.showToastLong("没有更多数据了");
            }
            // pageIndex is passed along so the adapter can tell a first page from a later one, and
            // the header map is refilled from the same call.
            customerAdaper.refreshData(beanCustomer,mHeaderList,STATEVIEW, pageIndex);
            customerAdaper.notifyDataSetChanged();
            // The check uses the adapter's total contents, not this page, so an empty later page
            // keeps the existing list visible.
            if (customerAdaper.getData().size() == 0) {
                setNoDataView();
            }else{
                mRlNoData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 空数据界面
     */
    @Override
    public void setNoDataView() {
        mRlNoData.setVisibility(View.VISIBLE);
        mTvNodataContent.setText("暂无客户信息");
        mIvNoDataLogo.setImageResource(R.mipmap.order);
    }
    @Override
    public void setfollowUpView(BeanUploadfollowUpInfo baseBean) {
        // The dialog is closed before the local entry is patched, so the list updates without a
        // new request.
        customerAdaper.endDialog();
        customerAdaper.localModificationData(baseBean);
    }
    /**
     * 删除客户成功返回的方法
     */
    @Override
    public void deleteCustomerSetView() {
        customerAdaper.deleteCustomerSetView();
    }

    @Override
    public void selectFunc(boolean state) {
        selectState=state;
        if(selectState){
            showSoftInput();
            selectRL_id.setVisibility(View.VISIBLE);
            noselectLL_id.setVisibility(View.GONE);
        }else {
            selectRL_id.setVisibility(View.GONE);
            noselectLL_id.setVisibility(View.VISIBLE);
        }
        // Focus is requested in both branches, so closing the search bar still leaves the field
        // focused.
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);//不设置 无法点击弹出j软件盘
        et_search.requestFocus();//自动获取焦点
    }
    /**
     * 预约和跟进内容成功之后的回调
     * @param beanOrderCustomer
     */
    @Override
    public void addBespeakTimeSetView(BeanUploadfollowUpInfo beanOrderCustomer) {
        //本地修改数据
        customerAdaper.endDialog();
        customerAdaper.localModificationData(beanOrderCustomer);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and searchKey keeps a running search applied to
        // the next page.
        pageIndex++;
        customerImp.initData(this, SPUtils.getString("memid"),"",searchKey,STATEVIEW,
                String.valueOf(pageIndex));
    }
    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        pageIndex=1;
        // A pull to refresh drops any search and starts again from the first page.
        searchKey = "";
        customerImp.initData(this, SPUtils.getString("memid"),"","",STATEVIEW,
                String.valueOf(pageIndex));
    }
    /**
     * 通过获取 当前的请求的触摸事件得到 是否要消失软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //如果是0的话
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the first touch of a gesture is checked, and the event is always passed on
            // afterwards, so the tap still reaches its target.
            View v = getCurrentFocus();
            // 焦点在文本域上，但点击的不是文本域
            if (isHideInput(v, ev)) {
                //隐藏软键盘
                hideSoftInput(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * 获取FoucusView判断其类型，若为EdiText则获取实例并取出位置信息，与点击事件的位置信息比较
     * 点击事件的位置在 范围 内。就不收起键盘 若为其他情况，之间收起软键盘
     * @param v
     * @param ev
     * @return 是否要收起软键盘
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        //当前焦点有没有
        if (v != null && v instanceof EditText) {
            // Bounds are taken in window coordinates to compare with the event's coordinates; a
            // field at (20,100) sized 300x40 covers x 20 to 320 and y 100 to 140, so a tap at
            // (50,120) keeps the keyboard while one at (50,200) hides it.
            int[] leftTop = { 0, 0 };
            //get input bounds
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top  = leftTop[1];
            int bottom = top + v.getHeight();
            int right  = left + v.getWidth();
            // The comparisons are strict, so a tap exactly on the edge, such as x = 20, counts as
            // outside and hides the keyboard.
            if (ev.getX() > left&& ev.getX() < right
                    &&ev.getY() > top&& ev.getY() < bottom){ //点击的是文本域
                return false;
            } else {
                return true;
            }
        }
        // With no focused view, or focus on something other than an EditText, the keyboard is left
        // alone.
        return false;
    }
    /**
     * 得到当前的视图收起软键盘
     * @param view
     */
    private void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Hiding the keyboard also collapses the search bar back to its placeholder row.
        selectFunc(false);
    }
    /**
     * 主动弹出软键盘
     */
    public void showSoftInput() {
        InputMethodManager imm=(InputMethodManager)getSystemService(CustomerActivity.this.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden; it is called only when the search
        // bar opens.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancelTV_id://取消
                // Cancelling returns to the unfiltered first page and then closes the search bar.
                pageIndex=1;
                initDate();
                selectFunc(false);
                break;
            case R.id.custom_softll_id://排序
                selectSoftState();
                break;
            case R.id.noselectLL_id:
                selectFunc(true);
        }
    }
    @Override
    public void selectSoftState() {
        List<FilterBean> list=new ArrayList<>();
        list.add(new FilterBean("姓       名","name",R.mipmap.soft_customer3));
        list.add(new FilterBean("最近添加","newadd",R.mipmap.soft_customer1));
        // The list is captured by the click listener, so the tapped position is looked up in these
        // same two entries.
        FilterPopWindow filterPopWindow=new FilterPopWindow(this, list, "customer", new FilterPopWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {
                // The name sort shows the alphabet bar and turns load-more off; any other choice
                // sorts by creation time, hides the bar and enables paging.
                if(list.get(pos).getRealValue().equals("name")){
                    slideBar.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                    STATEVIEW="custname";
                }else {
                    slideBar.setVisibility(View.GONE);
                    swipe_load_more_footer.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                    STATEVIEW="createtime";
                }
                // A new sort always starts from page 1 with no search key.
                pageIndex=1;
                searchKey = "";
                customerImp.initData(CustomerActivity.this, SPUtils.getString("memid"),"","",STATEVIEW,
                        String.valueOf(pageIndex));
            }
        });
        // The current label text is passed so the popup can reflect the sort already in use.
        filterPopWindow.showPop(custom_softTV_id,"customer",custom_softTV_id.getText().toString().trim());
    }
    /**
     * 字母条的手指触碰调用
     * @param isTouch 是否触摸
     * @param Letter 数据字母
     */
    @Override
    public void onTouchLetterChange(boolean isTouch, String Letter) {
        // The bubble shows the letter at once; message 1 then queues its removal 200 ms later.
        tvLetter.setVisibility(View.VISIBLE);
        tvLetter.setText(Letter);

        // The position is looked up in the adapter's current list and saved in movePos for
        // retrieval to scroll to.
        int pos=customerImp.initialSelectPos(customerAdaper.getList(),Letter);
        movePos=pos;
        handler.sendEmptyMessage(1);
    }
    /**
     * 将返回结果交给动态对话框处理
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its requestCode, goes to the adapter's dynamic dialog, once one
        // has been opened.
        AddDynamicDialog addDynamicDialog = customerAdaper.getAddDynamicDialog();
        if (addDynamicDialog != null)
            addDynamicDialog.activityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
