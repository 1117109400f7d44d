/*
 * Callback receiving the FlowTagLayout and a list of selected positions.
 */
package com.brilalix.healthclub.ui.weiget.flowlayout;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectPosSet);
}
