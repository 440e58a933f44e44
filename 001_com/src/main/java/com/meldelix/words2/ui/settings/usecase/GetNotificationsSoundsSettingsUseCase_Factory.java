/*
 * Creates GetNotificationsSoundsSettingsUseCase instances on demand. create() and the public
 * constructor both take a MembersInjector and four Providers and store them unchanged. get() draws
 * the preferences, MemoryLeakMonitor, subscriber Scheduler and observer Scheduler from those
 * providers in that order and builds the use case. It then passes the use case through
 * MembersInjectors.injectMembers before returning it. A new use case is built on every get();
 * whether its dependencies are shared depends on how each provider behaves.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetNotificationsSoundsSettingsUseCase_Factory implements Factory<GetNotificationsSoundsSettingsUseCase> {
  private final MembersInjector<GetNotificationsSoundsSettingsUseCase> membersInjector;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetNotificationsSoundsSettingsUseCase_Factory(
      MembersInjector<GetNotificationsSoundsSettingsUseCase> membersInjector,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These asserts are the only null checks, and they do nothing when assertions are disabled at
    // run time.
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

  @Override
  public GetNotificationsSoundsSettingsUseCase get() {
    // injectMembers applies the stored injector to the object after it is constructed, so
    // constructor injection happens first and member injection second.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetNotificationsSoundsSettingsUseCase(
            userPreferencesProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  public static Factory<GetNotificationsSoundsSettingsUseCase> create(
      MembersInjector<GetNotificationsSoundsSettingsUseCase> membersInjector,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetNotificationsSoundsSettingsUseCase_Factory(
        membersInjector,
        userPreferencesProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
