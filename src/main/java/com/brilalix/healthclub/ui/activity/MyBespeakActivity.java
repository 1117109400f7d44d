/*
 * Hosts a CorderListFragment of one list type and acts as its Rows callback, supplying the row
 * layout and the binding of each row. Subclasses change the title, list type and per-row action
 * through getTitleText, getListType and bindAction, as MineTeachingAppointmentActivity does. Row
 * actions send a request whose ActionSubscriber shows the server's message or a fallback text and
 * then reloads the list. onRestart reloads it too whenever the screen comes back into view.
 */
package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.common.beangson.BeanCorderList;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.fragment.CorderListFragment;
import com.brilalix.healthclub.utils.HealthUtil;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;

import brilalix.mqldialoglibrary.materialdialogs.core.MaterialDialog;

/**
 * 我的预约: the member's booked lessons (CorderListFragment of list "corderlesson"), paged.
 * A booked lesson can be cancelled (RU.doCancleCorder), a lesson that took place confirmed
 * (RU.mconfirmLessionCheck), a confirmed one rated (EvaluateActivity).
 */
public class MyBespeakActivity extends BaseActivity implements CorderListFragment.Rows {

    /**
     * Kept so that onRestart and the action results can reload the same list the screen shows.
     */
    private CorderListFragment listFragment;
    /**
     * Read in onCreate; protected so subclasses can pass it on, as the coach screen does when it
     * cancels.
     */
    protected String memid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bespeak;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTitleText and getListType are called here during onCreate, so overrides must not
        // depend on anything set later.
        setToolBarTitle(getTitleText());
        memid = SPUtils.getString("memid");
        // After the activity is re-created, the fragment manager already holds the list in
        // fl_corder_list, so it is looked up first and a new one is added only when none exists;
        // this keeps two lists from stacking in one container.
        listFragment = (CorderListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_corder_list);
        if (listFragment == null) {
            listFragment = CorderListFragment.newInstance(getListType(), "暂无预约");
            getSupportFragmentManager().beginTransaction().add(R.id.fl_corder_list, listFragment).commit();
        }
    }

    /**
     * Runs every time the stopped screen becomes visible again, not only after rating, so each
     * return refreshes the list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // back from the rating screen
        listFragment.reload();
    }

    protected String getTitleText() {
        return "我的预约";
    }

    /**
     * The "corderlist" value of mcorderList.do.
     */
    protected String getListType() {
        return "corderlesson";
    }

    @Override
    public int getRowLayout() {
        return R.layout.item_my_bespeak;
    }

    @Override
    public void bindRow(View row, BeanCorderList.CorderListBean item) {
        // Views are looked up by id on each bind; the status and action texts are handed to
        // bindAction, which subclasses replace.
        HealthUtil.setAvator(this, (ImageView) row.findViewById(R.id.iv_bespeak_head), item.getImgsfile(), true);
        ((TextView) row.findViewById(R.id.tv_bespeak_name)).setText(item.getNickname());
        ((TextView) row.findViewById(R.id.tv_bespeak_course)).setText(item.getCoursename());
        ((TextView) row.findViewById(R.id.tv_bespeak_time)).setText(item.getBegintimestr());
        ((TextView) row.findViewById(R.id.tv_bespeak_address)).setText(item.getAddress());
        bindAction((TextView) row.findViewById(R.id.tv_bespeak_status), (TextView) row.findViewById(R.id.tv_bespeak_action), item);
    }

    /**
     * Status text and the one action of a row.
     */
    protected void bindAction(TextView tvStatus, TextView tvAction, final BeanCorderList.CorderListBean item) {
        // Made visible first because a reused row may come from the default case, which hid it;
        // each case also sets its own listener.
        tvAction.setVisibility(View.VISIBLE);
        // A null status becomes "", which falls to the default case and shows 已完成.
        String status = item.getLessonstatus() == null ? "" : item.getLessonstatus();
        switch (status) {
            case "0":
                tvStatus.setText("待上课");
                tvAction.setText("取消预约");
                // The member's cancel passes the lesson's coach id; the coach screen passes its
                // own memid instead.
                tvAction.setOnClickListener(v -> cancel(item.getCoachid(), item.getCorderlessonid()));
                break;
            case "1":
                tvStatus.setText("待确认");
                tvAction.setText("确认上课");
                // Sends the member id, lesson id and booking id; success shows 确认成功 unless the
                // server sends its own message.
                tvAction.setOnClickListener(v -> App.getRetrofitUtil().mconfirmLessionCheck(this, memid,
                        item.getLessonid(), item.getCorderlessonid(), new ActionSubscriber("确认成功")));
                break;
            case "2":
                tvStatus.setText("待评价");
                tvAction.setText("评价");
                tvAction.setOnClickListener(v -> {
                    // Each extra goes through text, so EvaluateActivity gets "" rather than null
                    // for missing fields; returning from it reloads through onRestart.
                    Intent intent = new Intent(this, EvaluateActivity.class);
                    intent.putExtra("address", text(item.getAddress()));
                    intent.putExtra("begintime", text(item.getBegintimestr()));
                    intent.putExtra("nickname", text(item.getNickname()));
                    intent.putExtra("imgsfile", text(item.getImgsfile()));
                    intent.putExtra("sign", text(item.getSign()));
                    intent.putExtra("coursename", text(item.getCoursename()));
                    intent.putExtra("evascore", text(item.getEvascore()));
                    intent.putExtra("imgsfilename", text(item.getImgsfilename()));
                    intent.putExtra("tarid", text(item.getCoachid()));
                    intent.putExtra("corderLessonid", text(item.getCorderlessonid()));
                    intent.putExtra("memid", text(memid));
                    startActivity(intent);
                });
                break;
            default:
                // Any status other than "0", "1" or "2", the empty one included, counts as
                // finished and has no action.
                tvStatus.setText("已完成");
                tvAction.setVisibility(View.GONE);
                tvAction.setOnClickListener(null);
                break;
        }
    }

    /**
     * Asks, then cancels the booking (RU.doCancleCorder) and reloads.
     */
    protected void cancel(final String coachid, final String corderlessonid) {
        // Nothing is sent until the positive button is pressed; the negative button only closes
        // the dialog.
        new MaterialDialog.Builder(this)
                .title("确定取消预约？")
                .positiveColor(getResources().getColor(R.color.colorTextPrimary))
                .positiveText("确认")
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    // The dialog closes before the request goes out; the list reloads in
                    // ActionSubscriber's onNext once the answer arrives.
                    App.getRetrofitUtil().doCancleCorder(this, coachid, corderlessonid, new ActionSubscriber("取消成功"));
                })
                .negativeColor(getResources().getColor(R.color.colorTextPrimary))
                .negativeText("取消")
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Result of a row action: toast, then reload the first page.
     */
    private class ActionSubscriber extends BaseSubscriber<BaseBean> {
        private final String okText;

        ActionSubscriber(String okText) {
            super(MyBespeakActivity.this);
            this.okText = okText;
        }

        @Override
        public void onNext(BaseBean baseBean) {
            // Example: a reply with msgContent "已取消" shows that text; a null or empty one shows
            // okText, such as 取消成功.
            ToastUtil.showToastShort(TextUtils.isEmpty(baseBean.getMsgContent()) ? okText : baseBean.getMsgContent());
            listFragment.reload();
        }
    }
}
