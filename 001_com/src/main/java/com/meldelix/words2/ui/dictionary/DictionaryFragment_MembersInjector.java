/*
 * Fills a DictionaryFragment's facebookManager field from a FacebookManager provider, either
 * through an instance built by create or through the static helper.
 */
package com.meldelix.words2.ui.dictionary;

import com.meldelix.toybox.facebook.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DictionaryFragment_MembersInjector implements MembersInjector<DictionaryFragment> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public DictionaryFragment_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    // The null check is an assert, so it runs only when assertions are enabled.
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<DictionaryFragment> create(
      Provider<FacebookManager> facebookManagerProvider) {
    return new DictionaryFragment_MembersInjector(facebookManagerProvider);
  }

  @Override
  public final void injectMembers(DictionaryFragment instance) {
    // A null fragment fails fast here; the static helper below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the provider decides whether instances are shared.
    instance.facebookManager = facebookManagerProvider.get();
  }

  public static void injectMFacebookManager(
      DictionaryFragment instance, Provider<FacebookManager> facebookManagerProvider) {
    instance.facebookManager = facebookManagerProvider.get();
  }
}
