package com.meldelix.words2.common.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Small helpers over lists and other collections.
 */
public final class ListUtils {

    /** Decides which elements {@link #filter} keeps. */
    public interface Filter<T> {
        boolean keep(T object);
    }

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Always returns a new list and never the input; a null list gives an empty one. filter itself
     * must not be null.
     */
    public static <T> List<T> filter(List<T> list, Filter<T> filter) {
        List<T> kept = new ArrayList<>();
        if (list != null) {
            for (T object : list) {
                if (filter.keep(object)) {
                    kept.add(object);
                }
            }
        }
        return kept;
    }

    public static <K> List<K> getKeysAsList(Map<K, ?> map) {
        return map == null ? new ArrayList<K>() : new ArrayList<>(map.keySet());
    }

    public static List<Long> getKeysAsList(androidx.collection.LongSparseArray<?> array) {
        List<Long> keys = new ArrayList<>();
        // A null array gives an empty list. The keys come out in the array's ascending key order.
        for (int i = 0; array != null && i < array.size(); i++) {
            keys.add(array.keyAt(i));
        }
        return keys;
    }

    public static List<Long> getKeysAsList(android.support.v4.util.LongSparseArray<?> array) {
        List<Long> keys = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            keys.add(array.keyAt(i));
        }
        return keys;
    }

    /**
     * Null elements are passed over, because equalsIgnoreCase(null) is false.
     */
    public static boolean constainsStringIgnoreCase(Collection<String> strings, String value) {
        if (strings == null || value == null) {
            return false;
        }
        for (String string : strings) {
            if (value.equalsIgnoreCase(string)) {
                return true;
            }
        }
        return false;
    }

    public static long[] toLongArray(Collection<Long> values) {
        long[] array = new long[values == null ? 0 : values.size()];
        int i = 0;
        if (values != null) {
            for (Long value : values) {
                // Unboxing throws NullPointerException on a null element.
                array[i++] = value;
            }
        }
        return array;
    }

    // Puts replacement where toReplace stands, unless replacement is already in the list, in which
    // case toReplace is only removed: either way replacement stands in the list once.
    public static <T> void replaceUniqueObjectIfExists(List<T> list, T toReplace, T replacement) {
        // Only the first occurrence of toReplace, by equals, is touched.
        int index = list.indexOf(toReplace);
        if (index < 0) {
            return;
        }
        // E.g. in [a, b, c], replacing a with c gives [b, c], and replacing a with d gives [d, b,
        // c].
        if (list.contains(replacement)) {
            list.remove(index);
        } else {
            list.set(index, replacement);
        }
    }
}
