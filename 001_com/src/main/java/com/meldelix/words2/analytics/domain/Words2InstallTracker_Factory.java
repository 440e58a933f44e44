/*
 * Dagger factory for Words2InstallTracker: it holds one Provider per constructor argument, and on
 * each get() it pulls a value from every provider and passes them in constructor order. get()
 * builds a new tracker on every call, so single-instance behaviour has to come from whatever uses
 * this factory; create is a static way to obtain the same factory.
 */
package com.meldelix.words2.analytics.domain;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2InstallTracker_Factory implements Factory<Words2InstallTracker> {
  private final Provider<Words2Application> applicationProvider;

  /**
   * Supplies the app id; the Integer is unboxed into the constructor's int parameter, so a null
   * from this provider would throw NullPointerException.
   */
  private final Provider<Integer> applicationIdProvider;

  private final Provider<Words2InstallTracker.AdjustConfig> adjustConfigProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<W2BranchManager> branchManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AuthSessionManager> sessionManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  public Words2InstallTracker_Factory(Provider<Words2Application> applicationProvider,
      Provider<Integer> applicationIdProvider,
      Provider<Words2InstallTracker.AdjustConfig> adjustConfigProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<W2BranchManager> branchManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.applicationProvider = applicationProvider;
    this.applicationIdProvider = applicationIdProvider;
    this.adjustConfigProvider = adjustConfigProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.branchManagerProvider = branchManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  /**
   * Constructing the tracker has side effects: it initialises the Adjust SDK, registers activity
   * lifecycle callbacks and subscribes to the event bus. Each call repeats all of them.
   */
  @Override
  public Words2InstallTracker get() {
    return new Words2InstallTracker(
        applicationProvider.get(), 
        applicationIdProvider.get(), 
        adjustConfigProvider.get(), 
        facebookManagerProvider.get(), 
        branchManagerProvider.get(), 
        eventBusProvider.get(), 
        sessionManagerProvider.get(), 
        userCenterProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but returns the result typed as the Factory interface.
   */
  public static Factory<Words2InstallTracker> create(
      Provider<Words2Application> applicationProvider,
      Provider<Integer> applicationIdProvider,
      Provider<Words2InstallTracker.AdjustConfig> adjustConfigProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<W2BranchManager> branchManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    return new Words2InstallTracker_Factory(
        applicationProvider, 
        applicationIdProvider, 
        adjustConfigProvider, 
        facebookManagerProvider, 
        branchManagerProvider, 
        eventBusProvider, 
        sessionManagerProvider, 
        userCenterProvider);
  }
}
