/*
 * Notice dialog built from three strings: newInstance stores the title, text and button label in
 * the arguments Bundle. onAttach copies them into fields, and onCreateDialog then puts them into
 * the inflated dialog_notice layout. The lifecycle calls onAttach before onCreateDialog, so the
 * fields are filled when the views are set.
 */
package com.brilalix.healthclub.ui.weiget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.ui.weiget.NoDoubleClickListener;

/**
 * Notice dialog: a title, a block of text and one button that closes it.
 */
public class NoticeDialogFragment extends DialogFragment {

    String title, content, buttonName;
    private static String PARA_TITLE = "PARA_TITLE";
    private static String PARA_CONTENT = "PARA_CONTENT";
    private static String PARA_BUTTON = "PARA_BUTTON";
    TextView tvTitle, tvContent, tvButton;

    /**
     * The framework rebuilds a fragment through a public no-argument constructor, so the values
     * travel in the arguments rather than in constructor parameters.
     */
    public NoticeDialogFragment() {

    }

    public static NoticeDialogFragment newInstance(String title, String content, String buttonName) {
        NoticeDialogFragment f = new NoticeDialogFragment();
        Bundle args = new Bundle();
        args.putString(PARA_TITLE, title);
        args.putString(PARA_CONTENT, content);
        args.putString(PARA_BUTTON, buttonName);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The arguments are read here rather than in newInstance, so a fragment that the framework
        // recreates gets its text again from the kept Bundle.
        Bundle args = getArguments();
        title = args.getString(PARA_TITLE);
        content = args.getString(PARA_CONTENT);
        buttonName = args.getString(PARA_BUTTON);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_notice, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_notice_title);
        tvContent = (TextView) view.findViewById(R.id.tv_notice_content);
        tvButton = (TextView) view.findViewById(R.id.tv_notice_button);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvButton.setText(buttonName);
        tvButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        builder.setView(view);
        Dialog dialog = builder.create();
        // Outside touches follow the fragment's cancelable flag; calling setCancelable(false)
        // before showing therefore stops both the back key and a tap outside from closing it.
        dialog.setCanceledOnTouchOutside(isCancelable());
        return dialog;
    }
}
