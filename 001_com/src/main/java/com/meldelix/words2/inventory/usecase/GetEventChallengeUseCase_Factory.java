/*
 * Dagger factory that creates a new GetEventChallengeUseCase on each get(). It reads the manager,
 * leak monitor and two scheduler providers, constructs the use case with them in constructor
 * order, and then applies the MembersInjector. The provider order in the constructor, create and
 * get has to match the use case constructor.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.eventchallenge.EventChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A {@link Factory} for {@link GetEventChallengeUseCase}.
 */
public final class GetEventChallengeUseCase_Factory implements Factory<GetEventChallengeUseCase> {
  /**
   * Applied to each newly constructed instance before get() returns it.
   */
  private final MembersInjector<GetEventChallengeUseCase> membersInjector;

  private final Provider<EventChallengeManager> eventChallengeManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetEventChallengeUseCase_Factory(
      MembersInjector<GetEventChallengeUseCase> membersInjector,
      Provider<EventChallengeManager> eventChallengeManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These assertions are checked only when assertions are enabled at runtime, so in a normal run
    // a null provider is not rejected here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventChallengeManagerProvider != null;
    this.eventChallengeManagerProvider = eventChallengeManagerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetEventChallengeUseCase get() {
    // Providers are queried on each call. The subscriber scheduler is passed third and the
    // observer scheduler fourth, matching the @Named parameters of the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetEventChallengeUseCase(
            eventChallengeManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; the return type hides the concrete factory class.
   */
  public static Factory<GetEventChallengeUseCase> create(
      MembersInjector<GetEventChallengeUseCase> membersInjector,
      Provider<EventChallengeManager> eventChallengeManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetEventChallengeUseCase_Factory(
        membersInjector,
        eventChallengeManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
