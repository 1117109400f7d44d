package com.brilalix.healthclub.ui.weiget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

/**
 * Load-more footer of a SwipeToLoadLayout (id swipe_load_more_footer): a line of text that
 * follows the pull-up, the loading and its end.
 */
public class LoadMoreFooterView extends TextView implements SwipeTrigger, SwipeLoadMoreTrigger {

    /**
     * True from the start of loading until reset, so movement does not change the text.
     */
    private boolean mLoading;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onLoadMore() {
        mLoading = true;
        setText("正在加载...");
    }

    @Override
    public void onPrepare() {
        mLoading = false;
        setText("上拉加载更多");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!mLoading) {
            setText(isComplete ? "释放加载更多" : "上拉加载更多");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        mLoading = true;
        setText("加载完成");
    }

    @Override
    public void onReset() {
        mLoading = false;
        setText("");
    }
}
