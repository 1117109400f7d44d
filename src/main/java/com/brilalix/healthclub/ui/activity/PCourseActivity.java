/*
 * Shows one personal course, lets the member choose a coach and a session count, prices the order
 * and passes it to CourseBuyActivity. onCreate reads the course id and an optional preset count
 * and coach from the intent, then initData loads the course. The load callback fills the views,
 * sets the starting count and calls calcByChange. calcByChange clamps the count and prices it,
 * using calFree's tiered prices from freeList for "pclub" courses once a coach is chosen. A coach
 * choice arriving as a SelectCoachEvent on the app RxBus rebuilds freeList through chooseFree and
 * reprices. ringUp offers to call the course phone number and asks for CALL_PHONE through
 * EasyPermissions.
 */
package com.brilalix.healthclub.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterFreeList;
import com.brilalix.healthclub.common.beangson.BeanPcourse;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.weiget.ListViewForScrollView;
import com.brilalix.healthclub.ui.weiget.MyEditText;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.ui.weiget.SoftKeyBoardListener;
import com.brilalix.healthclub.utils.ArithmeticUtils;
import com.brilalix.healthclub.utils.LogUtils;
import com.brilalix.healthclub.utils.StringUtils;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.rx.RxBus;
import com.brilalix.healthclub.utils.storage.SPUtils;

import java.util.ArrayList;
import java.util.List;

import brilalix.mqldialoglibrary.materialdialogs.core.MaterialDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements PermissionCallbacks so EasyPermissions can report the outcome of the CALL_PHONE
 * request made in ringUp.
 */
public class PCourseActivity extends BaseAty implements EasyPermissions.PermissionCallbacks {
    @Bind(R.id.img_course)
    ImageView imgCourse;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_course_price)
    TextView tvCoursePrice;
    @Bind(R.id.tv_name_name)
    TextView tvNameName;
    @Bind(R.id.rb_score)
    RatingBar rbScore;
    @Bind(R.id.tv_club_name)
    TextView tvClubName;
    @Bind(R.id.ll_select_club)
    LinearLayout llSelectClub;
    @Bind(R.id.ll_call)
    LinearLayout llCall;
    @Bind(R.id.ll_select_coach)
    LinearLayout llSelectCoach;
    @Bind(R.id.tv_times)
    TextView tvTimes;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.tv_food_num)
    MyEditText tvFoodNum;
    @Bind(R.id.iv_reduce)
    ImageView ivReduce;
    @Bind(R.id.tv_buy_tips)
    TextView tvBuyTips;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_free_now)
    TextView tvFreeNow;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.activity_pcourse)
    RelativeLayout activityPcourse;
    @Bind(R.id.tv_phonenumber)
    TextView tvPhonenumber;
    @Bind(R.id.rv_free)
    ListViewForScrollView rvFree;
    @Bind(R.id.tv_select_coach)
    TextView tvSelectCoach;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.ll_tips)
    LinearLayout llTips;
    @Bind(R.id.iv_coach_arrow)
    ImageView ivCoachArrow;
    @Bind(R.id.sv_ll)
    ScrollView svLl;

    /**
     * Price tiers shown in rvFree for the current coach. The adapter is built on this same list,
     * so chooseFree edits it in place and notifies the adapter rather than assigning a new list.
     */
    private List<BeanPcourse.PriceListBean> freeList;
    private AdapterFreeList mAdapter;
    /**
     * Index in freeList of the tier the current count reaches, or -1 when no tier is reached;
     * calFree resets and sets it.
     */
    private int freePos = -1;
    /**
     * Number of sessions being bought; after each calcByChange it is at least the course minimum
     * pcoursetimes and at most 999.
     */
    private int mNum;
    private String pcourseid;
    /**
     * Coach the order is for. It starts as the course's own coach id and is replaced by an intent
     * preset or a SelectCoachEvent. While it is empty, buying is refused and tier pricing is
     * skipped.
     */
    private String selectCoachId;

    /**
     * Loaded course detail; it stays null until the getPCourseDetails callback in initData runs,
     * and every pricing method reads it.
     */
    BeanPcourse mBeanPcourse;
    /**
     * Order total passed to the purchase screen; it is recomputed on every change of count or
     * coach.
     */
    private double mTotlePrice;
    /**
     * Preset count and coach from the caller; they are applied only once, when the course data
     * arrives.
     */
    private String intentTimes;
    private String intentCoachid;

    /**
     * Holds both the bus handler and the connect handle so that onDestroy can release them
     * together.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * The intent extras are read before initData because its request and callback use pcourseid,
     * intentTimes and intentCoachid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBarTitle("课程详情");
        pcourseid = getIntent().getStringExtra("pcourseid");
        intentTimes = getIntent().getStringExtra("ordcoursetimes");
        intentCoachid = getIntent().getStringExtra("coachid");
        initView();
        initData();
        RxBus rxBus = App.getRxBusSingleton();
        mSubscriptions = new CompositeSubscription();

        // publish returns a connectable stream: the subscriber is attached first and connect is
        // called last, so no bus event is emitted before the handler is in place.
        ConnectableObservable<Object> tapEventEmitter = rxBus.asObservable().publish();

        mSubscriptions.add(tapEventEmitter.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {

                        // The update is wrapped so that any exception is printed here instead of
                        // propagating out of onNext.
                        try {
                            if (o instanceof SelectCoachEvent && ((SelectCoachEvent) o).getCoachListBean() != null) {
                                BeanPcourse.CoachListBean select = ((SelectCoachEvent) o).getCoachListBean();

                                selectCoachId = select.getCoachid();
                                tvSelectCoach.setText(select.getCoachname());
                                tvNameName.setText(select.getCoachname() + ":" + mBeanPcourse.getPcourse().getClubname());
                                rbScore.setRating((float) select.getEvascore());
                                // The chosen coach changes which tiers apply, so freeList is
                                // rebuilt before pricing. Only "pclub" courses use tiers; the
                                // others are priced at the base rate times mNum.
                                chooseFree();
                                if (mBeanPcourse.getPcourse().getPcourseattr().equals("pclub")) {
                                    calFree();
                                } else {
                                    mTotlePrice = ArithmeticUtils.mul(mBeanPcourse.getPcourse().getScourseamt(), mNum, 2);
                                    tvPrice.setText(String.format("￥%1$.2f", mTotlePrice));
                                    tvFreeNow.setText("");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        // connect starts delivery from the bus; its Subscription is kept so that unsubscribing in
        // onDestroy also disconnects it.
        mSubscriptions.add(tapEventEmitter.connect());

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pcourse;
    }

    @Override
    public void initView() {
        freeList = new ArrayList<>();
        mAdapter = new AdapterFreeList(mActivity, freeList);
        rvFree.setAdapter(mAdapter);
        svLl.smoothScrollTo(0, 0);
        // Counts typed into tvFoodNum take effect only when the keyboard hides; calcByChange then
        // validates the text and reprices.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtils.e("键盘显示 高度" + height);

            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.e("键盘隐藏 高度" + height);
                calcByChange(tvFoodNum.getText().toString());
            }
        });

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No upper check happens here. At 999 the increment gives "1000", which has four
                // digits, so calcByChange sets it back to 999 and shows a toast.
                mNum++;
                tvFoodNum.setText(mNum + "");
                calcByChange(tvFoodNum.getText().toString());
            }
        });
        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This stops at 1, but calcByChange still raises the count to the course minimum.
                // For example, with a minimum of 5, reducing 5 to 4 is reset to 5.
                if (mNum > 1) {
                    mNum--;
                    tvFoodNum.setText(mNum + "");
                    calcByChange(tvFoodNum.getText().toString());
                } else {
                    ToastUtil.showToastShort("购买次数不能小于1次");
                }
            }
        });

        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ringUp();
            }
        });
        tvBuy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Checks run in order: a coach must be chosen, the stored "memid" must differ from
                // the coach id, and the count must reach the course minimum. Only then is the
                // order passed on.
                if (TextUtils.isEmpty(selectCoachId)) {
                    ToastUtil.showToastShort("请选择教练");
                } else if (SPUtils.getString("memid").equals(selectCoachId)) {
                    ToastUtil.showToastShort("您不能购买自己的课程");
                } else if (mNum < mBeanPcourse.getPcourse().getPcoursetimes()) {
                    ToastUtil.showToastShort("购买次数不能小于" + mBeanPcourse.getPcourse().getPcoursetimes() + "次");
                } else {
                    // The same order values are sent twice: once in a courseBuy.html query string
                    // and once as separate extras, with the count and total converted to strings.
                    String url = "courseBuy.html?mertype=" + "pcourse" + "&courseid=" + pcourseid + "&memid=" + SPUtils.getString("memid") + "&coachid=" + selectCoachId + "&ordcoursetimes=" + mNum + "&ordamt=" + mTotlePrice;
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    intent.putExtra("memid", SPUtils.getString("memid"));
                    intent.putExtra("mertype", "pcourse");
                    intent.putExtra("courseid", pcourseid);
                    intent.putExtra("ordcoursetimes", String.valueOf(mNum));
                    intent.putExtra("coachid", selectCoachId);
                    intent.putExtra("ordamt", Double.toString(mTotlePrice));
                    intent.setClass(PCourseActivity.this, CourseBuyActivity.class);
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * Leading zeros are stripped first, so "0012" becomes "12" and "000" becomes empty. More than
     * three digits, for example "1500", sets 999. Empty text, or a value below the course minimum
     * or below 1, resets to the minimum; "3" with a minimum of 5 gives 5. Any other value becomes
     * the count. Every branch rewrites the field with the result.
     */
    private void calcByChange(String value) {
        String totalFoodNum = value.replaceAll("^(0+)", "");
        if (totalFoodNum.length() > 3) {
            mNum = 999;
            tvFoodNum.setText(mNum + "");
            ToastUtil.showToastShort("购买次数不能大于999次");
        } else {
            if (totalFoodNum.equals("") ||
                    Integer.parseInt(totalFoodNum) < mBeanPcourse.getPcourse().getPcoursetimes() ||Integer.parseInt(totalFoodNum)<1) {
                mNum = mBeanPcourse.getPcourse().getPcoursetimes();
                tvFoodNum.setText(mNum + "");
                ToastUtil.showToastShort("购买次数不能小于" + mBeanPcourse.getPcourse().getPcoursetimes() + "次");

            } else {
                mNum = Integer.parseInt(totalFoodNum);
                tvFoodNum.setText(mNum + "");

            }
        }

        // Puts the cursor after the rewritten text.
        tvFoodNum.setSelection(tvFoodNum.getText().length());
        // Tier pricing needs a "pclub" course and a chosen coach; otherwise the total is
        // scourseamt times mNum and no saving is shown.
        if (mBeanPcourse.getPcourse().getPcourseattr().equals("pclub") && !TextUtils.isEmpty(selectCoachId)) {
            calFree();

        } else {
            mTotlePrice = ArithmeticUtils.mul(mBeanPcourse.getPcourse().getScourseamt(), mNum, 2);
            tvPrice.setText(String.format("￥%1$.2f", mTotlePrice));
            tvFreeNow.setText("");
        }
    }

    /**
     * Prices mNum against freeList. Take tiers [5 at 90, 10 at 80] with a base of 100. A count of
     * 7 stops at index 0, giving a total of 630 and a saving of 70, and the tip offers 3 more
     * sessions at 80. A count of 3 reaches no tier, so the base total of 300 applies, and the tip
     * offers 2 more at 90 with a projected saving of (100-90)*5 = 50. A count of 12 reaches the
     * last tier and hides the tips.
     */
    private void calFree() {
        freePos = -1;
        int freeNextNum = 0;
        double freeNextAmt = 0.0;
        // Walk tiers from the last one down; the first tier reached by mNum sets the price,
        // the smallest unreached tier becomes the next offer.
        for (int i = freeList.size() - 1; i >= 0; i--) {
            // The last tier seeds the next-offer values, so a count below every tier still has a
            // target to compare against.
            if (i == freeList.size() - 1) {
                freeNextNum = freeList.get(i).getPcoursetimes();
                freeNextAmt = freeList.get(i).getScourseamt();
            }
            if (mNum >= freeList.get(i).getPcoursetimes()) {
                freePos = i;
                mTotlePrice = ArithmeticUtils.mul(freeList.get(i).getScourseamt(), mNum, 2);
                tvPrice.setText(String.format("￥%1$.2f", mTotlePrice));
                double freeAmt = ArithmeticUtils.sub(ArithmeticUtils.mul(mBeanPcourse.getPcourse().getScourseamt(), mNum, 2), mTotlePrice);

                tvFreeNow.setText("满" + freeList.get(i).getPcoursetimes() + "次 已省" + String.format("￥%1$.2f", freeAmt) + "元");
                LogUtils.e(freePos + "  " + mTotlePrice + "  " + freeAmt);
                break;
            } else {
                // Among the tiers not reached, the one with the smallest session count becomes the
                // next offer.
                if (freeNextNum > freeList.get(i).getPcoursetimes()) {
                    freeNextNum = freeList.get(i).getPcoursetimes();
                    freeNextAmt = freeList.get(i).getScourseamt();
                }
            }
        }
        // No tier was reached, so the base price times mNum applies.
        if (freePos < 0) {
            mTotlePrice = ArithmeticUtils.mul(mBeanPcourse.getPcourse().getScourseamt(), mNum, 2);
            tvPrice.setText(String.format("￥%1$.2f", mTotlePrice));
            tvFreeNow.setText("");
        }

        // Tips show while a higher tier remains. An empty freeList makes freePos and size-1 both
        // -1, so the tips are hidden. With freePos -1, the saving line shows what the next tier
        // would save over its full session count.
        if (freePos < freeList.size() - 1) {
            llTips.setVisibility(View.VISIBLE);
            tvTips.setText("再买" + (freeNextNum - mNum) + "课时可享受单课时价格" + String.format("￥%1$.2f", freeNextAmt) + "元优惠");
            if (freePos == -1) {
                double freeAmt = ArithmeticUtils.mul(ArithmeticUtils.sub(mBeanPcourse.getPcourse().getScourseamt(), freeNextAmt), freeNextNum, 2);
                tvFreeNow.setText("满" + freeNextNum + "次 将省" + String.format("￥%1$.2f", freeAmt) + "元");
            }
        } else {
            llTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Loads the course asynchronously; everything that depends on it, including the starting
        // count and the first price, happens in onNext.
        App.getRetrofitUtil().getPCourseDetails(mActivity, pcourseid, new BaseSubscriber<BeanPcourse>(mActivity) {

            @Override
            public void onNext(BeanPcourse beanPcourse) {
                mBeanPcourse = beanPcourse;
                Glide.with(mActivity).load(beanPcourse.getPcourse().getImgpfilename()).error(R.drawable.err_pic).placeholder(R.drawable.err_pic).into(imgCourse);
                tvCourseName.setText(beanPcourse.getPcourse().getPcoursename());
                tvCoursePrice.setText(StringUtils.subZeroAndDot("" + beanPcourse.getPcourse().getScourseamt()) + "元/课时");
                tvClubName.setText(beanPcourse.getPcourse().getClubname());
                rbScore.setRating((float) beanPcourse.getPcourse().getEvascore());
                tvPhonenumber.setText(beanPcourse.getPcourse().getConphone());
                tvTimes.setText(beanPcourse.getPcourse().getPcoursedays() + "天");
                // The course's own coach is the default selection, so a single-coach course can be
                // bought without picking one.
                selectCoachId = beanPcourse.getPcourse().getCoachid();
                tvBuyTips.setText(beanPcourse.getPcourse().getResinform());
                // Only "pclub" courses show tiers. Among them, coachscope "single" fixes the coach
                // by removing the picker's click handler and arrow; other scopes open
                // SelectCoachActivity with the coach list and the current selection.
                if (beanPcourse.getPcourse().getPcourseattr().equals("pclub")) {
                    if (beanPcourse.getPcourse().getCoachscope().equals("single")) {
                        ivCoachArrow.setVisibility(View.GONE);
                        llSelectCoach.setOnClickListener(null);
                        tvSelectCoach.setText(beanPcourse.getPcourse().getCoachname());
                        if(TextUtils.isEmpty(beanPcourse.getPcourse().getCoachname())){
                            tvNameName.setText(beanPcourse.getPcourse().getClubname());
                        }else {
                            tvNameName.setText(beanPcourse.getPcourse().getCoachname() + ":" + beanPcourse.getPcourse().getClubname());
                        }
                    } else {
                        ivCoachArrow.setVisibility(View.VISIBLE);
                        llSelectCoach.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(PCourseActivity.this, SelectCoachActivity.class);
                                intent.putParcelableArrayListExtra("coachList", mBeanPcourse.getCoachList());
                                intent.putExtra("SelectCoachId", selectCoachId);
                                startActivity(intent);
                            }
                        });
                        tvSelectCoach.setText(beanPcourse.getPcourse().getCoachname());
                        if(TextUtils.isEmpty(beanPcourse.getPcourse().getCoachname())){
                            tvNameName.setText(beanPcourse.getPcourse().getClubname());
                        }else {
                            tvNameName.setText(beanPcourse.getPcourse().getCoachname() + ":" + beanPcourse.getPcourse().getClubname());
                        }

                    }
                    // freeList is filled now so that the calcByChange call below can price tiers
                    // for the default coach.
                    chooseFree();

                    tvFreeNow.setVisibility(View.VISIBLE);
                    rvFree.setVisibility(View.VISIBLE);

                } else {
                    ivCoachArrow.setVisibility(View.GONE);
                    llSelectCoach.setOnClickListener(null);
                    tvSelectCoach.setText(beanPcourse.getPcourse().getCoachname());
                    if(TextUtils.isEmpty(beanPcourse.getPcourse().getCoachname())){
                        tvNameName.setText(beanPcourse.getPcourse().getClubname());
                    }else {
                        tvNameName.setText(beanPcourse.getPcourse().getCoachname() + ":" + beanPcourse.getPcourse().getClubname());
                    }

                    tvFreeNow.setVisibility(View.GONE);
                    rvFree.setVisibility(View.GONE);

                }
                // The count starts at the course minimum. A preset coach and count from the intent
                // are applied only when coachscope is not "single".
                mNum = beanPcourse.getPcourse().getPcoursetimes();
                if (!TextUtils.isEmpty(intentCoachid) && !beanPcourse.getPcourse().getCoachscope().equals("single")) {
                    // A preset coach id that is not in the coach list is ignored, and the default
                    // coach stays selected.
                    for (BeanPcourse.CoachListBean coachListBean : beanPcourse.getCoachList()) {
                        if (coachListBean.getCoachid().equals(intentCoachid)) {
                            selectCoachId = coachListBean.getCoachid();
                            tvSelectCoach.setText(coachListBean.getCoachname());
                            tvNameName.setText(coachListBean.getCoachname() + ":" + mBeanPcourse.getPcourse().getClubname());
                            rbScore.setRating((float) coachListBean.getEvascore());
                            chooseFree();
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(intentTimes)) {
                        // The preset count is used only if it reaches the minimum: "8" with a
                        // minimum of 5 gives 8, while "3" keeps 5.
                        if (Integer.parseInt(intentTimes) >= beanPcourse.getPcourse().getPcoursetimes()) {
                            mNum = Integer.parseInt(intentTimes);
                        }
                    }
                }

                tvFoodNum.setText(mNum + "");
                // Runs the normal validation and pricing once, so the first total and tier text
                // appear.
                calcByChange(tvFoodNum.getText().toString());
            }
        });
    }

    /**
     * Rebuilds freeList in place from the course price list. A row is kept when its coachid equals
     * the selected coach, or when it is "all" and some coach is selected. With no coach selected
     * and no match, one placeholder row prompting a coach choice is shown instead.
     */
    private void chooseFree() {
        freeList.clear();
        for (int i = 0; i < mBeanPcourse.getPriceList().size(); i++) {
            if (mBeanPcourse.getPriceList().get(i).getCoachid().equals(selectCoachId) || (!TextUtils.isEmpty(selectCoachId) && mBeanPcourse.getPriceList().get(i).getCoachid().equals("all"))) {
                freeList.add(mBeanPcourse.getPriceList().get(i));
            }
        }
        if (TextUtils.isEmpty(selectCoachId) && freeList.size() == 0) {
            BeanPcourse.PriceListBean priceListBean = new BeanPcourse.PriceListBean();
            priceListBean.setPricedescr("选择教练获取更多优惠");
            freeList.add(priceListBean);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Releases both the handler and the connection, so bus events stop reaching this activity.
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Request code 122 matches the requestPermissions call below, so EasyPermissions runs this
     * method again once CALL_PHONE is granted and the dialog reappears.
     */
    @AfterPermissionGranted(122)
    private void ringUp() {
        // The dialog shows the number from tvPhonenumber; a call starts only after the user
        // confirms.
        new MaterialDialog.Builder(this).title("呼叫").content(tvPhonenumber.getText()).positiveColor(getResources().getColor(R.color.colorTextPrimary)).positiveText("确认").onPositive((dialog14, which) -> {
            dialog14.dismiss();

            if (EasyPermissions.hasPermissions(PCourseActivity.this, Manifest.permission.CALL_PHONE)) {

                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + tvPhonenumber.getText());
                intent.setData(data);
                if (ActivityCompat.checkSelfPermission(PCourseActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            } else {
                // Asks for CALL_PHONE with code 122; the answer comes back through
                // onRequestPermissionsResult.
                EasyPermissions.requestPermissions(this, "需要打电话的权限", 122, Manifest.permission.CALL_PHONE);
            }
        }).negativeColor(getResources().getColor(R.color.colorTextPrimary)).negativeText("取消").onNegative((dialog1, which) -> dialog1.dismiss()).show();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to EasyPermissions, which calls the callbacks below and reruns the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing to do on a grant, because the annotated ringUp rerun handles it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // When the denial is permanent, EasyPermissions shows a dialog that leads the user to the
        // app settings.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, "点设置---》权限---》拨打电话的权限给我", R.string.setting, R.string.cancel, perms);
    }


    /**
     * Bus message carrying a chosen coach; the subscriber in onCreate applies it only when the
     * coach is non-null.
     */
    public static class SelectCoachEvent {
        BeanPcourse.CoachListBean coachListBean;

        public BeanPcourse.CoachListBean getCoachListBean() {
            return coachListBean;
        }

        public void setCoachListBean(BeanPcourse.CoachListBean coachListBean) {
            this.coachListBean = coachListBean;
        }
    }

}
