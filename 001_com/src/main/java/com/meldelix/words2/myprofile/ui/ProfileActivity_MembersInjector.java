/*
 * Fills ProfileActivity's facebookManager field. injectMembers takes a FacebookManager from the
 * supplied provider on each call and assigns it through the static injectMFacebookManager, which
 * can also be called directly with an instance already in hand.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * Asked anew on every injectMembers call; whether that yields the same manager depends on the
   * provider.
   */
  private final Provider<FacebookManager> facebookManagerProvider;

  public ProfileActivity_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<FacebookManager> facebookManagerProvider) {
      return new ProfileActivity_MembersInjector(facebookManagerProvider);
  }

  @Override
  public final void injectMembers(ProfileActivity instance) {
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  public static void injectMFacebookManager(ProfileActivity instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }
}
