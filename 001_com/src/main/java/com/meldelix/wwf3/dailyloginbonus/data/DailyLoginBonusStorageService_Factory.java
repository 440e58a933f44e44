/*
 * Dagger factory that creates a new DailyLoginBonusStorageService on each get(), resolving the
 * application from its provider at call time.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusStorageService_Factory implements Factory<DailyLoginBonusStorageService> {
  private final Provider<Words2Application> application;

  public DailyLoginBonusStorageService_Factory(Provider<Words2Application> application) {
    this.application = application;
  }

  @Override
  public DailyLoginBonusStorageService get() {
    return new DailyLoginBonusStorageService(application.get());
  }

  public static Factory<DailyLoginBonusStorageService> create(
      Provider<Words2Application> application) {
    return new DailyLoginBonusStorageService_Factory(application);
  }

  /**
   * Builds the service directly from an application already in hand; because this method is
   * public, code outside the package can use it even though the service constructor is
   * package-private.
   */
  public static DailyLoginBonusStorageService newDailyLoginBonusStorageService(
      Words2Application application) {
    return new DailyLoginBonusStorageService(application);
  }
}
