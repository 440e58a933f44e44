package com.meldelix.wwf3.reactnative;

import com.chartboost.heliumsdk.impl.ObservableNotifier;
import com.meldelix.wwf3.common.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Provides a mechanism to sync a value with JS and synchronizes threading operations setting/getting values
 * @param <T> The value type to sync
 */
public class RNObservable<T> {

    /**
     * Observer called after a value is updated
     * @param <T> The value type
     */
    public interface RNObserver<T> {
        void onValueChanged(T newValue);
    }

    @Inject
    public RNObservableManager mObservableManager;

    public String mName;

    public T mValue;

    /**
     * Observers are weakly referenced so they are not retained by this observable
     */
    public ArrayList<WeakReference<RNObserver>> mObservers = new ArrayList<>();

    /**
     * The manager is not injected here, so subclasses must inject before calling
     * registerObservable or close.
     */
    public RNObservable(String name, T value) {
        mName = name;
        mValue = value;
    }

    /**
     * Observers are weakly referenced so calling removeObserver is not required
     */
    public void addObserver(RNObserver observer) {
        // Adding the same observer twice stores two references. The caller must keep its own
        // strong reference, or the observer may be collected and never called.
        mObservers.add(new WeakReference<>(observer));
    }

    public void close() {
        mObservableManager.unregister(mName, this);
    }

    public T get() {
        return mValue;
    }

    /**
     * Registration runs later on the UI thread; with notifyJS the current value is sent to JS
     * right away.
     */
    public void registerObservable(boolean notifyJS) {
        mObservableManager.register(mName, this);
        if (notifyJS) {
            mObservableManager.notifyJS(mValue, mName);
        }
    }

    /**
     * Removes only the first matching reference. Cleared references are left in the list.
     */
    public void removeObserver(RNObserver observer) {
        for (int i = 0; i < mObservers.size(); i++) {
            if (mObservers.get(i).get() == observer) {
                mObservers.remove(i);
                break;
            }
        }
    }

    /**
     * Sets the value; same as set(value, false)
     */
    public void set(T value) {
        set(value, false);
    }

    /**
     * Sets the value on the UI thread, triggering observable notifications
     */
    public void set(T value, boolean notifyJS) {
        // Asynchronous: get() keeps returning the old value until the UI thread runs the update.
        UIUtils.runOnUIThread(new ObservableNotifier(this, value, notifyJS));
    }
}
