/*
 * Builds SetFacebookLoggedOutUseCase instances for Dagger. It holds one Provider per constructor
 * argument and asks each one for a value on every get(). It caches nothing, so each get() returns
 * a new use case; whether the arguments are shared depends on the providers. create() is a static
 * shortcut to the constructor.
 */
package com.meldelix.words2.facebook.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetFacebookLoggedOutUseCase_Factory implements Factory<SetFacebookLoggedOutUseCase> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<MemoryLeakMonitor> leakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public SetFacebookLoggedOutUseCase_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<MemoryLeakMonitor> leakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.leakMonitorProvider = leakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public SetFacebookLoggedOutUseCase get() {
    // The argument order must match the use case constructor: application, leak monitor,
    // subscriber scheduler, observer scheduler, then manager.
    return new SetFacebookLoggedOutUseCase(
        applicationProvider.get(),
        leakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        facebookManagerProvider.get());
  }

  /**
   * Same result as calling the constructor; it exists so callers can hold the Factory interface
   * type.
   */
  public static Factory<SetFacebookLoggedOutUseCase> create(
      Provider<Words2Application> applicationProvider,
      Provider<MemoryLeakMonitor> leakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new SetFacebookLoggedOutUseCase_Factory(
        applicationProvider,
        leakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        facebookManagerProvider);
  }
}
