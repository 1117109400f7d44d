/*
 * Holds one page of appointments as VisitorlogListBean rows; each row puts the visit's own fields,
 * its id, status name and order date, beside the customer's contact fields.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.Date;
import java.util.List;

/**
 * One page of the advisor's appointments, each with its customer.
 */
public class BeanMvisitorloglist extends BaseBean {
    private List<VisitorlogListBean> visitorlogList;

    public List<VisitorlogListBean> getVisitorlogList() {
        return visitorlogList;
    }

    public static class VisitorlogListBean {
        private String visitid;
        private String memid;
        private String custname;
        private String imgsfilename;
        /**
         * "1" = male, "0" = female, anything else = unknown.
         */
        private String gender;
        private String custtypename;
        private String wechatid;
        private String mobphone;
        /**
         * Only the status name arrives, as display text; no status code is kept to branch on.
         */
        private String visitorstatusname;
        /**
         * Null when no time is set.
         */
        private Date orderdate;

        public String getVisitid() {
            return visitid;
        }

        public String getMemid() {
            return memid;
        }

        public String getCustname() {
            return custname;
        }

        public String getImgsfilename() {
            return imgsfilename;
        }

        /**
         * Returns the raw text, so a "1" or "0" check must use equals; a null gender falls into
         * the unknown case.
         */
        public String getGender() {
            return gender;
        }

        public String getCusttypename() {
            return custtypename;
        }

        public String getWechatid() {
            return wechatid;
        }

        public String getMobphone() {
            return mobphone;
        }

        public String getVisitorstatusname() {
            return visitorstatusname;
        }

        /**
         * Returns the held Date object itself, so changing it changes this row; check for null
         * before formatting.
         */
        public Date getOrderdate() {
            return orderdate;
        }
    }
}
