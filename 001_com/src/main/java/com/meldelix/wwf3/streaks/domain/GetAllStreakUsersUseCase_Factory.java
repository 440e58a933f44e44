/*
 * Dagger factory that builds a GetAllStreakUsersUseCase from six providers. The constructor and
 * create only store the providers. get() asks each provider for a value and passes the values to
 * the use case constructor in its exact parameter order, so any change to that constructor's
 * parameters must be mirrored here. Each get() call makes a new use case; whether its dependencies
 * are shared depends on how each provider is bound.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAllStreakUsersUseCase_Factory implements Factory<GetAllStreakUsersUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer scheduler providers share one type, so only their position keeps
   * them apart. Swapping these two arguments would still compile.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<StreaksEOSConfig> streaksEOSConfigProvider;

  private final Provider<StreaksManager> streaksManagerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  public GetAllStreakUsersUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<StreaksEOSConfig> streaksEOSConfigProvider,
      Provider<StreaksManager> streaksManagerProvider,
      Provider<IUserCenter> userCenterProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.streaksEOSConfigProvider = streaksEOSConfigProvider;
    this.streaksManagerProvider = streaksManagerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public GetAllStreakUsersUseCase get() {
    return new GetAllStreakUsersUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        streaksEOSConfigProvider.get(),
        streaksManagerProvider.get(),
        userCenterProvider.get());
  }

  /**
   * Static alternative to the constructor that returns the same factory, typed as Factory.
   */
  public static Factory<GetAllStreakUsersUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<StreaksEOSConfig> streaksEOSConfigProvider,
      Provider<StreaksManager> streaksManagerProvider,
      Provider<IUserCenter> userCenterProvider) {
    return new GetAllStreakUsersUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        streaksEOSConfigProvider,
        streaksManagerProvider,
        userCenterProvider);
  }
}
