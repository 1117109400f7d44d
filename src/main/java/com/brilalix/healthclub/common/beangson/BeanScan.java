/*
 * Holds one text flag, msgFlag, and nothing else, and it does not extend BaseBean.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanScan {
    private String msgFlag;

    public String getMsgFlag() {
        return msgFlag;
    }

    public void setMsgFlag(String msgFlag) {
        this.msgFlag = msgFlag;
    }
}
