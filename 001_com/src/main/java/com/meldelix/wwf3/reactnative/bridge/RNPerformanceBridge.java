/*
 * Lets JavaScript close the cold boot timer and read back its value through a promise. The metrics
 * manager is injected in the constructor, and each call ends the timing, then reads the stored
 * result for the same metric and tag.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;

import javax.inject.Inject;

/**
 * Performance bridge that ends the cold boot timing and
 * reports the measured load time to React Native.
 */

public class RNPerformanceBridge extends ReactContextBaseJavaModule {

  @Inject
  public WFPerformanceMetricsManager mPerformanceMetricsManager;

  public RNPerformanceBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    W2ComponentProvider.get().inject(this);
  }

  @Override
  public String getName() {
    return "RNPerformanceBridge";
  }

  @ReactMethod
  public void captureEndColdBootTime(final Promise promise) {
    if (mPerformanceMetricsManager == null) {
      return;
    }

    // Both calls use the same metric name and tag pair, and the timer is ended before its result
    // is read.
    mPerformanceMetricsManager.endTiming("analytics_load_time", "cold_boot");
    String tmpTime = mPerformanceMetricsManager.getMetricsTimerResult("analytics_load_time", "cold_boot");

    if (tmpTime != null) {
      // The result arrives as text and is parsed; for example, "1532.0" resolves the promise with
      // 1532.0. A null result rejects the promise with a message instead.
      double time = Double.valueOf(tmpTime);
      promise.resolve(time);
    } else {
      promise.reject(new Throwable("Load time was not measured"));
    }
  }
}
