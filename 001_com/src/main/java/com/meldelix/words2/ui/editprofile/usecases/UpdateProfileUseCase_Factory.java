/*
 * Creates UpdateProfileUseCase instances for Dagger: each get() takes one value from each of four
 * providers, builds the use case with them, and then runs the members injector on it. create()
 * simply wraps the constructor. Nothing is cached, so each get() returns a new use case.
 */
package com.meldelix.words2.ui.editprofile.usecases;

import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdateProfileUseCase_Factory implements Factory<UpdateProfileUseCase> {
  private final MembersInjector<UpdateProfileUseCase> membersInjector;

  private final Provider<ProfilesController> profilesControllerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Feeds the constructor's backgroundScheduler parameter; the observer provider below feeds
   * mainThreadScheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public UpdateProfileUseCase_Factory(
      MembersInjector<UpdateProfileUseCase> membersInjector,
      Provider<ProfilesController> profilesControllerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These asserts are skipped unless Java assertions are enabled, so a null provider otherwise
    // shows up only when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert profilesControllerProvider != null;
    this.profilesControllerProvider = profilesControllerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public UpdateProfileUseCase get() {
    // The two Scheduler providers are told apart only by position here, so swapping them would
    // still compile but would pass each scheduler into the other's parameter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UpdateProfileUseCase(
            profilesControllerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Equivalent to the constructor; returns the factory as Factory.
   */
  public static Factory<UpdateProfileUseCase> create(
      MembersInjector<UpdateProfileUseCase> membersInjector,
      Provider<ProfilesController> profilesControllerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new UpdateProfileUseCase_Factory(
        membersInjector,
        profilesControllerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
