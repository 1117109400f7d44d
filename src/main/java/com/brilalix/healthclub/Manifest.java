/*
 * Holds the custom permission name as a compile-time constant.
 */
package com.brilalix.healthclub;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.brilalix.healthclub.permission.MIPUSH_RECEIVE";
    }
}
