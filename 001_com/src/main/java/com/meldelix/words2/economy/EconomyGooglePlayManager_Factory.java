/*
 * Builds an EconomyGooglePlayManager for the dagger graph from seven providers. The constructor
 * and the static create method only store the providers. Each get call then pulls one value from
 * every provider, in constructor-parameter order, and hands them to a new manager. So whether
 * those collaborators are shared or fresh is decided by each provider's own scoping, not here.
 */
package com.meldelix.words2.economy;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.wfframework.economy.googleplay.EconomyGooglePlayRepository;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyGooglePlayManager_Factory implements Factory<EconomyGooglePlayManager> {
  private final Provider<EconomyGooglePlayRepository> googlePlayRepositoryProvider;
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2InstallTracker> installTrackerProvider;

  public EconomyGooglePlayManager_Factory(
      Provider<EconomyGooglePlayRepository> googlePlayRepositoryProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2InstallTracker> installTrackerProvider) {
    // These asserts reject a null provider only when the JVM runs with assertions enabled;
    // otherwise the null is stored and surfaces as a NullPointerException on the first get call.
    assert googlePlayRepositoryProvider != null;
    this.googlePlayRepositoryProvider = googlePlayRepositoryProvider;
    assert economyRepositoryProvider != null;
    this.economyRepositoryProvider = economyRepositoryProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert installTrackerProvider != null;
    this.installTrackerProvider = installTrackerProvider;
  }

  @Override
  public EconomyGooglePlayManager get() {
    return new EconomyGooglePlayManager(
        googlePlayRepositoryProvider.get(),
        economyRepositoryProvider.get(),
        userCenterProvider.get(),
        facebookManagerProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get(),
        installTrackerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; returning the Factory interface keeps
   * callers from depending on this concrete class.
   */
  public static Factory<EconomyGooglePlayManager> create(
      Provider<EconomyGooglePlayRepository> googlePlayRepositoryProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2InstallTracker> installTrackerProvider) {
    return new EconomyGooglePlayManager_Factory(
        googlePlayRepositoryProvider,
        economyRepositoryProvider,
        userCenterProvider,
        facebookManagerProvider,
        eventBusProvider,
        exceptionLoggerProvider,
        installTrackerProvider);
  }
}
