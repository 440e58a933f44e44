/*
 * Injects DictionaryFragment's facebookManager field. injectMembers asks the provider for a
 * FacebookManager on each call and assigns it through injectMFacebookManager, which writes the
 * package-visible field directly.
 */
package com.meldelix.words2.dictionary.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DictionaryFragment_MembersInjector implements MembersInjector<DictionaryFragment> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public DictionaryFragment_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<DictionaryFragment> create(
      Provider<FacebookManager> facebookManagerProvider) {
    return new DictionaryFragment_MembersInjector(facebookManagerProvider);
  }

  @Override
  public final void injectMembers(DictionaryFragment instance) {
    // The provider is asked on every injection, so it alone decides whether fragments share one
    // FacebookManager.
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  public static void injectMFacebookManager(DictionaryFragment instance,
      FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }
}
