/*
 * Draws one of three states in a stroked circle sized to the padded view, and animates only the
 * loading state. updateState stores the state and starts or stops mTurn, a runnable that reposts
 * itself to rotate the arc. Attaching to and detaching from the window start and stop the same
 * runnable, so no frame is posted while the view is off the window.
 */
package com.brilalix.healthclub.ui.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * State indicator of the pay overlay: a turning arc while LOADING, a tick for LOAD_SUCCESS and a
 * cross for LOAD_FAILED.
 */
public class LoadingView extends View {

    public enum StateEnum {
        LOADING, LOAD_SUCCESS, LOAD_FAILED
    }

    /**
     * Example: 30° per 50 ms frame makes one full turn every 12 frames, about 600 ms.
     */
    private static final int FRAME_MS = 50;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private StateEnum mState = StateEnum.LOADING;
    /**
     * Always a multiple of 30 between 0 and 330, kept in range by the modulo.
     */
    private int mStartAngle;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            mStartAngle = (mStartAngle + 30) % 360;
            invalidate();
            // Stops reposting itself once the state leaves LOADING.
            if (mState == StateEnum.LOADING) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void updateState(StateEnum state) {
        mState = state;
        // Cleared first so repeated LOADING calls never run two chains at once, which would double
        // the speed.
        removeCallbacks(mTurn);
        // Posted only when attached; otherwise onAttachedToWindow starts it later.
        if (state == StateEnum.LOADING && getWindowToken() != null) {
            postDelayed(mTurn, FRAME_MS);
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mState == StateEnum.LOADING) {
            postDelayed(mTurn, FRAME_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending frame so none runs on a detached view.
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mPaint.getStrokeWidth() / 2;
        // Inset by half the stroke so the line stays inside the view.
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        float w = mOval.width();
        float h = mOval.height();
        switch (mState) {
            case LOADING:
                mPaint.setColor(Color.parseColor("#FF6A00"));
                canvas.drawArc(mOval, mStartAngle, 270, false, mPaint);
                break;
            case LOAD_SUCCESS:
                mPaint.setColor(Color.parseColor("#2E9E4F"));
                canvas.drawArc(mOval, 0, 360, false, mPaint);
                // The tick's points are fractions of the oval, so the mark scales with the view.
                canvas.drawLine(mOval.left + w * 0.25f, mOval.top + h * 0.52f,
                        mOval.left + w * 0.43f, mOval.top + h * 0.70f, mPaint);
                canvas.drawLine(mOval.left + w * 0.43f, mOval.top + h * 0.70f,
                        mOval.left + w * 0.75f, mOval.top + h * 0.35f, mPaint);
                break;
            case LOAD_FAILED:
                mPaint.setColor(Color.parseColor("#E74C3C"));
                canvas.drawArc(mOval, 0, 360, false, mPaint);
                // Two diagonals, inset 32% from each side, form the cross.
                canvas.drawLine(mOval.left + w * 0.32f, mOval.top + h * 0.32f,
                        mOval.right - w * 0.32f, mOval.bottom - h * 0.32f, mPaint);
                canvas.drawLine(mOval.right - w * 0.32f, mOval.top + h * 0.32f,
                        mOval.left + w * 0.32f, mOval.bottom - h * 0.32f, mPaint);
                break;
        }
    }
}
