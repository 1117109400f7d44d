/*
 * Keeps a SwipeRefreshLayout from taking over sideways drags, leaving them to its children. Each
 * gesture's start point is saved on down; on the first move whose horizontal distance is at least
 * the vertical one, a flag is set, and every later move in that gesture skips the parent's
 * interception and returns false. Up or cancel clears the flag.
 */
package com.brilalix.healthclub.ui.weiget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MqlSwipe extends SwipeRefreshLayout {

    private float startY;
    private float startX;
    private boolean mIsVpDragger;//判断标志


    public MqlSwipe(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean onInterceptTouchEvent = false;
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();//获取按下时的Y坐标
                startX = ev.getX();//获取按下时的x坐标
                mIsVpDragger = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (!mIsVpDragger) {
                    float endY = ev.getY();//获取移动时的Y坐标
                    float endX = ev.getX();//获取移动时的X坐标
                    float distanceX = Math.abs(endX - startX);
                    float distanceY = Math.abs(endY - startY);
                    // The >= means a move with no displacement yet (0 >= 0) also marks the gesture
                    // as horizontal, e.g. dx=30, dy=10 sets it too.
                    if (distanceX >= distanceY) {//X轴滑动的距离大于Y轴上的，则把事件交给viewpager处理
                        mIsVpDragger = true;
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //一般事件列都是down。move。up。当其中不满足上述的if时则会到这里，这里即把mIsVpDraggerflase，从新初始化
                mIsVpDragger = false;
                break;
        }
        // Down, up and cancel always reach the parent so it keeps tracking the gesture; only
        // flagged moves bypass it.
        if (action != MotionEvent.ACTION_MOVE || !mIsVpDragger) {
            onInterceptTouchEvent = super.onInterceptTouchEvent(ev);
        }
        return onInterceptTouchEvent;

    }
}
