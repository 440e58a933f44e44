/*
 * Dagger factory that builds TapjoyManager from providers of RNHelper, Words2Application and
 * Words2UserCenter. get and provideInstance read each provider on every call and construct a new
 * manager. Any single shared instance therefore depends on the component that holds this factory.
 * newTapjoyManager builds one from values already in hand, and create only stores the providers.
 */
package com.meldelix.wwf3.tapjoy.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TapjoyManager_Factory implements Factory<TapjoyManager> {
  public final Provider<RNHelper> helperProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<Words2UserCenter> userCenterProvider;

  public TapjoyManager_Factory(
      Provider<RNHelper> helperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.helperProvider = helperProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public TapjoyManager get() {
    // Each call builds a new TapjoyManager; nothing is cached here.
    return provideInstance(helperProvider, applicationProvider, userCenterProvider);
  }

  public static TapjoyManager_Factory create(
      Provider<RNHelper> helperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    return new TapjoyManager_Factory(helperProvider, applicationProvider, userCenterProvider);
  }

  public static TapjoyManager newTapjoyManager(
      RNHelper rnHelper, Words2Application words2Application, Words2UserCenter words2UserCenter) {
    return new TapjoyManager(rnHelper, words2Application, words2UserCenter);
  }

  public static TapjoyManager provideInstance(
      Provider<RNHelper> helperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    // Providers are read in the constructor's parameter order: helper, then application, then user
    // center.
    return new TapjoyManager(
        helperProvider.get(), applicationProvider.get(), userCenterProvider.get());
  }
}
