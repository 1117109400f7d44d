/*
 * Holds a list of keyword entries, each wrapping one name string; the getter returns the held list
 * without copying.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.List;

public class BeanKeywordList extends BaseBean {
    private List<KeywordlistBean> keywordlist;

    public List<KeywordlistBean> getKeywordlist() {
        return keywordlist;
    }

    public static class KeywordlistBean {
        private String kwname;

        public String getKwname() {
            return kwname;
        }
    }
}
