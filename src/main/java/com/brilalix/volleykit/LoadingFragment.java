/*
 * Shows a bare spinner as a dialog. Each call makes a new fragment with no title bar, and its
 * whole content is a ProgressBar built in code.
 */
package com.brilalix.volleykit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * @类名描述：加载中对话框 (a spinner)
 */
public class LoadingFragment extends DialogFragment {

    public static LoadingFragment getInstance() {
        return new LoadingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default theme for this style, so only the title is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new ProgressBar(getActivity());
    }
}
