package com.brilalix.healthclub.ui.weiget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

/**
 * Pull-to-refresh header of a SwipeToLoadLayout (id swipe_refresh_header): a line of text that
 * follows the pull, the refresh and its end.
 */
public class RefreshHeaderView extends TextView implements SwipeTrigger, SwipeRefreshTrigger {

    /**
     * True from the start of the refresh until reset, so movement does not change the text.
     */
    private boolean mRefreshing;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onRefresh() {
        mRefreshing = true;
        setText("正在刷新...");
    }

    @Override
    public void onPrepare() {
        mRefreshing = false;
        setText("下拉刷新");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!mRefreshing) {
            setText(isComplete ? "释放刷新" : "下拉刷新");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        mRefreshing = true;
        setText("刷新完成");
    }

    @Override
    public void onReset() {
        mRefreshing = false;
        setText("");
    }
}
