/*
 * Applies a new value to an RNObservable when run. If the value differs by reference from the
 * stored one, it is saved and then either pushed to each live native observer or, when
 * notifyObservers is false, sent to the JS side, never both.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.reactnative.RNObservable;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ObservableNotifier implements Runnable {
    public final RNObservable observable;
    public final Object newValue;
    public final boolean notifyObservers;

    public ObservableNotifier(RNObservable observable, Object newValue, boolean notifyObservers) {
        this.observable = observable;
        this.newValue = newValue;
        this.notifyObservers = notifyObservers;
    }

    @Override
    public final void run() {
        RNObservable observable = this.observable;
        Object newValue = this.newValue;
        boolean notifyObservers = this.notifyObservers;
        // This is a reference comparison: passing the same instance again does nothing, while an
        // equal but distinct object still counts as a change.
        if (observable.value != newValue) {
            observable.value = newValue;
            if (notifyObservers) {
                for (Iterator iterator = observable.observers.iterator(); iterator.hasNext(); ) {
                    WeakReference weakReference = (WeakReference) iterator.next();
                    // Skips null slots and observers that have already been garbage-collected.
                    if (!(weakReference == null || weakReference.get() == null)) {
                        ((RNObservable.RNObserver) weakReference.get()).onValueChanged(observable.value);
                    }
                }
                return;
            }
            // otherwise the change is sent to the JS side
            observable.manager.notifyJS(newValue, observable.name);
        }
    }
}
