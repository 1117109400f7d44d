/*
 * Callback for a view holder becoming selected and later cleared.
 */
package com.brilalix.healthclub.utils.recyeler;

/**
 * @类名描述：拖动ViewHolder改变背景色接口
 */


public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
