/*
 * Keeps one HttpProxyCacheServer behind a SoftReference and builds it lazily. It rebuilds the
 * server whenever the reference is empty or the GC has cleared it. Audio URLs can be checked
 * against the cache, and release shuts the server down.
 */
package com.brilalix.healthclub.utils;

import android.app.Application;

import com.danikula.videocache.HttpProxyCacheServer;

import java.lang.ref.SoftReference;

/**
 * @类名描述：音频缓存工具
 */

public class VoiceCacheTool {

    private SoftReference<HttpProxyCacheServer> proxy;
    /**
     * Caps the cache by file count rather than by size.
     */
    private final int maxCacheCounts=90;

    public SoftReference<HttpProxyCacheServer> getProxy(Application ctx){
        if(proxy==null||proxy.get()==null){
            proxy=new SoftReference<>(newProxy(ctx));
        }
        return proxy;
    }

    public boolean checkIsCache(Application ctx,String url){
        // Run first so that proxy is set before it is read on the next line.
        getProxy(ctx);
       boolean isCahce= proxy.get().isCached(url);
       return isCahce;
    }

    private HttpProxyCacheServer newProxy(Application ctx){
        return new HttpProxyCacheServer.Builder(ctx)
                .maxCacheFilesCount(maxCacheCounts)
                .build();
    }

    public void release(){
        if(proxy!=null){
            HttpProxyCacheServer server=proxy.get();
            if(server!=null){
                server.shutdown();
            }
            // Nulling the reference makes the next getProxy call build a fresh server.
            proxy=null;
        }
    }
}
