/*
 * Builds SetFacebookLoggedOutUseCase objects behind Dagger's Factory interface. It holds six
 * providers, one for each use-case constructor argument, plus a members injector. Each get() draws
 * one value from every provider and passes them in the constructor's order. In that order the
 * FacebookManager comes last, after the schedulers. The new object then goes through the members
 * injector before it is returned. Nothing is cached, so each get() builds a new use case.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetFacebookLoggedOutUseCase_Factory
    implements Factory<SetFacebookLoggedOutUseCase> {
  /**
   * Applied in get() to the object just built; MembersInjectors.injectMembers returns that same
   * object.
   */
  private final MembersInjector<SetFacebookLoggedOutUseCase> membersInjector;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * The two scheduler providers share a type; only their argument positions keep the subscriber
   * and observer roles apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  /**
   * Listed last to match the use-case constructor, which takes the FacebookManager after both
   * schedulers.
   */
  private final Provider<FacebookManager> facebookManagerProvider;

  public SetFacebookLoggedOutUseCase_Factory(
      MembersInjector<SetFacebookLoggedOutUseCase> membersInjector,
      Provider<Words2Application> applicationProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    // Java asserts run only with assertions enabled; when they are off, a null provider is stored
    // and the matching get() call later throws a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public final SetFacebookLoggedOutUseCase get() {
    // Asks each provider once per call, in constructor order: application, leak monitor,
    // subscriber scheduler, observer scheduler, Facebook manager.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetFacebookLoggedOutUseCase(
            applicationProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get(),
            facebookManagerProvider.get()));
  }

  /**
   * Forwards its six arguments, in the same order, to the constructor; callers must keep the
   * FacebookManager provider last.
   */
  public static Factory<SetFacebookLoggedOutUseCase> create(
      MembersInjector<SetFacebookLoggedOutUseCase> membersInjector,
      Provider<Words2Application> applicationProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new SetFacebookLoggedOutUseCase_Factory(
        membersInjector,
        applicationProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        facebookManagerProvider);
  }
}
