package com.brilalix.healthclub.common.beangson;

public class BeanOtherAttention extends BaseBean {
}
