/*
 * Gives W3FTUEActivity its FacebookManager. It keeps a Provider and takes a value from it on each
 * injectMembers call, then writes that value straight into the activity's package-private field.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3FTUEActivity_MembersInjector implements MembersInjector<W3FTUEActivity> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public W3FTUEActivity_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<W3FTUEActivity> create(
      Provider<FacebookManager> facebookManagerProvider) {
    return new W3FTUEActivity_MembersInjector(facebookManagerProvider);
  }

  @Override
  public final void injectMembers(W3FTUEActivity instance) {
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  /**
   * Static so other injection code can set the field without building an injector. It writes into
   * instance.facebookManager whatever it is given, null included.
   */
  public static void injectMFacebookManager(
      W3FTUEActivity instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }
}
