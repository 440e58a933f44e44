/*
 * Supplies ShouldRequestPermissionUseCase instances for dependency injection from five providers:
 * the application, the permissions repository, the memory leak monitor and two schedulers. No
 * provider is queried until get runs, so each new use case receives whatever its providers return
 * at that moment. The static create method and the constructor only store the providers.
 */
package com.meldelix.words2.permissions.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.permissions.data.PermissionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ShouldRequestPermissionUseCase_Factory implements Factory<ShouldRequestPermissionUseCase> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<PermissionsRepository> permissionsRepositoryProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * The two Scheduler providers have the same type, so their position is the only thing that
   * decides which becomes the subscriber scheduler and which the observer scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public ShouldRequestPermissionUseCase_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public ShouldRequestPermissionUseCase get() {
    // Arguments follow the constructor's order. Because the last two have the same type, swapping
    // them would still compile but would swap subscriber and observer scheduling.
    return new ShouldRequestPermissionUseCase(
        applicationProvider.get(),
        permissionsRepositoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static creator that stores the providers for later get calls without resolving any of them.
   */
  public static Factory<ShouldRequestPermissionUseCase> create(
      Provider<Words2Application> applicationProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new ShouldRequestPermissionUseCase_Factory(
        applicationProvider,
        permissionsRepositoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
