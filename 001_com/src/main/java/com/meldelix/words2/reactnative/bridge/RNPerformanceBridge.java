/*
 * Ends the cold-boot timing when JavaScript signals it and returns the measured duration. The
 * "analytics_load_time"/"cold_boot" timer is stopped and its result read back as a string. The
 * promise resolves with that string parsed as a double, or rejects when no result exists.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;

import javax.inject.Inject;

public class RNPerformanceBridge extends ReactContextBaseJavaModule {
    @Inject WFPerformanceMetricsManager mPerformanceMetricsManager;

    public RNPerformanceBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @ReactMethod
    public void captureEndColdBootTime(Promise promise) {
        // Returns early when no manager was injected.
        if (mPerformanceMetricsManager == null) {
            return;
        }

        // Record the time for cold_boot
        mPerformanceMetricsManager.endTiming("analytics_load_time", "cold_boot");

        String loadTime = mPerformanceMetricsManager.getMetricsTimerResult("analytics_load_time", "cold_boot");

        if (loadTime != null) {
            // The string is parsed with Double.valueOf, e.g. "1234" resolves 1234.0; a non-numeric
            // string throws NumberFormatException instead.
            promise.resolve(Double.valueOf(loadTime).doubleValue());
        } else {
            promise.reject(new Throwable("Load time was not measured"));
        }
    }

    @Override
    public String getName() {
        return "RNPerformanceBridge";
    }
}
