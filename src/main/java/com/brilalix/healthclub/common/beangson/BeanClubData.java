/*
 * Carries a club's header data and course lists. follownum and followernum are the only fields
 * with setters, so a screen can change those counts in place while the rest stays as parsed.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.List;

public class BeanClubData {
    private String clubid;
    private String club;
    private String local;
    private int follownum;
    private int followernum;
    /**
     * The course counts are separate from the list sizes. A list may hold fewer entries than its
     * count, so use the count for totals and the list for rows.
     */
    private int pcoursecount;
    private int gcoursecount;
    private List<PcourseListBean> pcourseList;
    private List<GcourseListBean> gcourseList;

    public String getClubid() {
        return clubid;
    }

    public String getClub() {
        return club;
    }

    public String getLocal() {
        return local;
    }

    public int getFollownum() {
        return follownum;
    }

    public void setFollownum(int follownum) {
        this.follownum = follownum;
    }

    public int getFollowernum() {
        return followernum;
    }

    public void setFollowernum(int followernum) {
        this.followernum = followernum;
    }

    public int getPcoursecount() {
        return pcoursecount;
    }

    public int getGcoursecount() {
        return gcoursecount;
    }

    public List<PcourseListBean> getPcourseList() {
        return pcourseList;
    }

    public List<GcourseListBean> getGcourseList() {
        return gcourseList;
    }
}
