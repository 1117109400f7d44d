package com.brilalix.healthclub.common.beangson;

/**
 * One choice of a filter popup: the text shown, the value sent, and an optional icon
 * (0 = none).
 */
public class FilterBean {
    private String title;
    private String realValue;
    private int iconRes;

    public FilterBean(String title, String realValue) {
        this(title, realValue, 0);
    }

    public FilterBean(String title, String realValue, int iconRes) {
        this.title = title;
        this.realValue = realValue;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getRealValue() {
        return realValue;
    }

    public int getIconRes() {
        return iconRes;
    }
}
