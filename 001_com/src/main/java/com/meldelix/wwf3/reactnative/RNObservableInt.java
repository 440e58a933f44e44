/*
 * Integer observable that injects its manager and registers itself while being constructed; the
 * two-argument constructor also pushes the initial value to JS.
 */
package com.meldelix.wwf3.reactnative;
import com.meldelix.words2.reactnative.RNObservable;

import com.meldelix.wwf3.W2ComponentProvider;

/**
 * An observable that treats the value as a Int
 */
public class RNObservableInt extends RNObservable<Integer> {
    public RNObservableInt(String a_name, Integer a_value) {
        this(a_name, a_value, true);
    }

    public RNObservableInt(String a_name, Integer a_value, boolean a_notifyJS) {
        super(a_name, a_value);

        // Injection has to come before registerObservable, which calls the injected manager.
        W2ComponentProvider.get().inject(this);
        registerObservable(a_notifyJS);
    }
}
