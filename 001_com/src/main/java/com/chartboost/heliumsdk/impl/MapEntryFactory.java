/*
 * An IntFunction that turns an index into a MapEntry belonging to the CompactHashMap that owns the
 * given entry set view.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CompactHashMap;

import java.util.function.IntFunction;

public final class MapEntryFactory implements IntFunction {
    public final CompactHashMap.EntrySetView entrySetView;

    public MapEntryFactory(CompactHashMap.EntrySetView entrySetView) {
        this.entrySetView = entrySetView;
    }

    @Override
    public final Object apply(int i) {
        // this$0 is the enclosing map, and the qualified new binds the fresh entry to that map at
        // position i.
        return this.entrySetView.this$0.new MapEntry(i);
    }
}
