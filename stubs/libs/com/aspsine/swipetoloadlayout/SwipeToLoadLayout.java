/* Stand-in for SwipeToLoadLayout (not served by any registry): only the members this app calls. */
package com.aspsine.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.brilalix.healthclub.R;

/**
 * A vertical layout of up to three children, found by id: the header (R.id.swipe_refresh_header)
 * sits above the top edge, the target (R.id.swipe_target) fills the layout and the footer
 * (R.id.swipe_load_more_footer) sits below the bottom edge. Pulling the target down (when it is
 * scrolled to its top) or up (when it is scrolled to its end) moves all three by a translation;
 * releasing past the header/footer height starts a refresh/load-more, whose callbacks are posted.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = 3;
    private static final int STATUS_LOADING_MORE = 4;

    private static final int SCROLL_DURATION = 300;
    private static final int COMPLETE_DELAY = 300;
    private static final float DRAG_RATIO = 0.5f;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    private int mHeaderHeight;
    private int mFooterHeight;

    /** The view (header or footer) of the current or last swipe; it receives the trigger calls. */
    private View mActiveView;
    private int mOffset;
    private int mStatus = STATUS_DEFAULT;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private float mDownY;
    private float mDragStartY;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    private final Runnable mResetRunnable = new Runnable() {
        @Override
        public void run() {
            final View view = mActiveView;
            animateTo(0, false, new Runnable() {
                @Override
                public void run() {
                    if (view instanceof SwipeTrigger) {
                        ((SwipeTrigger) view).onReset();
                    }
                }
            });
        }
    };

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs is only passed to the superclass: none of the library's own XML attributes, such as
     * swipe_style, drag_ratio or refresh_trigger_offset, is read, so the drag ratio, scroll
     * durations and trigger distance always stay the fixed values above (the trigger is the full
     * header or footer height).
     */
    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    /**
     * true: when refresh is enabled, a header exists and nothing is going on, scrolls the header in
     * and then calls onRefresh (posted). false: ends a running refresh.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (mRefreshEnabled && mHeaderView != null && mStatus == STATUS_DEFAULT) {
                begin(mHeaderView, STATUS_SWIPING_TO_REFRESH);
                startLoading(true);
            }
        } else if (mStatus == STATUS_REFRESHING) {
            complete();
        }
    }

    /** The same as setRefreshing, for the footer and onLoadMore. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (mLoadMoreEnabled && mFooterView != null && mStatus == STATUS_DEFAULT) {
                begin(mFooterView, STATUS_SWIPING_TO_LOAD_MORE);
                startLoading(true);
            }
        } else if (mStatus == STATUS_LOADING_MORE) {
            complete();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        if (count > 3) {
            throw new IllegalStateException("SwipeToLoadLayout can host at most 3 children");
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int id = child.getId();
            if (id == R.id.swipe_refresh_header) {
                mHeaderView = child;
            } else if (id == R.id.swipe_target) {
                mTargetView = child;
            } else if (id == R.id.swipe_load_more_footer) {
                mFooterView = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int width = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int freeHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        if (mTargetView != null) {
            mTargetView.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (mHeaderView != null) {
            measureEdge(mHeaderView, exactWidth, freeHeight);
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
        if (mFooterView != null) {
            measureEdge(mFooterView, exactWidth, freeHeight);
            mFooterHeight = mFooterView.getMeasuredHeight();
        }
    }

    private void measureEdge(View child, int widthSpec, int heightSpec) {
        LayoutParams lp = child.getLayoutParams();
        child.measure(getChildMeasureSpec(widthSpec, 0, lp.width), getChildMeasureSpec(heightSpec, 0, lp.height));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderHeight, left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mTargetView != null) {
            mTargetView.layout(left, top, left + mTargetView.getMeasuredWidth(), top + mTargetView.getMeasuredHeight());
        }
        if (mFooterView != null) {
            mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(), bottom + mFooterHeight);
        }
        if (mAnimator == null || !mAnimator.isRunning()) {
            // A refresh started before the first layout shows its header once the height is known.
            if (mStatus == STATUS_REFRESHING) {
                mOffset = mHeaderHeight;
            } else if (mStatus == STATUS_LOADING_MORE) {
                mOffset = -mFooterHeight;
            }
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev.getY());
                if (mDragging) {
                    int dy = (int) ((ev.getY() - mDragStartY) * DRAG_RATIO);
                    setOffset(mStatus == STATUS_SWIPING_TO_REFRESH ? Math.max(0, dy) : Math.min(0, dy), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void checkStartDrag(float y) {
        if (mDragging || mStatus != STATUS_DEFAULT) {
            return;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && mRefreshEnabled && mHeaderView != null && !canTargetScroll(-1)) {
            begin(mHeaderView, STATUS_SWIPING_TO_REFRESH);
        } else if (dy < -mTouchSlop && mLoadMoreEnabled && mFooterView != null && !canTargetScroll(1)) {
            begin(mFooterView, STATUS_SWIPING_TO_LOAD_MORE);
        } else {
            return;
        }
        mDragging = true;
        // Continues from the current offset so a header still on screen does not jump.
        mDragStartY = y - mOffset / DRAG_RATIO;
    }

    private boolean canTargetScroll(int direction) {
        return mTargetView != null && mTargetView.canScrollVertically(direction);
    }

    private void begin(View edge, int status) {
        mHandler.removeCallbacks(mResetRunnable);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (edge != mActiveView) {
            if (mActiveView instanceof SwipeTrigger) {
                ((SwipeTrigger) mActiveView).onReset();
            }
            mOffset = 0;
            applyOffset();
        }
        mActiveView = edge;
        mStatus = status;
        if (edge instanceof SwipeTrigger) {
            ((SwipeTrigger) edge).onPrepare();
        }
    }

    private void release() {
        if (mActiveView instanceof SwipeTrigger) {
            ((SwipeTrigger) mActiveView).onRelease();
        }
        int edgeHeight = mStatus == STATUS_SWIPING_TO_REFRESH ? mHeaderHeight : mFooterHeight;
        if (Math.abs(mOffset) >= edgeHeight) {
            startLoading(false);
        } else {
            mStatus = STATUS_DEFAULT;
            mResetRunnable.run();
        }
    }

    /** From a swiping status: scrolls the header/footer fully in and posts the callbacks. */
    private void startLoading(boolean automatic) {
        final boolean refresh = mStatus == STATUS_SWIPING_TO_REFRESH;
        mStatus = refresh ? STATUS_REFRESHING : STATUS_LOADING_MORE;
        animateTo(refresh ? mHeaderHeight : -mFooterHeight, automatic, null);
        final View edge = mActiveView;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (refresh && mStatus == STATUS_REFRESHING) {
                    if (edge instanceof SwipeRefreshTrigger) {
                        ((SwipeRefreshTrigger) edge).onRefresh();
                    }
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh();
                    }
                } else if (!refresh && mStatus == STATUS_LOADING_MORE) {
                    if (edge instanceof SwipeLoadMoreTrigger) {
                        ((SwipeLoadMoreTrigger) edge).onLoadMore();
                    }
                    if (mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    /** Ends a refresh/load-more: onComplete now, then the header/footer scrolls out after a delay. */
    private void complete() {
        mStatus = STATUS_DEFAULT;
        if (mActiveView instanceof SwipeTrigger) {
            ((SwipeTrigger) mActiveView).onComplete();
        }
        mHandler.postDelayed(mResetRunnable, COMPLETE_DELAY);
    }

    private void animateTo(int target, final boolean automatic, final Runnable endAction) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mOffset == target) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(mOffset, target);
        animator.setDuration(SCROLL_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue(), automatic);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled && endAction != null) {
                    endAction.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void setOffset(int offset, boolean automatic) {
        mOffset = offset;
        applyOffset();
        if (mActiveView instanceof SwipeTrigger) {
            int edgeHeight = mActiveView == mHeaderView ? mHeaderHeight : mFooterHeight;
            ((SwipeTrigger) mActiveView).onMove(offset, Math.abs(offset) >= edgeHeight, automatic);
        }
    }

    private void applyOffset() {
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(mOffset);
        }
        if (mTargetView != null) {
            mTargetView.setTranslationY(mOffset);
        }
        if (mFooterView != null) {
            mFooterView.setTranslationY(mOffset);
        }
    }
}
