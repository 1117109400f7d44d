package com.brilalix.healthclub.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;

import com.brilalix.healthclub.ui.weiget.gridview.MyListView;

/**
 * A ListView placed inside a ScrollView: it measures itself at the full height of its rows (as MyListView does),
 * so the ScrollView scrolls them and every row is shown.
 */
public class ListViewForScrollView extends MyListView {

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
