/*
 * Lets JavaScript write typed values (integer, boolean, string, double) into a store held by
 * RNObservableManager and keyed by string, and read them back through a promise. Every store
 * access is posted to the UI thread, so calls from JavaScript run in order with UI-thread code
 * that uses the same manager. Reading a key with no value rejects the promise instead of resolving
 * null.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.reactnative.RNObservableManager;

import javax.inject.Inject;

public class RNObservableBridge extends ReactContextBaseJavaModule implements ReactInstanceManager.ReactInstanceEventListener {
    @Inject RNObservableManager mObservableManager;

    /**
     * Filled by onReactContextInitialized, which runs only when this module is registered as an
     * instance event listener.
     */
    private ReactContext mReactContext;

    @Override
    public String getName() {
        return "RNObservableBridge";
    }

    public RNObservableBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public void onReactContextInitialized(ReactContext context) {
        mReactContext = context;
    }

    @ReactMethod
    public void setInteger(final Integer value, final String key) {
        // All four typed setters use the same setFromJS call; only the boxed type of the value
        // differs. The value comes first, then the key.
        UIUtils.runOnUIThread(() -> mObservableManager.setFromJS(key, value));
    }

    @ReactMethod
    public void setBoolean(final Boolean value, final String key) {
        UIUtils.runOnUIThread(() -> mObservableManager.setFromJS(key, value));
    }

    @ReactMethod
    public void setString(final String value, final String key) {
        UIUtils.runOnUIThread(() -> mObservableManager.setFromJS(key, value));
    }

    @ReactMethod
    public void setDouble(final Double value, final String key) {
        UIUtils.runOnUIThread(() -> mObservableManager.setFromJS(key, value));
    }

    @ReactMethod
    public void get(final String key, final Promise promise) {
        UIUtils.runOnUIThread(() -> {
            // A stored null and an absent key look the same here, and both reject; e.g. get("foo")
            // with nothing stored rejects with "foo does not exist on platform".
            Object object = mObservableManager.get(key);
            if (object != null) {
                promise.resolve(object);
            } else {
                promise.reject("Unable to find observable", key + " does not exist on platform");
            }
        });
    }
}
