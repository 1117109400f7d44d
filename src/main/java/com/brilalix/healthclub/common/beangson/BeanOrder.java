/*
 * Holds one order's ordno as a read-only string with no setter.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanOrder {
    private String ordno;

    public String getOrdno() {
        return ordno;
    }
}
