/*
 * A read-only list of weekly slot rows, each giving weekday, course id, gcoursename, coach name
 * and begin and end times as strings.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.List;

public class BeanWeekCourse extends BaseBean {
    private List<BGweekcourseListBean> bGweekcourseList;

    public List<BGweekcourseListBean> getBGweekcourseList() {
        return bGweekcourseList;
    }

    public static class BGweekcourseListBean {
        /**
         * Text, like weekday in BeanScheduleManage.ManagerlistBean, so the two are compared as
         * strings.
         */
        private String weekday;
        private String courseid;
        private String gcoursename;
        private String coachname;
        /**
         * Both times are plain strings, so sorting or overlap checks need parsing by the caller;
         * no format is enforced here.
         */
        private String begintime;
        private String endtime;

        public String getWeekday() {
            return weekday;
        }

        public String getCourseid() {
            return courseid;
        }

        public String getGcoursename() {
            return gcoursename;
        }

        public String getCoachname() {
            return coachname;
        }

        public String getBegintime() {
            return begintime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
