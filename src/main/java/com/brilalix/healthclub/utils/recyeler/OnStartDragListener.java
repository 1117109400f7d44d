/*
 * Callback asking for a drag to start on the given view holder.
 */
package com.brilalix.healthclub.utils.recyeler;

import android.support.v7.widget.RecyclerView;

/**
 * @类名描述：拖动Item监听接口
 */

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
