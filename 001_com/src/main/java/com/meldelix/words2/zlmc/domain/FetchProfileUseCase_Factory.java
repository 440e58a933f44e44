/*
 * A Dagger factory that builds a new FetchProfileUseCase on every get call. It pulls one value
 * from each of its four providers and passes them in constructor order. create is the static way
 * to wrap the providers in a factory.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings("cast")
public final class FetchProfileUseCase_Factory implements Factory<FetchProfileUseCase> {
  private final Provider<ProfilesController> profilesControllerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type Provider<Scheduler>, so the compiler cannot catch
   * them being swapped; only their position tells subscriber from observer.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public FetchProfileUseCase_Factory(
      Provider<ProfilesController> profilesControllerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.profilesControllerProvider = profilesControllerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public FetchProfileUseCase get() {
    // Each call asks every provider again, so scoping rules decide whether instances are shared;
    // argument order must match the constructor, especially for the two Scheduler values.
    return new FetchProfileUseCase(
        profilesControllerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Parameter order here must match the constructor above, since both scheduler providers share a
   * type.
   */
  public static Factory<FetchProfileUseCase> create(
      Provider<ProfilesController> profilesControllerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new FetchProfileUseCase_Factory(
        profilesControllerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
