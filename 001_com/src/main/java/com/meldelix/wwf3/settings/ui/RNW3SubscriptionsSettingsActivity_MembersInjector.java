/*
 * Fills the fragmentManager field of a RNW3SubscriptionsSettingsActivity from a provider stored at
 * construction.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.W3FragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNW3SubscriptionsSettingsActivity_MembersInjector
    implements MembersInjector<RNW3SubscriptionsSettingsActivity> {
  private final Provider<W3FragmentManager> fragmentManagerProvider;

  public RNW3SubscriptionsSettingsActivity_MembersInjector(
      Provider<W3FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static MembersInjector<RNW3SubscriptionsSettingsActivity> create(
      Provider<W3FragmentManager> fragmentManagerProvider) {
    return new RNW3SubscriptionsSettingsActivity_MembersInjector(fragmentManagerProvider);
  }

  @Override
  public void injectMembers(RNW3SubscriptionsSettingsActivity instance) {
    // Resolves the provider once per call, so each injected activity gets whatever the provider
    // yields at that moment.
    injectMFragmentManager(instance, fragmentManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the injector must share the activity's package
   * for this assignment to compile.
   */
  public static void injectMFragmentManager(
      RNW3SubscriptionsSettingsActivity instance, W3FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }
}
