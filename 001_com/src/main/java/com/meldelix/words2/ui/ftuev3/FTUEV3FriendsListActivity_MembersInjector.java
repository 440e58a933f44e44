/*
 * Fills the friends-list activity's facebookManager field from a Provider, as a dagger
 * MembersInjector. create only wraps the provider. injectMembers throws NullPointerException for a
 * null activity and otherwise calls get() on every injection, so the instance received follows the
 * provider's own scoping. The static injectMFacebookManager does the same assignment without the
 * null check.
 */
package com.meldelix.words2.ui.ftuev3;

import com.meldelix.toybox.facebook.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTUEV3FriendsListActivity_MembersInjector
    implements MembersInjector<FTUEV3FriendsListActivity> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public FTUEV3FriendsListActivity_MembersInjector(
      Provider<FacebookManager> facebookManagerProvider) {
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<FTUEV3FriendsListActivity> create(
      Provider<FacebookManager> facebookManagerProvider) {
    return new FTUEV3FriendsListActivity_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(FTUEV3FriendsListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.facebookManager = facebookManagerProvider.get();
  }

  public static void injectMFacebookManager(
      FTUEV3FriendsListActivity instance, Provider<FacebookManager> facebookManagerProvider) {
    instance.facebookManager = facebookManagerProvider.get();
  }
}
