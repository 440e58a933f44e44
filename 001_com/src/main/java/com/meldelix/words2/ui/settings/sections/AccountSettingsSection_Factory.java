/*
 * Dagger factory that builds an AccountSettingsSection from three providers, one per constructor
 * argument. The constructor only stores the providers, and they are asked for values inside get(),
 * so every get() call creates a new section from whatever the providers supply at that moment.
 * create() is a static shortcut to the constructor.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.ui.settings.presenter.Account.BuildInfoSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Account.FacebookAuthPresenter;
import com.meldelix.words2.ui.settings.presenter.Account.LogoutButtonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsSection_Factory implements Factory<AccountSettingsSection> {
  private final Provider<FacebookAuthPresenter> facebookAuthPresenterProvider;

  private final Provider<LogoutButtonPresenter> logoutButtonPresenterProvider;

  private final Provider<BuildInfoSettingsPresenter> buildInfoSettingsPresenterProvider;

  public AccountSettingsSection_Factory(
      Provider<FacebookAuthPresenter> facebookAuthPresenterProvider,
      Provider<LogoutButtonPresenter> logoutButtonPresenterProvider,
      Provider<BuildInfoSettingsPresenter> buildInfoSettingsPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and shows up later as a NullPointerException on the first get().
    assert facebookAuthPresenterProvider != null;
    this.facebookAuthPresenterProvider = facebookAuthPresenterProvider;
    assert logoutButtonPresenterProvider != null;
    this.logoutButtonPresenterProvider = logoutButtonPresenterProvider;
    assert buildInfoSettingsPresenterProvider != null;
    this.buildInfoSettingsPresenterProvider = buildInfoSettingsPresenterProvider;
  }

  /**
   * The provider values are fetched left to right in the order the section constructor expects
   * them: auth, logout, then build info.
   */
  @Override
  public final AccountSettingsSection get() {
    return new AccountSettingsSection(
        facebookAuthPresenterProvider.get(),
        logoutButtonPresenterProvider.get(),
        buildInfoSettingsPresenterProvider.get());
  }

  public static Factory<AccountSettingsSection> create(
      Provider<FacebookAuthPresenter> facebookAuthPresenterProvider,
      Provider<LogoutButtonPresenter> logoutButtonPresenterProvider,
      Provider<BuildInfoSettingsPresenter> buildInfoSettingsPresenterProvider) {
    return new AccountSettingsSection_Factory(
        facebookAuthPresenterProvider,
        logoutButtonPresenterProvider,
        buildInfoSettingsPresenterProvider);
  }
}
