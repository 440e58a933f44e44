/*
 * Dagger members injector for the language selector fragment. It holds a presenter provider and
 * passes it, together with the fragment, to MvpFragment_MembersInjector.injectMPresenter.
 */
package com.meldelix.words2.ui.settingslanguage;

import com.meldelix.words2.presenter.MvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2SettingsLanguageSelectorFragment_MembersInjector implements MembersInjector<W2SettingsLanguageSelectorFragment> {
   private final Provider<SettingsLanguageFragmentPresenter> presenterProvider;

   public W2SettingsLanguageSelectorFragment_MembersInjector(Provider<SettingsLanguageFragmentPresenter> presenterProvider) {
      // The assert only runs when JVM assertions are enabled; otherwise the provider is stored
      // unchecked.
      assert presenterProvider != null;

      this.presenterProvider = presenterProvider;
   }

   public static MembersInjector<W2SettingsLanguageSelectorFragment> create(Provider<SettingsLanguageFragmentPresenter> presenterProvider) {
      return new W2SettingsLanguageSelectorFragment_MembersInjector(presenterProvider);
   }

   @Override
   public final void injectMembers(W2SettingsLanguageSelectorFragment instance) {
      // A null fragment fails with NullPointerException before the provider is touched.
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         MvpFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider);
      }
   }
}
