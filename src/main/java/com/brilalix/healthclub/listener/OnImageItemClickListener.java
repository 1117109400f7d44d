/*
 * Callback for an image click that passes image ids and another id.
 */
package com.brilalix.healthclub.listener;

import android.view.View;

public interface OnImageItemClickListener {
    void onItemClick(View view, String imgIds, String lefId);
}
