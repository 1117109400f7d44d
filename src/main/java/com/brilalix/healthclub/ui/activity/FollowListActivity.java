package com.brilalix.healthclub.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.brilalix.healthclub.adapter.AdapterMemberList;
import com.brilalix.healthclub.common.beangson.BeanMemeberList;

/**
 * The paged lists of one account's follows (MyAttentionActivity, MyFansActivity): people shown as
 * in the member list, a row opens the club page or the person's page.
 */
public abstract class FollowListActivity extends SwipeListActivity<BeanMemeberList.MemberListBean> {

    private final String title;

    protected FollowListActivity(String title) {
        this.title = title;
    }

    @Override
    protected String title() {
        return title;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Its page 1 takes the list object itself.
        AdapterMemberList adapter = new AdapterMemberList(this);
        adapter.setList(rows, 1);
        return adapter;
    }
}
