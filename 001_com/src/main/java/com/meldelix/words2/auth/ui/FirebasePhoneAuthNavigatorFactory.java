/*
 * Builds phone-auth navigators for a runtime activity, pairing it with a phone-auth config pulled
 * from the provider on each create call.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.auth.domain.PhoneAuthEOSConfig;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FirebasePhoneAuthNavigatorFactory {
  private final Provider<PhoneAuthEOSConfig> phoneAuthConfigProvider;

  @Inject
  public FirebasePhoneAuthNavigatorFactory(Provider<PhoneAuthEOSConfig> phoneAuthConfigProvider) {
    this.phoneAuthConfigProvider = phoneAuthConfigProvider;
  }

  public final FirebasePhoneAuthNavigator create(Words2UXBaseActivity activity) {
    return new FirebasePhoneAuthNavigator(activity, phoneAuthConfigProvider.get());
  }
}
