/*
 * Lets JavaScript report errors. Each message is written to the Android log under the
 * "ReactNative" tag, the fatal flag is stored as a Crashlytics key, and the message is wrapped in
 * a Throwable and passed to the exception logger.
 */
package com.meldelix.words2.reactnative.bridge;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;

public class RNLoggingBridge extends ReactContextBaseJavaModule {
    public RNLoggingBridge(ReactApplicationContext context) {
        super(context);
    }

    @ReactMethod
    public void reportError(final String message, boolean isFatal) {
        Log.e("ReactNative", message);
        // Set before the exception is logged, so a report made afterwards can carry this call's
        // flag.
        Crashlytics.setBool("isFatal", isFatal);
        W2ComponentProvider.get().provideExceptionLogger().caughtException(new Throwable(message));
    }

    @Override
    public String getName() {
        return "RNLoggingBridge";
    }
}
