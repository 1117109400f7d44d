/*
 * Holds three text values for one list entry, an image value, an authid and a memrole; it does not
 * extend BaseBean and has no logic.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanLoveList {

    private String image;
    private String authid;
    private String memrole;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAuthid() {
        return authid;
    }

    public void setAuthid(String authid) {
        this.authid = authid;
    }

    public String getMemrole() {
        return memrole;
    }

    public void setMemrole(String memrole) {
        this.memrole = memrole;
    }

}
