/*
 * A Dagger factory that produces a new TutorialPresenter per get call, each built with whatever
 * navigator the provider returns at that call.
 */
package com.meldelix.words2.tutorial.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialPresenter_Factory implements Factory<TutorialPresenter> {
  private final Provider<TutorialBaseNavigator> navigatorProvider;

  public TutorialPresenter_Factory(Provider<TutorialBaseNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TutorialPresenter get() {
    // Any scoping of the navigator is up to navigatorProvider, not this factory.
    return new TutorialPresenter(navigatorProvider.get());
  }

  public static Factory<TutorialPresenter> create(Provider<TutorialBaseNavigator> navigatorProvider) {
    return new TutorialPresenter_Factory(navigatorProvider);
  }
}
