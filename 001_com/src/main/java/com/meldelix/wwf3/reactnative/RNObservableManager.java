package com.meldelix.wwf3.reactnative;

import com.chartboost.heliumsdk.impl.my1;
import com.chartboost.heliumsdk.impl.RemoveObservableTask;
import com.chartboost.heliumsdk.impl.RNObservableRegistrar;
import com.meldelix.wwf3.common.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maintains a weak reference to RNObservables and provides interaction interfaces for the observed objects
 */
@Singleton
public class RNObservableManager {
    public RNHelper mHelper;
    /**
     * Keyed by name; a later registration under the same name replaces the earlier one. Entries
     * may point to collected observables.
     */
    public Map<String,WeakReference<RNObservable>> mObservables = new HashMap<>();

    @Inject
    public RNObservableManager(RNHelper helper) {
        mHelper = helper;
    }

    /**
     * Returns null when the name was never registered or the observable has been garbage
     * collected.
     */
    public final RNObservable getObservable(String name) {
        RNObservable observable = null;
        WeakReference<RNObservable> weakObservable = mObservables.get(name);
        if (weakObservable != null) {
            observable = weakObservable.get();
        }
        return observable;
    }

    /**
     * Null means no live observable or a null stored value; callers cannot tell these apart.
     */
    public Object get(String name) {
        RNObservable observable = getObservable(name);
        return (observable != null) ?
                observable.get() :
                null;
    }

    /**
     * Sends the value under the observable's name, so JS listens for the name as the event key.
     */
    public void notifyJS(Object value, String name) {
        mHelper.sendUniqueEvent(name, value);
    }

    public void register(String name, RNObservable observable) {
        // Reads and updates are synchronized by running them on the main thread
        UIUtils.runOnUIThread(new RNObservableRegistrar(this, name, observable));
    }

    /**
     * Runs asynchronously; the value is applied only once the UI thread picks it up.
     */
    public void setFromJS(String name, Object value) {
        // Reads and updates are synchronized by running them on the main thread
        UIUtils.runOnUIThread(new my1(this, name, value));
    }

    public void unregister(String name, RNObservable observable) {
        // Reads and updates are synchronized by running them on the main thread
        UIUtils.runOnUIThread(new RemoveObservableTask(this, name, observable));
    }
}
