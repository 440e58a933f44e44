package com.meldelix.words2.reactnative;

import com.meldelix.words2.common.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The cast warnings come from the raw RNObserver and Object values used in applyValue.
 */
@SuppressWarnings("unchecked")
public class RNObservable<T> {

    /**
     * Observers are held weakly, so an observer that is no longer referenced elsewhere drops out
     * silently and is never notified again.
     */
    protected ArrayList<WeakReference<RNObserver>> observers = new ArrayList<>();

    protected String name;
    protected T value;

    /**
     * Subclasses must inject this before registerObservable runs, or register throws a
     * NullPointerException.
     */
    @Inject
    RNObservableManager observableManager;

    public RNObservable(String name, T initialValue) {
        this.name = name;
        this.value = initialValue;
    }

    /**
     * Registration under name replaces any earlier observable with the same name.
     */
    protected void registerObservable(boolean notifyJS) {
        observableManager.register(name, this);
        if (notifyJS) {
            observableManager.notifyJS(value, name);
        }
    }

    public void close() {
        // The manager removes the entry only if it still points at this instance, so closing a
        // replaced observable leaves the newer one registered.
        observableManager.unregister(name, this);
    }

    public void set(T newValue) {
        set(newValue, /* notifyLocal= */false);
    }

    // If this is set from the JS thread, set notifyLocal to true. We don't tell the observableManager
    // to notifyJS since JS already knows that this value has changed.
    public void set(T newValue, boolean notifyLocal) {
        // The value changes later, on the UI thread, so get() right after set() may still return
        // the old value.
        UIUtils.runOnUIThread(() -> applyValue(newValue, notifyLocal));
    }

    private void applyValue(Object newValue, boolean notifyLocal) {
        // This compares references, not equals(): a boxed Integer outside the cached range or a
        // new String with equal text still counts as a change.
        if (value != newValue) {
            value = (T) newValue;
            if (notifyLocal) {
                for (WeakReference<RNObserver> observerReference : observers) {
                    // Cleared references are skipped but never removed from the list.
                    if (observerReference != null && observerReference.get() != null) {
                        ((RNObserver<T>) observerReference.get()).onValueChanged(value);
                    }
                }
            } else {
                // We only notify JS if we can be sure this value was changed locally without
                // setFromJS being involved.
                observableManager.notifyJS(value, name);
            }
        }
    }

    public T get() {
        return value;
    }

    public void addObserver(RNObserver observer) {
        observers.add(new WeakReference(observer));
    }

    public void removeObserver(RNObserver observer) {
        // Only the first matching entry is removed, so an observer added twice stays registered
        // once.
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i).get() == observer) {
                observers.remove(i);
                break;
            }
        }
    }

    public static interface RNObserver<T> {
        void onValueChanged(T newValue);
    }
}
