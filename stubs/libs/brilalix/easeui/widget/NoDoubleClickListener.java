/* Stand-in for the NoDoubleClickListener widget helper (not served by any registry): only the members this app calls. */
package brilalix.easeui.widget;

import android.os.SystemClock;
import android.view.View;

/** A click listener that passes a click on to onNoDoubleClick only if the last one it passed was at least 1 s ago. */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long mLastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mLastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
