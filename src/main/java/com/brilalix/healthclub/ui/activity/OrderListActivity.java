package com.brilalix.healthclub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.beangson.BeanCorderList;
import com.brilalix.healthclub.common.eventbusbean.EventOrderList;
import com.brilalix.healthclub.listener.OnCourseOrderItemClickListener;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.utils.TimesUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 课程订单: the member's course orders (RU.getBeanCorderList, list "corderlist"), paged; a row opens
 * OrderDetailsActivity. Reloads when an EventOrderList arrives on the RxBus (new or deleted order).
 */
public class OrderListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private static final int PAGE_SIZE = 10;

    private SwipeToLoadLayout swipeToLoadLayout;
    private TextView tvEmpty;
    private final List<BeanCorderList.CorderListBean> list = new ArrayList<>();
    private OrderAdapter adapter;
    private CompositeSubscription subscriptions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle("课程订单");
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new OrderAdapter((view, corderListBean) -> {
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            intent.putExtra("ordno", corderListBean.getOrdno());
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        subscriptions = new CompositeSubscription();
        subscriptions.add(App.getRxBusSingleton().asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event instanceof EventOrderList
                            && (((EventOrderList) event).isNeedRefresh() || ((EventOrderList) event).isDelete())) {
                        getData(0);
                    }
                }, Throwable::printStackTrace));
        getData(0);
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
    private void getData(final int type) {
        int page = Constant.getPage(type, PAGE_SIZE, list.size());
        App.getRetrofitUtil().getBeanCorderList(this, String.valueOf(page), "corderlist", SPUtils.getString("memid"), PAGE_SIZE,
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    /**
     * The state shown for an order, in the order OrderDetailsActivity tests it.
     */
    private static String statusText(BeanCorderList.CorderListBean item) {
        if ("0".equals(item.getPaystatus())) {
            return "待支付";
        } else if ("1".equals(item.getOrdstatus())) {
            return "已完成";
        } else if ("1".equals(item.getReservable())) {
            return "待预约";
        } else if ("0".equals(item.getReservable())) {
            return "已预约";
        }
        return "";
    }

    private class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.Holder> {

        private final OnCourseOrderItemClickListener listener;

        OrderAdapter(OnCourseOrderItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final BeanCorderList.CorderListBean item = list.get(position);
            holder.tvCourse.setText(item.getCoursename());
            holder.tvStatus.setText(statusText(item));
            holder.tvClub.setText(item.getClubname());
            holder.tvCoach.setText(item.getCoachname());
            holder.tvTime.setText(item.getOrdtime() == null ? ""
                    : TimesUtil.timestampToStringS(String.valueOf(item.getOrdtime().getTime()), "yyyy/MM/dd"));
            holder.tvPrice.setText(String.format("共计: %1$.2f", item.getOrdamt()) + "元");
            holder.itemView.setOnClickListener(v -> listener.onItemClick(v, item));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvCourse;
            TextView tvStatus;
            TextView tvClub;
            TextView tvCoach;
            TextView tvTime;
            TextView tvPrice;

            Holder(View itemView) {
                super(itemView);
                tvCourse = (TextView) itemView.findViewById(R.id.tv_order_course);
                tvStatus = (TextView) itemView.findViewById(R.id.tv_order_status);
                tvClub = (TextView) itemView.findViewById(R.id.tv_order_club);
                tvCoach = (TextView) itemView.findViewById(R.id.tv_order_coach);
                tvTime = (TextView) itemView.findViewById(R.id.tv_order_time);
                tvPrice = (TextView) itemView.findViewById(R.id.tv_order_price);
            }
        }
    }
}
