/*
 * Static helpers that walk a Multiset's entry set, passing a wrapped callback to its forEach, plus
 * a spliterator factory that delegates to Multisets.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.annotations.Beta;
import com.google.common.base.Preconditions;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;

import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.ObjIntConsumer;

public final class MultisetUtils {

  public static void forEachEntry(Multiset multiset, Consumer multisetEntryConsumer) {
    // Fails fast with a NullPointerException for a null callback, even when the multiset is empty
    // and forEach would never call it.
    Preconditions.checkNotNull(multisetEntryConsumer);
    multiset.entrySet().forEach(new MultisetEntryConsumer(multisetEntryConsumer));
  }

  @Beta
  public static void forEachEntryWithCount(Multiset multiset, ObjIntConsumer consumer) {
    Preconditions.checkNotNull(consumer);
    // EntryCountConsumer splits each entry, so an entry holding "a" three times reaches the
    // callback as accept("a", 3).
    multiset.entrySet().forEach(new EntryCountConsumer(consumer));
  }

  public static <T extends Object> Spliterator spliteratorOf(Multiset<T> multiset) {
    return Multisets.spliteratorImpl(multiset);
  }
}
