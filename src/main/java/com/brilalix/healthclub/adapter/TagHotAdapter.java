package com.brilalix.healthclub.adapter;

import android.content.Context;

import com.brilalix.healthclub.R;
import com.brilalix.healthclub.common.beangson.BeanKeywordList;

/**
 * Tags of a FlowTagLayout for the hot search keywords: one TextView per keyword, showing kwname.
 */
public class TagHotAdapter<T extends BeanKeywordList.KeywordlistBean> extends TagAdapter<T> {

    public TagHotAdapter(Context context) {
        super(context, R.layout.item_tag_hot);
    }

    @Override
    protected String textOf(T item) {
        return item.getKwname();
    }
}
