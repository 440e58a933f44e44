/*
 * Builds SetChatNotifToggleUseCase objects behind Dagger's Factory interface. Each get() draws one
 * value from each of four providers, calls the use-case constructor in parameter order, and runs
 * the stored members injector on the new object. The factory holds no instance, so every get()
 * gives a new use case.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetChatNotifToggleUseCase_Factory implements Factory<SetChatNotifToggleUseCase> {

  /**
   * Applied to each fresh object in get(); MembersInjectors.injectMembers returns the object it
   * was given.
   */
  private final MembersInjector<SetChatNotifToggleUseCase> membersInjector;
  private final Provider<Words2UserPreferences> preferencesProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * This provider and the observer one share a type, so only argument order tells the subscriber
   * and observer schedulers apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public SetChatNotifToggleUseCase_Factory(
      MembersInjector<SetChatNotifToggleUseCase> membersInjector,
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is kept and
    // get() later throws a NullPointerException.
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
  public final SetChatNotifToggleUseCase get() {
    // Every get() asks each provider once, in the order preferences, leak monitor, subscriber
    // scheduler, observer scheduler.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetChatNotifToggleUseCase(
            preferencesProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Static shortcut that forwards all five arguments, in the same order, to the constructor.
   */
  public static Factory<SetChatNotifToggleUseCase> create(
      MembersInjector<SetChatNotifToggleUseCase> membersInjector,
      Provider<Words2UserPreferences> preferencesProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetChatNotifToggleUseCase_Factory(
        membersInjector,
        preferencesProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
