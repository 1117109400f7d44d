/*
 * Shows the Q&A home screen: a vertical list of QAHomeBean items inside a pull-to-refresh and
 * load-more layout, with a search bar that switches between an icon row and a text row.
 * onCreateView inflates the layout, binds the views and connects a new QAHomeImpP presenter, which
 * answers through the Covenanter.IQAHomeV callbacks init and getQAHomeListSuccess. init builds the
 * list and the listeners, then asks the presenter for data. The success callback appends items to
 * the shared list and refreshes the adapter. onDestroyView unbinds the views and releases the
 * presenter.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.BaseFrg;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.QAHomeImpP;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.QASearchResultActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Adapter.QAHomeAdapter;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.BeanQAHome;
import com.brilalix.healthclub.common.beangson.FilterBean;
import com.brilalix.healthclub.common.beangson.QAHomeBean;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.ui.weiget.dialog.FilterPopWindow;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.brilalix.healthclub.utils.TestUtils;

import java.util.ArrayList;
import java.util.List;

public class QAHomeFragment extends BaseFrg implements OnRefreshListener, OnLoadMoreListener, Covenanter.IQAHomeV {
    @Bind(R.id.ll_search_icon)
    LinearLayout llSearchIcon;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ll_search_text)
    RelativeLayout llSearchText;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    /**
     * Created anew in every onCreateView and released in onDestroyView, so it lives only as long
     * as the fragment's view.
     */
    private QAHomeImpP qaHomeImpP;

    public static QAHomeFragment newInstance() {
        QAHomeFragment fragment = new QAHomeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qahome, container, false);
        // Views are bound before the presenter is connected, so any view callback the presenter
        // makes finds the fields already set.
        ButterKnife.bind(this, view);
        qaHomeImpP = new QAHomeImpP();
        qaHomeImpP.creatConnect(this);
        return view;
    }

    @Override
    public void init(QAHomeImpP qaHomeImpP) {
        // initView must run before initData. It creates list and adapter, and getQAHomeListSuccess
        // writes to both when the request started by initData returns.
        initView();
        initData();
    }

    /**
     * The adapter holds this same list instance, so items added to it appear after
     * notifyDataSetChanged. Each run of initView replaces it with a new, empty list.
     */
    private List<QAHomeBean> list;
    private QAHomeAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    public void initView() {
        list = new ArrayList<>();
        adapter = new QAHomeAdapter(getActivity(), list);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // When an item asks for a filter popup, the popup offers three fixed options, and the
        // chosen option's title is written into the TextView that opened it.
        adapter.setOnClickPopListen(new QAHomeAdapter.OnClickPopListen() {
            @Override
            public void OnClickPop(View view, final TextView textView) {
                // This local list shadows the fragment's list field. The inner callback indexes it
                // by the tapped position, so pos 2 sets the third title.
                final List<FilterBean> list = new ArrayList<>();
                list.add(new FilterBean("默认", "默认"));
                list.add(new FilterBean("最新", "最新"));
                list.add(new FilterBean("热门", "热门"));
                FilterPopWindow filterPopWindow = new FilterPopWindow(getActivity(), list, new FilterPopWindow.OnItemClickListener() {
                    @Override
                    public void OnItemClick(int pos) {
                        textView.setText(list.get(pos).getTitle());
                    }
                });
                // Anchors the popup at the clicked view and passes the label's current text,
                // trimmed of surrounding whitespace.
                filterPopWindow.showPop(view, textView.getText().toString().trim());
            }
        });
        // Tapping the search icon opens QASearchResultActivity with a fade in and fade out
        // transition, rather than editing in place.
        llSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QASearchResultActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.aty_fade_in, R.anim.aty_fade_out);
            }
        });
        // NoDoubleClickListener filters out repeated taps. Tapping the search label returns the
        // bar to its icon state.
        tvSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                setSearchEdit(false);
            }
        });
    }


    /**
     * true shows the keyboard, hides the icon row, shows the text row and focuses the EditText.
     * false reverses each step: it hides the keyboard from etSearch's window and clears focus.
     */
    private void setSearchEdit(boolean editable) {
        if (editable) {
            showSoftInput();
            llSearchIcon.setVisibility(View.GONE);
            llSearchText.setVisibility(View.VISIBLE);
            etSearch.requestFocus();
        } else {
            hideSoftInput(etSearch);
            llSearchIcon.setVisibility(View.VISIBLE);
            llSearchText.setVisibility(View.GONE);
            etSearch.clearFocus();
        }
    }

    @Override
    public void initData() {
        // Starts the list request with the string "0" as its second argument. The result arrives
        // in getQAHomeListSuccess.
        qaHomeImpP.getQAHomeList(getActivity(), String.valueOf(0));
    }

    @Override
    public void getQAHomeListSuccess(BeanQAHome beanQAHome) {
        // Appends four items built by TestUtils.createOneQA to the list the adapter shows, so each
        // successful response grows the list by four. The adapter is then told that the whole data
        // set changed.
        TestUtils.createOneQA(list);
        TestUtils.createOneQA(list);
        TestUtils.createOneQA(list);
        TestUtils.createOneQA(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @Bind fields, so no view field may be used after this point. The
        // presenter is released afterwards.
        ButterKnife.unbind(this);
        qaHomeImpP.release();

    }

    @Override
    public void onRefresh() {
        // Ends the refresh indicator at once. No data is requested here.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Ends the load-more indicator at once. No further page is requested here.
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Hides the keyboard attached to the given view's window. HIDE_NOT_ALWAYS leaves the keyboard
     * up if the user opened it explicitly. A null manager is simply skipped.
     */
    private void hideSoftInput(View editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so calling this while the keyboard
        // is already shown hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


}
