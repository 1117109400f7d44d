/*
 * Builds a drop-down list filter on top of FilterPopAdapter. A constructor inflates the list
 * layout, attaches the adapter and sizes the window, and showPop passes the current title to the
 * adapter before anchoring the window under a view. A tap on a row dismisses the window and
 * reports only the row position, so the caller maps it back to its own list. The "customer" state
 * variant uses its own layout, a wider window and a different vertical offset when shown.
 */
package com.brilalix.healthclub.ui.weiget.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.FilterPopAdapter;
import com.brilalix.healthclub.common.beangson.FilterBean;
import com.brilalix.healthclub.utils.ConvertUtils;

import java.util.List;

public class FilterPopWindow extends PopupWindow {

    private FilterPopAdapter adapter ;
    private View view;
    private Activity mActivity ;
    public FilterPopWindow(Activity mActivity, List<FilterBean> list, final OnItemClickListener itemClickListener) {
        view = LayoutInflater.from(mActivity).inflate(R.layout.popup_filter, null);
        this.mActivity = mActivity ;
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        adapter = new FilterPopAdapter(list,mActivity);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Dismisses before notifying, so the callback runs with the window already
                // closing; position indexes the list handed to the adapter.
                dismiss();
                itemClickListener.OnItemClick(position);

            }
        });

        // 设置外部可点击
        this.setOutsideTouchable(true);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());

        // 引入窗口配置文件
        this.setContentView(view);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        this.setWidth(ConvertUtils.dip2px(mActivity,80));
        this.setFocusable(true);

    }
    public FilterPopWindow(Activity mActivity, List<FilterBean> list,String stateView, final OnItemClickListener itemClickListener) {
        this.mActivity = mActivity ;
        ListView listView ;
        // stateView must be non-null; any value other than "customer" falls back to the plain
        // popup_filter layout.
        if (stateView.equals("customer")){
            view = LayoutInflater.from(mActivity).inflate(R.layout.popup_customer_filter, null);
            listView = (ListView) view.findViewById(R.id.list_view);
        }else {
            view = LayoutInflater.from(mActivity).inflate(R.layout.popup_filter, null);
            listView = (ListView) view.findViewById(R.id.list_view);
        }
        // Unlike the first constructor, the adapter also receives stateView.
        adapter = new FilterPopAdapter(list,stateView,mActivity);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                dismiss();
                itemClickListener.OnItemClick(position);

            }
        });

        // 设置外部可点击
        this.setOutsideTouchable(true);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());

        // 引入窗口配置文件
        this.setContentView(view);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        this.setWidth(ConvertUtils.dip2px(mActivity,120));
        this.setFocusable(true);

    }

    public void showPop(View rootView, String selectedTitle){
        // The adapter is given the selected title and refreshed before showing, so the list
        // reflects the caller's current filter each time it opens.
        adapter.setSelectedTitle(selectedTitle);
        adapter.notifyDataSetChanged();
        // Offsets are -10 dp horizontally and -10 dp vertically from the anchor's bottom-left
        // corner.
        this.showAsDropDown(rootView,ConvertUtils.dip2px(mActivity,-10),ConvertUtils.dip2px(mActivity,-10));
    }
    public void showPop(View rootView,String StateView,String selectedTitle){
        adapter.setSelectedTitle(selectedTitle);
        adapter.notifyDataSetChanged();
        // The vertical offset depends only on this argument, not on the constructor's stateView:
        // "customer" shifts the list 5 dp down instead of 10 dp up.
        if (StateView.equals("customer")){
            this.showAsDropDown(rootView,ConvertUtils.dip2px(mActivity,-10),ConvertUtils.dip2px(mActivity,5));
        }else {
            this.showAsDropDown(rootView,ConvertUtils.dip2px(mActivity,-10),ConvertUtils.dip2px(mActivity,-10));
        }

    }

    public interface OnItemClickListener {
        // define interface method
        void OnItemClick(int position) ;
    }

}
