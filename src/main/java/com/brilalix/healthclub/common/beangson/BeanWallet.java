/*
 * Holds two lists, card rows of CardListBean and corder rows typed by
 * BeanCorderList.CorderListBean. Unlike most beans here it has setters, so code can replace either
 * list after the object is built.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.Date;
import java.util.List;

public class BeanWallet extends BaseBean {
    private List<CardListBean> cardList;
    private List<BeanCorderList.CorderListBean> corderList;

    public List<CardListBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardListBean> cardList) {
        this.cardList = cardList;
    }

    public void setCorderList(List<BeanCorderList.CorderListBean> corderList) {
        this.corderList = corderList;
    }

    public static class CardListBean {
        private String ordno;
        private String ordstatus;
        private String clubid;
        private String clubname;
        private String coursename;
        /**
         * coursetimes and coursenum are Strings here, while BeanOrderDetails.OrderBean holds its
         * counts as int, so arithmetic on them needs parsing and fails on empty text.
         */
        private String coursetimes;
        private String coursenum;
        /**
         * Both are doubles with no range check; they read 0.0 when never filled.
         */
        private double ordquotascope;
        private double ordquotanum;
        /**
         * ordenddate is a Date but postponeenddate is a String, so comparing the two needs parsing
         * the string first.
         */
        private Date ordenddate;
        private String postponeenddate;

        public String getOrdno() {
            return ordno;
        }

        public String getOrdstatus() {
            return ordstatus;
        }

        public String getClubid() {
            return clubid;
        }

        public String getClubname() {
            return clubname;
        }

        public String getCoursename() {
            return coursename;
        }

        public String getCoursetimes() {
            return coursetimes;
        }

        public String getCoursenum() {
            return coursenum;
        }

        public double getOrdquotascope() {
            return ordquotascope;
        }

        public double getOrdquotanum() {
            return ordquotanum;
        }

        public Date getOrdenddate() {
            return ordenddate;
        }

        public String getPostponeenddate() {
            return postponeenddate;
        }
    }
}
