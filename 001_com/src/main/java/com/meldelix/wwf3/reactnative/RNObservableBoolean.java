/*
 * Boolean observable that injects its manager and registers itself during construction; the
 * two-argument constructor also pushes the initial value to JS.
 */
package com.meldelix.wwf3.reactnative;
import com.meldelix.words2.reactnative.RNObservable;

import com.meldelix.wwf3.W2ComponentProvider;

/**
 * An observable that treats the value as a Boolean
 */
public class RNObservableBoolean extends RNObservable<Boolean> {
    public RNObservableBoolean(String a_name, Boolean a_value) {
        this(a_name, a_value, true);
    }

    public RNObservableBoolean(String a_name, Boolean a_value, boolean a_notifyJS) {
        super(a_name, a_value);

        // Injection has to come before registerObservable, which calls the injected manager.
        W2ComponentProvider.get().inject(this);
        registerObservable(a_notifyJS);
    }
}
