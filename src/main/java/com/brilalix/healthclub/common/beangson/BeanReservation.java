/*
 * Adds a long systemtime to the schedule answer of BeanScheduleManage.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanReservation extends BeanScheduleManage {
    private long systemtime;

    public long getSystemtime() {
        return systemtime;
    }
}
