/*
 * Dagger factory for WatchToEarnManager. get() resolves the application, the RN helper and the
 * repository from their providers and passes them to the constructor, building a new manager on
 * each call. create wraps the three providers. newWatchToEarnManager skips them entirely.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.watchtoearn.data.WatchToEarnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory holds only providers and never caches the manager it builds.
 */
public final class WatchToEarnManager_Factory implements Factory<WatchToEarnManager> {
  public final Provider<Words2Application> applicationProvider;

  public final Provider<RNHelper> rnHelperProvider;

  public final Provider<WatchToEarnRepository> repositoryProvider;

  /**
   * Providers are stored as given; none is resolved until get() or provideInstance runs.
   */
  public WatchToEarnManager_Factory(Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider, Provider<WatchToEarnRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call goes through provideInstance, so each call reads all three providers again.
   */
  @Override
  public WatchToEarnManager get() {
    return provideInstance(applicationProvider, rnHelperProvider, repositoryProvider);
  }

  /**
   * Static entry point that builds the factory from the three providers, in the same order as the
   * constructor.
   */
  public static WatchToEarnManager_Factory create(Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider, Provider<WatchToEarnRepository> repositoryProvider) {
    return new WatchToEarnManager_Factory(applicationProvider, rnHelperProvider, repositoryProvider);
  }

  public static WatchToEarnManager provideInstance(Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider, Provider<WatchToEarnRepository> repositoryProvider) {
    // Arguments follow constructor order: application, the helper, then the repository.
    return new WatchToEarnManager(applicationProvider.get(), rnHelperProvider.get(), repositoryProvider.get());
  }

  /**
   * Bypasses the providers for callers that already hold the dependencies.
   */
  public static WatchToEarnManager newWatchToEarnManager(Words2Application application, RNHelper rnHelper,
      WatchToEarnRepository repository) {
    return new WatchToEarnManager(application, rnHelper, repository);
  }
}
