/*
 * Fills CreateActivity's facebookManager field. injectMembers takes a value from the provider on
 * each call and assigns it through the static helper, which can also be called directly with a
 * ready instance.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateActivity_MembersInjector implements MembersInjector<CreateActivity> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public CreateActivity_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<CreateActivity> create(Provider<FacebookManager> facebookManagerProvider) {
    return new CreateActivity_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(CreateActivity instance) {
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  public static void injectMFacebookManager(CreateActivity instance, FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }
}
