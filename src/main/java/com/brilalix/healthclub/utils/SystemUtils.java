/*
 * Reads the device's Wi-Fi IPv4 address and returns it as decimal text.
 */
package com.brilalix.healthclub.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.brilalix.healthclub.App;

public class SystemUtils {
    public static String ip2long() {
        String ip = null;
        try {
            WifiManager wifiManager = (WifiManager) App.getInstance().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            LogUtils.e("wifiInfo ");
            LogUtils.e("wifiInfo " + wifiInfo);
            // The int from WifiInfo goes through HealthUtil.int2ip and then
            // HealthUtil.ipStrToLong. Any exception along the way leaves ip null, so callers must
            // handle a null result.
            int ipAdd = wifiInfo.getIpAddress();
            //调用方法将int转换为地址字符串
            String ipStr = String.valueOf(HealthUtil.int2ip(ipAdd));
            long ipLong = HealthUtil.ipStrToLong(ipStr);
            ip = String.valueOf(ipLong);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ip;
    }
}
