/*
 * A Dagger factory that builds a new EventCarouselDataUseCase on every get(). It pulls each of its
 * six dependencies from its provider at that moment and hands them to the use case's
 * package-private constructor in declaration order. create wraps the providers, and
 * newEventCarouselDataUseCase builds an instance from dependencies that are already resolved.
 */
package com.meldelix.wwf3.eventchallenge.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class EventCarouselDataUseCase_Factory implements Factory<EventCarouselDataUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Supplies the scheduler bound as "scheduler_subscriber". It has the same type as the observer
   * provider below, so only argument position keeps the two apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<ScoreEventChallengeManager> scoreEventChallengeManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  public EventCarouselDataUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<ScoreEventChallengeManager> scoreEventChallengeManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.scoreEventChallengeManagerProvider = scoreEventChallengeManagerProvider;
    this.applicationProvider = applicationProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
  }

  @Override
  public EventCarouselDataUseCase get() {
    // The argument order must match the constructor. The two Scheduler arguments share a type, so
    // swapping them would still compile but would exchange the subscribe and observe schedulers.
    return newEventCarouselDataUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), scoreEventChallengeManagerProvider.get(), applicationProvider.get(), serverTimeProviderProvider.get());
  }

  public static Factory<EventCarouselDataUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<ScoreEventChallengeManager> scoreEventChallengeManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider) {
    return new EventCarouselDataUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, scoreEventChallengeManagerProvider, applicationProvider, serverTimeProviderProvider);
  }

  public static EventCarouselDataUseCase newEventCarouselDataUseCase(
      MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberScheduler,
      Scheduler observerScheduler, ScoreEventChallengeManager challengeManager,
      Words2Application application, ServerTimeProvider serverTimeProvider) {
    return new EventCarouselDataUseCase(memoryLeakMonitor, subscriberScheduler, observerScheduler, challengeManager, application, serverTimeProvider);
  }
}
