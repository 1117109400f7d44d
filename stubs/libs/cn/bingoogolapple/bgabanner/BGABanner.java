/* Stand-in for BGABanner 2.0.6-2.1.1 (not served by any registry): only the members this app calls. */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A carousel: one ImageView page per model in a ViewPager, filled by the Adapter when the page is
 * created, with page dots (and the tip of the page, when tips are given) along the bottom. With
 * more than one page it advances by itself every few seconds while attached.
 */
public class BGABanner extends RelativeLayout {
    private static final int AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mDotContainer;
    private final TextView mTipView;
    private final List<View> mPages = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private Adapter mAdapter;
    private boolean mAttached;

    /**
     * Auto play keeps running while the user touches or drags the pager, whereas the library stops
     * it when a touch starts and starts it again on release.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                // From the last page this goes back to page 0, scrolling back across every page in
                // between. The library's pager instead uses a very large looping page count, so it
                // keeps moving forward.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size());
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = mPages.get(position);
                if (mAdapter != null) {
                    mAdapter.fillBannerItem(BGABanner.this, page, mModels.get(position), position);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (8 * density);
        bottom.setPadding(padding, padding / 2, padding, padding / 2);
        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setSingleLine();
        bottom.addView(mTipView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mDotContainer = new LinearLayout(context);
        bottom.addView(mDotContainer, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams bottomLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottom, bottomLp);
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    /** One page per model; tips (may be null) gives each page's text. */
    public void setData(List<? extends Object> models, List<String> tips) {
        mModels = models == null ? new ArrayList<>() : models;
        mTips = tips;
        mPages.clear();
        mDotContainer.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int dotSize = (int) (6 * density);
        for (int i = 0; i < mModels.size(); i++) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mPages.add(page);
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.WHITE);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
            lp.leftMargin = dotSize / 2;
            mDotContainer.addView(dot, lp);
        }
        mDotContainer.setVisibility(mPages.size() > 1 ? VISIBLE : GONE);
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        showPosition(0);
        restartAutoPlay();
    }

    private void showPosition(int position) {
        for (int i = 0; i < mDotContainer.getChildCount(); i++) {
            mDotContainer.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
        boolean hasTip = mTips != null && position < mTips.size();
        mTipView.setText(hasTip ? mTips.get(position) : null);
    }

    private void restartAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAttached && mPages.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    public interface Adapter {
        /** Fills a page's view (an ImageView) with its model. */
        void fillBannerItem(BGABanner banner, View view, Object model, int position);
    }

    public interface OnItemClickListener {
        void onBannerItemClick(BGABanner banner, View view, Object model, int position);
    }
}
