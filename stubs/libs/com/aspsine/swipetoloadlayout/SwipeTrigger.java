/* Stand-in for SwipeToLoadLayout (not served by any registry): only the members this app calls. */
package com.aspsine.swipetoloadlayout;

/**
 * Implemented by a header/footer view to follow the swipe. y is the current offset in px:
 * positive while the header is pulled down, negative while the footer is pulled up.
 * isComplete is true once the offset has passed the header/footer height; automatic is true when
 * the movement comes from setRefreshing/setLoadingMore rather than a finger.
 */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
