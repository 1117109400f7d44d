package com.brilalix.healthclub.utils;

/**
 * Hands out the upload/download service. Each caller gets its own OssService, so the listener one
 * caller sets never receives another caller's result.
 */
public class AliUpdata {

    public static OssService getOssService() {
        return new OssService();
    }
}
