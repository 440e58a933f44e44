/*
 * Dagger members injector that fills the mFacebookManager field of an
 * AuthWidgetFacebookAttachButton from a provider given at construction. injectMembers rejects a
 * null target, while the static helper sets the same field from any provider passed to it, without
 * that check.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.facebook.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthWidgetFacebookAttachButton_MembersInjector implements MembersInjector<AuthWidgetFacebookAttachButton> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public AuthWidgetFacebookAttachButton_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {  
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<AuthWidgetFacebookAttachButton> create(Provider<FacebookManager> facebookManagerProvider) {  
      return new AuthWidgetFacebookAttachButton_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(AuthWidgetFacebookAttachButton instance) {  
    // A null target fails here with a clear message before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFacebookManager = facebookManagerProvider.get();
  }

  public static void injectMFacebookManager(AuthWidgetFacebookAttachButton instance, Provider<FacebookManager> facebookManagerProvider) {  
    instance.mFacebookManager = facebookManagerProvider.get();
  }
}
