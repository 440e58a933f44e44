/*
 * Sets the FacebookManager field of FTUEV3FriendsListFragment under Dagger's MembersInjector
 * contract. It keeps the provider it is constructed with, and each injectMembers call asks that
 * provider for a manager and assigns it to the fragment's package-visible field.
 */
package com.meldelix.words2.ftuev3.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTUEV3FriendsListFragment_MembersInjector
    implements MembersInjector<FTUEV3FriendsListFragment> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public FTUEV3FriendsListFragment_MembersInjector(
      Provider<FacebookManager> facebookManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<FTUEV3FriendsListFragment> create(
      Provider<FacebookManager> facebookManagerProvider) {
    return new FTUEV3FriendsListFragment_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(FTUEV3FriendsListFragment instance) {
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  /**
   * Static so that a component can assign the field directly with a manager it already holds.
   */
  public static void injectMFacebookManager(FTUEV3FriendsListFragment instance,
      FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }
}
