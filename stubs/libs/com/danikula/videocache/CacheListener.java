/* Stand-in for AndroidVideoCache (not served by any registry): only the members this app calls. */
package com.danikula.videocache;

import java.io.File;

/**
 * Told on the main thread when a url registered with
 * {@link HttpProxyCacheServer#registerCacheListener} has been cached.
 */
public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
