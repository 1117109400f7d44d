package com.brilalix.healthclub.common.beangson;

/**
 * The buyer's contact data for the order-confirm screen, and the token the order call sends.
 */
public class BeanPersonalInfo extends BaseBean {
    private String token;
    /**
     * Null when the member is unknown.
     */
    private BMemberBean bMember;

    public String getToken() {
        return token;
    }

    public BMemberBean getBMember() {
        return bMember;
    }

    public static class BMemberBean {
        private String recname;
        private String recphone;

        public String getRecname() {
            return recname;
        }

        public String getRecphone() {
            return recphone;
        }
    }
}
