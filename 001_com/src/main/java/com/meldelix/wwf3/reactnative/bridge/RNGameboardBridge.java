/*
 * Exposes game-board controls to React Native JavaScript as the module RNGameboardBridge. Touch,
 * back-button and view-visibility calls each post a runnable to the UI thread. call and callback
 * pass command strings straight to Words2Callbacks, and getLetterScoresAsString answers a promise
 * from GameLogicCallbacks.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.chartboost.heliumsdk.impl.DisableRNTouchesRunnable;
import com.chartboost.heliumsdk.impl.DisableBackButtonRunnable;
import com.chartboost.heliumsdk.impl.EnableBackButtonRunnable;
import com.chartboost.heliumsdk.impl.RNGameboardTouchRunnable;
import com.chartboost.heliumsdk.impl.GameboardNavigatedRunnable;
import com.chartboost.heliumsdk.impl.PauseGlSurfaceRunnable;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.Words2Callbacks;

import javax.inject.Inject;

public class RNGameboardBridge extends ReactContextBaseJavaModule {

  @Override
  public String getName() {
    return "RNGameboardBridge";
  }

  @Inject public ActivityLifecycleListener mActivityLifecycleListener;

  public RNGameboardBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    W2ComponentProvider.get().inject(this);
  }

  @ReactMethod
  public void enableRNTouches() {
    UIUtils.runOnUIThread(new RNGameboardTouchRunnable(this));
  }

  @ReactMethod
  public void disableRNTouches() {
    UIUtils.runOnUIThread(new DisableRNTouchesRunnable(this));
  }

  @ReactMethod
  public void enableGameboardBackButton() {
    // Both back-button methods post shared single runnable instances, while the two touch toggles
    // build a new runnable holding this bridge on each call.
    UIUtils.runOnUIThread(EnableBackButtonRunnable.instance);
  }

  @ReactMethod
  public void cancelTouchesAndDisableBackButton() {
    UIUtils.runOnUIThread(DisableBackButtonRunnable.INSTANCE);
  }

  // called in JS via NativeModules
  @ReactMethod
  public void call(final String cid, String command) {
    // Passes the String id received from JavaScript; callback below takes an Integer id and goes
    // to a separate Words2Callbacks entry point.
    Words2Callbacks.callfromReactNative(cid, command);
  }

  @ReactMethod
  public void callback(final Integer cid, final String command) {
    Words2Callbacks.callbackfromReactNative(cid, command);
  }

  @ReactMethod
  public void onViewAppear() {
    UIUtils.runOnUIThread(GameboardNavigatedRunnable.INSTANCE);
  }

  @ReactMethod
  public void onViewDisappear() {
    UIUtils.runOnUIThread(PauseGlSurfaceRunnable.INSTANCE);
  }

  @ReactMethod
  public void getLetterScoresAsString(final String letters, final Promise promise) {
    final String response = GameLogicCallbacks.getLetterScoresAsString(letters);
    // Resolved before the method returns, with the string GameLogicCallbacks produces for the
    // given letters.
    promise.resolve(response);
  }

}
