/*
 * Adds no fields to BaseBean, so only the flag and message are read.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanCoachesDetail extends BaseBean {
}
