/*
 * Dagger factory for GetEventChallengeUseCase that holds a Provider for the manager, the leak
 * monitor and the two schedulers. Each get() reads all four providers and builds a new use case,
 * and nothing is cached.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.eventchallenge.domain.BasicEventChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetEventChallengeUseCase_Factory implements Factory<GetEventChallengeUseCase> {
  private final Provider<BasicEventChallengeManager> basicEventChallengeManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer schedulers share the Scheduler type, so their order in the
   * constructor, in create and in get is what keeps them apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Stores the providers only; no value is requested until get().
   */
  public GetEventChallengeUseCase_Factory(
      Provider<BasicEventChallengeManager> basicEventChallengeManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.basicEventChallengeManagerProvider = basicEventChallengeManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetEventChallengeUseCase get() {
    // Arguments go in constructor order: manager, monitor, subscriber scheduler, observer
    // scheduler.
    return new GetEventChallengeUseCase(
        basicEventChallengeManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static helper equivalent to the public constructor.
   */
  public static Factory<GetEventChallengeUseCase> create(
      Provider<BasicEventChallengeManager> basicEventChallengeManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetEventChallengeUseCase_Factory(
        basicEventChallengeManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
