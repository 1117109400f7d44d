/*
 * Singleton cart helper over the shared App.listDbBeanGoodsInfo list. find filters the list by
 * user, club and big type and rebuilds the running totals: price (sum of price × count), plus maps
 * and counts of goods whose integralpay or ycoinpay flag is not "1". add, delete, update and
 * deleteAll then change the list and adjust some of those totals in place. find must run before
 * delete or deleteAll, because the maps are created only in find.
 */
package com.brilalix.healthclub.utils;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.common.beangson.DbBeanGoodsInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class DbBeanGoodsInfoHelper {
    private static DbBeanGoodsInfoHelper instance = new DbBeanGoodsInfoHelper();
    /**
     * isIntegralpay() and isYcoinpay() derive their answers from the counts and do not read these
     * two fields.
     */
    boolean isIntegralpay = true;
    boolean isYcoinpay = true;
    int noIntegralpayCount = 0;
    int noYcoinpayCount = 0;
    /**
     * Keyed by goods id, valued by goods name. Two entries with the same goods id share one key
     * but each adds to the count.
     */
    Map<String, String> noIntegralpayMap;
    Map<String, String> noYcoinpayMap;
    private double price = 0;

    public static DbBeanGoodsInfoHelper getInstance() {
        return instance;
    }

    public List<DbBeanGoodsInfo> find(String userId, String clubId, String gtype) {
        noIntegralpayCount = 0;
        noYcoinpayCount = 0;
        noIntegralpayMap = new HashMap<>();
        noYcoinpayMap = new HashMap<>();
        List<DbBeanGoodsInfo> dbList = new ArrayList<>();
        price = 0;
        // Totals are rebuilt from zero on each call. For example, items at 10.0 × 2 and 3.5 × 1
        // give price 23.5.
        for (DbBeanGoodsInfo db : App.listDbBeanGoodsInfo) {
            if (db.getUserid().equals(userId) && db.getClubid().equals(clubId) && db.getBigType().equals(gtype)) {
                dbList.add(db);
                if (!db.getIntegralpay().equals("1")) {
                    noIntegralpayMap.put(db.getGoodsid(), db.getGoodsname());
                    noIntegralpayCount++;
                }
                if (!db.getYcoinpay().equals("1")) {
                    noYcoinpayMap.put(db.getGoodsid(), db.getGoodsname());
                    noYcoinpayCount++;
                }
                price = ArithmeticUtils.add(price, ArithmeticUtils.mul(db.getGoodsprice(), db.getCount()));
            }
        }
        return dbList;
    }

    public void add(DbBeanGoodsInfo bean) {
        // Matches by id. A match gets its count raised by 1 instead of adding a second entry.
        // Price and the maps are not touched here, so they include the new item only after the
        // next find.
        Boolean isHas = false;
        for (int i = 0; i < App.listDbBeanGoodsInfo.size(); i++) {
            DbBeanGoodsInfo db = App.listDbBeanGoodsInfo.get(i);
            if (db.getId().equals(bean.getId())) {
                App.listDbBeanGoodsInfo.get(i).setCount(App.listDbBeanGoodsInfo.get(i).getCount() + 1);
                isHas = true;
                break;
            }
        }
        if (!isHas) {
            App.listDbBeanGoodsInfo.add(bean);
        }
    }

    public void delete(String id) {
        for (int i = 0; i < App.listDbBeanGoodsInfo.size(); i++) {
            DbBeanGoodsInfo db = App.listDbBeanGoodsInfo.get(i);
            // Only the first entry with this id is removed. Its full price × count is subtracted,
            // and it is taken out of whichever maps it was counted in.
            if (db.getId().equals(id)) {
                App.listDbBeanGoodsInfo.remove(i);
                price = ArithmeticUtils.sub(price, ArithmeticUtils.mul(db.getGoodsprice(), db.getCount()));
                if (!db.getIntegralpay().equals("1")) {
                    noIntegralpayMap.remove(db.getGoodsid());
                    noIntegralpayCount--;
                }
                if (!db.getYcoinpay().equals("1")) {
                    noYcoinpayMap.remove(db.getGoodsid());
                    noYcoinpayCount--;
                }

                break;
            }
        }
    }


    public void deleteAll(String userId, String clubId) {

        // Matches every big type for this user and club, unlike find, which also filters by type.
        for (int i = 0; i < App.listDbBeanGoodsInfo.size(); i++) {
            DbBeanGoodsInfo db = App.listDbBeanGoodsInfo.get(i);
            if (db.getUserid().equals(userId) && db.getClubid().equals(clubId)) {
                App.listDbBeanGoodsInfo.remove(i);
                // Stepping back keeps the element that shifted into slot i from being skipped. For
                // example, after removing index 2, the old index 3 is checked next as index 2.
                i--;
            }
        }
        // Clears the maps, counts and price. The maps must already exist from a
        // find() call.
        price = 0;
        noIntegralpayMap.clear();
        noYcoinpayMap.clear();
        noIntegralpayCount = 0;
        noYcoinpayCount = 0;
    }

    public void update(String id, int count) {
        for (int i = 0; i < App.listDbBeanGoodsInfo.size(); i++) {
            DbBeanGoodsInfo db = App.listDbBeanGoodsInfo.get(i);
            if (db.getId().equals(id)) {
                App.listDbBeanGoodsInfo.get(i).setCount(App.listDbBeanGoodsInfo.get(i).getCount() + count);
                // count is a delta and may be negative. With goods price 12.5 and count -2, the
                // item loses 2 and the total drops by 25.
                price = ArithmeticUtils.add(price, ArithmeticUtils.mul(db.getGoodsprice(), count));

                break;
            }
        }
    }

    public int getNoYcoinpayCount() {
        return noYcoinpayCount;
    }

    public void setNoYcoinpayCount(int noYcoinpayCount) {
        this.noYcoinpayCount = noYcoinpayCount;
    }

    public int getNoIntegralpayCount() {
        return noIntegralpayCount;
    }

    public void setNoIntegralpayCount(int noIntegralpayCount) {
        this.noIntegralpayCount = noIntegralpayCount;
    }

    public Map<String, String> getNoIntegralpayMap() {
        return noIntegralpayMap;
    }

    public void setNoIntegralpayMap(Map<String, String> noIntegralpayMap) {
        this.noIntegralpayMap = noIntegralpayMap;
    }

    public Map<String, String> getNoYcoinpayMap() {
        return noYcoinpayMap;
    }

    public void setNoYcoinpayMap(Map<String, String> noYcoinpayMap) {
        this.noYcoinpayMap = noYcoinpayMap;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isIntegralpay() {
        // True when no goods in the last find lacked integralpay "1"; delete can also bring the
        // count back to zero.
        return noIntegralpayCount == 0;
    }

    public boolean isYcoinpay() {
        return noYcoinpayCount == 0;
    }
}
