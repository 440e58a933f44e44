/*
 * Builds GetWOTDNotifToggleUseCase objects behind Dagger's Factory interface. The constructor, or
 * create, keeps one provider for each use-case constructor argument plus a members injector. Each
 * get() pulls one value from every provider, passes them to the use-case constructor, and runs the
 * members injector on the new object before returning it. The factory keeps no instance, so every
 * get() call builds a fresh use case.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetWOTDNotifToggleUseCase_Factory implements Factory<GetWOTDNotifToggleUseCase> {

  /**
   * MembersInjectors.injectMembers applies this to the just-built object and returns that same
   * object from get().
   */
  private final MembersInjector<GetWOTDNotifToggleUseCase> membersInjector;
  private final Provider<Words2UserPreferences> preferencesProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * The two scheduler providers have the same type, so only their place in the argument list
   * decides which becomes the subscriber scheduler and which the observer scheduler; swapping them
   * would still compile.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetWOTDNotifToggleUseCase_Factory(
      MembersInjector<GetWOTDNotifToggleUseCase> membersInjector,
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // A Java assert is checked only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored silently and get() then throws a NullPointerException.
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
  public final GetWOTDNotifToggleUseCase get() {
    // Providers are asked in the order of the constructor's parameters: preferences, leak monitor,
    // subscriber scheduler, observer scheduler.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetWOTDNotifToggleUseCase(
            preferencesProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Builds a new factory object and returns it as the Factory interface, so callers need not name
   * this class.
   */
  public static Factory<GetWOTDNotifToggleUseCase> create(
      MembersInjector<GetWOTDNotifToggleUseCase> membersInjector,
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetWOTDNotifToggleUseCase_Factory(
        membersInjector,
        preferencesProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
