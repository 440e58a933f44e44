/*
 * Holds an Integer value shared with JS by name and registers it with the manager during
 * construction.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.W2ComponentProvider;

public class RNObservableInt extends RNObservable<Integer> {

    public RNObservableInt(String name, Integer initialValue) {
        this(name, initialValue,  /* notifyJS= */true);
    }

    public RNObservableInt(String name, Integer initialValue, boolean notifyJS) {
        super(name, initialValue);
        // Injection must happen before registerObservable calls the manager.
        W2ComponentProvider.get().inject(this);
        registerObservable(notifyJS);
    }
}
