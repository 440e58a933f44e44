/*
 * Dagger factory for FirebasePhoneAuthNavigatorFactory.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.auth.domain.PhoneAuthEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebasePhoneAuthNavigatorFactory_Factory implements Factory<FirebasePhoneAuthNavigatorFactory> {
  private final Provider<PhoneAuthEOSConfig> phoneAuthConfigProvider;

  public FirebasePhoneAuthNavigatorFactory_Factory(Provider<PhoneAuthEOSConfig> phoneAuthConfigProvider) {
    this.phoneAuthConfigProvider = phoneAuthConfigProvider;
  }

  @Override
  public FirebasePhoneAuthNavigatorFactory get() {
    // Hands over the provider itself, not a config value, so the config is resolved only when
    // create is called on the returned factory.
    return new FirebasePhoneAuthNavigatorFactory(
        phoneAuthConfigProvider);
  }

  public static Factory<FirebasePhoneAuthNavigatorFactory> create(Provider<PhoneAuthEOSConfig> phoneAuthConfigProvider) {
    return new FirebasePhoneAuthNavigatorFactory_Factory(phoneAuthConfigProvider);
  }
}
