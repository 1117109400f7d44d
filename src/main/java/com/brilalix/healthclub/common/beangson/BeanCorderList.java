package com.brilalix.healthclub.common.beangson;

public class BeanCorderList extends BaseBean {

    public static class CorderListBean {
    }
}
