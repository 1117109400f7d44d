/*
 * Adds to BaseBean a boolean check state and three text values for time and weekday, none of them
 * parsed into dates.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanScheduleAvailble extends BaseBean {
    private boolean ischeck;
    private String timeShort;
    private String timeStr;
    private String weekday;

    /**
     * The name ischeck lacks the get or is prefix that setIscheck implies, so JavaBeans-style
     * introspection does not pair the two. It returns false until set.
     */
    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getTimeShort() {
        return timeShort;
    }

    public void setTimeShort(String timeShort) {
        this.timeShort = timeShort;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }
}
