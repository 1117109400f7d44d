/*
 * Adds nothing to BaseBean; callers see only the message flag and content.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanBindData extends BaseBean {
}
