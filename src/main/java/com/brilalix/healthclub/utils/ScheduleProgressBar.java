/*
 * Draws a progress ring and turns raw touches into tap, long-press, release and zoom callbacks.
 * The setters clamp maxProgress and progress and call invalidate, and onDraw turns their ratio
 * into the ring's sweep. onTouchEvent shares downY, lastZoomY and longPressed with
 * longPressRunnable. ACTION_DOWN arms the runnable, the runnable marks the long press, and later
 * events read that flag to choose between a click, a long-click release and zoom steps. All of it
 * runs on the UI thread, because the runnable is posted to the view.
 */
package com.brilalix.healthclub.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Round record button: a ring that fills clockwise from the top as the progress grows towards the
 * maximum. Touches are reported through {@link OnProgressTouchListener}: a tap, a long press and
 * its release, a second finger going down, and a vertical slide during a long press (zoom).
 */
public class ScheduleProgressBar extends View {

    public interface OnProgressTouchListener {
        void onClick(ScheduleProgressBar progressBar);

        void onLongClick(ScheduleProgressBar progressBar);

        void onLongClickUp(ScheduleProgressBar progressBar);

        void onPointerDown(float motionY, float upY);

        void onZoom(boolean zoomIn);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int maxProgress = 100;
    private int progress = 0;
    private OnProgressTouchListener onProgressTouchListener;

    /**
     * Y where the gesture started. An up counts as a tap only while it stays within touchSlop of
     * this.
     */
    private float downY;
    /**
     * Y of the last reported zoom step, so each step is measured from the previous step and not
     * from downY.
     */
    private float lastZoomY;
    private boolean longPressed;
    private final int touchSlop;
    /**
     * Posted by ACTION_DOWN. If nothing removes it before the long-press timeout, it sets
     * longPressed before calling onLongClick, so the later events of the gesture are treated as
     * part of the long press.
     */
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            if (onProgressTouchListener != null) {
                onProgressTouchListener.onLongClick(ScheduleProgressBar.this);
            }
        }
    };

    public ScheduleProgressBar(Context context) {
        this(context, null);
    }

    public ScheduleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Slop in pixels for this display. It is the threshold both for cancelling a long press
        // and for each zoom step.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMaxProgress(int maxProgress) {
        // Zero or a negative value becomes 1, which keeps the division in onDraw from dividing by
        // zero. The current progress is left as it is.
        this.maxProgress = maxProgress > 0 ? maxProgress : 1;
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..maxProgress. With a maximum of 100, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Back to an empty ring. */
    public void reset() {
        progress = 0;
        invalidate();
    }

    public void setOnProgressTouchListener(OnProgressTouchListener onProgressTouchListener) {
        this.onProgressTouchListener = onProgressTouchListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The smaller content side sets the size, so the ring stays round in a non-square view and
        // is centred in the padded area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float stroke = size / 12f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Half of the stroke lies outside the radius. For size 120 the stroke is 10 and the radius
        // is 55, so the outer edge sits at 60, half of size.
        float radius = (size - stroke) / 2f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawCircle(cx, cy, radius, paint);

        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(Color.parseColor("#FF8800"));
        // Starts at -90 degrees, the top, and sweeps clockwise in proportion to progress. Progress
        // 25 of 100 gives 90 degrees, a quarter ring.
        canvas.drawArc(arcRect, -90, 360f * progress / maxProgress, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(progress > 0 ? "#F44336" : "#FF8800"));
        // The inner disc leaves a gap of one stroke inside the ring: with radius 55 and stroke 10
        // its radius is 40. It turns red once there is any progress.
        canvas.drawCircle(cx, cy, radius - stroke * 1.5f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastZoomY = downY;
                longPressed = false;
                // Returning true on down makes the rest of this gesture's events come to this
                // view.
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Pointer 0 is the first finger, and getActionIndex gives the finger that just
                // went down.
                if (onProgressTouchListener != null && event.getPointerCount() > 1) {
                    onProgressTouchListener.onPointerDown(event.getY(0), event.getY(event.getActionIndex()));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Moving more than touchSlop before the long press fires cancels it, so a drag
                // never becomes a long press.
                if (!longPressed && Math.abs(y - downY) > touchSlop) {
                    removeCallbacks(longPressRunnable);
                }
                // Example with touchSlop 8: lastZoomY 200 and y 190 report onZoom(true) and set
                // lastZoomY to 190. A following y of 195 is within slop and reports nothing.
                if (longPressed && onProgressTouchListener != null && Math.abs(y - lastZoomY) > touchSlop) {
                    // Sliding up zooms in, sliding down zooms out.
                    onProgressTouchListener.onZoom(y < lastZoomY);
                    lastZoomY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Removing the runnable stops a long press from firing after the finger is up.
                removeCallbacks(longPressRunnable);
                if (onProgressTouchListener != null) {
                    if (longPressed) {
                        onProgressTouchListener.onLongClickUp(this);
                    } else if (Math.abs(event.getY() - downY) <= touchSlop) {
                        performClick();
                    }
                }
                longPressed = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled long press still reports onLongClickUp, which pairs it with the
                // earlier onLongClick. A cancelled tap reports nothing.
                removeCallbacks(longPressRunnable);
                if (longPressed && onProgressTouchListener != null) {
                    onProgressTouchListener.onLongClickUp(this);
                }
                longPressed = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** A tap (or an accessibility click) is reported as onClick. */
    @Override
    public boolean performClick() {
        // super runs any OnClickListener first. When a listener is set, the click counts as
        // handled whatever super returned.
        boolean handled = super.performClick();
        if (onProgressTouchListener != null) {
            onProgressTouchListener.onClick(this);
            return true;
        }
        return handled;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pending long press must not fire after the view has left the window.
        removeCallbacks(longPressRunnable);
        super.onDetachedFromWindow();
    }
}
