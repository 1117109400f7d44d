/*
 * Loads one kind of the member's course orders page by page into a RecyclerView and lets the host
 * activity draw each row. onCreateView builds the list and calls reload. Pull-to-refresh and
 * load-more both go through getData, whose reply either replaces the list on a first-page load or
 * appends to it. The list field is the adapter's only data and outlives the view. The host must be
 * both a Rows and an RxAppCompatActivity, because both casts are made on it.
 */
package com.brilalix.healthclub.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.beangson.BeanCorderList;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.utils.storage.SPUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One paged list of the signed-in member's mcorderList.do (RU.getBeanCorderList), the "corderlist" of the "type"
 * argument: booked lessons (MyBespeakActivity) or course orders (OrderListActivity's first page). Pull to refresh,
 * load more; the host activity draws the rows (Rows).
 */
public class CorderListFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Implemented by the host activity: the row layout and how a row shows an item.
     */
    public interface Rows {
        int getRowLayout();

        void bindRow(View row, BeanCorderList.CorderListBean item);
    }

    /**
     * Rows asked for per request; a reply with fewer rows than this turns load-more off.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Backs the adapter and is changed only in getData's callback; it is kept across view
     * recreation until the next first-page reply clears it.
     */
    private final List<BeanCorderList.CorderListBean> list = new ArrayList<>();
    private SwipeToLoadLayout swipeToLoadLayout;
    private TextView tvEmpty;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /**
     * @param type  the "corderlist" value of mcorderList.do
     * @param empty the text shown when the list is empty
     */
    public static CorderListFragment newInstance(String type, String empty) {
        CorderListFragment fragment = new CorderListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("empty", empty);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_corder_list, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        // Set once here; the callback only toggles its visibility.
        tvEmpty.setText(getArguments().getString("empty"));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The cast throws ClassCastException if the host activity does not implement Rows.
        final Rows rows = (Rows) getActivity();
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // One plain holder type for every row; the host's bindRow finds its own child
                // views on each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(rows.getRowLayout(), parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                rows.bindRow(holder.itemView, list.get(position));
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The first page is requested as soon as the view is built.
        reload();
        return view;
    }

    /**
     * Loads the first page again (nothing before the view exists).
     */
    public void reload() {
        // swipeToLoadLayout is set only in onCreateView, so a call from the host before the view
        // exists does nothing instead of touching missing views.
        if (swipeToLoadLayout != null) {
            getData(0);
        }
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
        // The page number is computed by Constant.getPage from the mode, PAGE_SIZE and the count
        // of rows already held.
        int page = Constant.getPage(type, PAGE_SIZE, list.size());
        RxAppCompatActivity aty = (RxAppCompatActivity) getActivity();
        App.getRetrofitUtil().getBeanCorderList(aty, String.valueOf(page), getArguments().getString("type"), SPUtils.getString("memid"), PAGE_SIZE,
                new BaseSubscriber<BeanCorderList>(aty) {
                    @Override
                    public void onNext(BeanCorderList beanCorderList) {
                        // Spinners stop first, so they end even when the reply has no rows.
                        stopLoading();
                        // A first-page reply replaces the list; a next-page reply is appended.
                        if (type == 0) {
                            list.clear();
                        }
                        List<BeanCorderList.CorderListBean> rows = beanCorderList.getCorderList();
                        if (rows != null) {
                            list.addAll(rows);
                        }
                        // Load-more stays on only after a full page. For example, 10 rows back
                        // leaves it on, while 7 rows or none turns it off, because a short page
                        // marks the end.
                        swipeToLoadLayout.setLoadMoreEnabled(rows != null && rows.size() >= PAGE_SIZE);
                        adapter.notifyDataSetChanged();
                        // Checks the whole list, not just this reply, so an empty next page does
                        // not bring the empty text back.
                        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base subscriber handles the error, the spinners are stopped
                        // and the list is left as it was.
                        super.onError(e);
                        stopLoading();
                    }
                });
    }

    private void stopLoading() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}
