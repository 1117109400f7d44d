/*
 * Fills the "粉丝" list of FollowListActivity: each load call sends the follower request for the
 * requested page and passes that page's rows to setPage.
 */
package com.brilalix.healthclub.ui.activity;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.common.beangson.BeanOtherFans;
import com.brilalix.healthclub.utils.storage.SPUtils;

/**
 * The people who follow the account in the "fans" extra, paged (RU.getFollowerList).
 */
public class MyFansActivity extends FollowListActivity {

    public MyFansActivity() {
        super("粉丝");
    }

    @Override
    protected void load(String pageIndex) {
        // The "fans" extra names whose followers are listed; the stored memid is sent as a
        // separate argument.
        App.getRetrofitUtil().getFollowerList(this, getIntent().getStringExtra("fans"), SPUtils.getString("memid"), pageIndex,
                new PageSubscriber<BeanOtherFans>(this) {
                    @Override
                    public void onNext(BeanOtherFans bean) {
                        setPage(bean.getFansList());
                    }
                });
    }
}
