/*
 * Retrofit interface whose one call sends a GET to mme.do with memid as a query parameter.
 */
package com.brilalix.healthclub.utils.rx;

import com.brilalix.healthclub.common.beangson.BeanMe;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @类名描述：Retrofit接口请求地址
 */
public interface UrlRetrofitApi {


    /**
     * The Observable emits the response parsed into BeanMe.
     */
    @GET("mme.do")
    Observable<BeanMe> postUrlMe(@Query("memid") String memid);

}
