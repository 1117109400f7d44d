/*
 * Contract for a string-to-string cache: read, write, and remove by key.
 */
package com.brilalix.healthclub.common.cache;

/**
 * 缓存接口
 */
public interface Cache {
    public String get(String key);

    public void put(String key, String value);

    public boolean remove(String key);
}
