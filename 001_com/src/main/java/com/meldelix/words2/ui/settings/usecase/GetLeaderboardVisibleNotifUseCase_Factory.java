/*
 * Builds GetLeaderboardVisibleNotifUseCase instances for Dagger. The constructor stores a
 * MembersInjector and one Provider per use case dependency. Each get() call pulls a preferences
 * object, a MemoryLeakMonitor and two Schedulers from those providers, constructs the use case,
 * then runs member injection on it before returning it. create() is the static entry point that
 * wires the same five arguments into a new factory. Nothing is cached, so each get() yields a new
 * use case.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetLeaderboardVisibleNotifUseCase_Factory implements Factory<GetLeaderboardVisibleNotifUseCase> {
  private final MembersInjector<GetLeaderboardVisibleNotifUseCase> membersInjector;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetLeaderboardVisibleNotifUseCase_Factory(
      MembersInjector<GetLeaderboardVisibleNotifUseCase> membersInjector,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // The assert checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * Provider order matters here: the subscriber scheduler goes third and the observer scheduler
   * fourth, matching the use case's named constructor parameters.
   */
  @Override
  public GetLeaderboardVisibleNotifUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetLeaderboardVisibleNotifUseCase(
            userPreferencesProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  public static Factory<GetLeaderboardVisibleNotifUseCase> create(
      MembersInjector<GetLeaderboardVisibleNotifUseCase> membersInjector,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetLeaderboardVisibleNotifUseCase_Factory(
        membersInjector,
        userPreferencesProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
