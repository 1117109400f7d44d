/*
 * Callback that answers, for a given int position, whether that position counts as selected.
 */
package com.brilalix.healthclub.ui.weiget.flowlayout;

public interface OnInitSelectedPosition {

    boolean isSelectedPosition(int position);
}
