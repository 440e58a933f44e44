/*
 * Exposes three calls to React Native under the module name RNStreaksBridge and passes each
 * straight to an injected IDelegate. The delegate is filled through the app component in the
 * constructor, so it is in place before any call from JavaScript arrives.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class RNStreaksBridge extends ReactContextBaseJavaModule {

  @Inject
  IDelegate mDelegate;

  public RNStreaksBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    W2ComponentProvider.get().inject(this);
  }

  @Override
  @Nonnull
  public String getName() {
    return "RNStreaksBridge";
  }

  @ReactMethod
  public void setGameboardEosData(ReadableMap data) {
    mDelegate.setGameboardEosData(data);
  }

  @ReactMethod
  public void setGameboardStreaksData(ReadableMap data) {
    mDelegate.setGameboardStreaksData(data);
  }

  @ReactMethod
  public void showCreateGameDialog(Double gameId) {
    // JavaScript numbers arrive as Double, so the id is narrowed to long. Only this call is posted
    // to the UI thread; the two data setters run on the calling thread.
    UIUtils.runOnUIThread(()-> mDelegate.showCreateGameDialog(gameId.longValue()));
  }

  public interface IDelegate {
    void showCreateGameDialog(long gameId);
    void setGameboardEosData(ReadableMap data);
    void setGameboardStreaksData(ReadableMap data);
  }
}
