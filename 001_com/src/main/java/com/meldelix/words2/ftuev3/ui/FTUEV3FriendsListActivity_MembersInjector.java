/*
 * Sets the FacebookManager field of FTUEV3FriendsListActivity for Dagger's MembersInjector
 * contract. It keeps the provider passed at construction, and each injectMembers call takes a
 * manager from that provider and writes it into the activity's package-visible field.
 */
package com.meldelix.words2.ftuev3.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTUEV3FriendsListActivity_MembersInjector implements MembersInjector<FTUEV3FriendsListActivity> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public FTUEV3FriendsListActivity_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<FTUEV3FriendsListActivity> create(Provider<FacebookManager> facebookManagerProvider) {
    return new FTUEV3FriendsListActivity_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(FTUEV3FriendsListActivity instance) {
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  /**
   * Static so that a component can set the field with an instance it already holds, without a
   * provider.
   */
  public static void injectMFacebookManager(FTUEV3FriendsListActivity instance,
      FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }
}
