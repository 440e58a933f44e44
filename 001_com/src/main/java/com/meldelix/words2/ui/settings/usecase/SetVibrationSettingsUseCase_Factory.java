/*
 * Supplies SetVibrationSettingsUseCase instances to Dagger. The constructor keeps five providers.
 * Each get() takes a preferences object, a leak monitor and the two schedulers from those
 * providers, constructs a new use case, then runs the members injector on it before returning it.
 * The static create method only forwards its arguments to the constructor, so both routes yield an
 * equivalent factory.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetVibrationSettingsUseCase_Factory implements Factory<SetVibrationSettingsUseCase> {

  private final MembersInjector<SetVibrationSettingsUseCase> membersInjector;

  private final Provider<Words2UserPreferences> preferencesProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public SetVibrationSettingsUseCase_Factory(
      MembersInjector<SetVibrationSettingsUseCase> membersInjector,
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // The asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public SetVibrationSettingsUseCase get() {
    // Every call constructs a new instance. Member injection happens after the constructor has
    // finished, so the constructor cannot rely on any member-injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetVibrationSettingsUseCase(
            preferencesProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * The arguments are passed straight through in the same order, subscriber scheduler before
   * observer scheduler. Swapping those two providers would silently swap the threads the use case
   * runs and reports on.
   */
  public static Factory<SetVibrationSettingsUseCase> create(
      MembersInjector<SetVibrationSettingsUseCase> membersInjector,
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetVibrationSettingsUseCase_Factory(
        membersInjector,
        preferencesProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
