/*
 * Dagger factory that builds a GetTopStreaksCellPresentersUseCase from five providers. The
 * constructor and create only store the providers. get() pulls one value from each provider and
 * passes them to the use case constructor in its exact parameter order, so any change to those
 * parameters must be mirrored here. Each get() call makes a new use case, which in turn receives
 * whatever GetAllStreakUsersUseCase its provider supplies.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.streaks.ui.TopStreaksCellPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetTopStreaksCellPresentersUseCase_Factory implements Factory<GetTopStreaksCellPresentersUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer scheduler providers share one type, so only their position keeps
   * them apart. Swapping them would still compile.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<GetAllStreakUsersUseCase> getAllStreakUsersUseCaseProvider;

  private final Provider<TopStreaksCellPresenterFactory> topStreaksCellPresenterFactoryProvider;

  public GetTopStreaksCellPresentersUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<GetAllStreakUsersUseCase> getAllStreakUsersUseCaseProvider,
      Provider<TopStreaksCellPresenterFactory> topStreaksCellPresenterFactoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.getAllStreakUsersUseCaseProvider = getAllStreakUsersUseCaseProvider;
    this.topStreaksCellPresenterFactoryProvider = topStreaksCellPresenterFactoryProvider;
  }

  @Override
  public GetTopStreaksCellPresentersUseCase get() {
    return new GetTopStreaksCellPresentersUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        getAllStreakUsersUseCaseProvider.get(),
        topStreaksCellPresenterFactoryProvider.get());
  }

  /**
   * Static alternative to the constructor that returns the same factory, typed as Factory.
   */
  public static Factory<GetTopStreaksCellPresentersUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<GetAllStreakUsersUseCase> getAllStreakUsersUseCaseProvider,
      Provider<TopStreaksCellPresenterFactory> topStreaksCellPresenterFactoryProvider) {
    return new GetTopStreaksCellPresentersUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        getAllStreakUsersUseCaseProvider,
        topStreaksCellPresenterFactoryProvider);
  }
}
