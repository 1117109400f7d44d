/*
 * Sets up the views in onCreate, then requests the essay categories once and builds the tab pager
 * from the reply. It makes one title and one EssayFragment per category, in the order the server
 * sends them. TabLayout is then bound to the ViewPager, so the tabs take their labels from the
 * adapter.
 */
package com.brilalix.healthclub.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.BaseAty;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.SearchResultPagerAdapter;
import com.brilalix.healthclub.common.beangson.BeanMessayTypeList;
import com.brilalix.healthclub.retrofitUtils.BaseSubscriber;
import com.brilalix.healthclub.ui.fragment.EssayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fitness tips: the essay categories (RU.getBeanMessayTypeList) as tabs, each an EssayFragment
 * listing that category's essays. An essay opens the essay web page.
 */
public class ActivityTip extends BaseAty {

    private TabLayout tabLayout;
    private ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because the subscriber's onNext uses the tabLayout and
        // viewpager fields that it fills.
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tip;
    }

    @Override
    public void initView() {
        setToolBarTitle("健身小贴士");
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    public void initData() {
        App.getRetrofitUtil().getBeanMessayTypeList(this, new BaseSubscriber<BeanMessayTypeList>(this) {
            @Override
            public void onNext(BeanMessayTypeList bean) {
                List<BeanMessayTypeList.EssayTypeListBean> types = bean.getEssayTypeList();
                // A missing or empty list leaves the pager without an adapter, so no tabs appear;
                // no error is shown in that case.
                if (types == null || types.isEmpty()) {
                    return;
                }
                List<Fragment> fragments = new ArrayList<>();
                // titles[i] and fragments.get(i) share the index i, so with three categories the
                // second tab shows types.get(1)'s tag name over the fragment for that tag id.
                String[] titles = new String[types.size()];
                for (int i = 0; i < types.size(); i++) {
                    titles[i] = types.get(i).getTagname();
                    fragments.add(new EssayFragment(ActivityTip.this, types.get(i).getTagid()));
                }
                viewpager.setAdapter(new SearchResultPagerAdapter(getSupportFragmentManager(), fragments, titles));
                // This runs after setAdapter because setupWithViewPager builds its tabs from the
                // adapter's page titles.
                tabLayout.setupWithViewPager(viewpager);
            }
        });
    }
}
