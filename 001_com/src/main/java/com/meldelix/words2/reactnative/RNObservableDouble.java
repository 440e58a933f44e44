/*
 * Holds a Double value shared with JS by name and registers it with the manager as soon as the
 * object is built.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.W2ComponentProvider;

public class RNObservableDouble extends RNObservable<Double> {

    public RNObservableDouble(String name, Double initialValue) {
        this(name, initialValue, /* notifyJS= */true);
    }

    public RNObservableDouble(String name, Double initialValue, boolean notifyJS) {
        super(name, initialValue);
        // Injection comes before registerObservable, which needs the manager.
        W2ComponentProvider.get().inject(this);
        registerObservable(notifyJS);
    }
}
