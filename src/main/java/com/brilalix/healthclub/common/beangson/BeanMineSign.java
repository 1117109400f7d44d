/*
 * Extends BaseBean with two values, count and ycoinnum, both kept as Strings, so any arithmetic on
 * them needs parsing first.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanMineSign extends BaseBean{
    private String count;
    private String ycoinnum;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getYcoinnum() {
        return ycoinnum;
    }

    public void setYcoinnum(String ycoinnum) {
        this.ycoinnum = ycoinnum;
    }
}
