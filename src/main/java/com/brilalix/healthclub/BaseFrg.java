package com.brilalix.healthclub;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments, with lazy loading for pager pages: setUserVisibleHint keeps
 * isVisible and calls lazyLoad() when the page becomes visible and onInvisible() when it stops
 * being visible. Subclasses set their own "prepared" flag, call lazyLoad() at the end of
 * onCreateView and load only when both are true. initView()/initData() are called by the
 * subclasses themselves.
 */
public abstract class BaseFrg extends Fragment {

    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void lazyLoad() {
    }

    protected void onInvisible() {
    }

    public abstract void initView();

    public abstract void initData();
}
