/*
 * Dagger members injector for W2BadgeCaseActivity. injectMembers takes one FragmentManager from
 * the provider and writes it into the activity's package-visible mFragmentManager field, so that
 * field cannot be private.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.FragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2BadgeCaseActivity_MembersInjector implements MembersInjector<W2BadgeCaseActivity> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public W2BadgeCaseActivity_MembersInjector(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static MembersInjector<W2BadgeCaseActivity> create(Provider<FragmentManager> fragmentManagerProvider) {
    return new W2BadgeCaseActivity_MembersInjector(fragmentManagerProvider);
  }

  @Override
  public void injectMembers(W2BadgeCaseActivity instance) {
    injectMFragmentManager(instance, fragmentManagerProvider.get());
  }

  /**
   * Can be called directly with a FragmentManager already at hand, bypassing the provider.
   */
  public static void injectMFragmentManager(W2BadgeCaseActivity instance, FragmentManager mFragmentManager) {
    instance.mFragmentManager = mFragmentManager;
  }
}
