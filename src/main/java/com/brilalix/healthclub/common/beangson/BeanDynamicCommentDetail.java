/*
 * Adds no fields or methods, so it carries only what its BaseBean parent holds.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanDynamicCommentDetail extends BaseBean {
}
