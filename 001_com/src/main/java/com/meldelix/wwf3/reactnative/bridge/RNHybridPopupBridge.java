/*
 * Exposes one React Native method, notifyBlockByForceUpdateChange, which posts a
 * ForceUpdateNotifier holding this bridge and the flag to the UI thread. The nested IDelegate,
 * injected in the constructor, declares the matching callback.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.chartboost.heliumsdk.impl.ForceUpdateNotifier;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;

import javax.inject.Inject;

public class RNHybridPopupBridge extends ReactContextBaseJavaModule {

  public interface IDelegate {
    void notifyBlockByForceUpdateChange(Boolean enabled);
  }

  @Inject public IDelegate mDelegate;

  public RNHybridPopupBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    W2ComponentProvider.get().inject(this);
  }

  @Override
  public String getName() {
    return "RNHybridPopupBridge";
  }

  @ReactMethod
  public void notifyBlockByForceUpdateChange(Boolean enabled) {
    // The Boolean is handed to the notifier as received, without unboxing or a default value.
    UIUtils.runOnUIThread(new ForceUpdateNotifier(this, enabled));
  }
}
