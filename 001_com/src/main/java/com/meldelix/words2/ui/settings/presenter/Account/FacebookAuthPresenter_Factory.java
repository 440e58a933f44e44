/*
 * Creates FacebookAuthPresenter objects for Dagger. On every get() it reads one value from each of
 * the three providers, constructs the presenter, and runs the members injector on it before
 * returning it. create is a static helper that forwards its arguments to the constructor, which
 * only stores them.
 */
package com.meldelix.words2.ui.settings.presenter.Account;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.navigators.FacebookLoginDialogNavigator;
import com.meldelix.words2.ui.settings.usecase.SetFacebookLoggedOutUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FacebookAuthPresenter_Factory implements Factory<FacebookAuthPresenter> {
  private final MembersInjector<FacebookAuthPresenter> membersInjector;

  private final Provider<SetFacebookLoggedOutUseCase> setFacebookLoggedOutUseCaseProvider;

  private final Provider<FacebookLoginDialogNavigator> facebookLoginDialogNavigatorProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public FacebookAuthPresenter_Factory(
      MembersInjector<FacebookAuthPresenter> membersInjector,
      Provider<SetFacebookLoggedOutUseCase> setFacebookLoggedOutUseCaseProvider,
      Provider<FacebookLoginDialogNavigator> facebookLoginDialogNavigatorProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert setFacebookLoggedOutUseCaseProvider != null;
    this.setFacebookLoggedOutUseCaseProvider = setFacebookLoggedOutUseCaseProvider;
    assert facebookLoginDialogNavigatorProvider != null;
    this.facebookLoginDialogNavigatorProvider = facebookLoginDialogNavigatorProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public FacebookAuthPresenter get() {
    // Arguments follow the constructor order: logout use case, login dialog navigator, then
    // Facebook manager. A change to the presenter's parameter order needs the same change here.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FacebookAuthPresenter(
            setFacebookLoggedOutUseCaseProvider.get(),
            facebookLoginDialogNavigatorProvider.get(),
            facebookManagerProvider.get()));
  }

  /**
   * Callers receive the Factory interface, not this concrete class, and each get() on it yields a
   * new presenter.
   */
  public static Factory<FacebookAuthPresenter> create(
      MembersInjector<FacebookAuthPresenter> membersInjector,
      Provider<SetFacebookLoggedOutUseCase> setFacebookLoggedOutUseCaseProvider,
      Provider<FacebookLoginDialogNavigator> facebookLoginDialogNavigatorProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new FacebookAuthPresenter_Factory(
        membersInjector,
        setFacebookLoggedOutUseCaseProvider,
        facebookLoginDialogNavigatorProvider,
        facebookManagerProvider);
  }
}
