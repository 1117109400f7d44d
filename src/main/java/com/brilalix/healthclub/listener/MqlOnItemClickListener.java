/*
 * Callback for an item click with its view, position, and string.
 */
package com.brilalix.healthclub.listener;

import android.view.View;

public interface MqlOnItemClickListener {
    void onItemClick(View View, int position, String data);
}
