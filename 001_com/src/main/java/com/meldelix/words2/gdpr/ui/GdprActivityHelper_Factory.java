/*
 * Dagger factory for GdprActivityHelper. It keeps one Provider for each constructor argument, and
 * every get builds a new helper from whatever those providers return at that moment. create is the
 * static entry point that wraps the providers in a factory. newGdprActivityHelper builds a helper
 * from ready instances. It can reach the package-private GdprActivityHelper constructor because
 * both classes share a package.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.domain.GetGdprUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprActivityHelper_Factory implements Factory<GdprActivityHelper> {
  private final Provider<GetGdprUserStateUseCase> getUserStateUseCaseProvider;

  private final Provider<GdprSuspendedDialogNavigator> suspendedDialogNavigatorProvider;

  private final Provider<GdprBlockedDialogNavigator> blockedDialogNavigatorProvider;

  private final Provider<GdprEosConfig> eosConfigProvider;

  public GdprActivityHelper_Factory(
      Provider<GetGdprUserStateUseCase> getUserStateUseCaseProvider,
      Provider<GdprSuspendedDialogNavigator> suspendedDialogNavigatorProvider,
      Provider<GdprBlockedDialogNavigator> blockedDialogNavigatorProvider,
      Provider<GdprEosConfig> eosConfigProvider) {
    this.getUserStateUseCaseProvider = getUserStateUseCaseProvider;
    this.suspendedDialogNavigatorProvider = suspendedDialogNavigatorProvider;
    this.blockedDialogNavigatorProvider = blockedDialogNavigatorProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public GdprActivityHelper get() {
    // Nothing is cached in this factory: each call asks all four providers again and builds a
    // separate helper.
    return newGdprActivityHelper(getUserStateUseCaseProvider.get(), suspendedDialogNavigatorProvider.get(), blockedDialogNavigatorProvider.get(), eosConfigProvider.get());
  }

  public static Factory<GdprActivityHelper> create(
      Provider<GetGdprUserStateUseCase> getUserStateUseCaseProvider,
      Provider<GdprSuspendedDialogNavigator> suspendedDialogNavigatorProvider,
      Provider<GdprBlockedDialogNavigator> blockedDialogNavigatorProvider,
      Provider<GdprEosConfig> eosConfigProvider) {
    return new GdprActivityHelper_Factory(getUserStateUseCaseProvider, suspendedDialogNavigatorProvider, blockedDialogNavigatorProvider, eosConfigProvider);
  }

  /**
   * The argument order must match the helper's constructor: use case, suspended navigator, blocked
   * navigator, then config.
   */
  public static GdprActivityHelper newGdprActivityHelper(
      GetGdprUserStateUseCase getUserStateUseCase,
      GdprSuspendedDialogNavigator suspendedDialogNavigator,
      GdprBlockedDialogNavigator blockedDialogNavigator, GdprEosConfig eosConfig) {
    return new GdprActivityHelper(getUserStateUseCase, suspendedDialogNavigator, blockedDialogNavigator, eosConfig);
  }
}
