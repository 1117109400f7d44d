/*
 * Drop-down popup with two rows, follow-up and appointment, that reports the picked label to a
 * listener. initView must run before showPop, because it builds, sizes and focuses the content.
 * setOnclickListener must run before any tap, because onClick calls the listener without a null
 * check. Calling initView again reuses the inflated layout and rebinds its views.
 */
package com.brilalix.healthclub.ui.weiget.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.utils.ConvertUtils;

public class CustomerDownPopWindow extends PopupWindow implements View.OnClickListener{
    private TextView tv1_id;
    private TextView tv2_id;
    private LinearLayout ll1_id;
    private LinearLayout ll2_id;
    private View view = null;
    private Activity activity;
    private  OnclickListener onclickListener;

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnclickListener{
        void   customerDownPopOnItemClick(String val);
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public   void initView(Activity activity,RelativeLayout   ll_spinner){
        this.activity=activity;
        // Inflated only on the first call; later calls reuse it.
        if(view == null){
             view = LayoutInflater.from(activity).inflate(R.layout.add_dynamic_spinner_item, null);
        }
        tv1_id=(TextView) view.findViewById(R.id.tv1_id);
        tv2_id=(TextView) view.findViewById(R.id.tv2_id);
        ll1_id=(LinearLayout) view.findViewById(R.id.ll1_id);
        ll2_id=(LinearLayout) view.findViewById(R.id.ll2_id);
        tv1_id.setOnClickListener(this);
        tv2_id.setOnClickListener(this);
        ll1_id.setOnClickListener(this);
        ll2_id.setOnClickListener(this);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow的高度
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的宽度
        setWidth(ConvertUtils.dip2px(activity, 300));
        setContentView(view);
        // A focusable popup takes key events, so the back key dismisses it.
        setFocusable(true);
    }


    /**
     * Opens below the anchor, aligned to its left edge.
     */
    public void showPop(View v){
        this.showAsDropDown(v);
    }

    @Override
    public void onClick(View v) {
        // A row or its label reports the row's choice. The label strings must match the cases in
        // AddDynamicDialog.setView.
        switch (v.getId()){
            case R.id.tv1_id:
            case R.id.ll1_id:

                onclickListener.customerDownPopOnItemClick("跟进");
                break;
            case R.id.tv2_id:
            case R.id.ll2_id:
                onclickListener.customerDownPopOnItemClick("预约");
                break;
        }
    }
}
