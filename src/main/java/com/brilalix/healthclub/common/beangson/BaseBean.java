package com.brilalix.healthclub.common.beangson;

/**
 * A whole server answer: msgFlag "1" means success, msgContent is the message to show.
 */
public class BaseBean {
    private String msgFlag;
    private String msgContent;

    public String getMsgFlag() {
        return msgFlag;
    }

    public String getMsgContent() {
        return msgContent;
    }
}
