/*
 * Exposes to JavaScript, as module AndroidKeyboardBehavior, a method that sets the current
 * activity window's soft-input mode.
 */
package com.meldelix.words2.reactnative.bridge;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class AndroidKeyboardBehavior extends ReactContextBaseJavaModule {

    public AndroidKeyboardBehavior(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void setSoftInputMode(final int softInputMode) {
        final Activity activity = getCurrentActivity();

        if (activity == null) {
            // ignore if the activity isn't visible
            return;
        }

        // Window changes belong on the UI thread, while React methods arrive on a background
        // thread, so the update is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getWindow().setSoftInputMode(softInputMode);
            }
        });
    }

    @Override
    public String getName() {
        return "AndroidKeyboardBehavior";
    }
}
