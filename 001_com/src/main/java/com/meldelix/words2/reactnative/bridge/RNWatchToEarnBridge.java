/*
 * Exposes three ad-related calls to React Native under the name RNWatchToEarnBridge, each taking a
 * Promise that is handed on to an injected IDelegate. Every call is posted to the UI thread before
 * it reaches the delegate, which meets the delegate's rule that its methods run there. The bridge
 * itself never resolves or rejects a promise and leaves that to the delegate. Both injected fields
 * are filled in the constructor.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.reactnative.RNHelper;

import javax.inject.Inject;

public class RNWatchToEarnBridge extends ReactContextBaseJavaModule {
  @Inject
  RNHelper mRNHelper;
  @Inject
  IDelegate mDelegate;

  public RNWatchToEarnBridge(ReactApplicationContext reactContext) {
    super(reactContext);

    W2ComponentProvider.get().inject(this);
  }

  @Override
  public String getName()
  {
    return "RNWatchToEarnBridge";
  }

  @ReactMethod
  public void initMobileAdsIfNecessary(final Promise promise) {
    UIUtils.runOnUIThread(()->{
          mDelegate.initMobileAdsIfNecessary(promise);
        }
    );
  }

  @ReactMethod
  public void requestLoadWatchToEarnAd(final String provider, final Promise promise)  {
    UIUtils.runOnUIThread(()->{
      mDelegate.requestLoadWatchToEarnAd(provider, promise);
    });
  }

  @ReactMethod
  public void requestShowWatchToEarnAd(final String provider, final Promise promise) {
    UIUtils.runOnUIThread(()->{
        mDelegate.requestShowWatchToEarnAd(provider, promise);
      }
    );
  }

  public interface IDelegate {
    /**
     * Must be called from the UI thread
     */
    void initMobileAdsIfNecessary(Promise promise);

    /**
     * Must be called from the UI thread
     */
    void requestLoadWatchToEarnAd(String provider, Promise promise);

    /**
     * Must be called from the UI thread
     */
    void requestShowWatchToEarnAd(String provider, Promise promise);
  }
}
