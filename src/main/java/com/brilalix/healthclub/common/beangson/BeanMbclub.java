package com.brilalix.healthclub.common.beangson;

public class BeanMbclub extends BaseBean {
}
