/*
 * Supplies FacebookAuthPresenter for Dagger from three Providers, one per constructor argument.
 * Each provider is queried on every get(), so every call returns a new presenter. create() only
 * wraps the constructor.
 */
package com.meldelix.words2.facebook.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.ui.settings.usecase.SetFacebookLoggedOutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookAuthPresenter_Factory implements Factory<FacebookAuthPresenter> {
  private final Provider<SetFacebookLoggedOutUseCase> setLoggedOutUseCaseProvider;

  private final Provider<FacebookLoginDialogNavigator> loginDialogNavigatorProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public FacebookAuthPresenter_Factory(
      Provider<SetFacebookLoggedOutUseCase> setLoggedOutUseCaseProvider,
      Provider<FacebookLoginDialogNavigator> loginDialogNavigatorProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.setLoggedOutUseCaseProvider = setLoggedOutUseCaseProvider;
    this.loginDialogNavigatorProvider = loginDialogNavigatorProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public FacebookAuthPresenter get() {
    // The order must match the presenter constructor: logged-out use case, login dialog navigator,
    // then Facebook manager.
    return new FacebookAuthPresenter(
        setLoggedOutUseCaseProvider.get(),
        loginDialogNavigatorProvider.get(),
        facebookManagerProvider.get());
  }

  public static Factory<FacebookAuthPresenter> create(
      Provider<SetFacebookLoggedOutUseCase> setLoggedOutUseCaseProvider,
      Provider<FacebookLoginDialogNavigator> loginDialogNavigatorProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new FacebookAuthPresenter_Factory(
        setLoggedOutUseCaseProvider, loginDialogNavigatorProvider, facebookManagerProvider);
  }
}
