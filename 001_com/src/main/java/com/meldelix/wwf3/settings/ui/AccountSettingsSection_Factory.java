/*
 * Supplies AccountSettingsSection instances to dependency injection through Dagger's Factory
 * interface. It holds one provider per constructor argument, and on each get it asks every
 * provider for a value and passes the values to the constructor in the same order, so each call
 * yields a new section. create is a static shortcut to the constructor.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.facebook.ui.FacebookAuthPresenter;
import com.meldelix.words2.ui.settings.presenter.Account.LogoutButtonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsSection_Factory implements Factory<AccountSettingsSection> {
  private final Provider<FacebookAuthPresenter> facebookAuthPresenterProvider;

  private final Provider<LogoutButtonPresenter> logoutButtonPresenterProvider;

  private final Provider<W3BuildInfoSettingsPresenter> buildInfoSettingsPresenterProvider;

  public AccountSettingsSection_Factory(
      Provider<FacebookAuthPresenter> facebookAuthPresenterProvider,
      Provider<LogoutButtonPresenter> logoutButtonPresenterProvider,
      Provider<W3BuildInfoSettingsPresenter> buildInfoSettingsPresenterProvider) {
    this.facebookAuthPresenterProvider = facebookAuthPresenterProvider;
    this.logoutButtonPresenterProvider = logoutButtonPresenterProvider;
    this.buildInfoSettingsPresenterProvider = buildInfoSettingsPresenterProvider;
  }

  /**
   * All three providers are read again on every call, in constructor order; whether the values are
   * shared between sections depends on each provider.
   */
  @Override
  public final AccountSettingsSection get() {
    return new AccountSettingsSection(
        facebookAuthPresenterProvider.get(), logoutButtonPresenterProvider.get(), buildInfoSettingsPresenterProvider.get());
  }

  public static Factory<AccountSettingsSection> create(
      Provider<FacebookAuthPresenter> facebookAuthPresenterProvider,
      Provider<LogoutButtonPresenter> logoutButtonPresenterProvider,
      Provider<W3BuildInfoSettingsPresenter> buildInfoSettingsPresenterProvider) {
    return new AccountSettingsSection_Factory(facebookAuthPresenterProvider, logoutButtonPresenterProvider, buildInfoSettingsPresenterProvider);
  }
}
