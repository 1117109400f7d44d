/*
 * Screen listing questions and answers in a RecyclerView inside a pull-to-refresh container, with
 * a row that opens the post question screen. After binding views, the activity connects to an
 * InterlocutionImpP presenter, whose init callback runs initData, initTool, initView and initEvent
 * in that order. The adapter shares a media player and a voice animation helper created here, and
 * onDestroy releases both. The adapter also calls back through OnClickPop to open a filter popup,
 * and the chosen title is written to the tapped text view.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.InterlocutionImpP;
import com.brilalix.healthclub.HealthclubView.QAView.Adapter.InterlocutionAdapter;
import com.brilalix.healthclub.NativeBaseBean;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.common.beangson.FilterBean;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.ui.weiget.dialog.FilterPopWindow;
import com.brilalix.healthclub.ui.weiget.dialog.ShareDialogFragment;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.brilalix.healthclub.utils.MediaPlayerUtils;
import com.brilalix.healthclub.utils.VoiceLoadAniTool;

import java.util.ArrayList;
import java.util.List;

public class InterlocutionActivity extends BaseActivity implements Covenanter.IInterlocutionV, OnRefreshListener, OnLoadMoreListener, InterlocutionAdapter.OnClickPopListen {
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipe_refresh_header;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipe_load_more_footer;
    @Bind(R.id.rl_post_question)
    RelativeLayout rlPostQuestion;
    private InterlocutionImpP interlocutionImpP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        interlocutionImpP = new InterlocutionImpP();
        interlocutionImpP.creatConnect(this);
    }

    @Override
    public void init(InterlocutionImpP interlocutionImpP) {
        // initData must run first, because initTool hands list to the adapter; swapping the two
        // would pass a null list.
        initData();
        initTool();
        initView();
        initEvent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interlocution;
    }

    private List<NativeBaseBean> list;
    private LinearLayoutManager layoutManagerLeft;
    private InterlocutionAdapter interlocutionAdapter;
    private VoiceLoadAniTool voiceLoadAniTool;
    private MediaPlayerUtils mediaPlayerUtils;
    private FilterPopWindow filterPopWindow;
    private TextView filterTextView;

    @Override
    public void initView() {
        setToolBarTitle("DemoUser的问答");
        // The toolbar's extra button opens a cancelable share dialog through getFragmentManager
        // rather than the support manager.
        setToolBarMore(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialogFragment fragment = ShareDialogFragment.newInstance("分享", "fff");
                fragment.setCancelable(true);
                fragment.show(getFragmentManager(), "fg_share");
            }
        });
    }

    @Override
    public void initTool() {
        voiceLoadAniTool = new VoiceLoadAniTool();
        mediaPlayerUtils = new MediaPlayerUtils();
        // The adapter receives the same list instance built in initData, and the presenter, so it
        // can reach the presenter directly.
        interlocutionAdapter = new InterlocutionAdapter(list, this, interlocutionImpP);
        interlocutionAdapter.setMediaPlayerUtils(mediaPlayerUtils);
        interlocutionAdapter.setVoiceLoadAniTool(voiceLoadAniTool);
        // Registers this activity as the adapter's filter click listener, which leads to
        // OnClickPop.
        interlocutionAdapter.setOnClickPopListen(this);
        layoutManagerLeft = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        swipe_target.setLayoutManager(layoutManagerLeft);
        swipe_target.setAdapter(interlocutionAdapter);
        // Only pull-to-refresh is enabled on the layout, with this activity as its refresh
        // listener.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // Fills the list with six empty beans for the adapter to display.
        for (int i = 0; i < 6; i++) {
            list.add(new NativeBaseBean());
        }
    }

    @Override
    public void initEvent() {
        rlPostQuestion.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Intent intent = new Intent(mActivity, PostQuestionActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the filter popup only on the first call, from the presenter's filter list at that
     * moment. filterTextView is updated on every call, so a later pick is written to the text view
     * tapped most recently.
     */
    @Override
    public void initScreeningWasher(View view, TextView textView) {
        List<FilterBean> list = interlocutionImpP.initScreeningWasher();
        filterTextView = textView;
        if (filterPopWindow == null) {
            filterPopWindow = new FilterPopWindow(this, list, new FilterPopWindow.OnItemClickListener() {
                @Override
                public void OnItemClick(int pos) {
                    // pos indexes the list captured when the popup was built on the first call.
                    filterTextView.setText(list.get(pos).getTitle());
                }
            });
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Ends the refresh animation at once without reloading anything.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void OnClickPop(View view, TextView textView) {
        initScreeningWasher(view, textView);
        // initScreeningWasher runs first so filterPopWindow is non-null here. The popup is
        // anchored on view and receives the tapped text's trimmed value.
        filterPopWindow.showPop(view, textView.getText().toString().trim());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and animation helper that initTool created and shared with the
        // adapter.
        mediaPlayerUtils.release();
        voiceLoadAniTool.release();
    }
}
