/*
 * Groups training entries by date: each DatelistBean has a traindate string and a list of untyped
 * entries.
 */
package com.brilalix.healthclub.common.beangson;

import com.google.gson.JsonObject;

import java.util.List;

public class BeanTrainDetails extends BaseBean {
    private List<DatelistBean> datelist;

    public List<DatelistBean> getDatelist() {
        return datelist;
    }

    public static class DatelistBean {
        private String traindate;
        /**
         * Gson JsonObject items, so readers look keys up by name; this class fixes no schema for
         * them.
         */
        private List<JsonObject> list;

        public String getTraindate() {
            return traindate;
        }

        public List<JsonObject> getList() {
            return list;
        }
    }
}
