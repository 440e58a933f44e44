/*
 * Supplies WatchToEarnStorageService instances from an application provider and a user-center
 * provider. get takes one value from each provider per call and constructs a new service, which
 * opens its shared-preferences file in its constructor. create wraps the two providers, and
 * newWatchToEarnStorageService builds a service directly from values already obtained.
 */
package com.meldelix.wwf3.watchtoearn.data;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnStorageService_Factory implements Factory<WatchToEarnStorageService> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  public WatchToEarnStorageService_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public final WatchToEarnStorageService get() {
    // The arguments follow the constructor's order: the application first, then the user center.
    return new WatchToEarnStorageService(
        applicationProvider.get(), userCenterProvider.get());
  }

  public static Factory<WatchToEarnStorageService> create(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    return new WatchToEarnStorageService_Factory(applicationProvider, userCenterProvider);
  }

  /** Proxies {@link WatchToEarnStorageService#WatchToEarnStorageService(Words2Application, Words2UserCenter)}. */
  public static WatchToEarnStorageService newWatchToEarnStorageService(
      Words2Application application, Words2UserCenter userCenter) {
    return new WatchToEarnStorageService(application, userCenter);
  }
}
