package com.brilalix.healthclub.common.beangson;

import java.util.List;

/**
 * A club's members.
 */
public class BeanMemeberList extends BaseBean {
    private List<MemberListBean> memberList;

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    /**
     * A member row: the same shape as a coach row (memid, nickname, imgsfilename, signature, curmemrole).
     */
    public static class MemberListBean extends BeanCoachList.CoachListBean {
    }
}
