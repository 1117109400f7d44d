/*
 * Callback for a right-hand order action click with its view and string.
 */
package com.brilalix.healthclub.listener;

import android.view.View;

public interface OnOrderRightItemClickListener {
    void onItemClick(View view, String data);
}
