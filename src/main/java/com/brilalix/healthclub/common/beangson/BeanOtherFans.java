package com.brilalix.healthclub.common.beangson;

import java.util.List;

/**
 * One page of the people who follow an account.
 */
public class BeanOtherFans extends BaseBean {
    private List<BeanMemeberList.MemberListBean> fansList;

    public List<BeanMemeberList.MemberListBean> getFansList() {
        return fansList;
    }
}
