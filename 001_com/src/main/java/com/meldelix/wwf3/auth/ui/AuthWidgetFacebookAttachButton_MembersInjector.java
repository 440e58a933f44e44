/*
 * Dagger members injector that fills the button's facebookManager field: injectMembers takes one
 * manager from the provider per call and assigns it through the static helper, which can also be
 * called directly.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthWidgetFacebookAttachButton_MembersInjector implements MembersInjector<AuthWidgetFacebookAttachButton> {
  public final Provider<FacebookManager> facebookManagerProvider;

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
   * A plain field assignment, so the field must stay reachable from this package.
   */
  public static void injectMFacebookManager(AuthWidgetFacebookAttachButton instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }
}
