package com.brilalix.healthclub.common.beangson;

import java.util.List;

/**
 * A coach's booked lessons with the members who booked them.
 */
public class BeanMcoachBespeak extends BaseBean {
    private List<CoachBespeaklistBean> coachBespeaklist;

    public List<CoachBespeaklistBean> getCoachBespeaklist() {
        return coachBespeaklist;
    }

    public static class CoachBespeaklistBean {
        /**
         * "yyyy/MM/dd HH:mm"; the home page splits it at the space.
         */
        private String begintimestr;
        private String imgsfilename;
        private String nickname;

        public String getBegintimestr() {
            return begintimestr;
        }

        public String getImgsfilename() {
            return imgsfilename;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
