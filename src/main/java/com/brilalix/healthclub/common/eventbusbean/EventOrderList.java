/*
 * Holds two event flags: whether an order list should refresh, and whether something was deleted.
 */
package com.brilalix.healthclub.common.eventbusbean;

public class EventOrderList {
    private  boolean isNeedRefresh;
    private  boolean isDelete;

    public boolean isNeedRefresh() {
        return isNeedRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        isNeedRefresh = needRefresh;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}
