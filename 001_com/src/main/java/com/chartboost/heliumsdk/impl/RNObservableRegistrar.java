package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableManager;

import java.lang.ref.WeakReference;

/**
 * When run, stores the observable in the manager's observables under observableKey, wrapped in a
 * WeakReference. The manager's entry alone does not keep the observable from being
 * garbage-collected.
 */
public final class RNObservableRegistrar implements Runnable {
    public final RNObservableManager observableManager;
    public final RNObservable observable;
    public final String observableKey;

    public RNObservableRegistrar(final RNObservableManager observableManager, final String observableKey, final RNObservable observable) {
        this.observableManager = observableManager;
        this.observableKey = observableKey;
        this.observable = observable;
    }

    @Override
    public void run() {
        this.observableManager.observables.put(this.observableKey, new WeakReference<>(this.observable));
    }
}
