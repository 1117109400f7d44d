package com.brilalix.healthclub;

/**
 * Base of the screens that set themselves up through initView() and initData(). Subclasses call
 * both from onCreate after binding their views; this class does not call them. The toolbar
 * members come from BaseActivity.
 */
public abstract class BaseAty extends BaseActivity {

    public abstract void initView();

    public abstract void initData();
}
