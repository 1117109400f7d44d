package com.brilalix.healthclub.common.beangson;

public class BeanGroupDetails extends BaseBean {
}
