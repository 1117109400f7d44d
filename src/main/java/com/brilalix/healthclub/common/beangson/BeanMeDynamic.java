/*
 * Adds no fields or methods beyond those its BaseBean parent carries.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanMeDynamic extends BaseBean {
}
