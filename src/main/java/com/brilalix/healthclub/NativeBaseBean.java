/*
 * Serializable list item whose adapter item type is its VIEWSTYLE, which defaults to 0. Calling
 * setVIEWSTYLE therefore selects which item layout a multi-type adapter uses.
 */
package com.brilalix.healthclub;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class NativeBaseBean implements MultiItemEntity,Serializable {
    public int getVIEWSTYLE() {
        return VIEWSTYLE;
    }

    public void setVIEWSTYLE(int VIEWSTYLE) {
        this.VIEWSTYLE = VIEWSTYLE;
    }

    /**
     * 指定页面显示样式 默认 0 常规样式
     */
    private int VIEWSTYLE=0;


    @Override
    public int getItemType() {
        return VIEWSTYLE;
    }
}
