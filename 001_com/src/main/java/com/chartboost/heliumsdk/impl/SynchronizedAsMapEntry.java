/*
 * Entry view for a map whose values are collections. The forwarding base sends each call to the
 * entry returned by delegate, except getValue, which is overridden here. The owner is kept only to
 * reach its map's mutex.
 */
package com.chartboost.heliumsdk.impl;

import androidx.appcompat.app.AppCompatDelegateImpl;

import autovalue.shaded.com.google$.common.collect.$ForwardingMapEntry;
import autovalue.shaded.com.google$.common.collect.$Synchronized$SynchronizedAsMapEntries$a;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("ALL") public class SynchronizedAsMapEntry extends $ForwardingMapEntry {
    public final $Synchronized$SynchronizedAsMapEntries$a owner;
    public final Map.Entry entry;
    
    public SynchronizedAsMapEntry(final $Synchronized$SynchronizedAsMapEntries$a owner, final Map.Entry entry) {
        this.owner = owner;
        this.entry = entry;
    }
    
    @Override
    public Map.Entry delegate() {
        return this.entry;
    }
    
    // wraps the value collection so that it synchronizes on the owning map's mutex
    @Override
    public Collection getValue() {
        // The value is cast to Collection, so an entry whose value is not a collection fails here
        // with a ClassCastException.
        return AppCompatDelegateImpl.e.b((Collection) this.entry.getValue(), this.owner.this$0.mutex);
    }
}
