package com.brilalix.healthclub.ui.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of equal-width text tabs, one of which is selected. setTitle builds the tabs; a tap on a
 * tab selects it and reports its index to the OnTabSelectedListener.
 */
public class TabView extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#FF6A00");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    private OnTabSelectedListener mListener;

    public TabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the tabs with one tab per title, none selected yet.
     */
    public void setTitle(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setTextColor(COLOR_NORMAL);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index, true);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Selects the tab at index.
     *
     * @param notify whether the listener hears of the selection
     */
    public void selectTab(int index, boolean notify) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
            ((TextView) child).setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
        if (notify && mListener != null) {
            mListener.onTabSelected(index);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }
}
