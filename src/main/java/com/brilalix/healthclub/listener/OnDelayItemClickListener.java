/*
 * Callback for a delay click with its view and string.
 */
package com.brilalix.healthclub.listener;

import android.view.View;

public interface OnDelayItemClickListener {
    void onItemClick(View view, String data);
}
