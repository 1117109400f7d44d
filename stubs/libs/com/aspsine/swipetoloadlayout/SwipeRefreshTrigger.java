/* Stand-in for SwipeToLoadLayout (not served by any registry): only the members this app calls. */
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
