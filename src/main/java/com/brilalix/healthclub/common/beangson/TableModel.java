/*
 * Mutable row of eight text measurements plus a map of BeanTrainitem values keyed by string. Every
 * setter stores its argument as given, with no checks.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.Map;

public class TableModel {
    /**
     * The date is text, so sorting rows by it orders strings, not dates.
     */
    private String date;
    /**
     * The measurements are strings, so any arithmetic needs parsing first.
     */
    private String distance;
    private String hrate;
    private String kcal;
    private String rank;
    private String speed;
    private String step;
    private String xtime;
    /**
     * Null until setTrainMap is called.
     */
    private Map<String, BeanTrainitem> trainMap;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHrate() {
        return hrate;
    }

    public void setHrate(String hrate) {
        this.hrate = hrate;
    }

    public String getKcal() {
        return kcal;
    }

    public void setKcal(String kcal) {
        this.kcal = kcal;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getXtime() {
        return xtime;
    }

    public void setXtime(String xtime) {
        this.xtime = xtime;
    }

    public Map<String, BeanTrainitem> getTrainMap() {
        return trainMap;
    }

    /**
     * Stores the caller's map itself, not a copy, so later changes on either side show in both.
     */
    public void setTrainMap(Map<String, BeanTrainitem> trainMap) {
        this.trainMap = trainMap;
    }
}
