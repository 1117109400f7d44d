/*
 * Defines only the nested ListBean row; the outer class holds no list or fields of its own.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.Date;
import java.util.List;

public class BeanHotDynamic {

    public static class ListBean {
        private String authnickname;
        private String content;
        private String imgsfilename;
        /**
         * Can be null or empty; the getter returns the held list itself.
         */
        private List<String> imgpaths;
        private Date createtime;
        private int likecount;
        private int commentcount;
        /**
         * islike is an int, not a boolean, so a liked check compares it with a number; the counts
         * and this flag read 0 when never set.
         */
        private int islike;

        public String getAuthnickname() {
            return authnickname;
        }

        public String getContent() {
            return content;
        }

        public String getImgsfilename() {
            return imgsfilename;
        }

        public List<String> getImgpaths() {
            return imgpaths;
        }

        public Date getCreatetime() {
            return createtime;
        }

        public int getLikecount() {
            return likecount;
        }

        public int getCommentcount() {
            return commentcount;
        }

        public int getIslike() {
            return islike;
        }
    }
}
