package com.brilalix.healthclub.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Holds the home page's drop-down popup (one at a time) below the toolbar.
 */
public class CustomPopupWindowTool {

    private static CustomPopupWindowTool instance;
    private PopupWindow popupWindow;

    private CustomPopupWindowTool() {
    }

    public static synchronized CustomPopupWindowTool getInstance() {
        if (instance == null) {
            instance = new CustomPopupWindowTool();
        }
        return instance;
    }

    /**
     * Builds a popup showing contentView under anchor; a popup still open is closed first.
     *
     * @param open false builds the popup without showing it (nothing to choose from)
     */
    public PopupWindow initPopupWindow(View contentView, View anchor, boolean open, Activity activity) {
        dismiss();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        if (open && activity != null && !activity.isFinishing()) {
            popupWindow.showAsDropDown(anchor);
        }
        return popupWindow;
    }

    /**
     * Closes the popup and drops it.
     */
    public void release() {
        dismiss();
        popupWindow = null;
    }

    private void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
