package com.brilalix.healthclub.common.beangson;

/**
 * Only a field type in CustomerShowAllActivity and CustomerShowAllAdapter; nothing reads or
 * fills it.
 */
public class NativeVisitorviewsData {
}
