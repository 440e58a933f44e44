/*
 * Adapts a consumer of keys into a consumer of map entries. Each accepted object is cast to
 * Map.Entry, and only its key is passed on.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Map;
import java.util.function.Consumer;

@SuppressWarnings("ALL") public final class EntryKeyConsumer implements Consumer {
    public final Consumer action;
    
    public EntryKeyConsumer(final Consumer action) {
        this.action = action;
    }
    
    public final void accept(final Object o) {
        this.action.accept(((Map.Entry)o).getKey());
    }
}
