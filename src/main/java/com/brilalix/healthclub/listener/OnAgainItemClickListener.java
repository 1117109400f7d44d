/*
 * Callback for an item click that passes the view and that row's course order bean.
 */
package com.brilalix.healthclub.listener;

import android.view.View;

import com.brilalix.healthclub.common.beangson.BeanCorderList;

public interface OnAgainItemClickListener {
    void onItemClick(View view, BeanCorderList.CorderListBean corderListBean);
}
