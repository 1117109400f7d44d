/*
 * Builds and shows one popup panel below an anchor view, using a lazily created instance held only
 * by a SoftReference. makePopupWindow must run before showLocationWithAnimation, because it
 * creates the mPopupWindow that the latter shows. Showing and dismissing both set the host
 * activity window's alpha to 1, and dismissal also notifies an optional listener. If the instance
 * is collected, or release clears the reference, getInstance returns a new instance that has no
 * popup.
 */
package com.brilalix.healthclub.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.lang.ref.SoftReference;

public class PopWindowUtil {

    /**
     * The soft reference lets the instance, and its popup, be reclaimed under memory pressure.
     */
    private static SoftReference<PopWindowUtil> softReference;
    private PopupWindow mPopupWindow;

    private PopWindowUtil() {
    }

    public void release(){
        softReference = null;
    }

    public static PopWindowUtil getInstance() {


        // Double-checked lookup: the second read inside the lock stops two threads from each
        // creating and storing an instance.
        PopWindowUtil instance = softReference == null ? null : softReference.get();
        if (instance == null) {
            synchronized (PopWindowUtil.class) {
                instance = softReference == null ? null : softReference.get();
                if (instance == null) {
                    instance = new PopWindowUtil();
                    softReference = new SoftReference<>(instance);
                }
            }
        }
        return instance;
    }

    //设置透明度
    public  void backgroundAlpha(Activity context, float bgAlpha)
    {
        // Alpha applies to the whole activity window, from 0.0 transparent to 1.0 opaque; for
        // example, 0.5 dims the window behind a popup.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }

    public  PopWindowUtil makePopupWindow(Context cx,View v,View mPopupView,int color) {

        //获取屏幕实际像素
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wmManager = (WindowManager) cx.getSystemService(Context.WINDOW_SERVICE);
        wmManager.getDefaultDisplay().getMetrics(dm);
        // Height is the full display height in pixels. Width is the anchor's current width, which
        // is 0 if v has not been laid out yet.
        int Hight = dm.heightPixels;

        //如果要控制popup的宽高，直接给setWidth和setHeight赋值就行了
        mPopupWindow = new PopupWindow(cx);


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupView.setLayoutParams(layoutParams);

        // 控制布局的宽度和高度
        mPopupWindow.setWidth(v.getWidth());
        mPopupWindow.setHeight(Hight);

        //设置popupwindow显示的内容
        mPopupWindow.setContentView(mPopupView);

        //设置popupwindow是否可点击，就是return键是否可用
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        // Focus, outside touch and a background together let the popup take the back key and close
        // on taps outside it.
        mPopupWindow.setOutsideTouchable(true);
        ///设置popupwindow背景色
        mPopupWindow.setBackgroundDrawable(cx.getResources().getDrawable(color));
        // Returns the instance held by the static reference rather than this.
        return softReference.get();
    }

    /**
     * 在view下方显示popupwindow
     * @param context
     * @param view
     * @param xOff
     * @param yOff
     * @param animationStyle 显示的动画效果，0为不设置
     * @return
     */
    public  PopupWindow showLocationWithAnimation(final Context context, View view,int xOff, int yOff, int animationStyle) {

        if (animationStyle != 0) {
            //设置显示的动画效果
            mPopupWindow.setAnimationStyle(animationStyle);
        }
        // context must be an Activity; the cast fails for any other Context.
        WindowManager.LayoutParams p = ((Activity) context).getWindow().getAttributes();  //获取当前Activity界面的属性
        p.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(p);

        // Below API 24 the popup drops down from the anchor. From 24 on it is placed at screen x
        // 0, just under the anchor: an anchor at y 200 with height 48 puts the popup's top at 248.
        if (Build.VERSION.SDK_INT < 24)
            mPopupWindow.showAsDropDown(view, 0, 0);
        else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            mPopupWindow.showAtLocation(view , Gravity.NO_GRAVITY,0, y + view.getHeight());
        }

        //消失监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores full opacity in case backgroundAlpha dimmed the window while the popup
                // was open.
                WindowManager.LayoutParams p = ((Activity) context).getWindow().getAttributes();  //获取当前Activity界面的属性
                p.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(p);

                if (mListener != null) {
                    mListener.dissmiss();
                }
            }
        });

        return mPopupWindow;
    }

    private OnDissmissListener mListener;

    public void setOnDissmissListener(OnDissmissListener onDissmissListener) {
        this.mListener = onDissmissListener;
    }

    private interface OnDissmissListener {
        public void dissmiss();
    }

}
