/*
 * Each entry pairs a tag id with a display name; the getter returns the held list itself, so
 * entries keep the order they were filled in.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.List;

/**
 * The essay categories (tags), one tab each.
 */
public class BeanMessayTypeList extends BaseBean {
    private List<EssayTypeListBean> essayTypeList;

    public List<EssayTypeListBean> getEssayTypeList() {
        return essayTypeList;
    }

    public static class EssayTypeListBean {
        private String tagid;
        private String tagname;

        public String getTagid() {
            return tagid;
        }

        public String getTagname() {
            return tagname;
        }
    }
}
