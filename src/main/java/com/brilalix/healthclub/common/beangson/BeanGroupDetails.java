package com.brilalix.healthclub.common.beangson;

/**
 * One group as seen by the asking member.
 */
public class BeanGroupDetails extends BaseBean {
    private String groupid;
    private String groupname;
    private String description;
    private int membercount;
    /**
     * Whether the asking member belongs to the group.
     */
    private boolean ismember;

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getDescription() {
        return description;
    }

    public int getMembercount() {
        return membercount;
    }

    public boolean isIsmember() {
        return ismember;
    }
}
