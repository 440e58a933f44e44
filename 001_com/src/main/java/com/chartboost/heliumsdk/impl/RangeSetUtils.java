/*
 * Static helpers that apply a range-set operation to each range from an Iterable in turn: adding
 * all, removing all, or checking that every one is enclosed.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.collect.$Range;
import autovalue.shaded.com.google$.common.collect.$RangeSet;

import java.util.Iterator;

public final class RangeSetUtils {
    public static void addAll($RangeSet rangeSet, Iterable iterable) {
        // Elements are cast as they are read, so a non-range element fails partway, after earlier
        // ranges were already added.
        Iterator<$Range> it = ((Iterable<$Range>) iterable).iterator();
        while (it.hasNext()) {
            rangeSet.add(it.next());
        }
    }

    /**
     * Stops at the first range not enclosed; an empty iterable gives true.
     */
    public static boolean enclosesAll($RangeSet rangeSet, Iterable iterable) {
        Iterator<$Range> it = ((Iterable<$Range>) iterable).iterator();
        while (it.hasNext()) {
            if (!rangeSet.encloses(it.next())) {
                return false;
            }
        }
        return true;
    }

    public static void removeAll($RangeSet rangeSet, Iterable iterable) {
        Iterator<$Range> it = ((Iterable<$Range>) iterable).iterator();
        while (it.hasNext()) {
            rangeSet.remove(it.next());
        }
    }
}
