package com.brilalix.healthclub.common.beangson;

/**
 * A phone-book contact to write for a customer: name, number, contact group id and head image.
 */
public class ContactEntity {
    private String name;
    private String number;
    private String group;
    private String headimage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }
}
