/*
 * Dagger factory for RegisterHelpshiftUseCase holding six providers, one per constructor argument
 * in the same order. get resolves them all through provideInstance and builds a new use case on
 * each call, while newRegisterHelpshiftUseCase takes ready objects instead.
 */
package com.meldelix.wwf3.helpshift.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.pushnotification.domain.PushNotifManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class RegisterHelpshiftUseCase_Factory implements Factory<RegisterHelpshiftUseCase> {
  public final Provider<Words2Application> applicationProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  public final Provider<PushNotifManager> pushNotifManagerProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>, so the compiler cannot catch a
   * swap; this one must feed the subscriber scheduler argument, the first of the two.
   */
  public final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Feeds the observer scheduler argument, the last one; passing it in the other slot would still
   * compile but switch the schedulers the base use case receives.
   */
  public final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public RegisterHelpshiftUseCase_Factory(Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<PushNotifManager> pushNotifManagerProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.pushNotifManagerProvider = pushNotifManagerProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * Each call yields a new use case, so two calls produce separate instances with their own base
   * state.
   */
  @Override
  public RegisterHelpshiftUseCase get() {  
    return provideInstance(applicationProvider, exceptionLoggerProvider, memoryLeakMonitorProvider, pushNotifManagerProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }

  /**
   * Wiring code must pass the schedulers in subscriber then observer order, matching the named
   * qualifiers on the use case constructor.
   */
  public static RegisterHelpshiftUseCase_Factory create(Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<PushNotifManager> pushNotifManagerProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  
    return new RegisterHelpshiftUseCase_Factory(applicationProvider, exceptionLoggerProvider, memoryLeakMonitorProvider, pushNotifManagerProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }

  /** Proxies {@link RegisterHelpshiftUseCase#RegisterHelpshiftUseCase(Words2Application, ExceptionLogger, MemoryLeakMonitor, PushNotifManager, Scheduler, Scheduler)}. */
  public static RegisterHelpshiftUseCase newRegisterHelpshiftUseCase(Words2Application application, ExceptionLogger exceptionLogger, MemoryLeakMonitor memoryLeakMonitor, PushNotifManager pushNotifManager, Scheduler subscriberScheduler, Scheduler observerScheduler) {  
    return new RegisterHelpshiftUseCase(application, exceptionLogger, memoryLeakMonitor, pushNotifManager, subscriberScheduler, observerScheduler);
  }

  /**
   * Resolves all six providers once each, left to right, so any side effects of the providers
   * happen in constructor-argument order.
   */
  public static RegisterHelpshiftUseCase provideInstance(Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<PushNotifManager> pushNotifManagerProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  
    return new RegisterHelpshiftUseCase(applicationProvider.get(), exceptionLoggerProvider.get(), memoryLeakMonitorProvider.get(), pushNotifManagerProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }
}
