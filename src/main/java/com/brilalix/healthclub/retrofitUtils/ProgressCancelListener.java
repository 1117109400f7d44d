/*
 * Callback invoked when a progress display is cancelled.
 */
package com.brilalix.healthclub.retrofitUtils;

public interface ProgressCancelListener {
    void onCancelProgress();
}
