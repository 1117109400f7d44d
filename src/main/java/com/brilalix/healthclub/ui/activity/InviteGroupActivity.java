/*
 * Runs a join-a-team screen. The search button stores the trimmed team number and calls initData,
 * which sends the member id and that number to the server, fills the team card from the answer and
 * then loads the member list. The quit button sends a leave request for the team last shown. memid
 * is read in initView, which onCreate runs before initData, so every request carries it. The team
 * card stays hidden until a join answer arrives and is hidden again after leaving.
 */
package com.brilalix.healthclub.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.AdapterMemberList;
import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.common.beangson.BeanGroupDetails;
import com.brilalix.healthclub.common.beangson.BeanGroupMemberList;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;
import com.brilalix.healthclub.utils.ToastUtil;
import com.brilalix.healthclub.utils.storage.SPUtils;

import java.util.ArrayList;

/**
 * Joining a team: the member types the team number he was invited with and joins (RU.getGroupInfo
 * with his member id: the server takes him into the team and answers it), sees its members
 * (RU.getGroupMemberList, rows open their pages) and can leave it again (RU.quitGroup).
 */
public class InviteGroupActivity extends BaseAty {

    private EditText etGroupId;
    private LinearLayout llGroup;
    private TextView tvGroupName;
    private TextView tvGroupDesc;
    private TextView tvMemberCount;
    private Button btQuit;
    private AdapterMemberList adapter;
    private String memid;
    /**
     * The number from the last non-empty search; null until then, which makes the initData call in
     * onCreate do nothing.
     */
    private String groupid;
    /** The team shown, which the quit button leaves. */
    private String joined;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_group;
    }

    @Override
    public void initView() {
        setToolBarTitle("加入团队");
        // Read once here; the join and quit requests both use this value.
        memid = SPUtils.getString("memid");
        etGroupId = (EditText) findViewById(R.id.et_group_id);
        llGroup = (LinearLayout) findViewById(R.id.ll_group);
        tvGroupName = (TextView) findViewById(R.id.tv_group_name);
        tvGroupDesc = (TextView) findViewById(R.id.tv_group_desc);
        tvMemberCount = (TextView) findViewById(R.id.tv_member_count);
        btQuit = (Button) findViewById(R.id.bt_quit);
        RecyclerView rvMember = (RecyclerView) findViewById(R.id.rv_member);
        rvMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AdapterMemberList(this);
        rvMember.setAdapter(adapter);
        findViewById(R.id.bt_search).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Surrounding spaces are trimmed, so " 123 " searches "123" and an all-blank entry
                // gets the prompt instead of a request.
                String id = etGroupId.getText().toString().trim();
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.showToastShort("请输入团队号");
                } else {
                    // Set only for a non-empty entry, so an empty search leaves the earlier number
                    // in place.
                    groupid = id;
                    initData();
                }
            }
        });
        btQuit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                quitGroup();
            }
        });
    }

    /**
     * Joins the team typed last; nothing before a number has been typed.
     */
    @Override
    public void initData() {
        if (groupid == null) {
            return;
        }
        // Captured locally so this answer stays tied to the number it asked for, even if a later
        // search changes groupid before it arrives.
        final String searched = groupid;
        App.getRetrofitUtil().getGroupInfo(this, memid, searched, new BaseSubscriber<BeanGroupDetails>(this) {
            @Override
            public void onNext(BeanGroupDetails bean) {
                ToastUtil.showToastShort("已加入团队");
                // Set only on a successful answer, so a failed join leaves joined pointing at the
                // team shown before.
                joined = searched;
                llGroup.setVisibility(View.VISIBLE);
                tvGroupName.setText(bean.getGroupname());
                tvGroupDesc.setText(bean.getDescription());
                tvMemberCount.setText("成员：" + bean.getMembercount() + "人");
                // The quit button shows only when the answer says the member belongs to the team.
                btQuit.setVisibility(bean.isIsmember() ? View.VISIBLE : View.GONE);
                // The member list is requested only after the team answer, with the same captured
                // number.
                loadMembers(searched);
            }
        });
    }

    private void loadMembers(String id) {
        App.getRetrofitUtil().getGroupMemberList(this, id, new BaseSubscriber<BeanGroupMemberList>(this) {
            @Override
            public void onNext(BeanGroupMemberList bean) {
                // A missing member list is shown as empty rather than handed to the adapter as
                // null.
                adapter.setList(bean.getMemberList() != null ? bean.getMemberList() : new ArrayList<>(), 1);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void quitGroup() {
        // Leaves the team from the last successful answer, not whatever number is now in the
        // field.
        App.getRetrofitUtil().quitGroup(this, memid, joined, new BaseSubscriber<BaseBean>(this) {
            @Override
            public void onNext(BaseBean baseBean) {
                ToastUtil.showToastShort("已退出团队");
                // Not asked for again: that would join it again.
                llGroup.setVisibility(View.GONE);
            }
        });
    }
}
