/*
 * Fills the activity's fragmentManager field. injectMembers takes a value from
 * fragmentManagerProvider on each call and passes it to injectMFragmentManager, which assigns the
 * public field directly. create works the same as the constructor.
 */
package com.meldelix.wwf3.webview.ui;

import com.meldelix.words2.FragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXWebviewActivity_MembersInjector implements MembersInjector<Words2UXWebviewActivity> {
  public final Provider<FragmentManager> fragmentManagerProvider;

  public Words2UXWebviewActivity_MembersInjector(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static MembersInjector<Words2UXWebviewActivity> create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new Words2UXWebviewActivity_MembersInjector(fragmentManagerProvider);
  }

  @Override
  public void injectMembers(Words2UXWebviewActivity instance) {
    // The provider is queried on every call, not when the injector is built.
    injectMFragmentManager(instance, fragmentManagerProvider.get());
  }

  public static void injectMFragmentManager(Words2UXWebviewActivity instance,
      FragmentManager mFragmentManager) {
    instance.fragmentManager = mFragmentManager;
  }
}
