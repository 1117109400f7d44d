/*
 * Holds four text values for a single comment entry, with no BaseBean parent; every value, time
 * included, is kept as a raw String.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanCommentOnly {
    private String Avar;
    private String Content;
    private String Nice;
    private String time;

    public String getAvar() {
        return Avar;
    }

    /**
     * The parameter is lowercase while the field is capitalized, so the assignment needs no this
     * prefix to reach the field.
     */
    public void setAvar(String avar) {
        Avar = avar;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getNice() {
        return Nice;
    }

    public void setNice(String nice) {
        Nice = nice;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
