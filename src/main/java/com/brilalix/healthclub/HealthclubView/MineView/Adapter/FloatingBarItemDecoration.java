package com.brilalix.healthclub.HealthclubView.MineView.Adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.brilalix.healthclub.R;

import java.util.LinkedHashMap;

/**
 * Draws the A-Z section bars of the customer list. headers maps the adapter position where a
 * section starts to its letter; the caller refills the same map instance whenever the list
 * changes. Each section start gets a bar above it, and the bar of the section at the top of the
 * list stays pinned there until the next section's bar pushes it up.
 */
public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {

    private final LinkedHashMap<Integer, String> headers;
    private final int barHeight;
    private final int textPaddingLeft;
    private final Paint barPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public FloatingBarItemDecoration(Context context, LinkedHashMap<Integer, String> headers) {
        this.headers = headers;
        barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, context.getResources().getDisplayMetrics());
        textPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        barPaint.setColor(ContextCompat.getColor(context, R.color.bgGray3));
        textPaint.setColor(ContextCompat.getColor(context, R.color.textGray2));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, headers.containsKey(position) ? barHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (headers.containsKey(position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int bottom = child.getTop() - params.topMargin;
                drawBar(c, left, right, bottom - barHeight, headers.get(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (headers.isEmpty() || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String letter = sectionOf(position);
        if (letter == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next section's bar pushes this one up as it reaches the top.
        if (headers.containsKey(position + 1) && first.getBottom() < top + barHeight) {
            top = first.getBottom() - barHeight;
        }
        drawBar(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, letter);
    }

    /**
     * Letter of the section holding position: the one starting at the largest key not above it.
     */
    private String sectionOf(int position) {
        String letter = null;
        int best = -1;
        for (Integer key : headers.keySet()) {
            if (key <= position && key > best) {
                best = key;
                letter = headers.get(key);
            }
        }
        return letter;
    }

    private void drawBar(Canvas c, int left, int right, int top, String letter) {
        c.drawRect(left, top, right, top + barHeight, barPaint);
        if (letter == null) {
            return;
        }
        textPaint.getTextBounds(letter, 0, letter.length(), textBounds);
        float baseline = top + barHeight / 2f + textBounds.height() / 2f;
        c.drawText(letter, left + textPaddingLeft, baseline, textPaint);
    }
}
