/*
 * Dagger factory that builds a new UpdateProfileUseCase on each get call, taking the profiles
 * controller, the leak monitor and the subscriber and observer schedulers from four providers.
 */
package com.meldelix.words2.editprofile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.zlmc.domain.ProfilesController;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdateProfileUseCase_Factory implements Factory<UpdateProfileUseCase> {
  private final Provider<ProfilesController> profilesControllerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Both Scheduler providers have the same type, so only the parameter order decides which becomes
   * the subscriber scheduler and which the observer scheduler.
   */
  public UpdateProfileUseCase_Factory(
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
  public UpdateProfileUseCase get() {
    // Every provider is queried on each get, so whether instances are shared depends on how each
    // provider is scoped; the argument order follows the injected constructor.
    return new UpdateProfileUseCase(
        profilesControllerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers; nothing is built until get is called.
   */
  public static Factory<UpdateProfileUseCase> create(
      Provider<ProfilesController> profilesControllerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new UpdateProfileUseCase_Factory(
        profilesControllerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
