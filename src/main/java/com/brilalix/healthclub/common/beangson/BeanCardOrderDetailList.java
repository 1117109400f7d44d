/*
 * Adds one list of BeanCardorderDetail items to BaseBean; the getter and setter pass the same list
 * reference through, and it is null until set.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.List;

public class BeanCardOrderDetailList extends BaseBean {
    private List<BeanCardorderDetail> msorderDetailList;

    public List<BeanCardorderDetail> getMsorderDetailList() {
        return msorderDetailList;
    }

    public void setMsorderDetailList(List<BeanCardorderDetail> msorderDetailList) {
        this.msorderDetailList = msorderDetailList;
    }
}
