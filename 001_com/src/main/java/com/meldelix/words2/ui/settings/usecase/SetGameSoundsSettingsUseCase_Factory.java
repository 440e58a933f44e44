/*
 * Builds SetGameSoundsSettingsUseCase objects behind Dagger's Factory interface. Each get() draws
 * one value from each of four providers, calls the use-case constructor in parameter order, and
 * runs the stored members injector on the new object. No instance is held, so every get() creates
 * a new use case.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetGameSoundsSettingsUseCase_Factory
    implements Factory<SetGameSoundsSettingsUseCase> {
  /**
   * MembersInjectors.injectMembers applies this in get() to the object just built and returns that
   * object.
   */
  private final MembersInjector<SetGameSoundsSettingsUseCase> membersInjector;
  private final Provider<Words2UserPreferences> preferencesProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * This provider and the observer provider share a type; only their argument positions keep the
   * two scheduler roles apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public SetGameSoundsSettingsUseCase_Factory(
      MembersInjector<SetGameSoundsSettingsUseCase> membersInjector,
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider is accepted
    // and get() later throws a NullPointerException.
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
  public final SetGameSoundsSettingsUseCase get() {
    // Each call asks the providers once, in the order preferences, leak monitor, subscriber
    // scheduler, observer scheduler.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetGameSoundsSettingsUseCase(
            preferencesProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Static shortcut that passes its five arguments, in the same order, to the constructor.
   */
  public static Factory<SetGameSoundsSettingsUseCase> create(
      MembersInjector<SetGameSoundsSettingsUseCase> membersInjector,
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetGameSoundsSettingsUseCase_Factory(
        membersInjector,
        preferencesProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
