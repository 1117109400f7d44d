/*
 * Holds one customer's details as a read-only tree: the outer bean wraps a single BCustomerBean,
 * whose list carries that customer's follow-ups and appointments as VisitorviewBean entries, the
 * same type a customer-list row holds for its latest one.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.List;

/**
 * One customer with the full history of follow-ups and appointments.
 */
public class BeanCustomerInfo extends BaseBean {
    private BCustomerBean bCustomer;

    public BCustomerBean getBCustomer() {
        return bCustomer;
    }

    public static class BCustomerBean {
        private String custname;
        private String mobphone;
        private String gender;
        private String wechatid;
        private String custtype;
        private String remark;
        private String imgpfilename;
        private String imgsfilename;
        /**
         * May be null or empty; the getter hands out this list itself, so changes made through it
         * alter the bean.
         */
        private List<VisitorviewBean> visitorviews;

        public String getCustname() {
            return custname;
        }

        public String getMobphone() {
            return mobphone;
        }

        public String getGender() {
            return gender;
        }

        public String getWechatid() {
            return wechatid;
        }

        public String getCusttype() {
            return custtype;
        }

        public String getRemark() {
            return remark;
        }

        public String getImgpfilename() {
            return imgpfilename;
        }

        public String getImgsfilename() {
            return imgsfilename;
        }

        public List<VisitorviewBean> getVisitorviews() {
            return visitorviews;
        }
    }
}
