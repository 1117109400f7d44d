/*
 * Callback receiving an ObservableScrollView with its new and old scroll offsets.
 */
package com.brilalix.healthclub.ui.weiget.observablescrollview;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollViewd, int x, int y, int oldx, int oldy);
}
