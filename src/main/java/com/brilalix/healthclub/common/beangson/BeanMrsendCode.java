package com.brilalix.healthclub.common.beangson;

/**
 * Answer of the verification-code calls; token is handed on to the next step.
 */
public class BeanMrsendCode extends BaseBean {
    private String token;

    public String getToken() {
        return token;
    }
}
