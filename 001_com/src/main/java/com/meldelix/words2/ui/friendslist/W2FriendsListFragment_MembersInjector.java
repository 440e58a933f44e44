/*
 * Sets up a friends list fragment from two providers. The presenter goes in through the shared
 * MvpFragment injector, and the tablet flag is written straight into the fragment's public
 * isTablet field. create only wraps the constructor.
 */
package com.meldelix.words2.ui.friendslist;

import com.meldelix.words2.presenter.MvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2FriendsListFragment_MembersInjector implements MembersInjector<W2FriendsListFragment> {
  private final Provider<W2FriendsListPresenter> presenterProvider;
  private final Provider<Boolean> isTabletProvider;

  public W2FriendsListFragment_MembersInjector(
      Provider<W2FriendsListPresenter> presenterProvider,
      Provider<Boolean> isTabletProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  public static MembersInjector<W2FriendsListFragment> create(
      Provider<W2FriendsListPresenter> presenterProvider,
      Provider<Boolean> isTabletProvider) {
    return new W2FriendsListFragment_MembersInjector(presenterProvider, isTabletProvider);
  }

  @Override
  public void injectMembers(W2FriendsListFragment instance) {
    // A null fragment is rejected with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    instance.isTablet = isTabletProvider.get();
  }

  /**
   * Sets just the tablet flag, so a caller can inject that one field on its own without the
   * presenter.
   */
  public static void injectMIsTablet(
      W2FriendsListFragment instance, Provider<Boolean> isTabletProvider) {
    instance.isTablet = isTabletProvider.get();
  }
}
