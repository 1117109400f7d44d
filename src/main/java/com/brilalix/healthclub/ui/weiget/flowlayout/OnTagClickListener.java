/*
 * Callback receiving the FlowTagLayout, the clicked View and its position.
 */
package com.brilalix.healthclub.ui.weiget.flowlayout;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
