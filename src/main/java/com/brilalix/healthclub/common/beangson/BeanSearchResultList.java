/*
 * Groups one search answer into four lists of nested row types: gcourse rows, pcourse rows, member
 * rows and essay rows. Any of the four lists is null, not empty, when never filled, so each needs
 * its own null check before iterating. The two course row types have the same field layout but are
 * separate classes, so code handling both must treat them apart or copy between them.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.Date;
import java.util.List;

public class BeanSearchResultList extends BaseBean {
    private List<GcourselistBean> gcourselist;
    private List<PcourselistBean> pcourselist;
    private List<MemberlistBean> memberlist;
    private List<EssaylistBean> essaylist;

    public List<GcourselistBean> getGcourselist() {
        return gcourselist;
    }

    public List<PcourselistBean> getPcourselist() {
        return pcourselist;
    }

    public List<MemberlistBean> getMemberlist() {
        return memberlist;
    }

    public List<EssaylistBean> getEssaylist() {
        return essaylist;
    }

    public static class GcourselistBean {
        private String gcourseid;
        private String gcoursename;
        private String clubname;
        private String address;
        private String imgsfilename;
        /**
         * A String here, while PcourseListBean holds its price as double, so comparing or adding
         * prices needs parsing first; an empty or null string fails to parse.
         */
        private String gcourseprice;
        /**
         * Plain ints; a missing value reads 0, the same as a real zero.
         */
        private int gcoursetimes;
        private int gcoursedays;

        public String getGcourseid() {
            return gcourseid;
        }

        public String getGcoursename() {
            return gcoursename;
        }

        public String getClubname() {
            return clubname;
        }

        public String getAddress() {
            return address;
        }

        public String getImgsfilename() {
            return imgsfilename;
        }

        public String getGcourseprice() {
            return gcourseprice;
        }

        public int getGcoursetimes() {
            return gcoursetimes;
        }

        public int getGcoursedays() {
            return gcoursedays;
        }
    }

    /**
     * Differs from PcourseListBean only by the case of one letter; they are distinct types and not
     * interchangeable.
     */
    public static class PcourselistBean {
        private String pcourseid;
        private String pcoursename;
        private String clubname;
        private String address;
        private String imgsfilename;
        /**
         * Text price, like gcourseprice above.
         */
        private String pcourseprice;
        private int pcoursetimes;
        private int pcoursedays;

        public String getPcourseid() {
            return pcourseid;
        }

        public String getPcoursename() {
            return pcoursename;
        }

        public String getClubname() {
            return clubname;
        }

        public String getAddress() {
            return address;
        }

        public String getImgsfilename() {
            return imgsfilename;
        }

        public String getPcourseprice() {
            return pcourseprice;
        }

        public int getPcoursetimes() {
            return pcoursetimes;
        }

        public int getPcoursedays() {
            return pcoursedays;
        }
    }

    public static class MemberlistBean {
        private String memid;
        private String nickname;
        private String imgsfilename;
        /**
         * Spelled curMemrole here but curmemrole in BeanOrderDetails.CoachBean; the two names are
         * different fields, so code shared between them must read each by its own getter.
         */
        private String curMemrole;

        public String getMemid() {
            return memid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImgsfilename() {
            return imgsfilename;
        }

        public String getCurMemrole() {
            return curMemrole;
        }
    }

    public static class EssaylistBean {
        private String eid;
        private String etitle;
        private String esubhead;
        /**
         * Prefixed eimgsfilename, unlike imgsfilename in the other row types.
         */
        private String eimgsfilename;
        /**
         * The only Date in this answer; null when absent.
         */
        private Date createtime;

        public String getEid() {
            return eid;
        }

        public String getEtitle() {
            return etitle;
        }

        public String getEsubhead() {
            return esubhead;
        }

        public String getEimgsfilename() {
            return eimgsfilename;
        }

        public Date getCreatetime() {
            return createtime;
        }
    }
}
