/*
 * Pairs the BaseBean fields with a list of BeanOrder items held in msorderList and stored by
 * reference.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.List;

public class BeanOrderList extends BaseBean {
    private List<BeanOrder> msorderList;

    public List<BeanOrder> getMsorderList() {
        return msorderList;
    }

    public void setMsorderList(List<BeanOrder> msorderList) {
        this.msorderList = msorderList;
    }
}
