/*
 * Removes an observable from the manager's map by key at a later point. A guard leaves in place
 * any different observable that has since been stored under the same key.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableManager;

public final class RemoveObservableTask implements Runnable {
    public final RNObservableManager manager;
    public final RNObservable expectedObservable;
    public final String observableKey;

    public RemoveObservableTask(RNObservableManager manager, String key, RNObservable expected) {
        this.manager = manager;
        this.observableKey = key;
        this.expectedObservable = expected;
    }

    @Override
    public final void run() {
        RNObservableManager manager = this.manager;
        String key = this.observableKey;
        RNObservable expected = this.expectedObservable;
        // The comparison uses reference identity, so an equal but distinct instance under the key
        // is kept.
        RNObservable observable = manager.getObservable(key);
        // drop the entry only if it is still this observable or already gone
        if (expected == observable || observable == null) {
            manager.observables.remove(key);
        }
    }
}
