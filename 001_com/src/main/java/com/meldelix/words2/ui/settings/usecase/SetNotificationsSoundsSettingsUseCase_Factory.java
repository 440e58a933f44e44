/*
 * Dagger factory producing a new SetNotificationsSoundsSettingsUseCase on each get(). It pulls
 * preferences, leak monitor and the two named schedulers from separate providers, constructs the
 * use case, then passes it through the members injector before returning it. Holding only
 * providers means construction is delayed until get(), and repeated calls query the providers anew
 * each time.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetNotificationsSoundsSettingsUseCase_Factory
    implements Factory<SetNotificationsSoundsSettingsUseCase> {
  private final MembersInjector<SetNotificationsSoundsSettingsUseCase>
      membersInjector;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public SetNotificationsSoundsSettingsUseCase_Factory(
      MembersInjector<SetNotificationsSoundsSettingsUseCase> membersInjector,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Asserts are skipped unless the JVM enables them. In that case a null provider is stored and
    // throws NullPointerException at the first get() instead of here.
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
  public final SetNotificationsSoundsSettingsUseCase get() {
    // Arguments must stay in constructor order: preferences, leak monitor, subscriber scheduler,
    // observer scheduler. Both schedulers are Scheduler providers, so exchanging them compiles
    // without error.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetNotificationsSoundsSettingsUseCase(
            userPreferencesProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Creates a factory around the given providers; no provider is called yet.
   */
  public static Factory<SetNotificationsSoundsSettingsUseCase> create(
      MembersInjector<SetNotificationsSoundsSettingsUseCase> membersInjector,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetNotificationsSoundsSettingsUseCase_Factory(
        membersInjector,
        userPreferencesProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
