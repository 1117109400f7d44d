package com.brilalix.healthclub.common.beangson;

public class BeanUpdata extends BaseBean {
}
