/*
 * Fills the two injected fields of `WatchToEarnButtonLayout` from providers. `injectMembers` pulls
 * one instance from each provider per call and hands it to the matching static setter. The setters
 * can also be called directly with ready instances. They write the layout's package-private
 * fields, so this class has to share the layout's package.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchToEarnButtonLayout_MembersInjector implements MembersInjector<WatchToEarnButtonLayout> {
  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  private final Provider<WatchToEarnTaxonomyHelper> mWatchToEarnTaxonomyHelperProvider;

  public WatchToEarnButtonLayout_MembersInjector(
      Provider<WatchToEarnManager> watchToEarnManagerProvider,
      Provider<WatchToEarnTaxonomyHelper> mWatchToEarnTaxonomyHelperProvider) {
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
    this.mWatchToEarnTaxonomyHelperProvider = mWatchToEarnTaxonomyHelperProvider;
  }

  public static MembersInjector<WatchToEarnButtonLayout> create(
      Provider<WatchToEarnManager> watchToEarnManagerProvider,
      Provider<WatchToEarnTaxonomyHelper> mWatchToEarnTaxonomyHelperProvider) {
    return new WatchToEarnButtonLayout_MembersInjector(watchToEarnManagerProvider, mWatchToEarnTaxonomyHelperProvider);
  }

  @Override
  public final void injectMembers(WatchToEarnButtonLayout instance) {
    // Each call asks the providers again, so whether the same manager comes back depends on how
    // those providers are scoped.
    injectMWatchToEarnManager(instance, watchToEarnManagerProvider.get());
    injectMWatchToEarnTaxonomyHelper(instance, mWatchToEarnTaxonomyHelperProvider.get());
  }

  public static void injectMWatchToEarnManager(WatchToEarnButtonLayout instance,
      WatchToEarnManager watchToEarnManager) {
    instance.watchToEarnManager = watchToEarnManager;
  }

  public static void injectMWatchToEarnTaxonomyHelper(WatchToEarnButtonLayout instance,
      WatchToEarnTaxonomyHelper mWatchToEarnTaxonomyHelper) {
    instance.taxonomyHelper = mWatchToEarnTaxonomyHelper;
  }
}
