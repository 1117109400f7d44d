/*
 * Callback reporting whether a group scrolls and receiving X/Y velocity changes.
 */
package com.brilalix.healthclub.ui.weiget.gridview;

public interface OnGroupScrollListener {
    public boolean isGroupScroll();

    public void onScrollChanged(int velocityX, int velocityY);
}
