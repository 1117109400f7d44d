/*
 * Reuses the club member row type, so a group's members have the same fields as a club's member
 * list.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.List;

/**
 * The members of one group.
 */
public class BeanGroupMemberList extends BaseBean {
    private List<BeanMemeberList.MemberListBean> memberList;

    public List<BeanMemeberList.MemberListBean> getMemberList() {
        return memberList;
    }
}
