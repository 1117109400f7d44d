/* Stand-in for AndroidVideoCache (not served by any registry): only the members this app calls. */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * A local file cache for media urls, kept in {@code <external cache dir>/video-cache/} (the
 * internal cache dir when there is no external one) under the MD5 of the url plus its extension.
 * No local HTTP proxy: {@link #getProxyUrl} gives a {@code file://} uri for a fully cached url;
 * otherwise it returns the url itself and downloads it to the cache in the background, then tells
 * the listeners registered for that url (100%). At most maxCacheFilesCount cached files are kept;
 * the least recently used go first.
 */
public class HttpProxyCacheServer {

    private static final String TAG = "HttpProxyCacheServer";

    private final File cacheRoot;
    private final int maxCacheFilesCount;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<CacheListener>> listeners = new HashMap<>();
    private final Set<String> downloading = new HashSet<>();

    private HttpProxyCacheServer(File cacheRoot, int maxCacheFilesCount) {
        this.cacheRoot = cacheRoot;
        this.maxCacheFilesCount = maxCacheFilesCount;
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        startDownload(url, file);
        return url;
    }

    public void registerCacheListener(CacheListener cacheListener, String url) {
        synchronized (listeners) {
            List<CacheListener> list = listeners.get(url);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(url, list);
            }
            if (!list.contains(cacheListener)) {
                list.add(cacheListener);
            }
        }
    }

    public void shutdown() {
        executor.shutdownNow();
        synchronized (listeners) {
            listeners.clear();
        }
    }

    private File cacheFile(String url) {
        String name = md5(url);
        String path = Uri.parse(url).getPath();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot >= 0 && dot > path.lastIndexOf('/') && path.length() - dot <= 5) {
            name += path.substring(dot);
        }
        return new File(cacheRoot, name);
    }

    private void startDownload(final String url, final File file) {
        synchronized (downloading) {
            if (!downloading.add(url)) {
                return;
            }
        }
        try {
            executor.execute(() -> download(url, file));
        } catch (RejectedExecutionException e) {
            synchronized (downloading) {
                downloading.remove(url);
            }
        }
    }

    private void download(String url, File file) {
        File tmp = new File(file.getPath() + ".download");
        URLConnection conn = null;
        try {
            if (!cacheRoot.isDirectory() && !cacheRoot.mkdirs()) {
                throw new IOException("cannot create " + cacheRoot);
            }
            conn = new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) conn).getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot rename " + tmp);
            }
            trim();
            notifyListeners(url, file);
        } catch (IOException e) {
            // A failed download leaves no partial file behind in this stub, unlike the library,
            // which keeps the .download file and resumes from it later.
            tmp.delete();
            Log.w(TAG, "caching " + url + " failed", e);
        } finally {
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
            synchronized (downloading) {
                downloading.remove(url);
            }
        }
    }

    /** Deletes the least recently used cached files above the cap. */
    private void trim() {
        File[] files = cacheRoot.listFiles((dir, name) -> name.matches("[0-9a-f]{32}(\\.[^.]+)?"));
        if (files == null || files.length <= maxCacheFilesCount) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < files.length - maxCacheFilesCount; i++) {
            files[i].delete();
        }
    }

    private void notifyListeners(final String url, final File file) {
        mainHandler.post(() -> {
            List<CacheListener> copy;
            synchronized (listeners) {
                List<CacheListener> list = listeners.get(url);
                copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
            }
            for (CacheListener listener : copy) {
                // This stub calls each listener only once, with 100, after the whole file has been
                // stored, whereas the library reports the percentage repeatedly as the download
                // goes on.
                listener.onCacheAvailable(file, url, 100);
            }
        });
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {

        private final Context context;
        /**
         * Without a maxCacheFilesCount call, this stub keeps cached files without any limit,
         * whereas the library's builder caps the cache at 512 MB in total by default.
         */
        private int maxCacheFilesCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            Context app = context.getApplicationContext();
            this.context = app != null ? app : context;
        }

        public Builder maxCacheFilesCount(int count) {
            this.maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            File base = context.getExternalCacheDir();
            if (base == null) {
                base = context.getCacheDir();
            }
            return new HttpProxyCacheServer(new File(base, "video-cache"), maxCacheFilesCount);
        }
    }
}
