/*
 * Creates DailyGoalsStorageService instances for injection from a Words2Application provider
 * resolved at each get(). The service's constructor is package-private, so
 * newDailyGoalsStorageService gives same-package code a static way to build one directly from an
 * application.
 */
package com.meldelix.wwf3.dailygoals.data;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyGoalsStorageService_Factory implements Factory<DailyGoalsStorageService> {
  private final Provider<Words2Application> applicationProvider;

  public DailyGoalsStorageService_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DailyGoalsStorageService get() {
    return new DailyGoalsStorageService(applicationProvider.get());
  }

  public static Factory<DailyGoalsStorageService> create(
      Provider<Words2Application> applicationProvider) {
    return new DailyGoalsStorageService_Factory(applicationProvider);
  }

  public static DailyGoalsStorageService newDailyGoalsStorageService(
      Words2Application application) {
    return new DailyGoalsStorageService(application);
  }
}
