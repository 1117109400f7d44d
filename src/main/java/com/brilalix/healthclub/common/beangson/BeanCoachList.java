/*
 * Wraps a club's coaches as answered by mcoachList.do. Each entry holds a person's id, name, photo
 * file name, signature and role text. coachList is null when the answer has no such key, so check
 * it before iterating.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.List;

/**
 * A club's coaches.
 */
public class BeanCoachList extends BaseBean {
    private List<CoachListBean> coachList;

    public List<CoachListBean> getCoachList() {
        return coachList;
    }

    public static class CoachListBean {
        private String memid;
        private String nickname;
        private String imgsfilename;
        private String signature;
        /**
         * "clubadmin" opens the club page, any other role the person's page.
         */
        private String curmemrole;

        public String getMemid() {
            return memid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImgsfilename() {
            return imgsfilename;
        }

        public String getSignature() {
            return signature;
        }

        public String getCurmemrole() {
            return curmemrole;
        }
    }
}
