package com.brilalix.healthclub;

import android.app.Application;

import com.brilalix.healthclub.common.Constant;
import com.brilalix.healthclub.common.beangson.DbBeanGoodsInfo;
import com.brilalix.healthclub.retrofitUtils.RetrofitUtil;
import com.brilalix.healthclub.utils.rx.RxBus;
import com.brilalix.volleykit.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. Holds the process-wide helpers: the Retrofit wrapper, the Volley request
 * manager, the event bus and the in-memory shopping cart.
 */
public class App extends Application {

    private static App instance;
    private static RetrofitUtil retrofitUtil;
    private static RequestManager requestManager;

    /**
     * The app-wide event bus; getRxBusSingleton() returns this same instance.
     */
    public static RxBus rxBus = new RxBus();

    /**
     * Goods put in the cart during this run (read and changed by DbBeanGoodsInfoHelper).
     */
    public static List<DbBeanGoodsInfo> listDbBeanGoodsInfo = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static synchronized RetrofitUtil getRetrofitUtil() {
        if (retrofitUtil == null) {
            retrofitUtil = new RetrofitUtil(Constant.SERVER_URL + "efithealth2/");
        }
        return retrofitUtil;
    }

    public static RxBus getRxBusSingleton() {
        return rxBus;
    }

    public static synchronized RequestManager getRequestInstance() {
        if (requestManager == null) {
            requestManager = new RequestManager(instance);
        }
        return requestManager;
    }
}
