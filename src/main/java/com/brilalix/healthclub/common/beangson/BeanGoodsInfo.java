/*
 * Wraps one good as a single read-only BgoodsBean; its shape matches a food item except that it
 * lacks ycoinpay and uses goods-prefixed id, name and price.
 */
package com.brilalix.healthclub.common.beangson;

public class BeanGoodsInfo extends BaseBean {
    private BgoodsBean bgoods;

    public BgoodsBean getBgoods() {
        return bgoods;
    }

    public static class BgoodsBean {
        private String goodsid;
        private String goodsname;
        private String clubid;
        private String clubname;
        private String remark;
        private String imgpfilename;
        private String imgsfilename;
        /**
         * Primitive double: 0.0 when never set, and binary rounding applies, so format it before
         * display.
         */
        private double goodsprice;
        /**
         * Text rather than a number or boolean, so its meaning is settled by the screen that reads
         * it.
         */
        private String integralpay;

        public String getGoodsid() {
            return goodsid;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getClubid() {
            return clubid;
        }

        public String getClubname() {
            return clubname;
        }

        public String getRemark() {
            return remark;
        }

        public String getImgpfilename() {
            return imgpfilename;
        }

        public String getImgsfilename() {
            return imgsfilename;
        }

        public double getGoodsprice() {
            return goodsprice;
        }

        public String getIntegralpay() {
            return integralpay;
        }
    }
}
