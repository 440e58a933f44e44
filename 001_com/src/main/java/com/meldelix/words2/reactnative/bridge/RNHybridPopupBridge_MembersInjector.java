/*
 * Fills RNHybridPopupBridge's three injected fields, which hold the ReactNativeEOSConfig, the
 * RNHelper and the IDelegate, from providers held since construction. injectMembers asks each
 * provider for a value at call time and writes the values in that order through the static inject
 * methods. Those methods can also set a single field directly. The static create factory returns
 * the same injector as the constructor, typed only as MembersInjector.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNHybridPopupBridge_MembersInjector implements MembersInjector<RNHybridPopupBridge> {
  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<RNHybridPopupBridge.IDelegate> delegateProvider;

  public RNHybridPopupBridge_MembersInjector(
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider, Provider<RNHelper> rnHelperProvider,
      Provider<RNHybridPopupBridge.IDelegate> delegateProvider) {
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<RNHybridPopupBridge> create(
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider, Provider<RNHelper> rnHelperProvider,
      Provider<RNHybridPopupBridge.IDelegate> delegateProvider) {
    return new RNHybridPopupBridge_MembersInjector(reactNativeEOSConfigProvider, rnHelperProvider, delegateProvider);
  }

  /**
   * Providers are read on every call, so two bridges receive the same objects only if the
   * providers hand out shared ones.
   */
  @Override
  public void injectMembers(RNHybridPopupBridge instance) {
    injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMDelegate(instance, delegateProvider.get());
  }

  public static void injectMReactNativeEOSConfig(RNHybridPopupBridge instance,
      ReactNativeEOSConfig mReactNativeEOSConfig) {
    instance.mReactNativeEOSConfig = mReactNativeEOSConfig;
  }

  /**
   * A plain field write. The bridge field must stay visible to this package for this to compile.
   */
  public static void injectMRNHelper(RNHybridPopupBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMDelegate(RNHybridPopupBridge instance,
      RNHybridPopupBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
