package com.brilalix.healthclub.common.beangson;

public class BeanClubCourse extends BaseBean {
}
