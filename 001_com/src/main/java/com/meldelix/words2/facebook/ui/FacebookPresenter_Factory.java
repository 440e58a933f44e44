/*
 * Builds FacebookPresenter instances from a Provider of its Interactor. get() reads the Provider
 * on every call, so each presenter receives whatever Interactor the Provider returns at that
 * moment.
 */
package com.meldelix.words2.facebook.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookPresenter_Factory implements Factory<FacebookPresenter> {
  private final Provider<FacebookPresenter.Interactor> interactorProvider;

  public FacebookPresenter_Factory(Provider<FacebookPresenter.Interactor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FacebookPresenter get() {
    return new FacebookPresenter(interactorProvider.get());
  }

  public static Factory<FacebookPresenter> create(
      Provider<FacebookPresenter.Interactor> interactorProvider) {
    return new FacebookPresenter_Factory(interactorProvider);
  }
}
