/*
 * Dagger factory that creates a FindMoreGamesTabletSection from three providers, two presenters
 * and the facebook manager, passed in constructor order.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.facebook.ui.FacebookPresenter;
import com.meldelix.words2.friendslist.ui.FriendsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesTabletSection_Factory implements Factory<FindMoreGamesTabletSection> {
  /**
   * One provider per constructor parameter, in the same order.
   */
  private final Provider<FacebookPresenter> facebookPresenterProvider;

  private final Provider<FriendsPresenter> friendsPresenterProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public FindMoreGamesTabletSection_Factory(
      Provider<FacebookPresenter> facebookPresenterProvider,
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept until get()
    // throws a NullPointerException.
    assert facebookPresenterProvider != null;
    this.facebookPresenterProvider = facebookPresenterProvider;
    assert friendsPresenterProvider != null;
    this.friendsPresenterProvider = friendsPresenterProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  /**
   * Each call returns a new section, which sets span sizes, margins and tracking on the presenters
   * it receives.
   */
  @Override
  public final FindMoreGamesTabletSection get() {
    return new FindMoreGamesTabletSection(
        facebookPresenterProvider.get(),
        friendsPresenterProvider.get(),
        facebookManagerProvider.get());
  }

  /**
   * Static shortcut that forwards the three providers unchanged to the constructor.
   */
  public static Factory<FindMoreGamesTabletSection> create(
      Provider<FacebookPresenter> facebookPresenterProvider,
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new FindMoreGamesTabletSection_Factory(
        facebookPresenterProvider, friendsPresenterProvider, facebookManagerProvider);
  }
}
