/*
 * Keeps a name-to-observable registry so values changed in JS can reach the matching native
 * observable, and native changes can be sent to JS. register, unregister and setFromJS post their
 * work to the UI thread, where the map is changed and looked up. Entries are weak, so an
 * observable that has been collected simply stops being found. notifyJS forwards a value to the RN
 * helper under the observable's name.
 */
package com.meldelix.words2.reactnative;
import com.meldelix.wwf3.reactnative.RNHelper;

import com.meldelix.words2.common.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RNObservableManager {
    private Map<String, WeakReference<RNObservable>> observables = new HashMap<>();

    RNHelper helper;

    @Inject
    RNObservableManager(RNHelper helper) {
        this.helper = helper;
    }

    public void register(final String identifier, final RNObservable observable) {
        UIUtils.runOnUIThread(
                () -> RNObservableManager.this.storeObservable(identifier, observable)
        );
    }

    public void unregister(final String identifier, final RNObservable observable) {
        UIUtils.runOnUIThread(
                () -> RNObservableManager.this.removeObservable(identifier, observable)
        );
    }

    private void storeObservable(String name, RNObservable observable) {
        // A second observable with the same name replaces the first, so the last one registered
        // wins.
        observables.put(name, new WeakReference<>(observable));
    }

    private void removeObservable(String identifier, RNObservable observable) {
        RNObservable currentObservable = findObservable(identifier);
        // Only the current holder or a dead entry is removed: if A and then B register "coins", A
        // closing leaves B in place.
        if (observable == currentObservable || currentObservable == null) {
            observables.remove(identifier);
        }
    }

    public Object get(String name) {
        RNObservable observable = findObservable(name);
        if (observable != null) {
            return observable.get();
        }

        // Null here means an unknown name or a collected observable, the same as a stored null
        // value.
        return null;
    }

    public void setFromJS(final String identifier, final Object newValue) {
        UIUtils.runOnUIThread(
                () -> RNObservableManager.this.setValueLocal(identifier, newValue)
        );
    }

    private void setValueLocal(String identifier, Object newValue) {
        RNObservable observable = findObservable(identifier);
        if (observable != null) {
            observable.set(newValue, /* notifyLocal= */true);
        }
    }

    public void notifyJS(Object newValue, String name) {
        helper.sendUniqueEvent(name, newValue);
    }

    private RNObservable findObservable(String identifier) {
        WeakReference<RNObservable> weakObservable = observables.get(identifier);
        return (weakObservable == null) ? null : weakObservable.get();
    }
}
