/*
 * Builds, fills and shows a two-button AlertDialog, then reports which button was tapped. Both
 * overloads follow the same steps. The first inflates tool_tips_view, and the second inflates a
 * layout the caller passes in. The title, message and both button labels are filled from the
 * arguments. Each button calls its matching ToolTipsLisListener method and then dismisses the
 * dialog, and the shown dialog is returned to the caller.
 */
package com.brilalix.healthclub.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brilalix.healthclub.R;

/**
 * @类名描述：自定义提示框
 */

public class ToolTips {

    /**
     * Shared by both overloads and replaced by each call; each dialog's buttons call the listener
     * passed with that dialog.
     */
    private ToolTipsLisListener listener;

    //适用于两个功能的选择
    public AlertDialog showToolTips(Context context, String title, String sure, String halfmoment, String info, ToolTipsLisListener toolTipsLisListener) {
        this.listener = toolTipsLisListener;
        // Copied into a final local because the anonymous click handlers below can only capture
        // final locals.
        final ToolTipsLisListener clickListener = toolTipsLisListener;


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The back key can close the dialog without calling funcLeft or funcRight.
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.tool_tips_view, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView sure_tv_id = (TextView) view.findViewById(R.id.sure_tv_id);
        TextView halfmomentTV_id = (TextView) view.findViewById(R.id.halfmomentTV_id);
        TextView titleTV_id = (TextView) view.findViewById(R.id.titleTV_id);
        TextView infoTv_id = (TextView) view.findViewById(R.id.infoTv_id);


        // None of the four strings may be null, because equals is called on each. An empty string
        // keeps the text set in the layout, so passing "" as title shows the layout's default
        // title.
        if (!title.equals("")) {
            titleTV_id.setText(title);
        }

        if (!sure.equals("")) {
            sure_tv_id.setText(sure);
        }
        if (!halfmoment.equals("")) {
            halfmomentTV_id.setText(halfmoment);
        }
        if (!info.equals("")) {
            infoTv_id.setText(info);
        }

        //左边操作
        sure_tv_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the dialog is still showing while funcLeft
                // executes.
                clickListener.funcLeft();
                dialog.dismiss();
            }
        });

        //右边操作
        halfmomentTV_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.funcRight();
                dialog.dismiss();
            }
        });


        dialog.show();

        // Returned already shown, so the caller can dismiss it in code.
        return dialog;
    }

    //适用于自定义view
    public AlertDialog showToolTips(Context context, String title, String sure, String halfmoment, String info, int XmlId, ToolTipsLisListener toolTipsLisListener) {
        this.listener = toolTipsLisListener;
        final ToolTipsLisListener clickListener = toolTipsLisListener;


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        // The custom layout must contain sure_tv_id and halfmomentTV_id, since click handlers are
        // always set on them. titleTV_id and infoTv_id are needed only when title or info is
        // non-empty.
        View view = LayoutInflater.from(context).inflate(XmlId, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView sure_tv_id = (TextView) view.findViewById(R.id.sure_tv_id);
        TextView halfmomentTV_id = (TextView) view.findViewById(R.id.halfmomentTV_id);
        TextView titleTV_id = (TextView) view.findViewById(R.id.titleTV_id);
        TextView infoTv_id = (TextView) view.findViewById(R.id.infoTv_id);


        if (!title.equals("")) {
            titleTV_id.setText(title);
        }

        if (!sure.equals("")) {
            sure_tv_id.setText(sure);
        }
        if (!halfmoment.equals("")) {
            halfmomentTV_id.setText(halfmoment);
        }
        if (!info.equals("")) {
            infoTv_id.setText(info);
        }

        //左边操作
        sure_tv_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.funcLeft();
                dialog.dismiss();
            }
        });

        //右边操作
        halfmomentTV_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.funcRight();
                dialog.dismiss();
            }
        });


        dialog.show();

        return dialog;
    }


    /**
     * funcLeft is bound to the sure_tv_id view and funcRight to the halfmomentTV_id view.
     */
    public interface ToolTipsLisListener {
        public void funcLeft();

        public void funcRight();
    }
}
