/*
 * Shows a pull-to-refresh list of health questions whose entries can play audio with an animation.
 * onCreateView binds the views and connects a HealthProblemImpP presenter; init fills the list
 * with placeholder beans. Each onStart builds a fresh adapter, audio player and animation tool
 * around that list, and onStop releases them together with the presenter. Refreshing does not
 * reload anything; like hiding the fragment, it only stops any audio that is playing. Load-more is
 * switched off.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseFrg;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.HealthProblemImpP;
import com.brilalix.healthclub.HealthclubView.QAView.Activity.ProblemActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Adapter.HealthProblemAdapter;
import com.brilalix.healthclub.NativeBaseBean;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;
import com.brilalix.healthclub.ui.weiget.refresh.LoadMoreFooterView;
import com.brilalix.healthclub.ui.weiget.refresh.RefreshHeaderView;
import com.brilalix.healthclub.utils.MediaPlayerUtils;
import com.brilalix.healthclub.utils.VoiceLoadAniTool;

import java.util.ArrayList;
import java.util.List;

public class ProblemListFragment extends BaseFrg implements Covenanter.IHealthProblemV, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView swipe_refresh_header;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipe_load_more_footer;
    //adapter参数
    private HealthProblemAdapter healthProblemAdapter;
    private List<NativeBaseBean> list;
    private LinearLayoutManager layoutManagerLeft;
    //动画对象管理
    private VoiceLoadAniTool voiceLoadAniTool;
    //音频播放管理
    private MediaPlayerUtils mediaPlayerUtils;
    private HealthProblemImpP healthProblemImpP;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must
     * remain.
     */
    public ProblemListFragment() {
    }

    public static ProblemListFragment newInstance() {
        ProblemListFragment fragment = new ProblemListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_healthproblem, container, false);
        ButterKnife.bind(this, view);
        healthProblemImpP = new HealthProblemImpP();
        healthProblemImpP.creatConnect(this);
        return view;
    }

    @Override
    public void init(HealthProblemImpP healthProblemImpP) {
        initData();
        initView();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onStart() {
        super.onStart();
        initTool();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Always six empty beans, so the list shows six rows whatever the presenter does.
        list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            list.add(new NativeBaseBean());
        }
    }

    @Override
    public void initTool() {
        //初始化动画
        voiceLoadAniTool = new VoiceLoadAniTool();
        //初始化音频播放
        mediaPlayerUtils = new MediaPlayerUtils();
        // The host activity is cast to ProblemActivity, so this fragment only works inside that
        // activity. The adapter shares the same audio player and animation tool that stopVoiceFunc
        // and onStop act on.
        healthProblemAdapter = new HealthProblemAdapter(list, (ProblemActivity) getActivity(), healthProblemImpP);
        healthProblemAdapter.setVoiceLoadAniTool(voiceLoadAniTool);
        healthProblemAdapter.setMediaPlayerUtils(mediaPlayerUtils);
        // The layout manager uses the application context from App.getInstance() rather than the
        // activity.
        layoutManagerLeft = new LinearLayoutManager(App.getInstance(), LinearLayoutManager.VERTICAL, false);
        swipe_target.setLayoutManager(layoutManagerLeft);
        swipe_target.setAdapter(healthProblemAdapter);
        // Load-more is disabled, which is why onLoadMore has no body.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 关闭音频的动画播放
     */
    @Override
    public void stopVoiceFunc() {
        // The null check covers calls made before onStart has created the player. Audio and
        // animation are stopped only while audio is playing.
        if (mediaPlayerUtils != null && mediaPlayerUtils.isPlayVoice()) {
            mediaPlayerUtils.stopPlayVoice();
            mediaPlayerUtils.stopAni();
        }
    }

    @Override
    public void onStop() {
        // Everything created in initTool is released here, and the next onStart creates new
        // instances, so the tools never carry over across a stop.
        super.onStop();
        healthProblemAdapter.release();
        mediaPlayerUtils.release();
        voiceLoadAniTool.release();
        healthProblemImpP.release();
    }

    @Override
    public void onRefresh() {
        //取消刷新动画
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        //关闭音频播放动画
        stopVoiceFunc();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onInvisible() {
        // Audio stops whenever the fragment becomes invisible, for example when the user switches
        // away from it.
        super.onInvisible();
        stopVoiceFunc();
    }
}
