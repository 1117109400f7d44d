/*
 * Drives the home screen: a two-page flipping card pager, a body-test score panel, shortcut tiles,
 * and up to three coach booking rows, all laid out according to the member's role. onCreateView
 * binds the views and connects a HomeImpP presenter. The IHomeV callback init then builds the
 * pager, wires click listeners, and starts a network load with the refresh spinner showing.
 * setViewData receives the loaded beans, picks the role layout through statusController, pushes
 * the beans to both card pages and the RxBus, and fills the test and booking views. ISPOP,
 * DATASTATE and the last beans are kept in fields so the toolbar's club popup and later callbacks
 * can reuse them.
 */
package com.brilalix.healthclub.HealthclubView.HomePageView.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseFrg;
import com.brilalix.healthclub.HealthclubPresenter.HomePagePresenter.HomeImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterHomePop;
import com.brilalix.healthclub.adapter.ViewPagerAdapter;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanMcoachBespeak;
import com.brilalix.healthclub.common.beangson.BeanMe;
import com.brilalix.healthclub.common.beangson.BeanMmyBespeak;
import com.brilalix.healthclub.common.beangson.BeanclubNamePepNum;
import com.brilalix.healthclub.ui.activity.ActivityTip;
import com.brilalix.healthclub.ui.activity.CaptureActivity;
import com.brilalix.healthclub.ui.activity.CateringListActivity;
import com.brilalix.healthclub.ui.activity.ClubDetailActivity;
import com.brilalix.healthclub.ui.activity.ClubListActivity;
import com.brilalix.healthclub.ui.activity.CoachListActivity;
import com.brilalix.healthclub.ui.activity.HomeActivity;
import com.brilalix.healthclub.ui.activity.MineTeachingAppointmentActivity;
import com.brilalix.healthclub.ui.activity.PaaActivity;
import com.brilalix.healthclub.ui.activity.SearchActivity;
import com.brilalix.healthclub.ui.weiget.NewGlideCircleTransform;
import com.brilalix.healthclub.utils.CustomPopupWindowTool;
import com.brilalix.healthclub.utils.FlipHorizontalTransformer;
import com.brilalix.healthclub.utils.TransformUtil;
import com.brilalix.healthclub.utils.rx.RxBus;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Acts as the IHomeV view for HomeImpP, the click handler for every tappable widget set up in
 * initEvent, and the pull-to-refresh listener.
 */
public class NewHomeFragment extends BaseFrg implements Covenanter.IHomeV, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Pager adapter holding the two card pages, created in initView.
     */
    private ViewPagerAdapter adapter;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @Bind(R.id.iv_search)
    ImageView iv_search;//学员界面 搜索功能
    @Bind(R.id.iv_two_code)
    ImageView iv_two_code;
    @Bind(R.id.coachesListLL_id)
    LinearLayout coachesListLL_id;//常用功能->教练列表
    @Bind(R.id.cateringLL_id)
    LinearLayout cateringLL_id;//常用功能->大众点评
    @Bind(R.id.essayLL_id)
    LinearLayout essayLL_id;//常用功能->美文
    @Bind(R.id.shopPeoNumTV_id)
    TextView shopPeoNumTV_id;//学员卡 进店人数
    @Bind(R.id.clubPeoNumTV_id)
    TextView clubPeoNumTV_id;//会所卡 进店人数
    @Bind(R.id.LL1_id)
    LinearLayout LL1_id;//包含了卡片的布局(学员卡会所卡)
    /**
     * Front and back card pages. They are created once in initView and receive data through
     * setters each time initCardFunc runs.
     */
    private HomeSeedFragment1 homeSeedFragment1;
    private HomeSeedFragment2 homeSeedFragment2;
    @Bind(R.id.nocardRL_id)
    RelativeLayout nocardRL_id;//没有卡的状态
    @Bind(R.id.clubRL_id)
    RelativeLayout clubRL_id;//会所管理员包含卡片的布局
    @Bind(R.id.coachesLL_id)
    RelativeLayout coachesLL_id;//教练包含卡的布局

    @Bind(R.id.ticeLL_id)
    LinearLayout ticeLL_id;//体测结果背景
    @Bind(R.id.displayTestLL_id)
    FrameLayout displayTestLL_id;//显示体侧结果盖在顶部的布局
    @Bind(R.id.indicatorIV_id)
    ImageView indicatorIV_id;//指示箭头
    @Bind(R.id.testScoresTV_id)
    TextView testScoresTV_id;//测试成绩
    @Bind(R.id.ticeDataTV_id)
    TextView ticeDataTV_id;//测试日期
    @Bind(R.id.clubNameTV_id)
    TextView clubNameTV_id;//会所名称

    @Bind(R.id.ll_paa)
    LinearLayout llPaa;

    @Bind(R.id.mymemberLL1_id)
    LinearLayout mymemberLL1_id;//我的学员父
    @Bind(R.id.headSculptureIV1_id)
    ImageView headSculptureIV1_id;//头像1
    @Bind(R.id.memNameTV1_id)
    TextView memNameTV1_id;//姓名1
    @Bind(R.id.time1TV_id)
    TextView time1TV_id;//时间1
    @Bind(R.id.data1TV_id)
    TextView data1TV_id;//日期1
    @Bind(R.id.mymemberLL2_id)
    LinearLayout mymemberLL2_id;//我的学员父
    @Bind(R.id.headSculptureIV2_id)
    ImageView headSculptureIV2_id;//头像2
    @Bind(R.id.memNameTV2_id)
    TextView memNameTV2_id;//姓名2
    @Bind(R.id.time2TV_id)
    TextView time2TV_id;//时间2
    @Bind(R.id.data2TV_id)
    TextView data2TV_id;//日期2
    @Bind(R.id.mymemberLL3_id)
    LinearLayout mymemberLL3_id;//我的学员父
    @Bind(R.id.headSculptureIV3_id)
    ImageView headSculptureIV3_id;//头像3
    @Bind(R.id.memNameTV3_id)
    TextView memNameTV3_id;//姓名3
    @Bind(R.id.time3TV_id)
    TextView time3TV_id;//时间3
    @Bind(R.id.data3TV_id)
    TextView data3TV_id;//日期3

    @Bind(R.id.home_morebespeakLL_id)
    LinearLayout home_morebespeakLL_id;//查看2.3个预约课程
    @Bind(R.id.gotoClubTv_id)
    TextView gotoClubTv_id;//没有会所卡的状态前往会购卡

    @Bind(R.id.lookClubIV_id)
    ImageView lookClubIV_id;//您正前往的会所 文案的"查看"字样
    @Bind(R.id.memjoin_clubIV_id)
    ImageView memjoin_clubIV_id;//会所卡加入会所
    /**
     * Typeface loaded from assets in initFontStyle and applied to the numeric text views.
     */
    private Typeface fontType;

    @Bind(R.id.coRL_id)
    RelativeLayout coRL_id;//教练的预约父
    @Bind(R.id.bOTV_id)
    TextView bOTV_id;//没有预约的状态
    @Bind(R.id.changeLL_id)
    LinearLayout changeLL_id;//切换卡

    @Bind(R.id.coach_zd_itemLL_id)
    LinearLayout coach_zd_itemLL_id;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.coach_clubNameTV_id)
    TextView coach_clubNameTV_id;
    @Bind(R.id.coach_shopPeoNumTV_id)
    TextView coach_shopPeoNumTV_id;
    @Bind(R.id.titleTV_id)
    TextView titleTV_id;
    @Bind(R.id.iv_title)
    ImageView iv_title;


    /**
     * Created in onCreateView, so every method that uses it relies on onCreateView having run
     * first.
     */
    private HomeImpP homeImpP = null;
    private View mRootView;
    /**
     * Replaced on every toolbar tap by the popup built in openSelectClubFunc.
     */
    private PopupWindow popupWindow;
    /**
     * Also replaced on every toolbar tap. onRefresh resets only the latest instance, and stays
     * null until the first tap.
     */
    private AdapterHomePop adapterHomePop;//俱乐部覆盖自身卡的蒙层适配器

    private RxBus rxBus;
    /**
     * Stays empty until setViewData gets a non-null bean. gotoClubDetailView sends it as "tarid",
     * so a tap before the first load sends an empty id.
     */
    private String memid = "";
    /**
     * Last member bean from setViewData. openSelectClubFunc and setClubNamePepNumView read it, and
     * it is null before the first load.
     */
    private BeanMe mBeanMin;

    private RxAppCompatActivity aty;

    /**
     * Android needs a public no-arg constructor to recreate the fragment after a configuration
     * change or process restart.
     */
    public NewHomeFragment() {
    }

    /**
     * Create through newInstance so that aty is set. onCreateView hands aty to HomeImpP and
     * setViewData reads resources from it, and the no-arg constructor leaves it null until
     * onCreateView takes the host activity.
     */
    @SuppressLint("ValidFragment")
    public NewHomeFragment(RxAppCompatActivity aty) {
        this.aty = aty;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.newfragment_home, container, false);
        // Binding must come before anything touches the @Bind fields. It runs the generated
        // ViewBinder, which throws if any bound id is missing from newfragment_home.
        ButterKnife.bind(this, mRootView);
        rxBus = App.getRxBusSingleton();
        // Covers recreation through the no-arg constructor. The cast requires the host activity to
        // be a RxAppCompatActivity.
        if (aty == null) {
            aty = (RxAppCompatActivity) getActivity();
        }
        homeImpP = new HomeImpP(aty);
        // Hands this view to the presenter. After this, init and the data callbacks below are the
        // presenter-facing entry points.
        homeImpP.creatConnect(this);
        return mRootView;
    }

    /**
     * Passed unchanged to the popup tool when the toolbar is tapped. It becomes true for a member
     * or advisor with a card, or when coach booking data arrives, and nothing in this class resets
     * it to false.
     */
    private boolean ISPOP = false;
    /**
     * Tells the popup adapter which data to show: "CARD" is set by statusController for carded
     * members and advisors. setViewData sets "COACH" afterwards, so "COACH" wins when both apply.
     */
    private String DATASTATE;
    private BeanMmyBespeak beanMmyBespeak;

    @Override
    public void initView() {
        // Uses the fragment's own FragmentManager for the card pages.
        adapter = new ViewPagerAdapter(getFragmentManager());
        homeSeedFragment1 = new HomeSeedFragment1();//正面
        homeSeedFragment2 = new HomeSeedFragment2();//反面

        // Page 0 is the front card and page 1 the back, and the order of these two calls fixes
        // that indexing.
        adapter.addFragment(homeSeedFragment1, "front");
        adapter.addFragment(homeSeedFragment2, "opposite");

        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 1 or more keeps both pages created, so neither card page
        // loses its view while the user pages.
        viewPager.setOffscreenPageLimit(2);
        initFontStyle();

    }

    /**
     * Must run after ButterKnife.bind, because every listener is attached to a bound view.
     */
    private void initEvent() {
        iv_search.setOnClickListener(this);//搜索
        iv_two_code.setOnClickListener(this);//二维码
        coachesListLL_id.setOnClickListener(this);//常用功能->教练列表
        cateringLL_id.setOnClickListener(this);//常用功能->大众点评
        essayLL_id.setOnClickListener(this);//常用功能->美文
        // Pull-to-refresh goes to onRefresh rather than onClick.
        swipe_refresh_layout.setOnRefreshListener(this);
        llPaa.setOnClickListener(this);
        home_morebespeakLL_id.setOnClickListener(this);
        gotoClubTv_id.setOnClickListener(this);
        lookClubIV_id.setOnClickListener(this);
        memjoin_clubIV_id.setOnClickListener(this);
        toolbar.setOnClickListener(this);
    }

    /**
     * The spinner is turned on here and turned off at the start of setViewData, so it stays
     * visible until the presenter delivers data.
     */
    @Override
    public void initData() {
        initHomeCardState();
        swipe_refresh_layout.setRefreshing(true);
        homeImpP.initDataFroNet();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. Only the ids registered in initEvent ever reach here, and an
        // unknown id falls through without doing anything.
        switch (view.getId()) {
            case R.id.iv_two_code://二维码
                startScan();
                break;
            case R.id.iv_search://搜索
                startSearch();
                break;
            case R.id.coachesListLL_id://教练列表
                gotoCoachesList();
                break;
            case R.id.cateringLL_id://大众点评
                gotoCateringList();
                break;
            case R.id.essayLL_id://美文
                gotoEssayView();
                break;
            case R.id.ll_paa:
                gotoPaa();
                break;
            case R.id.home_morebespeakLL_id:
                //查看更多的预约课程
                gotoTeachingAppointmentView();
                break;
            case R.id.gotoClubTv_id:
                //缺卡状态 前往会购卡
                gotoClubListView();
                break;
            case R.id.lookClubIV_id:
                //查看是哪个会所
                gotoClubDetailView();
                break;
            case R.id.memjoin_clubIV_id:
                //会所卡点击加入会所弹出会所列表
                gotoMemClubView();
                break;
            case R.id.toolbar:
                //点击标题栏打开切换卡框
                openSelectClubFunc(ISPOP);
                break;
        }

    }

    private void gotoPaa() {
        Intent intent = new Intent(getActivity(), PaaActivity.class);
        // Requires the host to be HomeActivity. It forwards that activity's current body-test
        // data, which may be null if no test exists.
        intent.putExtra("bcadata", ((HomeActivity) getActivity()).getBeanMe().getBcadata());
        startActivity(intent);
    }

    public static Fragment newInstance(RxAppCompatActivity aty) {
        NewHomeFragment fragment = new NewHomeFragment(aty);
        return fragment;
    }

    /**
     * Runs the three setup steps in order: build the pager, attach listeners, then start loading.
     * initData must come last because the load's results fill views that initView and initEvent
     * prepare.
     */
    @Override
    public void init(HomeImpP homeImpP) {
        initView();
        initEvent();
        initData();
    }

    @Override
    public void startSearch() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    public void startScan() {
        // Request code 1 tags the scanner's result when it comes back.
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 1);
    }

    @Override
    public void initCardFunc(BeanMe mBeanMine, BeanMmyBespeak beanMmyBespeak) {
        // A new flip transformer is applied on every call, and this method runs from both
        // setViewData and setClubNamePepNumView. One data cycle can therefore apply it twice.
        FlipHorizontalTransformer flipHorizontalTransformer = new FlipHorizontalTransformer();
        TransformUtil.reverse(viewPager, flipHorizontalTransformer);
        homeImpP.initCardFunc(viewPager, 1);
        // The beans reach the pages twice: directly through these setters, and again through the
        // RxBus sends below for any subscribers.
        homeSeedFragment1.setmBeanMine(mBeanMine);
        homeSeedFragment2.setBeanMmyBespeak(beanMmyBespeak);

        rxBus.send(mBeanMine);
        rxBus.send(beanMmyBespeak);
    }

    @Override
    public void gotoCoachesList() {
        startActivity(new Intent(getActivity(), CoachListActivity.class));
    }

    @Override
    public void initHomeCardState() {
        // Resets two static fields of Constant, which are shared across the process, before every
        // load started by initData.
        Constant.CARDAUTOFLIP_STATE = true;
        Constant.HOME_COUNTER = 0;

    }


    @Override
    public void openSelectClubFunc(boolean state) {
        // A fresh popup layout is inflated on each tap, so the list and adapter are rebuilt from
        // the current fields every time.
        View coachpopitemView = View.inflate(getContext(), R.layout.home_coach_popwindow_item, null);
        popupWindow = CustomPopupWindowTool.getInstance().initPopupWindow(coachpopitemView, toolbar, state, getActivity());

        // The adapter gets the refresh layout, the title views and the popup so it can act on them
        // when an item is picked.
        adapterHomePop = new AdapterHomePop((RxAppCompatActivity) getActivity(), homeImpP, swipe_refresh_layout, titleTV_id, iv_title, popupWindow);
        // mBeanMin and DATASTATE are the values the last setViewData left. Before the first load
        // both are null.
        adapterHomePop.setmBeanMin(mBeanMin, DATASTATE);//添加数据

        RecyclerView home_pop_recyclerView_id = (RecyclerView) coachpopitemView.findViewById(R.id.home_pop_recyclerView_id);
        home_pop_recyclerView_id.setLayoutManager(new LinearLayoutManager(getActivity()));
        home_pop_recyclerView_id.setAdapter(adapterHomePop);
        adapterHomePop.notifyDataSetChanged();

    }

    @Override
    public void noClubInfoSetView() {
        // Placeholder text for the coach card when there is no club to show.
        coach_clubNameTV_id.setText("--");
        coach_shopPeoNumTV_id.setText("--");
    }

    @Override
    public void gotoCateringList() {
        startActivity(new Intent(getActivity(), CateringListActivity.class));
    }

    @Override
    public void gotoEssayView() {

        // Besides starting ActivityTip, this switches the host HomeActivity to its fragment index
        // 2, so the host must be HomeActivity.
        startActivity(new Intent(getActivity(), ActivityTip.class));
        HomeActivity activity = (HomeActivity) getActivity();
        activity.getfragment();
        activity.switchFragment(2);
    }

    @Override
    public void initFontStyle() {
        // Loaded from app assets on each initView call, and applied only to the three numeric text
        // views.
        fontType = Typeface.createFromAsset(getContext().getApplicationContext().getAssets(), "localfonts/AGENCYB.TTF");
        shopPeoNumTV_id.setTypeface(fontType);
        clubPeoNumTV_id.setTypeface(fontType);
        testScoresTV_id.setTypeface(fontType);
    }

    @Override
    public void setViewData(BeanMe mBeanMine, BeanMmyBespeak beanMmyBespeak, BeanMcoachBespeak beanMcoachBespeak) {


        // Stopping the spinner first means it ends even when the bean is null and the rest of the
        // method is skipped.
        swipe_refresh_layout.setRefreshing(false);
        // Saved for later callbacks: openSelectClubFunc, setClubNamePepNumView and onRefresh's
        // popup reset all depend on these fields.
        this.mBeanMin = mBeanMine;
        this.beanMmyBespeak = beanMmyBespeak;
        // With a null bean, nothing below runs and every view keeps its previous state.
        if (null != mBeanMine) {
            memid = mBeanMine.getMember().getMemid();//添加用户id
            // The role layout is chosen before the coach block below, so coach data can override
            // DATASTATE and ISPOP afterwards.
            statusController(mBeanMine);
            initCardFunc(mBeanMine, beanMmyBespeak);
            if (beanMcoachBespeak != null) {
                //教练数据
                ISPOP = true;
                DATASTATE = "COACH";
                setCoachBespeakView(beanMcoachBespeak);
            }
            // Test results exist: a gray panel shows the score. Otherwise the else branch shows
            // the empty-state background and "--".
            if (null != mBeanMine.getBcadata()) {
                double score = mBeanMine.getBcadata().getScore();
                ticeLL_id.setBackgroundColor(aty.getResources().getColor(R.color.bgGray3));
                // The text shows the rounded score while the indicator gets the truncated int. For
                // a score of 72.6 the text reads "73" but initDisplayTest receives 72.
                long score1 = Math.round(score);
                homeImpP.initDisplayTest(ticeLL_id, displayTestLL_id, indicatorIV_id, (int) score);
                testScoresTV_id.setText(String.valueOf(score1));
                // An empty test date is shown as "--,--,--" instead of blank text.
                if (mBeanMine.getBcadata().getTestdaystr().equals("")) {
                    ticeDataTV_id.setText("--,--,--");
                } else {
                    ticeDataTV_id.setText(mBeanMine.getBcadata().getTestdaystr());
                }
            } else {
                displayTestLL_id.setBackgroundColor(aty.getResources().getColor(R.color.bgWrite));
                ticeLL_id.setBackgroundResource(R.mipmap.home_test_scores_three_bg);
                testScoresTV_id.setText("--");
                // Zero is passed so the indicator is placed as for no score.
                homeImpP.initDisplayTest(ticeLL_id, displayTestLL_id, indicatorIV_id, 0);
            }
        }
    }

    @Override
    public void statusController(BeanMe mBeanMine) {


        // Maps the role string to exactly one of four card layouts; an unrecognised role leaves
        // visibility unchanged.
        if (null != mBeanMine) {
            String state = mBeanMine.getMember().getMemrole();
            // A member or advisor without a card becomes "memnocard". This guarantees getCard() is
            // non-null inside the "mem" and "advisor" cases below.
            if (mBeanMine.getMember().getMemrole().equals("mem") && mBeanMine.getCard() == null) {
                state = "memnocard";
            }
            if (mBeanMine.getMember().getMemrole().equals("advisor") && mBeanMine.getCard() == null) {
                state = "memnocard";
            }

            switch (state) {
                case "mem":
                    LL1_id.setVisibility(View.VISIBLE);
                    coachesLL_id.setVisibility(View.GONE);
                    clubRL_id.setVisibility(View.GONE);
                    nocardRL_id.setVisibility(View.GONE);
                    changeLL_id.setVisibility(View.VISIBLE);
                    // CARDIDKEY caches the order number of the selected card. An empty cache takes
                    // the current card, and a non-empty one is kept only while it still matches an
                    // entry in cardlist. For example, with cache "A", cardlist [B, C] and current
                    // card B, the cache becomes B.
                    if (SPUtils.getString("CARDIDKEY", "").equals("")) {
                        SPUtils.putString("CARDIDKEY", mBeanMine.getCard().getOrdno());
                    } else {
                        //如果参与了俱乐部还要判断参与的俱乐部缓存有没有
                        boolean haveCardID = false;
                        // A null cardlist leaves haveCardID false, so the cache falls back to the
                        // current card.
                        if (mBeanMine.getCardlist() != null) {
                            for (int i = 0; i < mBeanMine.getCardlist().size(); i++) {
                                if (mBeanMine.getCardlist().get(i).getOrdno().equals(SPUtils.getString("CARDIDKEY", ""))) {
                                    haveCardID = true;
                                }
                            }
                        }
                        if (!haveCardID) {
                            SPUtils.putString("CARDIDKEY", mBeanMine.getCard().getOrdno());
                        }
                    }
                    ISPOP = true;
                    DATASTATE = "CARD";

                    break;
                // No card: only the no-card panel is shown. ISPOP and DATASTATE are not touched,
                // so a previous load's values remain.
                case "memnocard":


                    LL1_id.setVisibility(View.GONE);
                    coachesLL_id.setVisibility(View.GONE);
                    clubRL_id.setVisibility(View.GONE);
                    nocardRL_id.setVisibility(View.VISIBLE);
                    break;
                // Coach layout. ISPOP and DATASTATE are set later in setViewData only if booking
                // data arrived.
                case "coach":

                    coachesLL_id.setVisibility(View.VISIBLE);
                    LL1_id.setVisibility(View.GONE);
                    clubRL_id.setVisibility(View.GONE);
                    nocardRL_id.setVisibility(View.GONE);
                    break;
                case "clubadmin":

                    LL1_id.setVisibility(View.GONE);
                    coachesLL_id.setVisibility(View.GONE);
                    clubRL_id.setVisibility(View.VISIBLE);
                    nocardRL_id.setVisibility(View.GONE);
                    break;
                // Same caching rules as "mem"; this branch is reached only when the advisor holds
                // a card.
                case "advisor":

                    LL1_id.setVisibility(View.VISIBLE);
                    coachesLL_id.setVisibility(View.GONE);
                    clubRL_id.setVisibility(View.GONE);
                    nocardRL_id.setVisibility(View.GONE);
                    changeLL_id.setVisibility(View.VISIBLE);
                    if (SPUtils.getString("CARDIDKEY", "").equals("")) {
                        SPUtils.putString("CARDIDKEY", mBeanMine.getCard().getOrdno());
                    } else {
                        //如果参与了俱乐部还要判断参与的俱乐部缓存有没有
                        boolean haveCardID = false;
                        if (mBeanMine.getCardlist() != null && mBeanMine.getCardlist().size() > 0) {
                            for (int i = 0; i < mBeanMine.getCardlist().size(); i++) {
                                if (mBeanMine.getCardlist().get(i).getOrdno().equals(SPUtils.getString("CARDIDKEY", ""))) {
                                    haveCardID = true;
                                }
                            }
                        }
                        if (!haveCardID) {
                            SPUtils.putString("CARDIDKEY", mBeanMine.getCard().getOrdno());
                        }
                    }
                    ISPOP = true;
                    DATASTATE = "CARD";
                    break;
            }

        }
    }

    @Override
    public void setClubNamePepNumView(BeanclubNamePepNum beanclubNamePepNum) {

        // A null bean leaves the name and count texts unchanged, but initCardFunc below still
        // runs.
        if (null != beanclubNamePepNum) {
            //给会所的化卡设置名称和人数
            clubNameTV_id.setText(beanclubNamePepNum.getClubname());
            // Appending an empty string turns the count into its decimal text. The same count is
            // written to both the member and club card texts.
            shopPeoNumTV_id.setText(beanclubNamePepNum.getCount() + "");
            clubPeoNumTV_id.setText(beanclubNamePepNum.getCount() + "");
            //设置教练时同样道理
            coach_clubNameTV_id.setText(beanclubNamePepNum.getClubname());
            coach_shopPeoNumTV_id.setText(beanclubNamePepNum.getCount() + "");
        }

        // Uses the beans stored by the last setViewData, which are null if that has not run yet.
        initCardFunc(mBeanMin, beanMmyBespeak);
    }

    @Override
    public void setCoachBespeakView(BeanMcoachBespeak beanMcoachBespeak) {

        // Shows the card switcher and the coach booking block whether or not the list has entries.
        changeLL_id.setVisibility(View.VISIBLE);
        coach_zd_itemLL_id.setVisibility(View.VISIBLE);
        // A null or empty list hides the booking rows and shows the no-booking text in the else
        // branch.
        if (beanMcoachBespeak.getCoachBespeaklist() != null && beanMcoachBespeak.getCoachBespeaklist().size() > 0) {
            coRL_id.setVisibility(View.VISIBLE);
            bOTV_id.setVisibility(View.GONE);


            // Three or more bookings fill all three rows from positions 0 to 2 and show the "more"
            // link. Entries past position 2 are not shown here.
            if (beanMcoachBespeak.getCoachBespeaklist().size() >= 3) {
                //=============================================
                String imgsfilename1 = beanMcoachBespeak.getCoachBespeaklist().get(0).getImgsfilename();
                String memName1 = beanMcoachBespeak.getCoachBespeaklist().get(0).getNickname();
                // begintimestr must be a date and a time separated by a space, with the date split
                // by "/" into at least three parts. "Y/M/D T" shows T as the time and "M-D" as the
                // date. Input without a space, or with fewer than three date parts, throws
                // ArrayIndexOutOfBoundsException.
                String[] strs1 = beanMcoachBespeak.getCoachBespeaklist().get(0).getBegintimestr().split(" ");

                // The default person image shows until the avatar loads, and then
                // NewGlideCircleTransform is applied.
                Glide.with(getActivity()).load(imgsfilename1)
                        .placeholder(R.mipmap.ic_person_default)
                        .transform(new NewGlideCircleTransform(getContext(), 2, getContext().getResources().getColor(R.color.bgOrange)))
                        .into(headSculptureIV1_id);
                memNameTV1_id.setText(memName1);
                time1TV_id.setText(strs1[1]);
                data1TV_id.setText(strs1[0].split("/")[1] + "-" + strs1[0].split("/")[2]);

                //=============================================
                String imgsfilename2 = beanMcoachBespeak.getCoachBespeaklist().get(1).getImgsfilename();
                String memName2 = beanMcoachBespeak.getCoachBespeaklist().get(1).getNickname();
                String[] strs2 = beanMcoachBespeak.getCoachBespeaklist().get(1).getBegintimestr().split(" ");
                Glide.with(getActivity()).load(imgsfilename2)
                        .placeholder(R.mipmap.ic_person_default)
                        .transform(new NewGlideCircleTransform(getContext(), 2, getContext().getResources().getColor(R.color.bgOrange)))
                        .into(headSculptureIV2_id);
                memNameTV2_id.setText(memName2);
                time2TV_id.setText(strs2[1]);
                data2TV_id.setText(strs2[0].split("/")[1] + "-" + strs2[0].split("/")[2]);
                //=============================================
                String imgsfilename3 = beanMcoachBespeak.getCoachBespeaklist().get(2).getImgsfilename();
                String memName3 = beanMcoachBespeak.getCoachBespeaklist().get(2).getNickname();
                String[] strs3 = beanMcoachBespeak.getCoachBespeaklist().get(2).getBegintimestr().split(" ");
                Glide.with(getActivity()).load(imgsfilename3)
                        .placeholder(R.mipmap.ic_person_default)
                        .transform(new NewGlideCircleTransform(getContext(), 2, getContext().getResources().getColor(R.color.bgOrange)))
                        .into(headSculptureIV3_id);
                memNameTV3_id.setText(memName3);
                time3TV_id.setText(strs3[1]);
                data3TV_id.setText(strs3[0].split("/")[1] + "-" + strs3[0].split("/")[2]);


                mymemberLL1_id.setVisibility(View.VISIBLE);
                mymemberLL2_id.setVisibility(View.VISIBLE);
                mymemberLL3_id.setVisibility(View.VISIBLE);
                home_morebespeakLL_id.setVisibility(View.VISIBLE);
            } else {
                // Exactly two bookings: rows 1 and 2 are filled, and row 3 and the "more" link are
                // hidden.
                if (beanMcoachBespeak.getCoachBespeaklist().size() == 2) {
                    //=============================================
                    String imgsfilename1 = beanMcoachBespeak.getCoachBespeaklist().get(0).getImgsfilename();
                    String memName1 = beanMcoachBespeak.getCoachBespeaklist().get(0).getNickname();
                    String[] strs1 = beanMcoachBespeak.getCoachBespeaklist().get(0).getBegintimestr().split(" ");
                    Glide.with(getActivity()).load(imgsfilename1)
                            .placeholder(R.mipmap.ic_person_default)
                            .transform(new NewGlideCircleTransform(getContext(), 2, getContext().getResources().getColor(R.color.bgOrange)))
                            .into(headSculptureIV1_id);
                    memNameTV1_id.setText(memName1);
                    time1TV_id.setText(strs1[1]);
                    data1TV_id.setText(strs1[0].split("/")[1] + "-" + strs1[0].split("/")[2]);
                    //=============================================
                    String imgsfilename2 = beanMcoachBespeak.getCoachBespeaklist().get(1).getImgsfilename();
                    String memName2 = beanMcoachBespeak.getCoachBespeaklist().get(1).getNickname();
                    String[] strs2 = beanMcoachBespeak.getCoachBespeaklist().get(1).getBegintimestr().split(" ");
                    Glide.with(getActivity()).load(imgsfilename2)
                            .placeholder(R.mipmap.ic_person_default)
                            .transform(new NewGlideCircleTransform(getContext(), 2, getContext().getResources().getColor(R.color.bgOrange)))
                            .into(headSculptureIV2_id);
                    memNameTV2_id.setText(memName2);
                    time2TV_id.setText(strs2[1]);
                    data2TV_id.setText(strs2[0].split("/")[1] + "-" + strs2[0].split("/")[2]);
                    mymemberLL1_id.setVisibility(View.VISIBLE);
                    mymemberLL2_id.setVisibility(View.VISIBLE);
                    mymemberLL3_id.setVisibility(View.GONE);
                    home_morebespeakLL_id.setVisibility(View.GONE);


                }
                // Exactly one booking: only row 1 is shown. The size checks are mutually
                // exclusive, so only one of these blocks runs.
                if (beanMcoachBespeak.getCoachBespeaklist().size() == 1) {
                    //=============================================
                    String imgsfilename1 = beanMcoachBespeak.getCoachBespeaklist().get(0).getImgsfilename();
                    String memName1 = beanMcoachBespeak.getCoachBespeaklist().get(0).getNickname();
                    String[] strs1 = beanMcoachBespeak.getCoachBespeaklist().get(0).getBegintimestr().split(" ");
                    Glide.with(getActivity()).load(imgsfilename1)
                            .placeholder(R.mipmap.ic_person_default)
                            .transform(new NewGlideCircleTransform(getContext(), 2, getContext().getResources().getColor(R.color.bgOrange)))
                            .into(headSculptureIV1_id);
                    memNameTV1_id.setText(memName1);
                    time1TV_id.setText(strs1[1]);
                    data1TV_id.setText(strs1[0].split("/")[1] + "-" + strs1[0].split("/")[2]);

                    mymemberLL1_id.setVisibility(View.VISIBLE);
                    mymemberLL3_id.setVisibility(View.GONE);
                    mymemberLL2_id.setVisibility(View.GONE);
                    home_morebespeakLL_id.setVisibility(View.GONE);
                }

            }

        } else {
            // Empty state: the booking container is hidden and the no-booking text takes its
            // place.
            coRL_id.setVisibility(View.GONE);
            bOTV_id.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void gotoTeachingAppointmentView() {
        Intent intent = new Intent(getActivity(), MineTeachingAppointmentActivity.class);
        startActivity(intent);
    }

    @Override
    public void gotoClubListView() {
        Intent intent = new Intent(getActivity(), ClubListActivity.class);
        startActivity(intent);
    }

    @Override
    public void gotoClubDetailView() {

        Intent intent = new Intent(getActivity(), ClubDetailActivity.class);
        // memid is the member id from the last load, or empty before it.
        intent.putExtra("tarid", memid);
        startActivity(intent);
    }

    @Override
    public void gotoMemClubView() {
        Intent intent = new Intent(getActivity(), ClubListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // super runs first, then the presenter and the shared popup tool are released. Unbinding
        // last nulls every view field through the ViewBinder's unbind.
        super.onDestroy();
        homeImpP.release();
        CustomPopupWindowTool.getInstance().release();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        ((HomeActivity) getActivity()).getData();
        // The popup adapter exists only after the toolbar has been tapped once. The spinner from
        // this pull stays until setViewData turns it off.
        if (adapterHomePop != null) {
            adapterHomePop.initView();
        }
    }
}
