/*
 * Declares no members; only what BaseBean carries is available.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanLunchOrderList extends BaseBean {
}
