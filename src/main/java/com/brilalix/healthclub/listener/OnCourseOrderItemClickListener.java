/*
 * Callback for a course order item click that passes the view and the order bean.
 */
package com.brilalix.healthclub.listener;

import android.view.View;

import com.brilalix.healthclub.common.beangson.BeanCorderList;

public interface OnCourseOrderItemClickListener {
    void onItemClick(View view, BeanCorderList.CorderListBean corderListBean);
}
