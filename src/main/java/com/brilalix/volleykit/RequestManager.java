/*
 * Sends Volley string requests and passes the answers to RequestListener, or to
 * RequestJsonListener for the typed POST. Every public method ends in send. send builds one
 * StringRequest that decodes the body, sorts errors into requestError or noInternet by checking
 * connectivity when the failure arrives, and queues the request without caching. The typed POST
 * wraps the caller's listener in a RequestListener that parses the text with Gson before passing
 * it on.
 */
package com.brilalix.volleykit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * @类名描述：VolleyKit请求管理 — GET and form POST requests whose callbacks run on the main thread.
 */
public class RequestManager {

    private final RequestQueue requestQueue;
    private final Gson gson = new Gson();

    public RequestManager(Context context) {
        // The application context keeps the queue from holding an Activity.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public void get(Context context, String url, RequestListener listener) {
        // A GET sends no form, so send receives null params.
        send(context, Request.Method.GET, url, null, listener);
    }

    public void post(Context context, String url, RequestParams params, RequestListener listener) {
        send(context, Request.Method.POST, url, params, listener);
    }

    /**
     * Same as the other post, with url and context swapped.
     */
    public void post(String url, Context context, RequestParams params, RequestListener listener) {
        send(context, Request.Method.POST, url, params, listener);
    }

    /**
     * Form POST whose response body is read with Gson as the given class.
     */
    public <T> void post(Context context, String url, final Class<T> clazz, RequestParams params,
                         final RequestJsonListener<T> listener) {
        send(context, Request.Method.POST, url, params, new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                T t;
                try {
                    // A parse failure is reported through requestError with a VolleyError wrapping
                    // the Gson exception. The success call sits outside the try, so exceptions
                    // thrown by the listener are not reported as parse errors.
                    t = gson.fromJson(result, clazz);
                } catch (JsonParseException e) {
                    listener.requestError(new VolleyError(e), "数据解析错误");
                    return;
                }
                listener.requestSuccess(t);
            }

            @Override
            public void requestError(VolleyError volleyError, String error) {
                listener.requestError(volleyError, error);
            }

            @Override
            public void noInternet(VolleyError volleyError, String error) {
                listener.noInternet(volleyError, error);
            }
        });
    }

    private void send(final Context context, int method, String url, RequestParams params,
                      final RequestListener listener) {
        // The map is taken when the request is built, and getParams returns this reference.
        final Map<String, String> form = params == null ? null : params.getParams();
        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.requestSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // If a network is connected when the error arrives, the failure counts as a
                // request error; if not, it goes to noInternet.
                if (isConnected(context)) {
                    listener.requestError(error, "请求失败，请稍后重试");
                } else {
                    listener.noInternet(error, "网络未连接，请检查网络设置");
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return form;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // JSON is UTF-8 unless the server names another charset.
                try {
                    // The charset comes from the Content-Type header and defaults to UTF-8.
                    // "application/json; charset=GBK" decodes as GBK, and a header with no charset
                    // decodes as UTF-8. An unsupported charset falls back to StringRequest's own
                    // parsing.
                    String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                    return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return super.parseNetworkResponse(response);
                }
            }
        };
        // Every call reaches the server, and no answer is served from Volley's cache.
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
