/*
 * Fills the "关注" list of FollowListActivity: each load call sends the follow-list request for the
 * requested page and passes that page's rows to setPage.
 */
package com.brilalix.healthclub.ui.activity;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.common.beangson.BeanOtherAttention;
import com.brilalix.healthclub.utils.storage.SPUtils;

/**
 * The people the account in the "attent" extra follows, paged (RU.getAttentionList).
 */
public class MyAttentionActivity extends FollowListActivity {

    public MyAttentionActivity() {
        super("关注");
    }

    @Override
    protected void load(String pageIndex) {
        // The "attent" extra names whose follows are listed; the stored memid is sent as a
        // separate argument.
        App.getRetrofitUtil().getAttentionList(this, getIntent().getStringExtra("attent"), SPUtils.getString("memid"), pageIndex,
                new PageSubscriber<BeanOtherAttention>(this) {
                    @Override
                    public void onNext(BeanOtherAttention bean) {
                        setPage(bean.getAttentionList());
                    }
                });
    }
}
