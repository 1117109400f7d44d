/*
 * Holds a pitemname, a counttimes value and a list of DetailsBean rows, and each class can also be
 * parsed from JSON on its own. Both static objectFromData methods build a fresh Gson with default
 * settings, which maps JSON keys to fields by exact name, so renaming a field stops it being
 * filled without any error. Both classes implement Serializable, so an instance can be written
 * whole, as long as the List placed in details is itself serializable.
 */
package com.brilalix.healthclub.common.beangson;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class BeanTrainitem implements Serializable {

    private int counttimes;

    /**
     * Gson fills this with DetailsBean objects because the field's declared generic type is kept
     * in its signature.
     */
    private List<DetailsBean> details;

    private String pitemname;

    /**
     * Returns null for null or empty input, as Gson does, and throws JsonSyntaxException on
     * malformed JSON. Missing keys leave counttimes at 0 and the other fields null; for example
     * {"counttimes":3} gives counttimes 3, a null pitemname and null details.
     */
    public static BeanTrainitem objectFromData(String str) {

        return new Gson().fromJson(str, BeanTrainitem.class);
    }

    public String getPitemname() {
        return pitemname;
    }

    public void setPitemname(String pitemname) {
        this.pitemname = pitemname;
    }

    public int getCounttimes() {
        return counttimes;
    }

    public void setCounttimes(int counttimes) {
        this.counttimes = counttimes;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public static class DetailsBean implements Serializable {

        private String detailid;
        /**
         * times and groups are ints, so a missing key gives 0.
         */
        private int times;
        private String parts;
        private int groups;
        private String strength;
        private String itemname;

        /**
         * Parses a single detail object, with the same handling of null, empty and malformed input
         * as the outer objectFromData.
         */
        public static DetailsBean objectFromData(String str) {

            return new Gson().fromJson(str, DetailsBean.class);
        }

        public String getDetailid() {
            return detailid;
        }

        public void setDetailid(String detailid) {
            this.detailid = detailid;
        }

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public int getGroups() {
            return groups;
        }

        public void setGroups(int groups) {
            this.groups = groups;
        }

        public String getStrength() {
            return strength;
        }

        public void setStrength(String strength) {
            this.strength = strength;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public String getParts() {
            return parts;
        }

        public void setParts(String parts) {
            this.parts = parts;
        }
    }
}
