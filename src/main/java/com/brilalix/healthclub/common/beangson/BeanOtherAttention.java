package com.brilalix.healthclub.common.beangson;

import java.util.List;

/**
 * One page of the people an account follows.
 */
public class BeanOtherAttention extends BaseBean {
    private List<BeanMemeberList.MemberListBean> attentionList;

    public List<BeanMemeberList.MemberListBean> getAttentionList() {
        return attentionList;
    }
}
