/*
 * Creates UpdatePermissionRequestedTimestampUseCase instances for dependency injection from four
 * providers. The repository, the leak monitor and both schedulers are fetched only when get is
 * called, and each call produces a new instance.
 */
package com.meldelix.words2.permissions.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.permissions.data.PermissionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdatePermissionRequestedTimestampUseCase_Factory implements Factory<UpdatePermissionRequestedTimestampUseCase> {
  private final Provider<PermissionsRepository> permissionsRepositoryProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * Subscriber and observer schedulers share the Scheduler type, so field and argument order is
   * the only thing that tells them apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public UpdatePermissionRequestedTimestampUseCase_Factory(
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public UpdatePermissionRequestedTimestampUseCase get() {
    // A new use case on every call; whether the repository is shared depends only on what its
    // provider returns.
    return new UpdatePermissionRequestedTimestampUseCase(
        permissionsRepositoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static creator that stores the providers without resolving them.
   */
  public static Factory<UpdatePermissionRequestedTimestampUseCase> create(
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new UpdatePermissionRequestedTimestampUseCase_Factory(
        permissionsRepositoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
