/*
 * Shows combined search results for the keyword held by the hosting SearchActivity in a vertical
 * list with pull-to-refresh. onCreateView binds the views, sets up the list, marks the fragment
 * prepared and calls lazyLoad. lazyLoad fetches results and installs an Enter-key handler on the
 * activity's search field that moves the keyword to the top of the saved history and fetches
 * again. getSearchResultList requests on the IO scheduler and handles results on the main thread.
 * On success it installs a fresh adapter whose category taps post a ChangeResultEvent on the app
 * RxBus; on failure it offers retry or network settings.
 */
package com.brilalix.healthclub.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseFrg;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterSearchAll;
import com.brilalix.healthclub.common.beangson.BeanSearchResultList;
import com.brilalix.healthclub.ui.activity.SearchActivity;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.brilalix.healthclub.utils.rx.RxBus;
import com.brilalix.healthclub.utils.storage.SPUtils;

import brilalix.mqldialoglibrary.materialdialogs.core.MaterialDialog;
import brilalix.mxbutilscodelibrary.NetworkUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchAllFragment extends BaseFrg implements OnRefreshListener, OnLoadMoreListener {

	/**
	 * Becomes true once views are bound, so lazyLoad never touches unbound views.
	 */
	private boolean isPrepared;
	/**
	 * Set only after a response with msgFlag "1"; cleared in onInvisible, so each return to
	 * visibility triggers a fresh load.
	 */
	private boolean mHasLoadedOnce;
	/**
	 * Picks which indicator the request callbacks stop: 0 stops refreshing, anything else stops
	 * load-more. Every assignment here sets it to 0.
	 */
	private int mDataType;
	@Bind(R.id.swipe_target)
	RecyclerView swipeTarget;
	@Bind(R.id.swipe_refresh_header)
	RefreshHeaderView swipeRefreshHeader;
	@Bind(R.id.swipe_load_more_footer)
	LoadMoreFooterView swipeLoadMoreFooter;
	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipeToLoadLayout;
	@Bind(R.id.rlNoData)
	RelativeLayout rlNoData;

	private AdapterSearchAll mAdapter;
	private BeanSearchResultList mData;
	private RxBus mRxBus;


	public static SearchAllFragment newInstance() {
		SearchAllFragment fragment = new SearchAllFragment();
		return fragment;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		mDataType = 0;
		swipeToLoadLayout.setOnRefreshListener(this);
		swipeToLoadLayout.setOnLoadMoreListener(this);
		// Load-more stays off, matching the empty onLoadMore.
		swipeToLoadLayout.setLoadMoreEnabled(false);

		swipeTarget.setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		swipeTarget.setLayoutManager(layoutManager);
		swipeTarget.setItemAnimator(new DefaultItemAnimator());
	}

	@Override
	public void initData() {
	}

	@Override
	protected void lazyLoad() {
		super.lazyLoad();
		// isVisible is inherited; all three conditions must allow a load or nothing is fetched or
		// installed.
		if (!isPrepared || !isVisible || mHasLoadedOnce) {
			return;
		}
		// The host must be a SearchActivity; these casts fail otherwise.
		getSearchResultList(((SearchActivity) getActivity()).keyword);
		((SearchActivity) getActivity()).etSearch.setOnKeyListener(new View.OnKeyListener() {// 输入完后按键盘上的搜索键
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {// 修改回车键功能

					// 隐藏软键盘
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
							Context.INPUT_METHOD_SERVICE);

					imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

					((SearchActivity) getActivity()).keyword = ((SearchActivity) getActivity()).etSearch.getText()
							.toString().trim();

					// A keyword that is empty after trimming changes neither the history nor the
					// results.
					if (!TextUtils.isEmpty(((SearchActivity) getActivity()).keyword)) {
						// Removing an existing entry before inserting at index 0 moves it to the
						// front without duplicates, e.g. history [a, b] with keyword b becomes [b,
						// a].
						if (((SearchActivity) getActivity()).recordList.contains(((SearchActivity) getActivity()).keyword)) {
							((SearchActivity) getActivity()).recordList.remove(((SearchActivity) getActivity()).keyword);
						}
						((SearchActivity) getActivity()).recordList.add(0, ((SearchActivity) getActivity()).keyword);
						// The whole history list is stored as one JSON string under
						// "search_record".
						SPUtils.putString("search_record", new Gson().toJson(((SearchActivity) getActivity()).recordList));
						getSearchResultList(((SearchActivity)getActivity()).keyword);
					}
				}
				// Returning false leaves the key event unconsumed, so other handling of it still
				// runs.
				return false;
			}
		});
	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
		// Forces lazyLoad to fetch again the next time the fragment becomes visible.
		mHasLoadedOnce = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search_all, container, false);
		ButterKnife.bind(this, view);
		initView();
		initData();
		// Must be set before lazyLoad so the first call can fetch.
		isPrepared = true;
		lazyLoad();
		// Read only in adapter click callbacks, which run on the main thread after onCreateView
		// has returned.
		mRxBus = App.getRxBusSingleton();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound views; callbacks arriving later check for this.
		ButterKnife.unbind(this);
	}

	@Override

	public void onRefresh() {
		mDataType = 0;

		if (swipeToLoadLayout != null) {
			// The fetch is posted to the layout's queue with a 2 ms delay rather than run inside
			// the refresh callback.
			swipeToLoadLayout.postDelayed(new Runnable() {

				@Override
				public void run() {
					getSearchResultList(((SearchActivity) getActivity()).keyword);
				}
			}, 2);
		}
	}

	@Override

	public void onLoadMore() {
	}

	
	/**
	 * Each call starts an independent request; every successful response replaces the adapter, and
	 * keyword is reused for retries from the error dialog.
	 */
	public void getSearchResultList(String keyword){
		Observable<BeanSearchResultList> meObservable= App.getRetrofitUtil().getRetrofit().getSearchResultList(keyword);
		meObservable.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<BeanSearchResultList>() {
				@Override
				public void onCompleted() {
					// Null once the view is destroyed; then no indicator is touched.
					if (swipeToLoadLayout != null) {
						if (mDataType == 0) {
							swipeToLoadLayout.setRefreshing(false);
						} else {
							swipeToLoadLayout.setLoadingMore(false);
						}
					}
				}

				@Override
				public void onError(Throwable e) {
					e.printStackTrace();
					if (swipeToLoadLayout != null) {
						if (mDataType == 0) {
							swipeToLoadLayout.setRefreshing(false);
						} else {
							swipeToLoadLayout.setLoadingMore(false);
						}
					}
					// Any exception while building or showing the dialog is printed and swallowed.
					try {
					new MaterialDialog.Builder(getActivity())
							.title("网络加载失败")
							.negativeColor(Color.parseColor("#Fb8435"))
							.positiveColor(Color.parseColor("#Fb8435"))
							.content("请检查网络设置")
							.negativeText("刷新")
							.positiveText("设置")
							// 对应callback的动作
							.onPositive((dialog, which) -> NetworkUtils.openWirelessSettings(getActivity()))
							.onNegative((dialog, which) -> {
								dialog.dismiss();
								// Retries with the keyword captured by this call, not the
								// activity's current one.
								getSearchResultList(keyword);
							}).show();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}

				@Override
				public void onNext(BeanSearchResultList object) {
					// Responses arriving after the view is destroyed or the fragment detached are
					// dropped.
					if (swipeTarget == null || getActivity() == null) {
						return;
					}
					// "1" marks success; any other flag shows msgContent as a toast and leaves
					// mHasLoadedOnce false.
					if("1".equals(object.getMsgFlag())){
						mAdapter = new AdapterSearchAll(getActivity(),object,((SearchActivity)getActivity()).keyword);
						swipeTarget.setAdapter(mAdapter);
						mAdapter.setClickListener(new AdapterSearchAll.ClickListener() {
							@Override
							public void goGCourse() {
								// Positions 1 to 4 stand for group courses, private courses,
								// people and articles; the event is dropped if the bus has no
								// observers.
								SearchResultFragment.ChangeResultEvent event = new SearchResultFragment.ChangeResultEvent();
								event.setPos(1);
								if (mRxBus.hasObservers()) {
									mRxBus.send(event);
								}
							}

							@Override
							public void goPCourse() {
								SearchResultFragment.ChangeResultEvent event = new SearchResultFragment.ChangeResultEvent();
								event.setPos(2);
								if (mRxBus.hasObservers()) {
									mRxBus.send(event);
								}
							}

							@Override
							public void goPeople() {
								SearchResultFragment.ChangeResultEvent event = new SearchResultFragment.ChangeResultEvent();
								event.setPos(3);
								if (mRxBus.hasObservers()) {
									mRxBus.send(event);
								}
							}

							@Override
							public void goArticle() {
								SearchResultFragment.ChangeResultEvent event = new SearchResultFragment.ChangeResultEvent();
								event.setPos(4);
								if (mRxBus.hasObservers()) {
									mRxBus.send(event);
								}
							}
						});
						// The no-data view appears only when all four result lists are empty.
						if(object.getGcourselist().size()==0&&object.getPcourselist().size()==0&&object.getMemberlist().size()==0&&object.getEssaylist().size()==0){
							rlNoData.setVisibility(View.VISIBLE);
						}else {
							rlNoData.setVisibility(View.GONE);
						}
						mHasLoadedOnce = true;
					}else {
						Toast.makeText(getActivity(),object.getMsgContent(),Toast.LENGTH_SHORT).show();
					}

				}
			});
	}
}
