/*
 * Map that keeps entries in least-recently-used order and drops the eldest one whenever an insert
 * pushes its size past the limit.
 */
package com.quavoro.chiasenhac.lib.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<TKey, TValue> extends LinkedHashMap<TKey, TValue> {

    private int _cacheSize;

    public LruCache(int cacheSize) {
        // Passing true orders entries by access, so a get moves a key to the newest end; with a
        // limit of 2, putting a and b, reading a, then putting c evicts b.
        super(16, 0.75f, true);
        _cacheSize = cacheSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<TKey, TValue> eldest) {
        return size() > _cacheSize;
    }
}
