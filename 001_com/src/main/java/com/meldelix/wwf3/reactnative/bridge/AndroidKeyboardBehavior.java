/*
 * Exposes one React Native method that sets the soft input mode of the current activity's window.
 * The change is posted to that activity's UI thread, because window changes belong on the UI
 * thread.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Lets React Native change the soft input mode of the current activity's window.
 */
public class AndroidKeyboardBehavior extends ReactContextBaseJavaModule {

    public AndroidKeyboardBehavior(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this exact string, so renaming it breaks every JS
        // caller.
        return "AndroidKeyboardBehavior";
    }

    @ReactMethod
    public void setSoftInputMode(final int mode) {
        final Activity activity = getCurrentActivity();
        // With no current activity the request is dropped, not queued for later.
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The mode value is passed through unchecked.
                activity.getWindow().setSoftInputMode(mode);
            }
        });
    }

}
