/*
 * Shows course search results in a vertical list with pull-to-refresh and paged load-more, using
 * the keyword and search box held by the hosting SearchActivity. onCreateView binds views, builds
 * the list and adapter, then calls lazyLoad, which starts the first request only when the view is
 * prepared, visible and not yet loaded. Every request goes through getSearchResult, which
 * snapshots mDataType: 0 replaces the list and 1 appends a page. onRefresh, onLoadMore, the
 * Enter-key handler and the error dialog's retry each set mDataType before calling it. Each of
 * these paths casts the activity to SearchActivity, so the fragment must be hosted there.
 */
package com.brilalix.healthclub.ui.fragment;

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
import com.brilalix.healthclub.adapter.AdapterSearchCoursePerson;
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

public class SearchCoursePersionFragment extends BaseFrg  implements OnRefreshListener, OnLoadMoreListener{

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

	private AdapterSearchCoursePerson mAdapter;
	private int mDataType;//数据加载的方式 0..加载下拉，1加载上拉；  TYPE_REFRESH = 0;or  TYPE_LOAD_MORE = 1;
	/**
	 * Passed to the adapter at construction and changed in place before each notify call; its size
	 * also feeds the page computation.
	 */
	private List<BeanSearchResultList.PcourselistBean> mData;
	/**
	 * Set only after views and adapter exist, so lazyLoad does nothing before onCreateView has set
	 * them up.
	 */
	private boolean isPrepared;
	/** 是否已被加载过一次，第二次就不再去请求数据了 */
	private boolean mHasLoadedOnce;

	public SearchCoursePersionFragment() {
		// Required empty public constructor
	}
	public static SearchCoursePersionFragment newInstance() {
		SearchCoursePersionFragment fragment = new SearchCoursePersionFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_search_course_persion, container,false);
		// Binding must come before initView, which dereferences the bound fields.
		ButterKnife.bind(this, view);
		
		initView();
		initData();
		isPrepared = true;
		lazyLoad();

		return view;
	}
	
	/**
	 * 懒加载：可见且尚未加载过时才请求数据
	 */
	@Override
	protected void lazyLoad(){
		super.lazyLoad();
		// Returns early unless all three conditions hold; after one successful load mHasLoadedOnce
		// is true, so becoming visible again does nothing until onInvisible clears it.
		if (!isPrepared || !isVisible || mHasLoadedOnce) {
			return;
		}
		
		mDataType = 0;
		getSearchResult(((SearchActivity)getActivity()).keyword);
		
		((SearchActivity)getActivity()).etSearch.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				//回车键 66
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),2);
					String keyword = ((SearchActivity)getActivity()).etSearch.getText().toString().trim();
					// An empty or all-space entry hides the keyboard but sends no request.
					if (!TextUtils.isEmpty(keyword)) {
						((SearchActivity)getActivity()).keyword = keyword;
						((SearchActivity)getActivity()).handleRecord();
						mDataType = 0;
						getSearchResult(((SearchActivity)getActivity()).keyword);
					}
				}
				// Returning false leaves the key event unconsumed for the search box's own
				// handling.
				return false;
			}
		});
	}
	
	@Override
	protected void onInvisible() {
		super.onInvisible();
		// Clearing the flag makes the next lazyLoad while visible fetch fresh results.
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
		// Load-more stays off until a refresh returns at least a full page of 10.
		swipeToLoadLayout.setLoadMoreEnabled(false);
		
		//每个项都有一个固定的大小
		swipeTarget.setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		swipeTarget.setLayoutManager(layoutManager);
		swipeTarget.setItemAnimator(new DefaultItemAnimator());

		// The adapter gets the keyword current at creation; onNext passes it the newer keyword
		// after each refresh.
		mAdapter = new AdapterSearchCoursePerson(getActivity(), mData, ((SearchActivity)getActivity()).keyword);
		swipeTarget.setAdapter(mAdapter);
		
		
	}


	@Override
	public void initData() {
	}

	//获取搜索的数据
	private void getSearchResult(String keyword) {
		
			// Captured as final so every callback acts on the type this request was made with,
			// even if mDataType changes while the request is in flight.
			final int dataType = mDataType;
			// The page size is fixed at 10, and the page string comes from Constant.getPage using
			// the type, that size and the current item count.
			Observable<BeanSearchResultList> meObservable = App.getRetrofitUtil().getRetrofit().getSearchPCourseList(
					keyword,
					String.valueOf(Constant.getPage(dataType,10,mData.size())), 10);
			
			// The network call runs on the io scheduler and the callbacks run on the main thread,
			// so they may touch views directly.
			meObservable.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<BeanSearchResultList >() {
				@Override
				public void onCompleted() {
					// Views are nulled by unbind if the response arrives after the view is
					// destroyed, hence the null check before stopping the spinner.
					if (null != swipeToLoadLayout) {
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
					if (null != swipeToLoadLayout) {
						if (dataType == 0) {
							swipeToLoadLayout.setRefreshing(false);
						} else {
							swipeToLoadLayout.setLoadingMore(false);
						}
					}
					// Any exception from building or showing the dialog is logged and otherwise
					// ignored.
					try {
						new MaterialDialog.Builder(getActivity())
								.title("网络加载失败")
								.negativeColor(Color.parseColor("#Fb8435"))
								.positiveColor(Color.parseColor("#Fb8435"))
								.content("请检查网络设置")
								.negativeText("刷新").positiveText("设置")
								.onPositive((dialog, which) -> {
									NetworkUtils.openWirelessSettings(getActivity());
								})
								.onNegative((dialog, which) -> {
									// Retry restores this request's type before calling again with
									// the same keyword, so a failed load-more is retried as a
									// load-more.
									dialog.dismiss();
									mDataType = dataType;
									getSearchResult(keyword);
								}).show();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				@Override
				public void onNext(BeanSearchResultList object) {
					// A response that arrives after unbinding or detaching is dropped.
					if (swipeToLoadLayout == null || getActivity() == null) {
						return;
					}
					//1成功
					if ("1".equals(object.getMsgFlag())) {
						
						mHasLoadedOnce = true;
						
						if (dataType == 0) {
							
							// Type 0 replaces the whole list and hands the adapter the current
							// keyword before redrawing.
							mData.clear();
							mData.addAll(object.getPcourselist());
							mAdapter.setKeyword(((SearchActivity)getActivity()).keyword);
							mAdapter.notifyDataSetChanged();
							
							//判断加载更多功能
							if (mData.size() >= 10) {
								// For example, 10 results enable load-more and 7 disable it,
								// treating a short page as the last one.
								swipeToLoadLayout.setLoadMoreEnabled(true);
							} else {
								swipeToLoadLayout.setLoadMoreEnabled(false);
							}
							//判断是不是一点内容为零，有则显示缺省页
							if (mData.size() == 0) {
								// An empty result shows the placeholder layout in place of the
								// list.
								rlNoData.setVisibility(View.VISIBLE);
							} else {
								rlNoData.setVisibility(View.GONE);
							}
						} else if (dataType == 1){
							
							if (object.getPcourselist() != null && object.getPcourselist().size()>0) {
								// The position is read before addAll so the notify covers exactly
								// the new rows; with 10 shown and 10 returned, positions 10 to 19
								// are announced.
								int position = mAdapter.getItemCount();
								mData.addAll(object.getPcourselist());
								mAdapter.notifyItemRangeInserted(position, object.getPcourselist().size());
							} else {
								// An empty or null page only shows a toast; load-more stays
								// enabled.
								Toast.makeText(getActivity(), "没有更多上线课程了", Toast.LENGTH_SHORT).show();
							}
						}
					} else {
						// Any msgFlag other than "1" shows the server's message text and leaves
						// the list unchanged.
						Toast.makeText(getActivity(), object.getMsgContent(), Toast.LENGTH_SHORT).show();
					}
				}
			});

	}
	

	@Override
	public void onLoadMore() {
		mDataType = 1;
		// The request is posted to run later on the UI thread, after the current callback returns.
		swipeToLoadLayout.post(new Runnable() {
			@Override
			public void run() {
				
				getSearchResult(((SearchActivity)getActivity()).keyword);
				
			}
		});
	}
	@Override
	public void onRefresh() {
		
		mDataType = 0;
		
		if (null != swipeToLoadLayout) {
			// Runs the request after a 2 ms delay on the layout's handler; nothing is sent if the
			// views are already unbound.
			swipeToLoadLayout.postDelayed(new Runnable() {
				@Override
				public void run() {

					getSearchResult(((SearchActivity)getActivity()).keyword);
					
				}
			}, 2);
		}
		
	}
	
}
