package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.reactnative.RNHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnManager_Factory implements Factory<WatchToEarnManager> {
  public final Provider<Words2Application> applicationProvider;

  public final Provider<RNHelper> rnHelperProvider;

  public WatchToEarnManager_Factory(Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public WatchToEarnManager get() {
    // Providers are resolved on every call rather than held as instances.
    return provideInstance(applicationProvider, rnHelperProvider);
  }

  public static WatchToEarnManager_Factory create(Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new WatchToEarnManager_Factory(applicationProvider, rnHelperProvider);
  }

  public static WatchToEarnManager provideInstance(Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider) {
    // Arguments follow constructor order: application first, then the helper.
    return new WatchToEarnManager(applicationProvider.get(), rnHelperProvider.get());
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static WatchToEarnManager newWatchToEarnManager(Words2Application application, RNHelper rnHelper) {
    return new WatchToEarnManager(application, rnHelper);
  }
}
