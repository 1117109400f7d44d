/*
 * Holds food goods in either of two forms sharing one item type, BFoodmerBean, a single item or a
 * list, plus a double total; which form is filled depends on the answer, so callers read the one
 * their screen expects.
 */
package com.brilalix.healthclub.common.beangson;

import java.util.List;

public class BeanFoodGoods extends BaseBean {
    /**
     * Primitive, so it reads 0.0 when never set.
     */
    private double ycointotal;
    private BFoodmerBean bFoodmer;
    /**
     * The food items of a catering list (CateringListActivity); a single item comes as bFoodmer.
     */
    private List<BFoodmerBean> foodmerList;

    public double getYcointotal() {
        return ycointotal;
    }

    public BFoodmerBean getBFoodmer() {
        return bFoodmer;
    }

    /**
     * Returns the held list itself, not a copy; null when none was filled in.
     */
    public List<BFoodmerBean> getFoodmerList() {
        return foodmerList;
    }

    public static class BFoodmerBean {
        private String merid;
        private String mername;
        private String clubid;
        private String clubname;
        private String remark;
        private String imgpfilename;
        private String imgsfilename;
        /**
         * The price is a double while the two pay fields are text; a screen that combines them
         * must parse the text first.
         */
        private double merprice;
        private String integralpay;
        private String ycoinpay;

        public String getMerid() {
            return merid;
        }

        public String getMername() {
            return mername;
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

        public double getMerprice() {
            return merprice;
        }

        public String getIntegralpay() {
            return integralpay;
        }

        public String getYcoinpay() {
            return ycoinpay;
        }
    }
}
