/*
 * Switches between a question list hosted in a fragment and a masters list in a RecyclerView.
 * onCreate binds the tab views and connects ProblemImpP. init then runs initView, initData,
 * initTool and initEvent in that order, so the fragment exists and the masters presenter is
 * connected before the tab clicks are wired. The activity is the view of ProblemImpP, while the
 * inner MasterListView is the view of MasterListImpP. onDestroy releases both presenters.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.MasterListImpP;
import com.brilalix.healthclub.HealthclubPresenter.QAPresenter.ProblemImpP;
import com.brilalix.healthclub.HealthclubView.QAView.Adapter.MasterListAdapter;
import com.brilalix.healthclub.HealthclubView.QAView.Fragment.ProblemListFragment;
import com.brilalix.healthclub.NativeBaseBean;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.Covenanter;

import java.util.ArrayList;
import java.util.List;

/**
 * Q&A category screen: tab "问题" hosts ProblemListFragment (voice answers), tab "达人" the
 * masters list (MasterListAdapter, driven by MasterListImpP through the inner MasterListView).
 */
public class ProblemActivity extends BaseActivity implements Covenanter.IProblemV {

    private TextView tvTabProblem;
    private TextView tvTabMaster;
    private FrameLayout flProblemList;
    private RecyclerView rvMasterList;

    private ProblemImpP problemImpP;
    private MasterListImpP masterListImpP;
    /**
     * Set in initData, either restored or newly added. selectTab needs it to be non-null, which
     * holds because the tab clicks are wired only after initData.
     */
    private ProblemListFragment problemListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTabProblem = (TextView) findViewById(R.id.tv_tab_problem);
        tvTabMaster = (TextView) findViewById(R.id.tv_tab_master);
        flProblemList = (FrameLayout) findViewById(R.id.fl_problem_list);
        rvMasterList = (RecyclerView) findViewById(R.id.rv_master_list);
        problemImpP = new ProblemImpP();
        // Views are bound first because init and everything it calls use them.
        problemImpP.creatConnect(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem;
    }

    @Override
    public void init(ProblemImpP presenter) {
        initView();
        initData();
        initTool();
        initEvent();
    }

    @Override
    public void initView() {
        setToolBarTitle("健康问答");
    }

    @Override
    public void initData() {
        // Re-created after a configuration change: the fragment manager has restored the page.
        problemListFragment = (ProblemListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_problem_list);
        // Without this check, a restored activity would get a second page added over the restored
        // one.
        if (problemListFragment == null) {
            problemListFragment = ProblemListFragment.newInstance();
            // commit() is asynchronous, so the fragment is attached only when the transaction
            // runs.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_problem_list, problemListFragment).commit();
        }
    }

    @Override
    public void initTool() {
        masterListImpP = new MasterListImpP();
        // The inner MasterListView, not the activity, is the view of this presenter.
        masterListImpP.creatConnect(new MasterListView());
    }

    @Override
    public void initEvent() {
        tvTabProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });
        tvTabMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });
    }

    /**
     * 0 shows the problem list, 1 the masters list. Leaving the problem list tells the fragment it
     * is no longer visible, which stops a playing voice.
     */
    private void selectTab(int index) {
        // Example: selectTab(1) hides the problem frame, shows the masters list, colours the
        // master tab orange and the problem tab grey, and tells the fragment it is hidden.
        boolean problem = index == 0;
        flProblemList.setVisibility(problem ? View.VISIBLE : View.GONE);
        rvMasterList.setVisibility(problem ? View.GONE : View.VISIBLE);
        tvTabProblem.setTextColor(ContextCompat.getColor(this, problem ? R.color.colorOrange : R.color.textGray));
        tvTabMaster.setTextColor(ContextCompat.getColor(this, problem ? R.color.textGray : R.color.colorOrange));
        problemListFragment.setUserVisibleHint(problem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released in the reverse order of creation.
        masterListImpP.release();
        problemImpP.release();
    }

    /**
     * View side of the masters list.
     */
    private class MasterListView implements Covenanter.IMasterListV {
        private List<NativeBaseBean> list;
        private MasterListAdapter masterListAdapter;
        private MasterListImpP presenter;

        @Override
        public void init(MasterListImpP presenter) {
            // Stored before initTool, which passes it to the adapter.
            this.presenter = presenter;
            // The order matters: the adapter needs the list, and the RecyclerView needs the
            // adapter.
            initData();
            initTool();
            initView();
            initEvent();
        }

        @Override
        public void initData() {
            list = new ArrayList<>();
            // Six empty beans make six rows; the adapter is given this same list object.
            for (int i = 0; i < 6; i++) {
                list.add(new NativeBaseBean());
            }
        }

        @Override
        public void initTool() {
            masterListAdapter = new MasterListAdapter(list, ProblemActivity.this, presenter);
        }

        @Override
        public void initView() {
            rvMasterList.setLayoutManager(new LinearLayoutManager(ProblemActivity.this, LinearLayoutManager.VERTICAL, false));
            rvMasterList.setAdapter(masterListAdapter);
        }

        @Override
        public void initEvent() {
        }
    }
}
