/*
 * Keeps one process-wide cache that sends string reads and writes to a memory cache, a disk cache,
 * or both, according to the current Strategy. Each string get and put runs as a task on a fixed
 * thread pool. getCache waits for its task, while putCache returns at once. Under MEMORY_FIRST,
 * entries the memory cache evicts are copied to disk through a listener that setStrategy installs.
 */
package com.brilalix.healthclub.common.cache;

import android.content.Context;

import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 缓存管理器
 */

public class CacheManager {

    private CacheManager(Context context, Strategy strategy) {
        mStrategy = strategy;
        init(context);
    }

    public static CacheManager getInstance(Context context) {
        return getInstance(context, Strategy.MEMORY_FIRST);
    }

    /**
     * Double-checked locking on the volatile field creates the instance at most once, from the
     * application context. When an instance already exists, the given strategy replaces the
     * current one, so getInstance(context) switches it back to MEMORY_FIRST.
     */
    public static CacheManager getInstance(Context context, Strategy strategy) {
        if (mInstance == null)
            synchronized (CacheManager.class) {
                if (mInstance == null)
                    mInstance = new CacheManager(context.getApplicationContext(), strategy);
            }
        else
            mInstance.setStrategy(strategy);

        return mInstance;
    }

    /**
     * MEMORY_FIRST attaches the copy-to-disk listener only when none is set, so repeated calls
     * keep the first one. MEMORY_ONLY detaches it. DISK_ONLY leaves the listener unchanged.
     */
    public void setStrategy(Strategy strategy) {
        mStrategy = strategy;

        switch (mStrategy) {
            case MEMORY_FIRST:
                if (!mMemoryCache.hasEvictedListener())
                    mMemoryCache.setEvictedListener(new MemoryCache.EvictedListener() {

                        @Override
                        public void handleEvictEntry(String evictKey, String evictValue) {
                            // 将最近最少使用的数据删除并存入DiskCache中
                            mDiskCache.put(evictKey, evictValue);
                        }
                    });
                break;
            case MEMORY_ONLY:
                if (mMemoryCache.hasEvictedListener())
                    mMemoryCache.setEvictedListener(null);

                break;
            default:
                break;
        }

    }

    public String getCurStrategy() {
        return mStrategy.name();
    }

    private Strategy mStrategy = Strategy.MEMORY_FIRST;

    enum Strategy {
        MEMORY_ONLY(0x0), MEMORY_FIRST(0x1),  DISK_ONLY(0x3);
        int id;

        Strategy(int id) {
            this.id = id;
        }
    }

    private static volatile CacheManager mInstance = null;

    private DiskCache mDiskCache;
    private MemoryCache mMemoryCache;

    private ExecutorService mExecutor = null;

    private void init(Context context) {
        // Creates one worker per available processor. With more than one worker, a put and a
        // following get may run in either order.
        mExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

        mDiskCache = new DiskCache(context);

        mMemoryCache = new MemoryCache();
    }
        
    /**
     * The calling thread blocks on the future. Under MEMORY_FIRST, a null from memory falls
     * through to the disk cache. Interruption or an exception inside the task is printed and
     * returns null, which looks the same as a miss.
     */
    public String getCache(final String key) {

        Future<String> ret = mExecutor.submit(new Callable<String>() {

            @Override
            public String call() throws Exception {

                String result = null;

                switch (mStrategy) {
                    case MEMORY_FIRST: // 优先从内存缓存中取

                        result = mMemoryCache.get(key);

                        if (result == null)
                            result = mDiskCache.get(key);

                        break;
                    case MEMORY_ONLY:

                        result = mMemoryCache.get(key);

                        break;
                    case DISK_ONLY:

                        result = mDiskCache.get(key);

                        break;
                    default:
                        break;
                }

                return result;
            }

        });

        try {
            return ret.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Nothing reports when or whether the write finished. MEMORY_FIRST writes both caches, so a
     * disk copy exists even before eviction.
     */
    public void putCache(final String key, final String value) {

        mExecutor.submit(new Runnable() {

            @Override
            public void run() {

                switch (mStrategy) {
                    case MEMORY_FIRST: // 优先将数据存入内存
                        mMemoryCache.put(key, value);
                        mDiskCache.put(key, value);
                        break;
                    case MEMORY_ONLY:
                        mMemoryCache.put(key, value);
                        break;
                    case DISK_ONLY:
                        mDiskCache.put(key, value);
                        break;
                    default:
                        break;
                }

            }

        });

    }

    /**
     * Returns without waiting for the worker task that hands the stream to the disk cache.
     */
    public void putFileStreamCache(final String key, final InputStream inputStream) {

        mExecutor.submit(new Runnable() {


            public void run() {

                mDiskCache.putFileCache(key, inputStream);

            }

        });

    }
    /**
     * Runs on the caller's thread and reads disk only, whatever the strategy.
     */
    public InputStream getFileStreamCache(String key) {
        InputStream is=mDiskCache.getFileCache(key);
        return is;
    }
    public boolean removeCache(String key) {
        return mDiskCache.remove(key);
    }

    public void deleteCache() {
        mDiskCache.deleteCache();
    }

}
