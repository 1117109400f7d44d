package com.brilalix.healthclub.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.brilalix.healthclub.App;
import com.brilalix.healthclub.common.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts pictures into the club's object store and fetches the update APK.
 * <p>
 * The store is reached over plain HTTP under the app's server setting: an object named
 * {@code image/bmember/42_1500000000000.png} is stored with {@code PUT Constant.SERVER_URL + "oss/" + name}
 * and read back with a GET of the same address, which is the URL handed to onUpdataSuccess.
 * (The Aliyun OSS client is not used: it signs every request with access keys and addresses the
 * bucket as a sub-domain of the endpoint, so it cannot talk to a plain server named by a host
 * name such as the one in Constant.SERVER_URL.)
 * <p>
 * Work runs on OkHttp's threads; every listener call is posted to the main thread, so a listener
 * set right after asyncPut... still gets the result.
 */
public class OssService {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final String APK_NAME = "efithealth.apk";

    private static OkHttpClient client;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AliUpdataListener aliUpdataListener;
    private AliDownListener mDownListener;

    public interface AliUpdataListener {
        void onBegin();

        /**
         * @param url the address the stored object is served from
         */
        void onUpdataSuccess(String url);

        void onUpdataFail(String error);
    }

    public interface AliDownListener {
        void onDownSuccess();

        void onDownFail();
    }

    public void setAliUpdataListener(AliUpdataListener aliUpdataListener) {
        this.aliUpdataListener = aliUpdataListener;
    }

    public void setmDownListener(AliDownListener mDownListener) {
        this.mDownListener = mDownListener;
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Uploads the file at localPath (a plain path or a file:// URI) as objectName.
     */
    public void asyncPutImage(String objectName, String localPath) {
        String path = localPath.startsWith("file://") ? localPath.substring("file://".length()) : localPath;
        File file = new File(path);
        if (!file.isFile()) {
            postUpdataFail("文件不存在: " + localPath);
            return;
        }
        put(objectName, RequestBody.create(OCTET_STREAM, file));
    }

    /**
     * Uploads the bytes as objectName.
     */
    public void asyncPutImageData(String objectName, byte[] data) {
        put(objectName, RequestBody.create(OCTET_STREAM, data));
    }

    private void put(String objectName, RequestBody body) {
        final String url = Constant.SERVER_URL + "oss/" + objectName;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (aliUpdataListener != null) {
                    aliUpdataListener.onBegin();
                }
            }
        });
        Request request = new Request.Builder().url(url).put(body).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postUpdataFail(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                response.close();
                if (code >= 200 && code < 300) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (aliUpdataListener != null) {
                                aliUpdataListener.onUpdataSuccess(url);
                            }
                        }
                    });
                } else {
                    postUpdataFail("HTTP " + code);
                }
            }
        });
    }

    private void postUpdataFail(final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (aliUpdataListener != null) {
                    aliUpdataListener.onUpdataFail(error);
                }
            }
        });
    }

    /**
     * Downloads the APK at url to getExternalFilesDir(DOWNLOADS)/efithealth.apk, replacing an
     * older copy. The file name is fixed, so version only goes to the log.
     */
    public void asyncGetApk(String url, String version) {
        LogUtils.e("asyncGetApk " + url + " version " + version);
        final File dir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (url == null || dir == null) {
            postDown(false);
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            postDown(false);
            return;
        }
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postDown(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = false;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        dir.mkdirs();
                        File part = new File(dir, APK_NAME + ".part");
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(part);
                        try {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) != -1) {
                                out.write(buf, 0, n);
                            }
                        } finally {
                            out.close();
                        }
                        File apk = new File(dir, APK_NAME);
                        apk.delete();
                        ok = part.renameTo(apk);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                }
                postDown(ok);
            }
        });
    }

    private void postDown(final boolean ok) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDownListener == null) {
                    return;
                }
                if (ok) {
                    mDownListener.onDownSuccess();
                } else {
                    mDownListener.onDownFail();
                }
            }
        });
    }
}
