package com.brilalix.healthclub.common.beangson;

import java.util.Date;
import java.util.List;

/**
 * The signed-in member's home data: role, current card, all cards, clubs and latest
 * body-composition analysis.
 */
public class BeanMe extends BaseBean {
    private MemberBean member;
    /**
     * The current card; null when the member has none. Same shape as a cardlist entry.
     */
    private CardlistBean card;
    private List<CardlistBean> cardlist;
    private List<ClublistBean> clublist;
    /**
     * Latest analysis; null when there is none.
     */
    private BeanBBcadata bcadata;

    public MemberBean getMember() {
        return member;
    }

    public CardlistBean getCard() {
        return card;
    }

    public List<CardlistBean> getCardlist() {
        return cardlist;
    }

    public List<ClublistBean> getClublist() {
        return clublist;
    }

    public BeanBBcadata getBcadata() {
        return bcadata;
    }

    public static class MemberBean {
        private String memid;
        /**
         * One of "mem", "advisor", "coach", "clubadmin".
         */
        private String memrole;
        private String clubid;

        public String getMemid() {
            return memid;
        }

        public String getMemrole() {
            return memrole;
        }

        public String getClubid() {
            return clubid;
        }
    }

    public static class CardlistBean {
        private String ordno;
        private String clubid;
        private String clubname;
        private String coursename;
        /**
         * Whole numbers as text ("0" = unlimited times); the home page parses them with
         * Integer.valueOf.
         */
        private String coursetimes;
        private String coursenum;
        /**
         * Amounts as text; the home page parses them with Double.parseDouble.
         */
        private String ordquotascope;
        private String ordquotanum;
        private Date ordenddate;
        private String clubmem;

        public String getOrdno() {
            return ordno;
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

        public String getOrdquotascope() {
            return ordquotascope;
        }

        public String getOrdquotanum() {
            return ordquotanum;
        }

        public Date getOrdenddate() {
            return ordenddate;
        }

        public String getClubmem() {
            return clubmem;
        }
    }

    public static class ClublistBean {
        private String clubid;
        private String clubname;

        public String getClubid() {
            return clubid;
        }

        public String getClubname() {
            return clubname;
        }
    }
}
