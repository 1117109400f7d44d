package com.brilalix.healthclub.common.beangson;

import java.util.List;

/**
 * A club's members.
 */
public class BeanMemeberList extends BaseBean {
    private List<MemberListBean> memberList;

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    public static class MemberListBean {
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
