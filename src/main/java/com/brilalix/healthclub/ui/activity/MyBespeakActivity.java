package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.common.beangson.BeanCorderList;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.utils.HealthUtil;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;

import java.util.ArrayList;
import java.util.List;

import brilalix.mqldialoglibrary.materialdialogs.core.MaterialDialog;

/**
 * 我的预约: the member's booked lessons (RU.getBeanCorderList, list "corderlesson"), paged.
 * A booked lesson can be cancelled (RU.doCancleCorder), a lesson that took place confirmed
 * (RU.mconfirmLessionCheck), a confirmed one rated (EvaluateActivity).
 */
public class MyBespeakActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private static final int PAGE_SIZE = 10;

    private SwipeToLoadLayout swipeToLoadLayout;
    private TextView tvEmpty;
    private final List<BeanCorderList.CorderListBean> list = new ArrayList<>();
    private BespeakAdapter adapter;
    protected String memid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bespeak;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getTitleText());
        memid = SPUtils.getString("memid");
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BespeakAdapter();
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        getData(0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back from the rating screen
        getData(0);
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
    public void onRefresh() {
        getData(0);
    }

    @Override
    public void onLoadMore() {
        getData(1);
    }

    /**
     * @param type 0 = first page (replaces the list), 1 = next page
     */
    protected void getData(final int type) {
        int page = Constant.getPage(type, PAGE_SIZE, list.size());
        App.getRetrofitUtil().getBeanCorderList(this, String.valueOf(page), getListType(), memid, PAGE_SIZE,
                new BaseSubscriber<BeanCorderList>(this) {
                    @Override
                    public void onNext(BeanCorderList beanCorderList) {
                        stopLoading();
                        if (type == 0) {
                            list.clear();
                        }
                        List<BeanCorderList.CorderListBean> rows = beanCorderList.getCorderList();
                        if (rows != null) {
                            list.addAll(rows);
                        }
                        swipeToLoadLayout.setLoadMoreEnabled(rows != null && rows.size() >= PAGE_SIZE);
                        adapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stopLoading();
                    }
                });
    }

    private void stopLoading() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Status text and the one action of a row.
     */
    protected void bindAction(TextView tvStatus, TextView tvAction, final BeanCorderList.CorderListBean item) {
        tvAction.setVisibility(View.VISIBLE);
        String status = item.getLessonstatus() == null ? "" : item.getLessonstatus();
        switch (status) {
            case "0":
                tvStatus.setText("待上课");
                tvAction.setText("取消预约");
                tvAction.setOnClickListener(v -> cancel(item.getCoachid(), item.getCorderlessonid()));
                break;
            case "1":
                tvStatus.setText("待确认");
                tvAction.setText("确认上课");
                tvAction.setOnClickListener(v -> App.getRetrofitUtil().mconfirmLessionCheck(this, memid,
                        item.getLessonid(), item.getCorderlessonid(), new ActionSubscriber("确认成功")));
                break;
            case "2":
                tvStatus.setText("待评价");
                tvAction.setText("评价");
                tvAction.setOnClickListener(v -> {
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
        new MaterialDialog.Builder(this)
                .title("确定取消预约？")
                .positiveColor(getResources().getColor(R.color.colorTextPrimary))
                .positiveText("确认")
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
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
            ToastUtil.showToastShort(TextUtils.isEmpty(baseBean.getMsgContent()) ? okText : baseBean.getMsgContent());
            getData(0);
        }
    }

    private class BespeakAdapter extends RecyclerView.Adapter<BespeakAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_bespeak, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            BeanCorderList.CorderListBean item = list.get(position);
            HealthUtil.setAvator(MyBespeakActivity.this, holder.ivHead, item.getImgsfile(), true);
            holder.tvName.setText(item.getNickname());
            holder.tvCourse.setText(item.getCoursename());
            holder.tvTime.setText(item.getBegintimestr());
            holder.tvAddress.setText(item.getAddress());
            bindAction(holder.tvStatus, holder.tvAction, item);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView ivHead;
            TextView tvName;
            TextView tvCourse;
            TextView tvTime;
            TextView tvAddress;
            TextView tvStatus;
            TextView tvAction;

            Holder(View itemView) {
                super(itemView);
                ivHead = (ImageView) itemView.findViewById(R.id.iv_bespeak_head);
                tvName = (TextView) itemView.findViewById(R.id.tv_bespeak_name);
                tvCourse = (TextView) itemView.findViewById(R.id.tv_bespeak_course);
                tvTime = (TextView) itemView.findViewById(R.id.tv_bespeak_time);
                tvAddress = (TextView) itemView.findViewById(R.id.tv_bespeak_address);
                tvStatus = (TextView) itemView.findViewById(R.id.tv_bespeak_status);
                tvAction = (TextView) itemView.findViewById(R.id.tv_bespeak_action);
            }
        }
    }
}
