/*
 * Draws a 0 to 100 score as a ring inside the view's padded square. onDraw lays a full background
 * ring, then a clamped progress arc, then the centred number, all from the value stored by
 * setValue.
 */
package com.brilalix.healthclub.ui.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.utils.ConvertUtils;
import com.brilalix.healthclub.utils.StringUtils;

/**
 * Score ring of the body report: a grey full ring, an orange arc for value out of 100 (from the
 * top, clockwise) and the value in the middle.
 */
public class CircleProgress extends View {

    private static final float MAX_VALUE = 100f;

    private double mValue;
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * 8 dp in pixels, shared by both rings. It is also the smallest area that gets drawn and the
     * amount the radius is inset by.
     */
    private float mStrokeWidth;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokeWidth = ConvertUtils.dip2px(context, 8);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);
        mRingPaint.setColor(getResources().getColor(R.color.lineGray));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mStrokeWidth);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(getResources().getColor(R.color.colorOrange));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(getResources().getColor(R.color.colorOrange));
        mTextPaint.setTextSize(ConvertUtils.sp2px(context, 32));
    }

    /**
     * Shows a score out of 100; the arc is clamped to 0..100, the text shows the value as given.
     */
    public void setValue(double value) {
        mValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Side of the largest square inside the padding; the ring is fitted to it and centred in
        // the padded area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // There is no room for a ring thicker than the area, so nothing is drawn.
        if (size <= mStrokeWidth) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The radius is shrunk by half a stroke on each side so the stroke's outer edge just meets
        // the square. For example, 200 px with a 16 px stroke gives radius 92 and an outer edge at
        // 100.
        float radius = (size - mStrokeWidth) / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        // Example: 75 gives 0.75 and a 270° sweep, 130 is cut to 1 for a full circle, and -5 gives
        // 0 with no arc.
        float ratio = (float) Math.max(0, Math.min(mValue, MAX_VALUE)) / MAX_VALUE;
        if (ratio > 0) {
            // -90 starts the sweep at twelve o'clock.
            canvas.drawArc(mOval, -90, 360 * ratio, false, mArcPaint);
        }
        // String.valueOf of a double always has a decimal part, such as 75.0, before
        // StringUtils.subZeroAndDot formats it.
        String text = StringUtils.subZeroAndDot(String.valueOf(mValue));
        // Ascent is negative, so this moves the baseline down by half the text height. For
        // example, ascent -30 and descent 8 put it 11 px below cy, which centres the glyphs
        // vertically.
        float baseline = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(text, cx, baseline, mTextPaint);
    }
}
