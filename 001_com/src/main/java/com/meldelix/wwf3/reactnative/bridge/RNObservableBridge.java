/*
 * Exposes a React Native module through which JavaScript reads and writes keyed observable values.
 * Each read or write is wrapped in a task that carries this bridge, the key, and either the value
 * or the promise. The task is posted to the UI thread, so the call returns to JavaScript at once
 * and a read's result arrives later through its promise. The bridge also listens for React
 * instance events and keeps the context passed to it.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.chartboost.heliumsdk.impl.ObservableSetFromJsTask;
import com.chartboost.heliumsdk.impl.ObservableLookupTask;
import com.chartboost.heliumsdk.impl.ObservableSetValueRunnable;
import com.chartboost.heliumsdk.impl.ObservableSetRunnable;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.reactnative.RNObservableManager;

import javax.inject.Inject;

public class RNObservableBridge extends ReactContextBaseJavaModule implements ReactInstanceManager.ReactInstanceEventListener {
  /**
   * Null until onReactContextInitialized runs; each later call replaces it.
   */
  private ReactContext mReactContext;

  @Inject
  public RNObservableManager mObservableManager;

  public RNObservableBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    W2ComponentProvider.get().inject(this);
  }

  @Override
  public String getName() {
    return "RNObservableBridge";
  }

  @ReactMethod
  public void get(String reactKey, Promise promise) {
    UIUtils.runOnUIThread(new ObservableLookupTask(this, reactKey, promise));
  }

  @Override
  public void onReactContextInitialized(ReactContext reactContext) {
    mReactContext = reactContext;
  }

  @ReactMethod
  public void setBoolean(Boolean nativeValue, String reactKey) {
    // JavaScript passes the value first and the key second, but each task takes the key first.
    // Booleans and integers share one task type.
    UIUtils.runOnUIThread(new ObservableSetValueRunnable(this, reactKey, nativeValue));
  }

  @ReactMethod
  public void setDouble(Double nativeValue, String reactKey) {
    UIUtils.runOnUIThread(new ObservableSetRunnable(this, reactKey, nativeValue));
  }

  @ReactMethod
  public void setInteger(Integer nativeValue, String reactKey) {
    UIUtils.runOnUIThread(new ObservableSetValueRunnable(this, reactKey, nativeValue));
  }

  @ReactMethod
  public void setString(String nativeValue, String reactKey) {
    UIUtils.runOnUIThread(new ObservableSetFromJsTask(this, reactKey, nativeValue));
  }
}
