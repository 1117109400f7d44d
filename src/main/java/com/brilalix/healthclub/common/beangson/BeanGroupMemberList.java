package com.brilalix.healthclub.common.beangson;

public class BeanGroupMemberList extends BaseBean {
}
