/*
 * A custom ViewGroup: setAdapter registers an observer, and every data change rebuilds all child
 * views through reloadData. onMeasure and onLayout place the children in rows with the same rule:
 * a child moves to a new row when adding its width plus margins would pass the width inside the
 * padding. Both methods stop at mLmtLines rows. The LayoutParams overrides guarantee
 * MarginLayoutParams, which both passes cast to.
 */
package com.brilalix.healthclub.ui.weiget.flowlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays out the views of a ListAdapter as tags, left to right, wrapping to a new row when a tag
 * does not fit. Rows past the limit set with setLmtLines (0 = no limit) are not shown. A tap on a
 * tag is reported to the OnTagClickListener with the tag's adapter position.
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter mAdapter;
    private DataSetObserver mDataSetObserver;
    private OnTagClickListener mOnTagClickListener;
    /**
     * Row limit; the default 0 means no limit.
     */
    private int mLmtLines;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter's observer is dropped first, so the old adapter can no longer trigger
        // reloads.
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }

                @Override
                public void onInvalidated() {
                    reloadData();
                }
            };
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        reloadData();
    }

    /**
     * @param lmtLines the most rows shown; 0 shows all
     */
    public void setLmtLines(int lmtLines) {
        mLmtLines = lmtLines;
        // Only the row count changes, so a new layout pass is enough and no views are rebuilt.
        requestLayout();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    private void reloadData() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so each reload inflates fresh views; position is copied
            // into a final local so every click reports its own index.
            View child = mAdapter.getView(i, null, this);
            addView(child);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onItemClick(FlowTagLayout.this, v, position);
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, maxLineWidth is Integer.MAX_VALUE and every child fits on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int lines = 0;
        int totalHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a child wider than a whole row alone on a row instead of
            // leaving an empty row before it. Example with maxLineWidth 300 and widths 120, 120,
            // 100: the row reaches 240, and 340 is past 300, so 100 starts row two.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                totalHeight += lineHeight;
                maxWidth = Math.max(maxWidth, lineWidth);
                lines++;
                lineWidth = 0;
                lineHeight = 0;
                // With a limit of 1, the loop stops at the first wrap. lineWidth is already 0, so
                // the code after the loop adds nothing more, and children past the limit are not
                // measured.
                if (mLmtLines > 0 && lines >= mLmtLines) {
                    break;
                }
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Adds the last row, which no wrap has closed yet.
        if (lineWidth > 0) {
            totalHeight += lineHeight;
            maxWidth = Math.max(maxWidth, lineWidth);
        }
        // resolveSize keeps the wanted size within the spec, for example within an AT_MOST width
        // from the parent.
        setMeasuredDimension(
                resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the final width from the parent, by the same test and margin sums as
        // onMeasure.
        int maxLineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int lines = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Once full is set, no more wrap checks are made; every later child falls into the
            // zero-size branch.
            if (!full && x > 0 && x + childWidth > maxLineWidth) {
                y += lineHeight;
                lines++;
                x = 0;
                lineHeight = 0;
                full = mLmtLines > 0 && lines >= mLmtLines;
            }
            if (full) {
                // Past the row limit: no room on screen.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Margins are added inside the child's slot, so the child itself sits at its measured
            // size.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for other types makes addView convert them through
        // generateLayoutParams(p), so the casts in onMeasure and onLayout, and
        // measureChildWithMargins, always get MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
