/*
 * Wraps one BeanBBcadata on top of BaseBean; it stays null until setBBcadata is called.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanTZBG extends BaseBean {

    private BeanBBcadata bBcadata;

    public BeanBBcadata getBBcadata() {
        return bBcadata;
    }

    public void setBBcadata(BeanBBcadata bBcadata) {
        this.bBcadata = bBcadata;
    }
}
