/*
 * Dagger members injector that fills the activity's facebookManager field. On each injectMembers
 * call it fetches a value from its provider; the static injectMFacebookManager sets the field from
 * a value the caller passes in.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXSettingsActivity_MembersInjector
    implements MembersInjector<Words2UXSettingsActivity> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public Words2UXSettingsActivity_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<Words2UXSettingsActivity> create(
      Provider<FacebookManager> facebookManagerProvider) {
    return new Words2UXSettingsActivity_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(Words2UXSettingsActivity instance) {
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  public static void injectMFacebookManager(
      Words2UXSettingsActivity instance, FacebookManager mFacebookManager) {
    // Writes the field directly, which compiles only while facebookManager stays non-private and
    // in this package.
    instance.facebookManager = mFacebookManager;
  }
}
