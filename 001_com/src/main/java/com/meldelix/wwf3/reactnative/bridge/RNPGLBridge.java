/*
 * Exposes a React Native module that lets JavaScript ask for an optimization value. The request
 * and its promise go to a runnable posted on the UI thread, which settles the promise later, so
 * the React call itself returns at once. The personal challenge config is injected in the
 * constructor, before JavaScript can call in.
 */
package com.meldelix.wwf3.reactnative.bridge;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.PglOptimizationRunnable;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.challenge.domain.PersonalChallengeEOSConfig;
import com.meldelix.words2.common.utils.UIUtils;

import javax.inject.Inject;

public class RNPGLBridge extends ReactContextBaseJavaModule {

  @Inject
  public PersonalChallengeEOSConfig mPersonalChallengeEOSConfig;

  public RNPGLBridge(@NonNull ReactApplicationContext reactContext) {
    super(reactContext);
    W2ComponentProvider.get().inject(this);
  }

  @NonNull
  @Override
  public String getName() {
    return "RNPGLBridge";
  }

  @ReactMethod
  public void getOptimization(Promise promise) {
    UIUtils.runOnUIThread(new PglOptimizationRunnable(this, promise));
  }
}
