package com.brilalix.healthclub.common.beangson;

public class BeanmDynamicList extends BaseBean {
}
