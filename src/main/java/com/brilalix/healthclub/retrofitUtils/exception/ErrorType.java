/*
 * String codes for results: "1" means success, and "1000" through "1004" name failure kinds.
 */
package com.brilalix.healthclub.retrofitUtils.exception;

/**
 *
 * 错误类型编码
 */

public interface ErrorType {
    String SUCCESS = "1";
    String UNKONW = "1000";
    String PARSE_ERROR = "1001";
    String NETWORK_ERROR = "1002";
    String HTTP_ERROR = "1003";
    String EMPTY_BEAN = "1004";

}
