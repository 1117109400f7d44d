package com.brilalix.healthclub.common.beangson;

import com.brilalix.healthclub.NativeBaseBean;

import java.util.List;

/**
 * One page of the sales advisor's customer list.
 */
public class BeanCustomer extends BaseBean {
    private List<CustListBean> custList;

    public List<CustListBean> getCustList() {
        return custList;
    }

    public static class CustListBean extends NativeBaseBean {
        private String custid;
        private String custname;
        /**
         * "1" = male, "0" = female, anything else = unknown.
         */
        private String gender;
        private String mobphone;
        private String wechatid;
        private String custtype;
        private String custtypename;
        private String remark;
        private String imgsfilename;
        private String memid;
        /**
         * Latest follow-up or appointment; null when there is none.
         */
        private VisitorviewBean visitorview;
        /**
         * Initial of custname for the A-Z index; set by the app, not sent by the server.
         */
        private String sortLetters;

        public String getCustid() {
            return custid;
        }

        public String getCustname() {
            return custname;
        }

        public String getGender() {
            return gender;
        }

        public String getMobphone() {
            return mobphone;
        }

        public String getWechatid() {
            return wechatid;
        }

        public String getCusttype() {
            return custtype;
        }

        public String getCusttypename() {
            return custtypename;
        }

        public String getRemark() {
            return remark;
        }

        public String getImgsfilename() {
            return imgsfilename;
        }

        public String getMemid() {
            return memid;
        }

        public VisitorviewBean getVisitorview() {
            return visitorview;
        }

        public void setVisitorview(VisitorviewBean visitorview) {
            this.visitorview = visitorview;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        /**
         * Named by the customer contract's timeSort; no member of it is read.
         */
        public static class VisitorlogsBean {
        }
    }
}
