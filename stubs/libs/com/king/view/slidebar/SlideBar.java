/* Stand-in for SlideBar 1.1.0 (not served by any registry): only the members this app calls. */
package com.king.view.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical index of the letters A-Z and "#". Touching or sliding onto a letter reports it with
 * isTouch true; lifting the finger reports the last letter with isTouch false. While touched, the
 * chosen letter is highlighted (in the CIRCLE style on a filled circle).
 */
public class SlideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public enum STYLE {
        /** The whole bar gets a background while touched. */
        DEFAULT,
        /** The chosen letter gets a filled circle behind it. */
        CIRCLE
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTextSize;
    /**
     * These four colors are fixed in this stub, so no call or layout attribute can change them,
     * unlike the library, where they can be configured.
     */
    private final int mTextColor = Color.GRAY;
    private final int mChooseTextColor = Color.WHITE;
    private final int mChooseBackgroundColor = 0xFFFF6A00;
    private final int mBackgroundColor = 0x33000000;
    private STYLE mChooseStyle = STYLE.DEFAULT;
    private int mChoose = -1;
    private boolean mTouching;
    private OnTouchLetterChangeListenner mListener;

    public SlideBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View, so text size, colors and choose style set as custom
     * attributes in a layout are ignored in this stub, unlike the SlideBar library, which reads
     * them from XML; here only setTextSize and setChooseStyle change them.
     */
    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = 12 * context.getResources().getDisplayMetrics().scaledDensity;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListenner listener) {
        mListener = listener;
    }

    /** In px. */
    public void setTextSize(float textSize) {
        mTextSize = textSize;
        requestLayout();
        invalidate();
    }

    public void setChooseStyle(STYLE style) {
        mChooseStyle = style;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = getHeight() > 0 ? (int) (event.getY() / getHeight() * LETTERS.length) : 0;
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mTouching = true;
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchLetterChange(true, LETTERS[index]);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                if (mListener != null && mChoose >= 0) {
                    mListener.onTouchLetterChange(false, LETTERS[mChoose]);
                }
                mChoose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (mTextSize * 2), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTouching && mChooseStyle == STYLE.DEFAULT) {
            canvas.drawColor(mBackgroundColor);
        }
        float cellHeight = (float) getHeight() / LETTERS.length;
        float centerX = getWidth() / 2f;
        mPaint.setTextSize(mTextSize);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            float centerY = cellHeight * i + cellHeight / 2;
            boolean chosen = mTouching && i == mChoose;
            if (chosen && mChooseStyle == STYLE.CIRCLE) {
                mPaint.setColor(mChooseBackgroundColor);
                canvas.drawCircle(centerX, centerY, Math.min(cellHeight, getWidth()) / 2, mPaint);
            }
            mPaint.setColor(chosen ? mChooseTextColor : mTextColor);
            canvas.drawText(LETTERS[i], centerX, centerY - (metrics.ascent + metrics.descent) / 2, mPaint);
        }
    }

    public interface OnTouchLetterChangeListenner {
        void onTouchLetterChange(boolean isTouch, String letter);
    }
}
