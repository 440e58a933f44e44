/*
 * Builds the request-timestamp use case for the injection graph from four providers. Their order
 * must match the constructor: repository, leak monitor, subscribe scheduler, observe scheduler.
 * Both scheduler providers have the same type, so swapping them would still compile but would run
 * the work and deliver results on the wrong schedulers. get() and the static helpers all end in
 * the same constructor call.
 */
package com.meldelix.wwf3.permissions.domain;

import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.permissions.data.PermissionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdatePermissionRequestedTimestampUseCase_Factory implements Factory<UpdatePermissionRequestedTimestampUseCase> {
  public final Provider<PermissionsRepository> repositoryProvider;

  public final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * Supplies the scheduler that the constructor receives as its subscribe scheduler.
   */
  public final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Supplies the scheduler that the constructor receives as its observe scheduler.
   */
  public final Provider<Scheduler> observerSchedulerProvider;

  public UpdatePermissionRequestedTimestampUseCase_Factory(
      Provider<PermissionsRepository> repositoryProvider, Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public UpdatePermissionRequestedTimestampUseCase get() {
    return provideInstance(repositoryProvider, monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }

  /**
   * Only wraps the providers. Nothing is resolved until get() is called.
   */
  public static UpdatePermissionRequestedTimestampUseCase_Factory create(
      Provider<PermissionsRepository> repositoryProvider, Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new UpdatePermissionRequestedTimestampUseCase_Factory(repositoryProvider, monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }

  /**
   * Calls get() on each provider in constructor order and passes the results positionally.
   */
  public static UpdatePermissionRequestedTimestampUseCase provideInstance(
      Provider<PermissionsRepository> repositoryProvider, Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new UpdatePermissionRequestedTimestampUseCase(repositoryProvider.get(), monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Takes ready values, in the same positional order as the constructor.
   */
  public static UpdatePermissionRequestedTimestampUseCase newUpdatePermissionRequestedTimestampUseCase(
      PermissionsRepository repository, MemoryLeakMonitor memoryLeakMonitor, Scheduler subscribeScheduler,
      Scheduler observeScheduler) {
    return new UpdatePermissionRequestedTimestampUseCase(repository, memoryLeakMonitor, subscribeScheduler, observeScheduler);
  }
}
