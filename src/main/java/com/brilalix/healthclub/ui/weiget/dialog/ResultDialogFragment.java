/*
 * Result dialog for a password change: the result type is stored in the arguments Bundle, and
 * onCreateDialog turns it into a title and message. The confirm button closes the dialog and then
 * calls the listener only after a success.
 */
package com.brilalix.healthclub.ui.weiget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Tells the user whether an operation succeeded. The result kind travels in the arguments Bundle;
 * the confirm button closes the dialog and, after a success, calls the listener.
 */
public class ResultDialogFragment extends DialogFragment {

    public static final int PARA_SUCCESS = 1;
    public static final int PARA_FAIL = 0;
    private static final String PARA_TYPE = "PARA_TYPE";

    /**
     * A plain field rather than an argument, so a fragment the framework rebuilds has no listener
     * until setListenser is called again.
     */
    DialogListenser listenser;

    public ResultDialogFragment() {
    }

    public static ResultDialogFragment newInstance(int type) {
        ResultDialogFragment f = new ResultDialogFragment();
        Bundle args = new Bundle();
        args.putInt(PARA_TYPE, type);
        f.setArguments(args);
        return f;
    }

    public void setListenser(DialogListenser listenser) {
        this.listenser = listenser;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only PARA_SUCCESS counts as success; PARA_FAIL or any other int shows the failure text.
        final boolean success = getArguments().getInt(PARA_TYPE) == PARA_SUCCESS;
        return new AlertDialog.Builder(getActivity())
                .setTitle(success ? "修改成功" : "修改失败")
                .setMessage(success ? "密码已修改，请重新登录" : "密码修改失败，请稍后重试")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes first, with state loss allowed, so the listener can go on (for
                        // example to another screen) after the activity has saved its state.
                        dismissAllowingStateLoss();
                        if (success && listenser != null) {
                            listenser.onConfirm();
                        }
                    }
                })
                .create();
    }

    public interface DialogListenser {
        void onConfirm();
    }
}
