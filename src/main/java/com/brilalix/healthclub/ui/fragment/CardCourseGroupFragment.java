/*
 * Shows a pull-to-refresh list of group courses, fetched page by page from the search service with
 * an empty keyword. onCreateView binds and configures the views, then tries lazyLoad, which makes
 * the first request once the fragment is prepared and visible. onRefresh and onLoadMore set
 * mDataType to 0 or 1 and post getSearchResult. Its main-thread subscriber either replaces or
 * appends rows, toggles the no-data panel, and offers a retry dialog on failure.
 */
package com.brilalix.healthclub.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseFrg;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterSearchCourseGroup;
import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.beangson.BeanSearchResultList;
import com.brilalix.healthclub.ui.activity.SearchActivity;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import brilalix.mqldialoglibrary.materialdialogs.core.MaterialDialog;
import brilalix.mxbutilscodelibrary.NetworkUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//团课Fragment

public class CardCourseGroupFragment extends BaseFrg implements
		OnRefreshListener, OnLoadMoreListener {

	/**
	 * Set only after views are bound in onCreateView, so lazyLoad cannot reach unbound views
	 * before then.
	 */
	private boolean isPrepared;
	/**
	 * True after a successful response, and it blocks repeat loads in lazyLoad until onInvisible
	 * clears it.
	 */
	private boolean mHasLoadedOnce;

	@Bind(R.id.swipe_refresh_header)
	RefreshHeaderView swipeRefreshHeader;
	@Bind(R.id.swipe_target)
	RecyclerView swipeTarget;
	@Bind(R.id.swipe_load_more_footer)
	LoadMoreFooterView swipeLoadMoreFooter;
	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipeToLoadLayout;
	@Bind(R.id.ivNoDataLogo)
	ImageView ivNoDataLogo;
	@Bind(R.id.tv_nodata_content)
	TextView tvNodataContent;
	@Bind(R.id.rlNoData)
	RelativeLayout rlNoData;

	private AdapterSearchCourseGroup mAdapter;

	private List<BeanSearchResultList.GcourselistBean> mData;
	private int mDataType;// 上拉下拉

	public static CardCourseGroupFragment newInstance() {
		CardCourseGroupFragment fragment = new CardCourseGroupFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_search_course_group,
				container, false);
		// Binding must come before initView, which dereferences the bound swipe layout and
		// RecyclerView.
		ButterKnife.bind(this, view);
		initView();
		initData();
		// Marked prepared only after setup, then lazyLoad is tried once here in case the fragment
		// is already visible.
		isPrepared = true;
		lazyLoad();
		return view;
	}

	@Override
	protected void lazyLoad() {
		super.lazyLoad();
		// The fetch is skipped if views are not ready, the fragment is not visible, or data is
		// already loaded. Otherwise the first page is requested as a refresh.
		if (!isPrepared || !isVisible || mHasLoadedOnce) {
			return;
		}
		mDataType = 0;
		getSearchResult("");
	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
		// Clearing the flag means the next lazyLoad while visible fetches the list again.
		mHasLoadedOnce = false;
	}

	@Override
	public void initView() {
		mDataType = 0;

		mData = new ArrayList<>();
		// Recycleviw加载
		swipeToLoadLayout.setOnRefreshListener(this);
		swipeToLoadLayout.setOnLoadMoreListener(this);
		// Load-more stays off until a refresh returns a full page of 10 items.
		swipeToLoadLayout.setLoadMoreEnabled(false);
		swipeTarget.setHasFixedSize(true);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
				getActivity(), LinearLayoutManager.VERTICAL, false);
		swipeTarget.setLayoutManager(layoutManager);
		swipeTarget.setItemAnimator(new DefaultItemAnimator());
		// 创建Adapter，并指定数据集
		mAdapter = new AdapterSearchCourseGroup(getActivity(), mData, "");
		swipeTarget.setAdapter(mAdapter);
	}

	@Override
	public void initData() {

	}

	private void getSearchResult(String keyword) {
		// Captures the mode at call time, so a later change to mDataType does not alter how this
		// response is handled or which spinner is stopped.
		final int dataType = mDataType;

		// Requests 10 items. The page number comes from Constant.getPage, using the mode, that
		// page size and the number of items already held.
		Observable<BeanSearchResultList> meObservable = App.getRetrofitUtil()
				.getRetrofit().getSearchGCourseList(keyword,
						String.valueOf(Constant.getPage(dataType, 10, mData.size())), 10);
		meObservable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BeanSearchResultList>() {

					@Override
					public void onCompleted() {
						if (swipeToLoadLayout != null) {
							if (dataType == 0) {
								swipeToLoadLayout.setRefreshing(false);
							}else{
								swipeToLoadLayout.setLoadingMore(false);
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						if (swipeToLoadLayout != null) {
							if (dataType == 0) {
								swipeToLoadLayout.setRefreshing(false);
							}else{
								swipeToLoadLayout.setLoadingMore(false);

							}
						}
						// Any exception from building or showing the dialog is printed and
						// swallowed.
						try {
							new MaterialDialog.Builder(getActivity())
									.title("网络加载失败")
									.negativeColor(Color.parseColor("#Fb8435"))
									.positiveColor(Color.parseColor("#Fb8435"))
									.content("请检查网络设置")
									.negativeText("刷新")
									.positiveText("设置")
									.onPositive(
											(dialog1, which) -> NetworkUtils.openWirelessSettings(getActivity()))
									.onNegative((dialog1, which) -> {
										dialog1.dismiss();
										// Restores the failed request's mode before retrying,
										// since mDataType may have changed while the dialog was
										// open.
										mDataType = dataType;
										getSearchResult("");
									}).show();
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}

					@Override
					public void onNext(BeanSearchResultList object) {
						// The bound views are null once onDestroyView has run.
						if (swipeToLoadLayout == null) {
							return;
						}
						// Only msgFlag "1" is treated as success. Any other flag shows msgContent
						// as a toast and leaves the list unchanged.
						if ("1".equals(object.getMsgFlag())) {
							mHasLoadedOnce = true;
							if (dataType == 0) {
								mData.clear();
								mData.addAll(object.getGcourselist());
								mAdapter.notifyDataSetChanged();
								// A full page means more may exist, so 10 or more items enable
								// load-more. With 7 items it is disabled, and with 0 items the
								// no-data panel is also shown.
								if (mData.size() >=10){
									swipeToLoadLayout.setLoadMoreEnabled(true);
								}else{
									swipeToLoadLayout.setLoadMoreEnabled(false);
								}

								if (mData.size() == 0) {
									rlNoData.setVisibility(View.VISIBLE);
								} else {
									rlNoData.setVisibility(View.GONE);
								}
							} else if (dataType == 1
									) {

								if (object.getGcourselist() != null && object.getGcourselist().size() > 0) {
									// New rows go after the current count. With 10 items held and
									// 10 more returned, positions 10 to 19 are reported as
									// inserted.
									int position = mAdapter.getItemCount();
									mData.addAll(object.getGcourselist());
									mAdapter.notifyItemRangeInserted(position, object.getGcourselist().size());
								}else {
									Toast.makeText(getActivity(), "没有更多上线课程了", Toast.LENGTH_SHORT).show();
								}
							}
						} else {
							Toast.makeText(getActivity(), object.getMsgContent(),
									Toast.LENGTH_SHORT).show();
						}

					}
				});
	}

	@Override
	public void onLoadMore() {
		mDataType = 1;

		// Posting runs the request from the layout's message queue instead of inside the listener
		// callback.
		swipeToLoadLayout.post(new Runnable() {
			@Override
			public void run() {
				// Card courses are listed with an empty keyword, as on the first load.
				getSearchResult("");
			}
		});
	}


	@Override
	public void onRefresh() {
		mDataType = 0;
		if(swipeToLoadLayout!=null) {
			// Skipped when the view has been unbound. Otherwise the request runs after a 2 ms
			// delay, outside the current callback.
			swipeToLoadLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					getSearchResult("");
				}
			}, 2);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls the bound fields, which is why the subscriber checks swipeToLoadLayout
		// before touching views.
		ButterKnife.unbind(this);
	}
}
