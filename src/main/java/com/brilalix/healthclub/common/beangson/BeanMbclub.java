package com.brilalix.healthclub.common.beangson;

import java.util.List;

/**
 * The clubs a member can browse.
 */
public class BeanMbclub extends BaseBean {
    private List<ClubListBean> clubList;

    public List<ClubListBean> getClubList() {
        return clubList;
    }

    public static class ClubListBean {
        /**
         * The club account's member id: the "tarid" of its club page.
         */
        private String memid;
        private String clubname;
        private String address;
        private String imgsfilename;

        public String getMemid() {
            return memid;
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
    }
}
