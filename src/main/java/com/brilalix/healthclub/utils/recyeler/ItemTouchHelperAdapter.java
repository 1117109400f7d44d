/*
 * Callback for a dragged item being moved between positions or dismissed at a position.
 */
package com.brilalix.healthclub.utils.recyeler;

/**
 * @类名描述：拖动删除操作监听接口
 */

public interface ItemTouchHelperAdapter {

    void onItemDismiss(int position);

    boolean onItemMove(int fromPosition, int toPosition);
}
