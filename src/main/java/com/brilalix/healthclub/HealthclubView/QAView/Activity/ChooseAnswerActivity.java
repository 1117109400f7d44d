/*
 * Screen with three swipeable pages of ChooseAnswerFragment, one per answerer type, under a tab
 * strip. onCreate binds the views, fills the pager through setupViewPager and then builds the tab
 * strip in initMagicIndicator. The strip takes its count and labels from the same TITLE array used
 * for the pages. ViewPagerHelper.bind keeps the strip in step with swipes, and tapping a tab moves
 * the pager to that page.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilalix.healthclub.BaseActivity;
import com.brilalix.healthclub.HealthclubView.QAView.Fragment.ChooseAnswerFragment;
import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.ViewPagerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ChooseAnswerActivity extends BaseActivity {
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab labels. Their order must match the order in which setupViewPager adds the fragments,
     * since tab index i selects page i.
     */
    private static final String[] TITLE = {"教练", "销售", "管理"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBarTitle("选择答主");
        if (viewpager != null) {
            setupViewPager(viewpager);
        }
        initMagicIndicator();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_answer;
    }

    /**
     * Each page's fragment is created with its own type string. Pages and titles are paired by
     * position in the adapter, so coach is page 0, sale page 1 and manager page 2.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(ChooseAnswerFragment.newInstance("TYPE_COACH_CHOOSE"), TITLE[0]);
        adapter.addFragment(ChooseAnswerFragment.newInstance("TYPE_SALE_CHOOSE"), TITLE[1]);
        adapter.addFragment(ChooseAnswerFragment.newInstance("TYPE_MANAGER_CHOOSE"), TITLE[2]);

        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive; with three pages, showing the
        // middle one keeps both neighbours.
        viewPager.setOffscreenPageLimit(1);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the tabs across the strip's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLE.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(TITLE[index]);
                simplePagerTitleView.setTextSize(14);
                // Same padding on all four sides, read from the sz_8 dimension.
                simplePagerTitleView.setPadding(
                        mActivity.getResources().getDimensionPixelSize(R.dimen.sz_8),
                        mActivity.getResources().getDimensionPixelSize(R.dimen.sz_8),
                        mActivity.getResources().getDimensionPixelSize(R.dimen.sz_8),
                        mActivity.getResources().getDimensionPixelSize(R.dimen.sz_8));
                // The title changes between the normal and the selected color as its page is
                // scrolled to or away from.
                simplePagerTitleView.setNormalColor(mActivity.getResources().getColor(R.color.textGray));
                simplePagerTitleView.setSelectedColor(mActivity.getResources().getColor(R.color.textBlack));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(mActivity.getResources().getColor(R.color.colorOrange));
                return indicator;
            }
        });
        // ViewPagerHelper.bind forwards the pager's scroll and page selection events to the
        // indicator, so swiping also moves the tab highlight.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }
}
