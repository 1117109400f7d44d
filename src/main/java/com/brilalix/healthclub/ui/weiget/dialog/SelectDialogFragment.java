/*
 * Single-choice list whose items and current choice are stored in the arguments Bundle.
 * onCreateDialog finds the index of the current choice and pre-checks that item. A tap hands the
 * tapped item's text to the listener and closes the dialog.
 */
package com.brilalix.healthclub.ui.weiget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Single-choice list dialog: shows the items with the selected one checked and reports the tapped
 * item's text, then closes.
 */
public class SelectDialogFragment extends DialogFragment {
    private static final String PARA_ITEMS = "PARA_ITEMS";
    private static final String PARA_SELECTED = "PARA_SELECTED";

    private DialogListenser listenser;

    public interface DialogListenser {
        void onItemClick(String text);
    }

    public static SelectDialogFragment newInstance(String[] items, String selected) {
        SelectDialogFragment fragment = new SelectDialogFragment();
        Bundle args = new Bundle();
        args.putStringArray(PARA_ITEMS, items);
        args.putString(PARA_SELECTED, selected);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListenser(DialogListenser listenser) {
        this.listenser = listenser;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] items = getArguments().getStringArray(PARA_ITEMS);
        String selected = getArguments().getString(PARA_SELECTED);
        // Stays -1 when nothing matches, including a null selected value, and AlertDialog then
        // checks no item.
        int checked = -1;
        // The loop does not stop at the first match, so with duplicate items the last equal one is
        // checked: for items {"A","B","A"} with selected "A", checked ends at 2.
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(selected)) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listenser != null) {
                            // which is the tapped row's index into the same items array, so the
                            // listener receives its text rather than its position.
                            listenser.onItemClick(items[which]);
                        }
                        dismiss();
                    }
                })
                .create();
    }
}
