/*
 * Holds a list of BeanBBcadata items beside the BaseBean fields; the setter keeps the caller's
 * list reference.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.List;

public class BeanBBcadataList extends BaseBean {
    private List<BeanBBcadata> list;

    public List<BeanBBcadata> getList() {
        return list;
    }

    public void setList(List<BeanBBcadata> list) {
        this.list = list;
    }
}
