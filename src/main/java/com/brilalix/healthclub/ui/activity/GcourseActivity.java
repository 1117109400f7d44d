/*
 * Shows one group-class course with its lesson times and lets the member either buy the course or
 * reserve a lesson. onCreate reads the order numbers and course id from the intent, initView
 * builds the lesson list and click handlers, and initData fetches the course and fills the page.
 * initData also chooses buy or reserve mode from the order flag. Reserving sends the checked
 * lesson through doClubGlessonSave with a token kept from the last response, while buying opens
 * CourseBuyActivity and reloads on return. The phone row opens a call dialog that asks for the
 * call permission through EasyPermissions.
 */
package com.brilalix.healthclub.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterGcourseDetails;
import com.brilalix.healthclub.adapter.AdapterScheduleManage;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.common.beangson.BeanGcourseDetails;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;

import java.util.ArrayList;
import java.util.List;

import brilalix.mqldialoglibrary.materialdialogs.core.DialogAction;
import brilalix.mqldialoglibrary.materialdialogs.core.MaterialDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@SuppressWarnings("ALL")
public class GcourseActivity extends BaseAty implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the purchase screen; onActivityResult reloads the page only for this code.
     */
    public static final int REQUEST_CODE = 110;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.iv_course_pic)
    ImageView ivCoursePic;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.club_name)
    TextView clubName;
    @Bind(R.id.tv_choose_time)
    TextView tvChooseTime;
    @Bind(R.id.ll_choose_time)
    LinearLayout llChooseTime;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.iv_choose_arrow)
    ImageView ivChooseArrow;
    /**
     * Last details response; the buy and reserve handlers read course fields from it when tapped,
     * not when installed.
     */
    private BeanGcourseDetails mBeanGcourseDetails;
    private AdapterGcourseDetails adapter;
    /**
     * Created once in initView and handed to the adapter. initData clears and refills this same
     * list object rather than assigning a new one.
     */
    private List<BeanGcourseDetails.GlessonListBean> mData;
    private String courseid;
    /**
     * True while the lesson list is expanded. Every initData branch sets it false and hides the
     * list, and only the header toggle in the selectable case sets it back to true.
     */
    private boolean isShowTimeLine = true;
    @Bind(R.id.tv_adress)
    TextView tvAdress;
    @Bind(R.id.tv_choose_str)
    TextView tvChooseStr;
    /**
     * Order numbers from the intent. If ordno is empty when reserving, both are taken from the
     * details response instead.
     */
    private String ordno;
    /**
     * Sent with each reservation; it comes from the details response and is replaced by a fresh
     * one after a failed save.
     */
    private String token;
    private String msordno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses the bound views. The extras must be read
        // before initData, which sends courseid.
        ButterKnife.bind(this);
        ordno = getIntent().getStringExtra("ordno");
        courseid = getIntent().getStringExtra("courseid");
        msordno = getIntent().getStringExtra("msordno");
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gcourse;
    }

    @Override
    public void initView() {
        setToolBarTitle("团操详情");
        mData = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off and auto-measure on, the list takes the height of its rows
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManagerPersonal = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        layoutManagerPersonal.setSmoothScrollbarEnabled(true);
        layoutManagerPersonal.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManagerPersonal);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterGcourseDetails(mActivity, mData);
        recyclerView.setAdapter(adapter);
        adapter.setmListener(new AdapterScheduleManage.OnItemCheckListener() {
            @Override
            public void onItemCheck(View view, int pos) {
                // A tap on the row that is already checked is ignored. Otherwise the check moves,
                // every row is redrawn and the header shows the picked lesson's start time.
                if (adapter.getCheckPos() != pos) {
                    adapter.setCheckPos(pos);
                    adapter.notifyDataSetChanged();
                    tvChooseTime.setText(mData.get(pos).getBegintimestr());
                }
            }
        });
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                    ringUp(tvPhone.getText().toString());
                }
            }
        });
    }

    @Override
    public void initData() {
        // Loads the course and its lessons for courseid and the stored member id. This runs on
        // create and again after the purchase screen returns, so the state it fills has to be
        // reset first.
        App.getRetrofitUtil().getClubGlessonList(mActivity, courseid, SPUtils.getString("memid"), new BaseSubscriber<BeanGcourseDetails>(mActivity) {
            @Override
            public void onNext(BeanGcourseDetails beanGcourseDetails) {
                mBeanGcourseDetails = beanGcourseDetails;
                token = mBeanGcourseDetails.getToken();
                mData.clear();
                // Without zeroing, a reload would add to the counts left from the previous
                // response.
                adapter.setEmnum(0);
                adapter.setExpried(0);
                mData.addAll(mBeanGcourseDetails.getGlessonList());
                // Walks the lessons from last to first. A reserved lesson counts as reserved even
                // if it is also expired, and any other expired lesson counts as expired. Each
                // remaining lesson becomes the checked position, so the lowest such index wins.
                // With reserved flags 1,0,0 and expired flags 0,1,0, index 2 is checked, and the
                // total of 2 counted lessons is below 3.
                for (int i = mBeanGcourseDetails.getGlessonList().size() - 1; i >= 0; i--) {
                    if (mData.get(i).getReserved().equals("1")) {
                        adapter.addEmnum();
                    } else if (mData.get(i).getExpried().equals("1")) {
                        adapter.addExpried();
                    } else {
                        adapter.setCheckPos(i);
                    }
                }
                // If every lesson is reserved, or every lesson is either reserved or expired, the
                // header shows a fixed message, the list stays hidden and the header loses its tap
                // listener. For an empty list both counts are 0 and equal the size, so the first
                // message is shown.
                if (adapter.getEmnum()==mData.size()){
                    tvChooseTime.setText("您已预约全部课程");
                    llChooseTime.setOnClickListener(null);
                    isShowTimeLine = false;
                    recyclerView.setVisibility(View.GONE);
                    ivChooseArrow.setBackgroundResource(R.mipmap.jiantou_botton_default);
                }else if (adapter.getExpried()+adapter.getEmnum()==mData.size()){
                    tvChooseTime.setText("已无时间可预约");
                    llChooseTime.setOnClickListener(null);
                    isShowTimeLine = false;
                    recyclerView.setVisibility(View.GONE);
                    ivChooseArrow.setBackgroundResource(R.mipmap.jiantou_botton_default);
                }else {
                    // At least one lesson is open, so the loop has pointed checkPos at it. The
                    // list starts collapsed, and tapping the header toggles the list and the arrow
                    // icon.
                    tvChooseTime.setText(mData.get(adapter.getCheckPos()).getBegintimestr());
                    isShowTimeLine = false;
                    recyclerView.setVisibility(View.GONE);
                    ivChooseArrow.setBackgroundResource(R.mipmap.jiantou_botton_default);
                    llChooseTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isShowTimeLine) {
                                isShowTimeLine = false;
                                recyclerView.setVisibility(View.GONE);
                                ivChooseArrow.setBackgroundResource(R.mipmap.jiantou_botton_default);
                            } else {
                                isShowTimeLine = true;
                                recyclerView.setVisibility(View.VISIBLE);
                                ivChooseArrow.setBackgroundResource(R.mipmap.jiantou_botton_down);
                            }
                        }
                    });
                }
                // A price of zero or less shows the free-with-membership-card text. Otherwise the
                // price has two decimals, so 99.5 appears as ￥99.50元.
                if (mBeanGcourseDetails.getGcourse().getGcourseprice()<=0){
                    tvPrice.setText("凭会员卡免费预约");
                }else {
                    tvPrice.setText(String.format("￥%1$.2f", mBeanGcourseDetails.getGcourse().getGcourseprice())+"元");
                }
                tvAdress.setText(mBeanGcourseDetails.getGcourse().getAddress());
                clubName.setText(mBeanGcourseDetails.getGcourse().getClubname());
                Glide.with(mActivity)
                        .load(mBeanGcourseDetails.getGcourse().getImgpfilename())
                        .placeholder(R.mipmap.ic_place_holder)
                        .error(R.mipmap.ic_place_holder)
                        .into(ivCoursePic);
                tvCourseName.setText(mBeanGcourseDetails.getGcourse().getGcoursename());
                tvPhone.setText(mBeanGcourseDetails.getGcourse().getConphone());
                // HasOrder "0" puts the page in buy mode with lesson selection off; any other
                // value gives reserve mode with selection on.
                if (mBeanGcourseDetails.getHasOrder().equals("0")) {
                    tvChooseStr.setText("可预约时间");
                    tvBuy.setText("立即购买");
                    tvBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sale type lineoff only shows a toast about buying offline. Otherwise
                            // the purchase screen opens only when lessons exist, and its result
                            // triggers a reload through onActivityResult.
                            if (mBeanGcourseDetails.getGcourse().getSaletype().equals("lineoff")) {
                                ToastUtil.showToastShort("您还没有会籍订单,请去线下门店购买");
                            } else {
                                if (mData.size() > 0) {
                                    Intent intent = new Intent(mActivity, CourseBuyActivity.class);
                                    intent.putExtra("mertype", "gcourse");
                                    intent.putExtra("courseid", mBeanGcourseDetails.getGcourse().getGcourseid());
                                    intent.putExtra("memid", SPUtils.getString("memid"));
                                    startActivityForResult(intent, REQUEST_CODE);
                                } else {
                                    ToastUtil.showToastShort("该课程暂无课节，不能购买。");
                                }
                            }
                        }
                    });
                    tvTips.setText("下单须知: "+mBeanGcourseDetails.getGcourse().getResinform());
                    adapter.setCanChoose(false);
                } else {
                    tvChooseStr.setText("选择预约时间");
                    tvBuy.setText("确认预约");
                    tvBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mData.size() > 0) {
                                // Order numbers from the intent take priority. Only an empty ordno
                                // makes both come from the response, and once set they are kept
                                // for later taps.
                                if (TextUtils.isEmpty(ordno)){
                                    ordno=mBeanGcourseDetails.getOrdno();
                                    msordno=mBeanGcourseDetails.getMsordno();
                                }
                                doClubGlessonSave();
                            } else {
                                ToastUtil.showToastShort("该课程暂无课节不能预约，请联系俱乐部");
                            }
                        }
                    });
                    tvTips.setText("预约须知: "+mBeanGcourseDetails.getGcourse().getResinform());
                    adapter.setCanChoose(true);
                }
                adapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Reserves the lesson at the adapter's checked position, sending its id and start time with
     * the member id, order numbers and current token. The reserve handler calls it only when mData
     * has lessons, since the position is read from that list.
     */
    private void doClubGlessonSave() {
        App.getRetrofitUtil().doClubGlessonSave(mActivity, SPUtils.getString("memid"),
                mData.get(adapter.getCheckPos()).getLessonid(),
                ordno,msordno,
                mData.get(adapter.getCheckPos()).getBegintimestr(),token,
                new BaseSubscriber<BaseBean>(mActivity) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        ToastUtil.showToastShort("生成预约成功");

                        // jump_key carries 769 to HomeActivity. FLAG_ACTIVITY_CLEAR_TOP removes
                        // the activities above an existing HomeActivity in the task, this one
                        // included.
                        Intent intent = new Intent(GcourseActivity.this, HomeActivity.class);
                        intent.putExtra("jump_key", 769);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, fetches a new token and stores it, so the
                        // next tap on the reserve button sends it. A response without a usable
                        // token field is caught and only logged.
                        super.onError(e);
                        App.getRetrofitUtil().getToken(mActivity, new BaseSubscriber<JsonObject>(mActivity) {
                            @Override
                            public void onNext(JsonObject object) {
                                if(object != null) {
                                    try {
                                        token = object.get("token").getAsString();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for any result code, a cancel included, so the page picks up a changed order
        // flag.
        if (requestCode==REQUEST_CODE){
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * EasyPermissions calls this once the permissions requested with code 122 are granted. That is
     * the code ringUp uses, so the call goes ahead after the user allows it, dialing the number
     * shown in tvPhone.
     */
    @AfterPermissionGranted(122)
    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + tvPhone.getText().toString()));
        startActivity(intent);
    }

    /**
     * Confirming the dialog places the call at once if CALL_PHONE is already held. Otherwise it
     * requests the permission with code 122 and leaves the call to callPhone.
     */
    private void ringUp(final String phoneNum) {
        new MaterialDialog.Builder(this)
                .title("呼叫")
                .content(phoneNum)
                .positiveColor(getResources().getColor(R.color.colorTextPrimary))
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (EasyPermissions.hasPermissions(GcourseActivity.this, Manifest.permission.CALL_PHONE)) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + phoneNum);
                            intent.setData(data);
                            startActivity(intent);
                        } else {
                            // Ask for one permission
                            EasyPermissions.requestPermissions(GcourseActivity.this, "需要打电话的权限", 122, Manifest.permission.CALL_PHONE);
                        }
                    }
                })
                .negativeColor(getResources().getColor(R.color.colorTextPrimary))
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches these results to the callbacks below and to the annotated
        // callPhone.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If the user has chosen never to be asked again, EasyPermissions offers a dialog leading
        // to the app settings with this text and the setting and cancel labels.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, "点设置---》权限---》允许相关权限", R.string.setting, R.string.cancel, perms);
    }
}
