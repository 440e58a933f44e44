/*
 * Dagger factory that creates a new FacebookPresenter on each get from the interactor provider,
 * then runs the members injector on it. Nothing is cached, and the null checks are Java asserts,
 * active only with assertions enabled.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FacebookPresenter_Factory implements Factory<FacebookPresenter> {
  private final MembersInjector<FacebookPresenter> membersInjector;

  private final Provider<FacebookPresenter$Interactor> interactorProvider;

  public FacebookPresenter_Factory(
      MembersInjector<FacebookPresenter> membersInjector,
      Provider<FacebookPresenter$Interactor> interactorProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FacebookPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new FacebookPresenter(interactorProvider.get()));
  }

  /**
   * Static form of the constructor that adds no checks of its own.
   */
  public static Factory<FacebookPresenter> create(
      MembersInjector<FacebookPresenter> membersInjector,
      Provider<FacebookPresenter$Interactor> interactorProvider) {
    return new FacebookPresenter_Factory(membersInjector, interactorProvider);
  }
}
