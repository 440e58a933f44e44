/*
 * Fills the three injected fields of W2UXTheirProfileActivity from their providers: isTablet,
 * isSmallTablet and fragmentManager. injectMembers resolves each provider once per call and
 * assigns the values through the static helpers, which write the fields directly and so need them
 * to be non-private. The activity calls this through its Dagger component in onCreate, before it
 * reads any of the three.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.FragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2UXTheirProfileActivity_MembersInjector
    implements MembersInjector<W2UXTheirProfileActivity> {
  private final Provider<Boolean> isTabletProvider;

  private final Provider<Boolean> isSmallTabletProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public W2UXTheirProfileActivity_MembersInjector(
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isSmallTabletProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.isTabletProvider = isTabletProvider;
    this.isSmallTabletProvider = isSmallTabletProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static MembersInjector<W2UXTheirProfileActivity> create(
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isSmallTabletProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new W2UXTheirProfileActivity_MembersInjector(
        isTabletProvider, isSmallTabletProvider, fragmentManagerProvider);
  }

  @Override
  public void injectMembers(W2UXTheirProfileActivity instance) {
    // Each boolean provider is unboxed on assignment, so a null from it would throw
    // NullPointerException.
    injectMIsTablet(instance, isTabletProvider.get());
    injectMIsSmallTablet(instance, isSmallTabletProvider.get());
    injectMFragmentManager(instance, fragmentManagerProvider.get());
  }

  /**
   * The static helpers let callers set one field directly without a provider.
   */
  public static void injectMIsTablet(W2UXTheirProfileActivity instance, boolean mIsTablet) {
    instance.isTablet = mIsTablet;
  }

  public static void injectMIsSmallTablet(
      W2UXTheirProfileActivity instance, boolean mIsSmallTablet) {
    instance.isSmallTablet = mIsSmallTablet;
  }

  public static void injectMFragmentManager(
      W2UXTheirProfileActivity instance, FragmentManager mFragmentManager) {
    instance.fragmentManager = mFragmentManager;
  }
}
