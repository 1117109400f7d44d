package com.brilalix.healthclub.common.beangson;

/**
 * Only a field type in CustomerShowAllAdapter; nothing reads or fills it.
 */
public class CustomerRxbean {
}
