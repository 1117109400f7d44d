package com.brilalix.healthclub.common.beangson;

public class BeanOtherFans extends BaseBean {
}
