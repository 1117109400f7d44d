/*
 * Shows one order and offers the next action for its state. onCreate binds the views, reads the
 * order number from the launching intent and connects an OrderDetailsImpP presenter, and every
 * onResume asks that presenter for the order again. setData, the callback that takes the loaded
 * BeanOrderDetails, fills the labels and points the main button at paying, rebuying, booking or
 * viewing bookings. Deleting and following use the same presenter; deleteSuccess posts the
 * deletion on the app's RxBus before closing, and followSuccess restyles the follow button.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.MinePresenter.OrderDetailsImpP;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanOrderDetails;
import com.brilalix.healthclub.common.eventbusbean.EventOrderList;
import com.brilalix.healthclub.utils.ArithmeticUtils;
import com.brilalix.healthclub.utils.HealthUtil;
import com.brilalix.healthclub.utils.TimesUtil;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.rx.RxBus;
import com.brilalix.healthclub.utils.storage.SPUtils;

import brilalix.mqldialoglibrary.materialdialogs.core.MaterialDialog;

public class OrderDetailsActivity extends BaseActivity implements Covenanter.IOrderDetailsV{

    /**
     * tvOrderStatus, tvSubTitle and tvBtBuy form the state header, and setData rewrites all three
     * for each order state it recognises.
     */
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_sub_title)
    TextView tvSubTitle;
    @Bind(R.id.tv_bt_buy)
    TextView tvBtBuy;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_coach_name)
    TextView tvCoachName;
    @Bind(R.id.rb_goods)
    RatingBar rbGoods;
    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.ll_coach)
    LinearLayout llCoach;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_course_times)
    TextView tvCourseTimes;
    @Bind(R.id.tv_course_end_time)
    TextView tvCourseEndTime;
    @Bind(R.id.tv_club_name)
    TextView tvClubName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.tv_pay_ordrid)
    TextView tvPayOrdrid;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    /**
     * rlBottom is the whole delete row and acts as the delete trigger; setData shows it only in
     * the first two order states.
     */
    @Bind(R.id.tv_bt_delete)
    TextView tvBtDelete;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Created in onCreate and then used to load, delete and follow.
     */
    private OrderDetailsImpP orderDetailsImpP;
    /**
     * Comes from the intent's "ordno" extra and is used both to load and to delete, so it is null
     * if the caller leaves that extra out.
     */
    private String ordno;
    /**
     * App-wide bus, used here only to announce that this order was deleted.
     */
    private RxBus rxBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout to be in place, so it comes after super.onCreate and before any
        // view field is touched.
        ButterKnife.bind(this);
        rxBus = App.getRxBusSingleton();
        ordno = getIntent().getStringExtra("ordno");
        orderDetailsImpP = new OrderDetailsImpP();
        // The presenter must be connected before onResume, which follows onCreate, sends its first
        // request.
        orderDetailsImpP.creatConnect(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout handed to BaseActivity; it must contain every id bound above, or binding fails.
        return R.layout.activity_order_details;
    }

    @Override
    public void init(OrderDetailsImpP orderDetailsImpP) {
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in onCreate refreshes the screen each time it returns to
        // the foreground, for example after the pay screen closes; the member id is read from
        // stored preferences.
        orderDetailsImpP.getOrderDetails(mActivity,SPUtils.getString("memid"),
                ordno);
    }

    private void initView() {
        setToolBarTitle("订单详情");
    }


    @Override
    public void setData(BeanOrderDetails beanOrderDetails) {
        // States are tested in a fixed order: paystatus "0" (awaiting payment) wins over
        // everything, then ordstatus "1" (finished), then reservable "1" and "0". If none matches,
        // the header and button keep their earlier text and listener.
        if(beanOrderDetails.getOrder().getPaystatus().equals("0")){
            tvOrderStatus.setText("待支付");
            tvSubTitle.setText("订单已生成，请继续支付");
            tvBtBuy.setText("支付");
            tvBtBuy.setOnClickListener(view -> {
                Intent intent=new Intent(new Intent(mActivity, PayActivity.class));
                intent.putExtra("payType", "course");
                //这里分为两种支付模式 一个是场馆课程,一个是私教课程
                if("gclub".equals(beanOrderDetails.getOrder().getOrdtype())||"gcoach".equals(beanOrderDetails.getOrder().getOrdtype())){//私教团课 团课课时不足
                    // Both group order types, "gclub" and "gcoach", send jump_key 769, and every
                    // other type sends 770.
                    intent.putExtra("jump_key",769);
                }else{
                    intent.putExtra("jump_key",770);
                }
                // The amount travels as text, so an ordamt of 199.5 is sent as "199.5".
                intent.putExtra("totlePrice", String.valueOf(beanOrderDetails.getOrder().getOrdamt()));
                intent.putExtra("ordno", String.valueOf(beanOrderDetails.getOrder().getOrdno()));
                intent.putExtra("courseid",beanOrderDetails.getOrder().getCourseid());
                intent.putExtra("coachid",beanOrderDetails.getOrder().getCoachid());
                intent.putExtra("nickname",beanOrderDetails.getOrder().getCoachname());
                intent.putExtra("clubname",beanOrderDetails.getOrder().getClubname());
                intent.putExtra("coursename",beanOrderDetails.getOrder().getCoursename());
                // The end date goes out as yyyy/MM/dd text built from the Date's millisecond
                // value, or as an empty string when the order has none.
                if(beanOrderDetails.getOrder().getOrdenddate()!=null) {
                    intent.putExtra("enddate", TimesUtil.timestampToStringS(String.valueOf(beanOrderDetails.getOrder().getOrdenddate().getTime()),"yyyy/MM/dd"));
                }else {
                    intent.putExtra("enddate","");
                }
                // With ordcoursetimes 10 and coursenum 3 this sends 7; when ordcoursetimes is 0 or
                // less it sends -1 instead.
                intent.putExtra("times",beanOrderDetails.getOrder().getOrdcoursetimes()>0?
                        beanOrderDetails.getOrder().getOrdcoursetimes()-beanOrderDetails.getOrder().getCoursenum():-1);//课程剩余次数
                // Falls back to an empty string when the order has no coach.
                intent.putExtra("imgsfile",beanOrderDetails.getCoach()!=null?beanOrderDetails.getCoach().getImgsfilename():"");
                intent.putExtra("ordcoursetimes",beanOrderDetails.getOrder().getOrdcoursetimes()+"");
                mActivity.startActivity(intent);
            });
            // Shown again here because the two reservable branches hide it.
            rlBottom.setVisibility(View.VISIBLE);
            rlBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除订单
                    deleteOrder();
                }
            });
        }else if(beanOrderDetails.getOrder().getOrdstatus().equals("1")){
            tvOrderStatus.setText("订单已完成");
            tvSubTitle.setText("欢迎您继续购买其他课程");
            tvBtBuy.setText("再来一单");
            tvBtBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    // Group order types reopen CourseBuyActivity for the same course with mertype
                    // "gcourse"; other types open PCourseActivity, passing the course id as
                    // pcourseid.
                    if("gclub".equals(beanOrderDetails.getOrder().getOrdtype())||"gcoach".equals(beanOrderDetails.getOrder().getOrdtype())) {//私教团课 团课课时不足
                        intent.setClass(mActivity, CourseBuyActivity.class);
                        intent.putExtra("mertype", "gcourse");
                        intent.putExtra("courseid", beanOrderDetails.getOrder().getCourseid());
                        intent.putExtra("memid", SPUtils.getString("memid"));
                        startActivity(intent);
                    }else {//正常订单：私教课时不足
                        intent.setClass(mActivity, PCourseActivity.class);
                        intent.putExtra("pcourseid", beanOrderDetails.getOrder().getCourseid());
                        intent.putExtra("ordcoursetimes", beanOrderDetails.getOrder().getOrdcoursetimes() + "");
                        intent.putExtra("coachid", beanOrderDetails.getOrder().getCoachid());
                        startActivity(intent);
                    }
                }
            });
            rlBottom.setVisibility(View.VISIBLE);
            rlBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除订单
                    deleteOrder();
                }
            });
        }else if(beanOrderDetails.getOrder().getReservable().equals("1")){
            tvOrderStatus.setText("待预约");
            tvSubTitle.setText("订单已生效，请预约上课时间");
            tvBtBuy.setText("预约");
            tvBtBuy.setOnClickListener(v -> {
                Intent intent=new Intent();
                // Group types book through GcourseActivity with the order number. Other types open
                // ReservationActivity with the coach, course, end-date and session extras also
                // sent on payment, plus orderid.
                if("gclub".equals(beanOrderDetails.getOrder().getOrdtype())||"gcoach".equals(beanOrderDetails.getOrder().getOrdtype())) {//私教团课 团课课时不足
                    intent.setClass(mActivity,GcourseActivity.class);
                    intent.putExtra("ordno",beanOrderDetails.getOrder().getOrdno());
                    intent.putExtra("courseid",beanOrderDetails.getOrder().getCourseid());
                    mActivity.startActivity(intent);
                }else {
                    intent.putExtra("coachid", beanOrderDetails.getOrder().getCoachid());
                    intent.putExtra("nickname", beanOrderDetails.getOrder().getCoachname());
                    intent.putExtra("clubname", beanOrderDetails.getOrder().getClubname());
                    intent.putExtra("coursename", beanOrderDetails.getOrder().getCoursename());
                    intent.putExtra("enddate", beanOrderDetails.getOrder().getOrdenddate()!=null?TimesUtil.timestampToStringS(String.valueOf(beanOrderDetails.getOrder().getOrdenddate().getTime()), "yyyy/MM/dd"):"");
                    intent.putExtra("times", beanOrderDetails.getOrder().getOrdcoursetimes()>0?beanOrderDetails.getOrder().getOrdcoursetimes()-beanOrderDetails.getOrder().getCoursenum():-1);//课程剩余次数
                    intent.putExtra("orderid", beanOrderDetails.getOrder().getOrdno());
                    intent.putExtra("imgsfile", beanOrderDetails.getCoach()!=null?beanOrderDetails.getCoach().getImgsfilename():"");
                    intent.putExtra("ordcoursetimes", beanOrderDetails.getOrder().getOrdcoursetimes() + "");
                    intent.setClass(mActivity, ReservationActivity.class);
                    mActivity.startActivity(intent);
                }
            });
            // Delete is not offered once the order is reservable or booked, so the bottom row is
            // hidden.
            rlBottom.setVisibility(View.GONE);
        }else if(beanOrderDetails.getOrder().getReservable().equals("0")){
            tvOrderStatus.setText("已预约");
            tvSubTitle.setText("订单已完成，可查看预约");
            tvBtBuy.setText("查看预约");
            tvBtBuy.setOnClickListener(v -> {
                //查看预约
                mActivity.startActivity(new Intent(mActivity,MyBespeakActivity.class));
            });
            rlBottom.setVisibility(View.GONE);
        }

        // Without a coach the whole coach block is hidden, and its avatar and follow handlers are
        // set only when a coach is present.
        if(beanOrderDetails.getCoach()!=null){
            llCoach.setVisibility(View.VISIBLE);
            HealthUtil.setAvator(mActivity,ivHead,beanOrderDetails.getCoach().getImgsfilename(),true);
            // A coach whose curmemrole is "clubadmin" opens the club page, and anyone else opens
            // the personal page; both get the coach's memid as tarid.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //加载会员中心，加载俱乐部中心
                    if (beanOrderDetails.getCoach().getCurmemrole().equals("clubadmin")) {
                        Intent intenta = new Intent(mActivity, ClubDetailActivity.class);
                        intenta.putExtra("tarid", beanOrderDetails.getCoach().getMemid());
                        mActivity.startActivity(intenta);
                    } else {
                        Intent intenta = new Intent(mActivity, PersionalActivity.class);
                        intenta.putExtra("tarid", beanOrderDetails.getCoach().getMemid());
                        intenta.putExtra("memrole", beanOrderDetails.getCoach().getCurmemrole());
                        mActivity.startActivity(intenta);
                    }
                }
            });
            tvCoachName.setText(beanOrderDetails.getCoach().getNickname());
            // The evaluation score is rounded to one decimal by ArithmeticUtils, then cast to
            // float for the rating bar.
            rbGoods.setRating((float) ArithmeticUtils.round(beanOrderDetails.getCoach().getEvascore(),1));
            // isIsfollow sets the initial button. When it is false, a tap posts to the follow
            // endpoint under SERVER_URL with the coach's and the user's member ids, and
            // followSuccess later switches the button to the followed look.
            if(!beanOrderDetails.isIsfollow()){
                tvAttention.setText("关注");
                tvAttention.setBackgroundResource(R.drawable.bg_food_order_select);
                tvAttention.setTextColor(ContextCompat.getColor(mActivity,R.color.textWrite));
                tvAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //进行关注
                        orderDetailsImpP.dofollow(mActivity,Constant.SERVER_URL + "efithealth2/mfollow.do", beanOrderDetails.getCoach().getMemid(),
                                SPUtils.getString("memid"));
                    }
                });
            }else {
                tvAttention.setText("已关注");
                // Followed look: no background and no listener, so a tap does nothing.
                tvAttention.setBackground(null);
                tvAttention.setTextColor(ContextCompat.getColor(mActivity,R.color.textGray2));
                tvAttention.setOnClickListener(null);
            }
        }else {
            llCoach.setVisibility(View.GONE);
        }
        tvCourseName.setText(beanOrderDetails.getOrder().getCoursename());
        // The count gets the "次" suffix, so 10 shows as "10次".
        tvCourseTimes.setText(beanOrderDetails.getOrder().getOrdcoursetimes()+"次");
        if(beanOrderDetails.getOrder().getOrdenddate()!=null) {
            tvCourseEndTime.setText(TimesUtil.timestampToStringS(String.valueOf(beanOrderDetails.getOrder().getOrdenddate().getTime()), "yyyy/MM/dd"));
        }else {
            tvCourseEndTime.setText("");
        }
        tvClubName.setText(beanOrderDetails.getOrder().getClubname());
        // The phone comes from the coach, so it is written only when a coach exists.
        if(beanOrderDetails.getCoach()!=null) {
            tvPhone.setText(beanOrderDetails.getCoach().getMobphone());
        }
        // ordtime is read without a null check, so the loaded order must carry it.
        tvPayTime.setText(TimesUtil.timestampToStringS(String.valueOf(beanOrderDetails.getOrder().getOrdtime().getTime()),"yyyy/MM/dd"));
        tvPayOrdrid.setText(beanOrderDetails.getOrder().getOrdno());
        tvPayType.setText(beanOrderDetails.getOrder().getPaytypename());
        // Two decimals are always shown, so an amount of 199.5 becomes "共计: 199.50元".
        tvPrice.setText(String.format("共计: %1$.2f",beanOrderDetails.getOrder().getOrdamt())+"元");
    }

    @Override
    public void deleteSuccess(String msg) {
        ToastUtil.showToastShort(msg);
        // The event is sent only when the bus has subscribers and carries delete=true for whoever
        // handles EventOrderList; finish then closes the screen of an order that no longer exists.
        if (rxBus.hasObservers()) {
            EventOrderList event = new EventOrderList();
            event.setDelete(true);
            rxBus.send(event);
        }
        finish();
    }

    @Override
    public void followSuccess() {
        // Matches the already-followed branch of setData; removing the listener stops repeated
        // follow requests.
        tvAttention.setText("已关注");
        tvAttention.setBackground(null);
        tvAttention.setTextColor(ContextCompat.getColor(mActivity,R.color.textGray2));
        tvAttention.setOnClickListener(null);
    }

    /**
     * Asks for confirmation first. Only the positive button closes the dialog and sends the delete
     * request, using the intent's ordno and the "corderlist" argument.
     */
    private void deleteOrder() {
        new MaterialDialog.Builder(mActivity)
                .title("确定删除订单？")
                .positiveColor(getResources().getColor(R.color.colorTextPrimary))
                .positiveText("确认")
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    orderDetailsImpP.deleteOrder(mActivity,"corderlist",ordno);
                })
                .negativeColor(getResources().getColor(R.color.colorTextPrimary))
                .negativeText("取消")
                .onNegative((dialog, which) -> {
                    // Cancel only closes the dialog, and nothing is sent.
                    dialog.dismiss();

                })
                .show();
    }
}
