package com.brilalix.healthclub.common.beangson;

/**
 * RxBus event: the icon picked on the icon screen.
 */
public class BeanEventIcon {
    private String imgPath;

    public BeanEventIcon(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgPath() {
        return imgPath;
    }
}
