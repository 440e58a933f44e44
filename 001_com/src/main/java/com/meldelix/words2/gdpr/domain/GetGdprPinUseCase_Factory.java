/*
 * Dagger factory for GetGdprPinUseCase. Five providers are stored at construction and read afresh
 * on every get() to build a new use case. create() returns a factory over the given providers
 * without resolving them.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetGdprPinUseCase_Factory implements Factory<GetGdprPinUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type, so only their position in get() decides which
   * becomes the subscribe scheduler and which the observe scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<GetCurrentUserMeldelixIdUseCase> getCurrentUserMeldelixIdUseCaseProvider;

  private final Provider<GdprRepository> gdprRepositoryProvider;

  public GetGdprPinUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<GetCurrentUserMeldelixIdUseCase> getCurrentUserMeldelixIdUseCaseProvider,
      Provider<GdprRepository> gdprRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.getCurrentUserMeldelixIdUseCaseProvider = getCurrentUserMeldelixIdUseCaseProvider;
    this.gdprRepositoryProvider = gdprRepositoryProvider;
  }

  @Override
  public GetGdprPinUseCase get() {
    // Here the user id use case comes before the repository, as the PIN constructor declares,
    // unlike the compliance URL factory. Arguments are matched by position, so this order must
    // follow the constructor.
    return new GetGdprPinUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        getCurrentUserMeldelixIdUseCaseProvider.get(),
        gdprRepositoryProvider.get());
  }

  public static Factory<GetGdprPinUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<GetCurrentUserMeldelixIdUseCase> getCurrentUserMeldelixIdUseCaseProvider,
      Provider<GdprRepository> gdprRepositoryProvider) {
    return new GetGdprPinUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        getCurrentUserMeldelixIdUseCaseProvider,
        gdprRepositoryProvider);
  }
}
