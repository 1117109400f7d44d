package com.brilalix.healthclub;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Base of the multi-type list adapters whose rows are NativeBaseBeans. A row's view type is its
 * bean's VIEWSTYLE; subclasses choose it in updataView(data, position) with setViewStyle, which
 * runs for a position each time its view type is read.
 */
public abstract class BaseAdapter<T extends NativeBaseBean, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public BaseAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        updataView(getData(), position);
        return super.getDefItemViewType(position);
    }

    @Override
    protected void convert(K helper, T item) {
    }

    /**
     * Called for a position before its view type is read; subclasses set the row's style here.
     */
    public void updataView(List<T> data, int position) {
    }

    protected void setViewStyle(T bean, int style) {
        bean.setVIEWSTYLE(style);
    }
}
