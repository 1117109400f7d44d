/*
 * Shows a bottom sheet that lists the given strings and reports the tapped row's position to the
 * listener. It closes on a row tap, on cancel or on a tap above the panel. It appears as soon as
 * it is constructed, at the bottom of the window holding the passed view. While open, the activity
 * window is dimmed to 0.7 alpha, and the dismiss listener restores full opacity, so every way of
 * closing undoes the dimming.
 */
package com.brilalix.healthclub.ui.weiget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.adapter.PopAdapter;
import com.brilalix.healthclub.utils.AnimateUtils;

import java.util.List;

public class BottomPopWindow extends  PopupWindow{
    private Activity mActivity;
    WindowManager.LayoutParams params;
    private View view;
    private TextView btn_cancel;
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
    /**
     * The view parameter serves only as the anchor for showAtLocation; the field with the same
     * name holds the inflated sheet.
     */
    public BottomPopWindow(final Activity mActivity,View view,List<String> list ,final OnItemClickListener itemClickListener) {
        super();
       this.view =LayoutInflater.from(mActivity).inflate(R.layout.popup_bottom, null);
        ListView listView = (ListView) this.view.findViewById(R.id.list);
        PopAdapter adapter = new PopAdapter(list, mActivity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first restores the window opacity before the listener runs.
                dismiss();
                itemClickListener.OnItemClick(position);
            }
        });

        btn_cancel= (TextView) this.view.findViewById(R.id.cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOutsideTouchable(true);
        // A finger lifted above pop_layout's top edge, measured in the root's coordinates,
        // dismisses the sheet: for a top of 400 px, lifting at y 250 closes it and lifting at y
        // 500 does not. Returning true consumes every touch that reaches the root.
        this.view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height =  BottomPopWindow.this.view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        setContentView(this.view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.popup_bottom_anim);
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER, 0, 0);
        //添加pop窗口关闭事件，设置屏幕透明度
        params = mActivity.getWindow().getAttributes();
        params.alpha = 0.7f;
        mActivity.getWindow().setAttributes(params);
        AnimateUtils.setAlphaAnimator(mActivity.getWindow().getDecorView(),1.0f,0.7f,200);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params = mActivity.getWindow().getAttributes();
                params.alpha = 1f;
                mActivity.getWindow().setAttributes(params);
                AnimateUtils.setAlphaAnimator(mActivity.getWindow().getDecorView(),0.7f,1.0f,200);
            }
        });
    }
}
