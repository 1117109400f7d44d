/*
 * Shows a bottom-anchored filter sheet as soon as it is constructed, and seeds a role radio group,
 * a sex segment control and a privacy checkbox from the caller's current values. The three
 * controls write into roleIndex, sexIndex and mPrivateFlag. Confirm maps those indexes back
 * through roleList and sexList and hands the results to the OnItemClickListener. While the sheet
 * is up, the host activity window is dimmed to 0.7 alpha, and the dismiss listener restores it
 * whichever way the sheet is closed.
 */
package com.brilalix.healthclub.ui.weiget.dialog;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.segmentcontrol.SegmentControl;
import com.brilalix.healthclub.utils.AnimateUtils;

import me.shihao.library.XRadioGroup;

public class FilterBottomPopWindow extends PopupWindow {

    private View view;
    private TextView btn_cancel, btn_confirm;
    private RelativeLayout rlFriend;
    private Activity mActivity;
    WindowManager.LayoutParams params;
    private boolean mPrivateFlag;
    /**
     * Index-aligned with roleIndex: positions 0 to 3 match rb_1 to rb_4, so the string at
     * roleIndex is what Confirm reports.
     */
    private String[] roleList = new String[]{"all", "mem", "coach", "clubadmin"};
    /**
     * Index-aligned with the sex segment positions, so segment 1 reports "1" and segment 2 reports
     * "0".
     */
    private String[] sexList = new String[]{"all", "1", "0"};
    private int roleIndex;
    private int sexIndex;
    public FilterBottomPopWindow(final Activity mActivity, final View rootView, String role, String sex, boolean privateFlag, final OnItemClickListener itemClickListener) {

        view = LayoutInflater.from(mActivity).inflate(R.layout.popup_bottom_filter, null);
        XRadioGroup rgRole = (XRadioGroup) view.findViewById(R.id.rg_role);
        SegmentControl segmentControl_sex = (SegmentControl) view.findViewById(R.id.segment_control_sex);
        CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox);
        rlFriend = (RelativeLayout) view.findViewById(R.id.rl_friend);
        // role must be non-null, because a String switch on null throws; an unrecognised value
        // checks no button and leaves roleIndex at its default 0, so Confirm would report "all".
        switch (role) {
            case "all":
                rgRole.check(R.id.rb_1);
                roleIndex = 0;
                break;
            case "mem":
                rgRole.check(R.id.rb_2);
                roleIndex = 1;
                break;
            case "coach":
                rgRole.check(R.id.rb_3);
                roleIndex = 2;
                break;
            case "clubadmin":
                rgRole.check(R.id.rb_4);
                roleIndex = 3;
                break;
        }
        // sex follows the same pattern: an unknown value makes no selection call and leaves
        // sexIndex at 0.
        switch (sex) {
            case "all":
                segmentControl_sex.setSelectedIndex(0);
                sexIndex = 0;
                break;
            case "1":
                segmentControl_sex.setSelectedIndex(1);
                sexIndex = 1;
                break;
            case "0":
                segmentControl_sex.setSelectedIndex(2);
                sexIndex = 2;
                break;
        }
        mPrivateFlag = privateFlag;
        if (privateFlag) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
        rgRole.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup xRadioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.rb_1:
                        roleIndex = 0;
                        break;
                    case R.id.rb_2:
                        roleIndex = 1;
                        break;
                    case R.id.rb_3:
                        roleIndex = 2;
                        break;
                    case R.id.rb_4:
                        roleIndex = 3;
                        break;
                }
            }
        });
        // The segment index is stored as is, which relies on the segment order matching sexList (0
        // "all", 1 "1", 2 "0").
        segmentControl_sex.setOnSegmentControlClickListener((index -> {
            sexIndex = index;
        }));
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPrivateFlag = isChecked;
            }
        });
        btn_cancel = (TextView) view.findViewById(R.id.cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_confirm = (TextView) view.findViewById(R.id.confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so restoring the dim has already begun when
                // the caller reacts; for example, roleIndex 2 and sexIndex 1 report ("coach", "1",
                // flag).
                dismiss();
                itemClickListener.OnItemClick(roleList[roleIndex], sexList[sexIndex], mPrivateFlag);
            }
        });

        // 设置外部可点击
        this.setOutsideTouchable(true);

        // Tapping the area above the panel closes it: on ACTION_UP, a y relative to the root view
        // that is below pop_layout's top (say 350 against a top of 600) dismisses. Returning true
        // consumes every touch on the root.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });


        // 引入窗口配置文件
        this.setContentView(view);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popup_bottom_anim);
        // The window is shown from inside the constructor, so creating an instance is enough to
        // display it, and rootView must be attached to a window by then.
        this.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        /******设置背景色******/
        params = mActivity.getWindow().getAttributes();
        // Dims the whole activity window behind the sheet, while AnimateUtils is also asked to
        // fade the decor view from 1.0 to 0.7 with a duration argument of 200.
        params.alpha = 0.70f;
        mActivity.getWindow().setAttributes(params);

        AnimateUtils.setAlphaAnimator(mActivity.getWindow().getDecorView(), 1.0f, 0.7f, 200);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reads the attributes again, restores full opacity and reverses the decor view
                // fade from 0.7 back to 1.0.
                params = mActivity.getWindow().getAttributes();
                params.alpha = 1f;
                mActivity.getWindow().setAttributes(params);
                AnimateUtils.setAlphaAnimator(mActivity.getWindow().getDecorView(), 0.7f, 1.0f, 200);
            }
        });

    }

    public FilterBottomPopWindow(final Activity mActivity, final View rootView, String role, String sex, final OnItemClickListener itemClickListener) {
        // Variant without the privacy option: the flag is fixed at false and the friend row is
        // hidden, which happens after the main constructor has already shown the window.
        this(mActivity, rootView, role, sex, false,itemClickListener);
        rlFriend.setVisibility(View.GONE);
    }

    public interface OnItemClickListener {
        // define interface method
        void OnItemClick(String role, String sex, Boolean privateFlag);
    }
}
