/*
 * Keeps cache entries keyed by string in one map, which the task classes read and change through
 * the static accessors. addEntry stores a fresh entry under a key. getData and getEntry return
 * null for an unknown key or once the map has been set to null. isIdle reports whether no entry is
 * loading.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class EntryStore {

    /**
     * Can be swapped, possibly for null, through setEntries; getEntry and getData check for that.
     */
    private Map<String, CacheEntry> entries = new HashMap();

    public EntryStore() {
        new Handler(Looper.getMainLooper());
    }

    public static Map setEntries(EntryStore entryStore, Map entries) {
        entryStore.entries = entries;
        return entries;
    }

    public final synchronized boolean isIdle() {
        // Loops over a copy of the values and returns false at the first loading entry; an empty
        // map gives true.
        for (CacheEntry cacheEntry : new ArrayList<>(this.entries.values())) {
            if (cacheEntry.isLoading()) {
                return false;
            }
        }
        return true;
    }

    public final void addEntry(final String key) {
        // put overwrites, so adding the same key twice discards the earlier entry and whatever
        // state it held.
        this.entries.put(key, new CacheEntry(key));
    }

    public static CacheEntry getEntry(EntryStore entryStore, String key) {
        Map<String, CacheEntry> map = entryStore.entries;
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

    public final String getData(String str) {
        Map<String, CacheEntry> map = this.entries;
        CacheEntry cacheEntry = map != null ? map.get(str) : null;
        if (cacheEntry != null) {
            return cacheEntry.getValue();
        }
        return null;
    }

    public static Map getEntries(EntryStore entryStore) {
        return entryStore.entries;
    }

    public interface Callback2 extends ViewEventListener {
    }
}
