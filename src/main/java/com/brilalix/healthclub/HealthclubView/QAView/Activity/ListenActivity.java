/*
 * Shows a vertical list of NativeBaseBean items under a pull-to-refresh header, with a voice
 * player helper and a loading-animation helper shared through the adapter. onCreate binds the
 * views and connects a ListenImpP presenter to this activity. init, the view method that receives
 * the presenter, runs initData, then initTool, then initView. The helpers and the presenter are
 * released together in onDestroy.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.ListenImpP;
import com.brilalix.healthclub.HealthclubView.QAView.Adapter.ListenAdapter;
import com.brilalix.healthclub.NativeBaseBean;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.brilalix.healthclub.utils.MediaPlayerUtils;
import com.brilalix.healthclub.utils.VoiceLoadAniTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 我听
 */
public class ListenActivity extends BaseActivity implements Covenanter.IListenV, OnRefreshListener, OnLoadMoreListener {
    /**
     * After initData this holds one blank NativeBaseBean, and the adapter reads from this same
     * list object.
     */
    private List<NativeBaseBean> list;
    private LinearLayoutManager layoutManagerLeft;
    private ListenAdapter listenAdapter;
    private ListenImpP listenImpP;
    private MediaPlayerUtils mediaPlayerUtils;
    private VoiceLoadAniTool voiceLoadAniTool;
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipe_refresh_header;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipe_load_more_footer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first so that swipe_target and swipeToLoadLayout are set before initTool
        // uses them.
        ButterKnife.bind(this);
        listenImpP = new ListenImpP();
        listenImpP.creatConnect(this);
    }

    @Override
    public void init(ListenImpP listenImpP) {
        initData();
        initTool();
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_listen;
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        list.add(new NativeBaseBean());
    }

    @Override
    public void initTool() {

        voiceLoadAniTool = new VoiceLoadAniTool();
        mediaPlayerUtils = new MediaPlayerUtils();
        // The adapter gets the list, this activity and the presenter, and it shares the single
        // MediaPlayerUtils and VoiceLoadAniTool that onDestroy releases.
        listenAdapter = new ListenAdapter(list, this, listenImpP);
        listenAdapter.setVoiceLoadAniTool(voiceLoadAniTool);
        listenAdapter.setMediaPlayerUtils(mediaPlayerUtils);
        layoutManagerLeft = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        swipe_target.setLayoutManager(layoutManagerLeft);
        swipe_target.setAdapter(listenAdapter);

        // Only pull-to-refresh is wired; no load-more listener is registered here, so the layout
        // does not call onLoadMore.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initView() {
        setToolBarTitle("我听");
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        swipeToLoadLayout.setRefreshing(false);
    }


    @Override
    protected void onDestroy() {
        // Releases the player helper and the animation helper from initTool, and the presenter
        // from onCreate.
        super.onDestroy();
        mediaPlayerUtils.release();
        voiceLoadAniTool.release();
        listenImpP.release();
    }
}
