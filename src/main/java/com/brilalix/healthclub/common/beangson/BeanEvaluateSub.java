/*
 * Adds no members to BaseBean and serves only as a distinct type for it.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanEvaluateSub extends BaseBean {
}
