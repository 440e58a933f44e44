package com.meldelix.toybox.utils;

import android.support.v4.util.LongSparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Small helpers for lists and collections.
 */
public final class ListUtils {

    /** Decides whether filter() keeps an element. */
    public interface Filter<T> {
        boolean keep(T object);
    }

    private ListUtils() {
    }

    /** True for null or empty. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** True for null or empty. */
    public static boolean isEmpty(LongSparseArray<?> array) {
        return array == null || array.size() == 0;
    }

    /** The elements the filter keeps, in order; null gives an empty list. */
    public static <T> List<T> filter(Collection<T> items, Filter<T> filter) {
        // Always a new list, even when every element is kept, so callers may change it.
        List<T> kept = new ArrayList<T>();
        if (items != null) {
            for (T item : items) {
                // If items may hold null, the filter must accept null.
                if (filter.keep(item)) {
                    kept.add(item);
                }
            }
        }
        return kept;
    }

    /**
     * A null element throws NullPointerException on unboxing. The order is the collection's
     * iteration order.
     */
    public static long[] toLongArray(Collection<Long> values) {
        long[] array = new long[values.size()];
        int i = 0;
        for (Long value : values) {
            array[i++] = value;
        }
        return array;
    }
}
