package com.brilalix.healthclub.common.cache;

import android.util.LruCache;

/**
 * In-memory LRU cache of strings, limited to an eighth of the heap. Entries pushed out to make
 * room are handed to the EvictedListener, if one is set.
 */
public class MemoryCache implements Cache {

    private final LruCache<String, String> mCache;
    private EvictedListener mEvictedListener;

    public MemoryCache() {
        // size in chars (2 bytes each)
        int maxChars = (int) (Runtime.getRuntime().maxMemory() / 8 / 2);
        mCache = new LruCache<String, String>(maxChars) {
            @Override
            protected int sizeOf(String key, String value) {
                return value.length() + key.length();
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, String oldValue, String newValue) {
                EvictedListener listener = mEvictedListener;
                if (evicted && listener != null) {
                    listener.handleEvictEntry(key, oldValue);
                }
            }
        };
    }

    @Override
    public String get(String key) {
        return mCache.get(key);
    }

    /**
     * A null value removes the key.
     */
    @Override
    public void put(String key, String value) {
        if (value == null) {
            mCache.remove(key);
        } else {
            mCache.put(key, value);
        }
    }

    @Override
    public boolean remove(String key) {
        return mCache.remove(key) != null;
    }

    public boolean hasEvictedListener() {
        return mEvictedListener != null;
    }

    public void setEvictedListener(EvictedListener listener) {
        mEvictedListener = listener;
    }

    public interface EvictedListener {
        void handleEvictEntry(String key, String value);
    }
}
