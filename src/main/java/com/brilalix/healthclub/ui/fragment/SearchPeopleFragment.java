/*
 * Shows the people found for the keyword held by the hosting SearchActivity, as a list with
 * pull-to-refresh and load-more. onCreateView binds the views and sets up the list and adapter,
 * then calls lazyLoad. lazyLoad fetches the first page only when the views exist, the fragment is
 * visible and nothing has loaded since it was last hidden. A refresh, a load-more, the Enter key
 * in the activity's search box and the retry button of the error dialog all end in
 * getSearchResult. That method runs the request on the io scheduler and handles the answer on the
 * main thread, and mDataType decides whether the answer replaces or extends mData, the same list
 * the adapter holds.
 */
package com.brilalix.healthclub.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.brilalix.healthclub.adapter.AdapterSearchPeople;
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

/**
 * 搜索结果中的用户列表
 */
public class SearchPeopleFragment extends BaseFrg implements OnRefreshListener, OnLoadMoreListener {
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

	/**
	 * The adapter is built in initView around the same mData list, so changes to mData appear only
	 * after one of the notify calls.
	 */
	private AdapterSearchPeople mAdapter;
	private List<BeanSearchResultList.MemberlistBean> mData;
	/**
	 * Set only after the views are bound in onCreateView, because lazyLoad reaches
	 * swipeToLoadLayout and the activity's fields.
	 */
	private boolean isPrepared;
	/**
	 * Set to true by a successful response and cleared in onInvisible, so each time the fragment
	 * becomes visible again lazyLoad fetches the first page anew.
	 */
	private boolean mHasLoadedOnce;
	/**
	 * 0 means a pull refresh that replaces the list and 1 means a load-more that appends. Each
	 * request copies this when it starts, and its callbacks use that copy.
	 */
	private int mDataType;// 0下拉刷新 1 上啦加载

	public static SearchPeopleFragment newInstance() {
		SearchPeopleFragment fragment = new SearchPeopleFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search_people, container, false);
		ButterKnife.bind(this, view);
		initView();
		initData();
		isPrepared = true;
		lazyLoad();
		return view;
	}

	@Override
	protected void lazyLoad() {
		super.lazyLoad();
		// Loading needs the views bound, the inherited isVisible flag set to true, and no
		// successful load since the fragment was last hidden.
		if (!isPrepared || !isVisible || mHasLoadedOnce) {
			return;
		}
		mDataType = 0;
		getSearchResult(((SearchActivity) getActivity()).keyword);

		((SearchActivity) getActivity()).etSearch.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-down half of Enter starts a search, so one press sends one request.
				if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
					//隐藏键盘
					((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

					String keyword = ((SearchActivity) getActivity()).etSearch.getText().toString().trim();

					// If the box is blank after trimming, the previous keyword and results stay as
					// they are. Otherwise the activity stores the new keyword and runs
					// handleRecord before the first page is requested.
					if (!TextUtils.isEmpty(keyword)) {
						((SearchActivity) getActivity()).keyword = keyword;
						((SearchActivity) getActivity()).handleRecord();
						mDataType = 0;
						getSearchResult(((SearchActivity) getActivity()).keyword);
					}

				}

				// Returning false leaves the key event unconsumed, so any other handling of Enter
				// still runs.
				return false;
			}
		});


	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
		mHasLoadedOnce = false;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public void initView() {
		mDataType = 0;
		mData = new ArrayList<>();
		swipeToLoadLayout.setOnRefreshListener(this);
		swipeToLoadLayout.setOnLoadMoreListener(this);
		// Load-more stays off until a refresh returns at least 10 members.
		swipeToLoadLayout.setLoadMoreEnabled(false);
		swipeTarget.setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
		swipeTarget.setLayoutManager(layoutManager);
		swipeTarget.setItemAnimator(new DefaultItemAnimator());
		// The adapter receives the keyword as it stands now, and onNext passes the current keyword
		// again after each refresh.
		mAdapter = new AdapterSearchPeople(getActivity(), mData, ((SearchActivity) getActivity()).keyword);
		swipeTarget.setAdapter(mAdapter);
	}

	@Override
	public void initData() {

	}


	private void getSearchResult(String keyword) {
		// The type is copied so that a later refresh or load-more that changes mDataType cannot
		// change how this request's answer is applied.
		final int dataType = mDataType;
		// The page size is 10 in both arguments. The page number comes from Constant.getPage,
		// using the request type and the number of members already listed.
		Observable<BeanSearchResultList> meObservable = App.getRetrofitUtil().getRetrofit().getSearchPeopleList(keyword, String.valueOf(Constant.getPage(dataType, 10, mData.size())), 10);
		meObservable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BeanSearchResultList>() {
					@Override
					public void onCompleted() {
						// After unbind this field is null and there is no spinner left to stop.
						if (swipeToLoadLayout != null) {
							if (dataType == 0) {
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
							if (dataType == 0) {
								swipeToLoadLayout.setRefreshing(false);

							} else {
								swipeToLoadLayout.setLoadingMore(false);

							}
						}
						// Any exception from building or showing the dialog is only printed.
						try {

							new MaterialDialog.Builder(getActivity())
									.title("网络加载失败")
									.negativeColor(Color.parseColor("#Fb8435"))
									.positiveColor(Color.parseColor("#Fb8435"))
									.content("请检查网络设置")
									.negativeText("刷新")
									.positiveText("设置")
									.onPositive((dialog1, which) ->

											NetworkUtils.openWirelessSettings(getActivity())
									)
									.onNegative((dialog1, which) -> {
										dialog1.dismiss();
										// mDataType is set back to this request's type so the
										// retry repeats the same kind of request with the same
										// keyword, even if another request changed mDataType in
										// the meantime.
										mDataType = dataType;
										getSearchResult(keyword);

									})
									.show();

						} catch (Exception ex) {
							ex.printStackTrace();
						}

					}

					@Override
					public void onNext(BeanSearchResultList object) {
						// Without the bound layout or the activity the answer cannot be shown, so
						// it is dropped.
						if (swipeToLoadLayout == null || getActivity() == null) {
							return;
						}
						// Any msgFlag other than "1" is shown as the server's msgContent and
						// leaves the list unchanged.
						if ("1".equals(object.getMsgFlag())) {
							mHasLoadedOnce = true;
							if (dataType == 0) {
								mData.clear();
								mData.addAll(object.getMemberlist());
								mAdapter.setKeyword(((SearchActivity) getActivity()).keyword);
								mAdapter.notifyDataSetChanged();
								// A full first page enables load-more. For example, 10 members
								// enable it, 7 keep it off, and 0 also shows the no-data view
								// below.
								if (mData.size() >= 10) {
									swipeToLoadLayout.setLoadMoreEnabled(true);
								} else {
									swipeToLoadLayout.setLoadMoreEnabled(false);

								}
								if (mData.size() == 0) {
									rlNoData.setVisibility(View.VISIBLE);
								} else {
									rlNoData.setVisibility(View.GONE);
								}
							} else if (dataType == 1) {
								if (object.getMemberlist() != null && object.getMemberlist().size() > 0) {
									// New rows go after the existing ones. For example, if the
									// adapter reports 10 items and 5 arrive, positions 10 to 14
									// are announced as inserted.
									int position = mAdapter.getItemCount();
									mData.addAll(object.getMemberlist());
									mAdapter.notifyItemRangeInserted(position, object.getMemberlist().size());
								} else {
									// An empty or missing page leaves the list as it is and only
									// shows a message, and load-more stays enabled.
									Toast.makeText(getActivity(), "没有更多上线课程了", Toast.LENGTH_SHORT).show();
								}
							}
						} else {

							Toast.makeText(getActivity(), object.getMsgContent(), Toast.LENGTH_SHORT).show();
						}

					}
				});

	}

	@Override
	public void onLoadMore() {

		mDataType = 1;
		// The request is posted to the layout's message queue instead of starting inside the
		// listener call.
		swipeToLoadLayout.post(new Runnable() {
			@Override
			public void run() {
				getSearchResult(((SearchActivity) getActivity()).keyword);
			}
		});
	}

	@Override
	public void onRefresh() {
		mDataType = 0;
		// This is skipped when the view is unbound. The 2 ms delay posts the request so it does
		// not start inside the listener call.
		if (swipeToLoadLayout != null) {


			swipeToLoadLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					getSearchResult(((SearchActivity) getActivity()).keyword);
				}
			}, 2);

		}

	}


}
