/*
 * Dagger factory for TutorialPresenter. Each get call takes a navigator from its provider, builds
 * the presenter with it, then applies the members injector, so every call yields a new instance.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.navigators.TutorialBaseNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TutorialPresenter_Factory
    implements Factory<TutorialPresenter> {
  private final MembersInjector<TutorialPresenter> membersInjector;

  private final Provider<TutorialBaseNavigator> navigatorProvider;

  public TutorialPresenter_Factory(
      MembersInjector<TutorialPresenter> membersInjector,
      Provider<TutorialBaseNavigator> navigatorProvider) {
    // The asserts are checked only when assertions are enabled; otherwise null arguments are
    // stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final TutorialPresenter get() {
    // The members injector runs after the constructor has already read the navigator and resource
    // strings.
    return MembersInjectors.injectMembers(
        membersInjector, new TutorialPresenter(
            navigatorProvider.get()));
  }

  public static Factory<TutorialPresenter> create(
      MembersInjector<TutorialPresenter> membersInjector,
      Provider<TutorialBaseNavigator> navigatorProvider) {
    return new TutorialPresenter_Factory(membersInjector, navigatorProvider);
  }
}
