/*
 * Supplies AccountSettingsSection objects for Dagger from three providers: the Facebook auth,
 * logout button and build info presenters. The constructor and create only keep the providers. get
 * resolves them and passes them to the section's constructor in its declared argument order.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.facebook.ui.FacebookAuthPresenter;
import com.meldelix.words2.logout.ui.LogoutButtonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsSection_Factory implements Factory<AccountSettingsSection> {
  private final Provider<FacebookAuthPresenter> facebookAuthPresenterProvider;

  private final Provider<LogoutButtonPresenter> logoutButtonPresenterProvider;

  private final Provider<BuildInfoSettingsPresenter> buildInfoSettingsPresenterProvider;

  public AccountSettingsSection_Factory(Provider<FacebookAuthPresenter> facebookAuthPresenterProvider, Provider<LogoutButtonPresenter> logoutButtonPresenterProvider, Provider<BuildInfoSettingsPresenter> buildInfoSettingsPresenterProvider) {
    this.facebookAuthPresenterProvider = facebookAuthPresenterProvider;
    this.logoutButtonPresenterProvider = logoutButtonPresenterProvider;
    this.buildInfoSettingsPresenterProvider = buildInfoSettingsPresenterProvider;
  }

  @Override
  public AccountSettingsSection get() {
    // Builds a new section on every call. The section builds its row list in its own constructor,
    // so each section gets a separate list. Whether the presenters inside are shared depends on
    // how the providers are scoped.
    return new AccountSettingsSection(facebookAuthPresenterProvider.get(), logoutButtonPresenterProvider.get(), buildInfoSettingsPresenterProvider.get());
  }

  public static Factory<AccountSettingsSection> create(Provider<FacebookAuthPresenter> facebookAuthPresenterProvider, Provider<LogoutButtonPresenter> logoutButtonPresenterProvider, Provider<BuildInfoSettingsPresenter> buildInfoSettingsPresenterProvider) {
    return new AccountSettingsSection_Factory(facebookAuthPresenterProvider, logoutButtonPresenterProvider, buildInfoSettingsPresenterProvider);
  }
}
