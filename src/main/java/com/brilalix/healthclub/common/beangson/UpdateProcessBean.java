/*
 * Wraps one FollowupBean holding content text, an image file name and a creation time, all
 * read-only.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.Date;

/**
 * Answer after editing a follow-up: the follow-up as stored.
 */
public class UpdateProcessBean extends BaseBean {
    private FollowupBean followup;

    public FollowupBean getFollowup() {
        return followup;
    }

    public static class FollowupBean {
        private String contentinfo;
        private String imgpfilename;
        /**
         * A Date, unlike the string time fields in QAHomeBean; null when absent.
         */
        private Date createtime;

        public String getContentinfo() {
            return contentinfo;
        }

        public String getImgpfilename() {
            return imgpfilename;
        }

        public Date getCreatetime() {
            return createtime;
        }
    }
}
