package com.brilalix.healthclub.common.beangson;

/**
 * RxBus event: a training item was added, so the item lists should reload.
 */
public class BeanEventAddCoachItemRefresh {
    private boolean refresh;

    public BeanEventAddCoachItemRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
