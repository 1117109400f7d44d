/*
 * Composes two steps onto a request Observable: a map that checks each emitted value, then
 * onErrorResumeNext, which sends every error through handle, whether it came from upstream or was
 * thrown inside that map. Because handle returns an ApiException in every branch, a subscriber of
 * this chain sees only ApiException in onError. handle keeps an existing ApiException as it is and
 * sorts any other throwable by type into the HTTP, parse, network or unknown codes.
 */
package com.brilalix.healthclub.retrofitUtils;

import com.brilalix.healthclub.common.beangson.BaseBean;
import com.brilalix.healthclub.retrofitUtils.exception.ApiException;
import com.brilalix.healthclub.retrofitUtils.exception.ErrorType;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.IOException;
import java.text.ParseException;

import retrofit2.HttpException;
import rx.Observable;
import rx.functions.Func1;

/**
 * Turns every failure into an ApiException carrying an ErrorType code. A BaseBean whose msgFlag is
 * not "1" is a refusal from the server, so it becomes an error carrying msgFlag and msgContent
 * instead of reaching onNext, where several callers treat any result as success. Other results
 * (JsonObject and the like) pass unchanged.
 */
public class ErrorTransformer {

    /**
     * A fresh transformer is built on each call, and the type parameter lets the same code wrap a
     * request of any result type.
     */
    public static <T> Observable.Transformer<T, T> getInstance() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.map(new Func1<T, T>() {
                    @Override
                    public T call(T t) {
                        // A null emission is turned into an EMPTY_BEAN error, so onNext never
                        // receives null from this chain.
                        if (t == null) {
                            throw new ApiException(ErrorType.EMPTY_BEAN, "没有数据");
                        }
                        if (t instanceof BaseBean) {
                            BaseBean bean = (BaseBean) t;
                            // Calling equals on SUCCESS rather than on the flag means a null
                            // msgFlag cannot throw here; a null flag simply fails the test and
                            // takes the error branch.
                            if (!ErrorType.SUCCESS.equals(bean.getMsgFlag())) {
                                // A missing flag is reported as EMPTY_BEAN so the code is never
                                // null. Example: msgFlag "0" with msgContent "X" gives an
                                // ApiException with code "0" and message "X".
                                throw new ApiException(bean.getMsgFlag() == null ? ErrorType.EMPTY_BEAN : bean.getMsgFlag(),
                                        bean.getMsgContent());
                            }
                        }
                        return t;
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
                    @Override
                    public Observable<T> call(Throwable e) {
                        // The error is wrapped rather than rethrown, so the ApiException built in
                        // map reaches onError as it was made.
                        return Observable.error(handle(e));
                    }
                });
            }
        };
    }

    /**
     * The order of the checks matters: Gson's MalformedJsonException is an IOException, so testing
     * IOException first would report bad JSON as a network failure.
     */
    private static ApiException handle(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            // The HTTP status goes into the message; a 500 response, for example, gives
            // "服务器异常(500)".
            return new ApiException(ErrorType.HTTP_ERROR, "服务器异常(" + ((HttpException) e).code() + ")", e);
        }
        if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof JSONException || e instanceof ParseException) {
            return new ApiException(ErrorType.PARSE_ERROR, "数据解析错误", e);
        }
        if (e instanceof IOException) {
            return new ApiException(ErrorType.NETWORK_ERROR, "网络连接失败，请检查网络", e);
        }
        // Any throwable that matches none of the types above ends here.
        return new ApiException(ErrorType.UNKONW, "未知错误", e);
    }
}
