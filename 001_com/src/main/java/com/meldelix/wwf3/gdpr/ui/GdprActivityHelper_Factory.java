/*
 * Builds GdprActivityHelper for injection: the factory holds one provider per constructor
 * argument, and each get() asks every provider for a value and passes the four results, in
 * constructor order, to a new helper.
 */
package com.meldelix.wwf3.gdpr.ui;
import com.meldelix.words2.gdpr.ui.GdprBlockedDialogNavigator;
import com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigator;

import com.meldelix.wwf3.gdpr.domain.GdprEosConfig;
import com.meldelix.wwf3.gdpr.domain.GetGdprUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprActivityHelper_Factory implements Factory<GdprActivityHelper> {
  /**
   * The four provider fields are fixed at construction and read again on every get(), so each
   * helper receives whatever the providers return at that moment.
   */
  public final Provider<GetGdprUserStateUseCase> getUserStateUseCaseProvider;

  public final Provider<GdprSuspendedDialogNavigator> suspendedDialogNavigatorProvider;

  public final Provider<GdprBlockedDialogNavigator> blockedDialogNavigatorProvider;

  public final Provider<GdprEosConfig> eosConfigProvider;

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

  /**
   * Returns a new helper on every call, because this method keeps no instance of its own.
   */
  @Override
  public GdprActivityHelper get() {
    return provideInstance(
        getUserStateUseCaseProvider,
        suspendedDialogNavigatorProvider,
        blockedDialogNavigatorProvider,
        eosConfigProvider);
  }

  /**
   * This is the static form of get(): it calls each provider's get() exactly once, in argument
   * order, so a provider that creates objects yields one new object per helper.
   */
  public static GdprActivityHelper provideInstance(
      Provider<GetGdprUserStateUseCase> getUserStateUseCaseProvider,
      Provider<GdprSuspendedDialogNavigator> suspendedDialogNavigatorProvider,
      Provider<GdprBlockedDialogNavigator> blockedDialogNavigatorProvider,
      Provider<GdprEosConfig> eosConfigProvider) {
    return new GdprActivityHelper(
        getUserStateUseCaseProvider.get(),
        suspendedDialogNavigatorProvider.get(),
        blockedDialogNavigatorProvider.get(),
        eosConfigProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called until get() runs.
   */
  public static GdprActivityHelper_Factory create(
      Provider<GetGdprUserStateUseCase> getUserStateUseCaseProvider,
      Provider<GdprSuspendedDialogNavigator> suspendedDialogNavigatorProvider,
      Provider<GdprBlockedDialogNavigator> blockedDialogNavigatorProvider,
      Provider<GdprEosConfig> eosConfigProvider) {
    return new GdprActivityHelper_Factory(
        getUserStateUseCaseProvider,
        suspendedDialogNavigatorProvider,
        blockedDialogNavigatorProvider,
        eosConfigProvider);
  }

  /**
   * Builds a helper from values the caller already has, skipping the providers entirely.
   */
  public static GdprActivityHelper newGdprActivityHelper(GetGdprUserStateUseCase getUserStateUseCase, GdprSuspendedDialogNavigator suspendedDialogNavigator, GdprBlockedDialogNavigator blockedDialogNavigator, GdprEosConfig eosConfig) {
    return new GdprActivityHelper(getUserStateUseCase, suspendedDialogNavigator, blockedDialogNavigator, eosConfig);
  }
}
