/*
 * Callback for a cancel click with its view and string.
 */
package com.brilalix.healthclub.listener;

import android.view.View;

public interface OnCancelItemClickListener {
    void onItemClick(View view, String data);
}
