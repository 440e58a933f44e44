/*
 * Dagger members injector that fills the facebookManager field of an
 * AuthWidgetFacebookAttachButton after the object already exists. injectMembers pulls one
 * FacebookManager from the provider on each call and hands it to the static
 * injectMFacebookManager, which assigns the field directly, so that field cannot be private.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthWidgetFacebookAttachButton_MembersInjector implements MembersInjector<AuthWidgetFacebookAttachButton> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public AuthWidgetFacebookAttachButton_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<AuthWidgetFacebookAttachButton> create(Provider<FacebookManager> facebookManagerProvider) {
    return new AuthWidgetFacebookAttachButton_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(AuthWidgetFacebookAttachButton instance) {
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  /**
   * Writes the field with no null check, so a null argument is stored as given.
   */
  public static void injectMFacebookManager(AuthWidgetFacebookAttachButton instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }
}
