/*
 * Assigns the activity's facebookManager field from a Provider; the field is package-private, so
 * this same-package class can set it directly. injectMembers rejects a null activity with a
 * NullPointerException. Each injection calls get again, so an unscoped provider may hand out a
 * fresh manager.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.toybox.facebook.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public ProfileActivity_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.facebookManager = facebookManagerProvider.get();
  }

  public static MembersInjector<ProfileActivity> create(Provider<FacebookManager> facebookManagerProvider) {
    return new ProfileActivity_MembersInjector(facebookManagerProvider);
  }

  public static void injectMFacebookManager(ProfileActivity instance, Provider<FacebookManager> facebookManagerProvider) {
    instance.facebookManager = facebookManagerProvider.get();
  }
}
