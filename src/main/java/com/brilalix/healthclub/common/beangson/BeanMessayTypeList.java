package com.brilalix.healthclub.common.beangson;

public class BeanMessayTypeList extends BaseBean {
}
