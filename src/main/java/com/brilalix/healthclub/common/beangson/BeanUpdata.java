package com.brilalix.healthclub.common.beangson;

/**
 * The newest release (mupdata.do): its version code and name, and the address of its APK.
 */
public class BeanUpdata extends BaseBean {
    private int versioncode;
    private String versionname;
    private String url;

    public int getVersioncode() {
        return versioncode;
    }

    public String getVersionname() {
        return versionname;
    }

    public String getUrl() {
        return url;
    }
}
