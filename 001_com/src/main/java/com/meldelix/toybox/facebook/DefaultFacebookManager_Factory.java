package com.meldelix.toybox.facebook;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a DefaultFacebookManager for injection; every get() builds a new manager over the
 * app's Facebook manager that the provider returns at that moment.
 */
public final class DefaultFacebookManager_Factory implements Factory<DefaultFacebookManager> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public DefaultFacebookManager_Factory(Provider<FacebookManager> facebookManagerProvider) {
    // The check runs only when assertions are enabled, so a null provider can otherwise fail later
    // in get().
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public DefaultFacebookManager get() {
    return new DefaultFacebookManager(facebookManagerProvider.get());
  }

  public static Factory<DefaultFacebookManager> create(Provider<FacebookManager> facebookManagerProvider) {
    return new DefaultFacebookManager_Factory(facebookManagerProvider);
  }
}
