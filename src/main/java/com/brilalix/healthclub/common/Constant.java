package com.brilalix.healthclub.common;

import android.os.Environment;

/**
 * 全局常量
 */
public class Constant {

    /**
     * Server root, ending with "/": the system property healthclub.server, read once.
     */
    public static final String SERVER_URL = withSlash(System.getProperty("healthclub.server", "http://127.0.0.1:18080/"));

    public static final String CACHE_DIR = Environment.getExternalStorageDirectory().getPath()
            + "/Android/data/com.brilalix.healthclub/cache/";

    public static final String CACHE_DIR_IMAGE = CACHE_DIR + "image/";

    //首页卡片自动翻页
    public static boolean CARDAUTOFLIP_STATE = true;
    public static int HOME_COUNTER = 0;

    /**
     * dataType 0 (refresh) asks for page 1; 1 (load more) asks for the page after the items already shown.
     */
    public static int getPage(int dataType, int pageSize, int currentCount) {
        if (dataType == 0) {
            return 1;
        }
        return currentCount / pageSize + 1;
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
