/*
 * Sets the facebookManager field of a Words2UXSettingsActivity from a provider. injectMembers
 * rejects a null activity with a NullPointerException and then fetches one FacebookManager for
 * each call, while the static injectMFacebookManager performs the same assignment without the null
 * check.
 */
package com.meldelix.words2.ui.settings;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXSettingsActivity_MembersInjector implements MembersInjector<Words2UXSettingsActivity> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public Words2UXSettingsActivity_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<Words2UXSettingsActivity> create(Provider<FacebookManager> facebookManagerProvider) {
    return new Words2UXSettingsActivity_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(Words2UXSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field access works because the activity's field is package-private and this class
    // sits in the same package.
    instance.facebookManager = facebookManagerProvider.get();
  }

  public static void injectMFacebookManager(Words2UXSettingsActivity instance, Provider<FacebookManager> facebookManagerProvider) {
    instance.facebookManager = facebookManagerProvider.get();
  }
}
