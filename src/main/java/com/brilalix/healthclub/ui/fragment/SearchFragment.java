/*
 * Search start page shown inside SearchActivity, listing saved search history and hot keywords
 * from the server as tag rows. Tapping a tag, or pressing Enter in the activity's search box, sets
 * the activity's keyword, calls its handleRecord and swaps this fragment for SearchResultFragment.
 * The history list, keyword and search box all live on the host SearchActivity, so the fragment
 * works only when attached to that activity. Views are bound, then wired in initView, then filled
 * in initData; the hot-keyword request is cancelled when the view is destroyed.
 */
package com.brilalix.healthclub.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseFrg;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.TagAdapter;
import com.brilalix.healthclub.adapter.TagHotAdapter;
import com.brilalix.healthclub.common.beangson.BeanKeywordList;
import com.brilalix.healthclub.ui.activity.SearchActivity;
import com.brilalix.healthclub.ui.weiget.flowlayout.FlowTagLayout;
import com.brilalix.healthclub.ui.weiget.flowlayout.OnTagClickListener;
import com.brilalix.healthclub.utils.storage.SPUtils;

import brilalix.mqldialoglibrary.materialdialogs.core.MaterialDialog;
import brilalix.mxbutilscodelibrary.NetworkUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchFragment extends BaseFrg {

    @Bind(R.id.tv_clear_history)
    TextView tvClearHistory;
    @Bind(R.id.flow_layout_history)
    FlowTagLayout flowLayoutHistory;
    @Bind(R.id.flow_layout_hot)
    FlowTagLayout flowLayoutHot;
    @Bind(R.id.rl_history)
    RelativeLayout rlHistory;
    @Bind(R.id.rl_hot)
    LinearLayout rlHot;
    @Bind(R.id.tv_line)
    TextView tvLine;
    /**
     * Created in initView; initData reads it, so initView has to run first.
     */
    TagAdapter<String> historyAdapter;
    TagHotAdapter<BeanKeywordList.KeywordlistBean> hotAdapter;
    /**
     * Kept so onDestroyView can cancel a request still in flight; each call to getHotKeyword
     * overwrites it.
     */
    private Subscription hotKeywordSubscription;

    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // The view fields stay null until this bind, so it must come before initView.
        ButterKnife.bind(this, view);
        initView();
        // Runs after initView because it feeds historyAdapter, which initView creates.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops onNext or onError from touching views that unbind is about to null.
        if (hotKeywordSubscription != null) {
            hotKeywordSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void initView() {
        tvClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchActivity) getActivity()).recordList.clear();
                // The adapter is refilled from the same list that was just emptied, which empties
                // the shown history tags.
                historyAdapter.clearAndAddAll(((SearchActivity) getActivity()).recordList);
                // Persists an empty JSON array as the saved history, so the cleared state survives
                // a restart.
                SPUtils.putString("search_record", "[]");
                flowLayoutHistory.setVisibility(View.GONE);
                tvLine.setVisibility(View.GONE);
            }
        });

        historyAdapter = new TagAdapter<>(getActivity());
        flowLayoutHistory.setLmtLines(3);
        flowLayoutHistory.setAdapter(historyAdapter);
        flowLayoutHistory.setOnTagClickListener(new OnTagClickListener() {
            // position indexes the adapter's own data list; the search box is filled with the
            // chosen tag and the cursor placed after its last character before the result page
            // opens.
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                ((SearchActivity) getActivity()).keyword =
                        (String) historyAdapter.getmDataList().get(position);
                ((SearchActivity) getActivity()).handleRecord();
                ((SearchActivity) getActivity()).etSearch.setText(((SearchActivity) getActivity()).keyword);
                ((SearchActivity) getActivity()).etSearch.setSelection(((SearchActivity) getActivity()).keyword.length());
                goResultFrg();
            }
        });

        hotAdapter = new TagHotAdapter<>(getActivity());
        flowLayoutHot.setAdapter(hotAdapter);
        flowLayoutHot.setOnTagClickListener(new OnTagClickListener() {
            // Same flow as a history tap, but the keyword comes from the hot bean's kwname.
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                ((SearchActivity) getActivity()).keyword =
                        hotAdapter.getmDataList().get(position).getKwname();
                ((SearchActivity) getActivity()).handleRecord();
                ((SearchActivity) getActivity()).etSearch.setText(((SearchActivity) getActivity()).keyword);
                ((SearchActivity) getActivity()).etSearch.setSelection(((SearchActivity) getActivity()).keyword.length());
                goResultFrg();
            }
        });

        /*接听键盘*/
        ((SearchActivity) getActivity()).etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking for ACTION_DOWN makes one Enter press, which sends both down and up
                // events, search only once.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyword = ((SearchActivity) getActivity()).etSearch.getText().toString().trim();
                    // Input that trims to empty is ignored; the keyboard has still been hidden.
                    if (!TextUtils.isEmpty(keyword)) {
                        ((SearchActivity) getActivity()).keyword = keyword;
                        ((SearchActivity) getActivity()).handleRecord();
                        goResultFrg();
                    }
                }
                // Returning false leaves the key event unconsumed, so the search box still
                // receives it.
                return false;
            }
        });
    }

    private void goResultFrg() {
        // replace without a back stack entry removes this fragment, which triggers its
        // onDestroyView and cancels the hot-keyword request.
        getActivity().getSupportFragmentManager().
                beginTransaction().replace(R.id.fragment_container, new SearchResultFragment()).commit();
    }

    @Override
    public void initData() {
        // The history section is shown only when the activity holds at least one record; otherwise
        // all three history views are hidden.
        if (((SearchActivity) getActivity()).recordList.size() > 0) {
            rlHistory.setVisibility(View.VISIBLE);
            flowLayoutHistory.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.VISIBLE);
            historyAdapter.clearAndAddAll(((SearchActivity) getActivity()).recordList);
        } else {
            rlHistory.setVisibility(View.GONE);
            flowLayoutHistory.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);

        }
        // Runs on every initData call, including the retry from the error dialog.
        getHotKeyword();
    }


    public void getHotKeyword() {
        Observable<BeanKeywordList> meObservable = App.getRetrofitUtil()
                .getRetrofit().getHotKeywordList();

        // The request runs on the io scheduler and its callbacks are delivered on the main thread,
        // where they can update views.
        hotKeywordSubscription = meObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BeanKeywordList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        // Any exception while building or showing the dialog is printed and
                        // swallowed, so a failed request cannot crash the page through this path.
                        try {
                            new MaterialDialog.Builder(getActivity())
                                    .title("网络加载失败")
                                    .negativeColor(Color.parseColor("#Fb8435"))
                                    .positiveColor(Color.parseColor("#Fb8435"))
                                    .content("请检查网络设置")
                                    .negativeText("刷新")
                                    .positiveText("设置")
                                    .onPositive((dialog, which) -> {
                                        // The positive button opens the device's wireless settings
                                        // and leaves the dialog handling to the library.
                                        NetworkUtils.openWirelessSettings(getActivity());
                                    })
                                    .onNegative((dialog, which) -> {
                                        dialog.dismiss();
                                        // Retrying reruns initData, which refreshes the history
                                        // section and issues a fresh hot-keyword request that
                                        // replaces hotKeywordSubscription.
                                        initData();
                                    })
                                    .show();
                        } catch (Exception e1) {
                            ThrowableExtension.printStackTrace(e1);
                        }
                    }

                    @Override
                    public void onNext(BeanKeywordList object) {
                        // A msgFlag of "1" is treated as success; any other value shows the
                        // server's msgContent as a toast and leaves the hot section as it was.
                        if ("1".equals(object.getMsgFlag())) {
                            // An empty keyword list hides the hot section instead of showing an
                            // empty tag area.
                            if (object.getKeywordlist().size() > 0) {
                                rlHot.setVisibility(View.VISIBLE);
                                flowLayoutHot.setVisibility(View.VISIBLE);
                                hotAdapter.onlyAddAll(object.getKeywordlist());
                            } else {
                                rlHot.setVisibility(View.GONE);
                                flowLayoutHot.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(getActivity(), object.getMsgContent(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard when the page goes to the background; getCurrentFocus can return
        // null, hence the check before asking for a window token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getActivity().getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
