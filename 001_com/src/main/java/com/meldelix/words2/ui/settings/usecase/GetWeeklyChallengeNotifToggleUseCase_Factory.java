/*
 * Builds GetWeeklyChallengeNotifToggleUseCase objects behind Dagger's Factory interface. It keeps
 * a provider for the weekly challenge manager, the leak monitor and the two schedulers, plus a
 * members injector. Each get() draws one value from every provider and calls the use-case
 * constructor in that parameter order. It then passes the result through the members injector. No
 * instance is cached, so repeated get() calls each build a new use case.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetWeeklyChallengeNotifToggleUseCase_Factory
    implements Factory<GetWeeklyChallengeNotifToggleUseCase> {

  /**
   * Runs against every newly built instance inside get(); MembersInjectors.injectMembers hands
   * that same instance back.
   */
  private final MembersInjector<GetWeeklyChallengeNotifToggleUseCase> membersInjector;
  /**
   * Provides the manager whose opt-in flag the built use case reads when subscribed.
   */
  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * This provider and the next share the Scheduler type, so only their positions keep the
   * subscriber and observer roles apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetWeeklyChallengeNotifToggleUseCase_Factory(
      MembersInjector<GetWeeklyChallengeNotifToggleUseCase> membersInjector,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These asserts are checked only with JVM assertions enabled; when they are off, a null
    // provider is accepted here and get() later throws a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert weeklyChallengeManagerProvider != null;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetWeeklyChallengeNotifToggleUseCase get() {
    // Each call asks every provider once, in the order of the use-case constructor's parameters,
    // then injects members into the new object before returning it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetWeeklyChallengeNotifToggleUseCase(
            weeklyChallengeManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Forwards its five arguments, in the same order, to the constructor and returns the result
   * typed as Factory.
   */
  public static Factory<GetWeeklyChallengeNotifToggleUseCase> create(
      MembersInjector<GetWeeklyChallengeNotifToggleUseCase> membersInjector,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetWeeklyChallengeNotifToggleUseCase_Factory(
        membersInjector,
        weeklyChallengeManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
