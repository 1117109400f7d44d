/*
 * Declares no members of its own, so all of its content comes from BaseBean.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanQAHome extends BaseBean {
}
