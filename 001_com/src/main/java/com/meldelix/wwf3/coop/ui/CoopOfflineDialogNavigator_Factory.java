/*
 * Builds CoopOfflineDialogNavigator through Dagger's Factory interface. It resolves the offline
 * dialog navigator, the taxonomy helper, the coop config and the activity from providers on every
 * get call. Each call therefore yields a separate navigator, while sharing of the dependencies
 * depends on their binding scopes.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopOfflineDialogNavigator_Factory
    implements Factory<CoopOfflineDialogNavigator> {
  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  /**
   * Supplies the activity from the dependency graph; the navigator shows nothing if it later
   * reports no activity.
   */
  private final Provider<Words2UXBaseActivity> fromActivityProvider;

  public CoopOfflineDialogNavigator_Factory(
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.fromActivityProvider = fromActivityProvider;
  }

  /**
   * Each call resolves all four providers again and returns a new navigator.
   */
  @Override
  public final CoopOfflineDialogNavigator get() {
    return new CoopOfflineDialogNavigator(
        offlineDialogNavigatorProvider.get(),
        coopTaxonomyHelperProvider.get(),
        coopEOSConfigProvider.get(),
        fromActivityProvider.get());
  }

  /**
   * Static shortcut with the same effect as the constructor, returning the instance typed as the
   * Factory interface.
   */
  public static Factory<CoopOfflineDialogNavigator> create(
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    return new CoopOfflineDialogNavigator_Factory(
        offlineDialogNavigatorProvider,
        coopTaxonomyHelperProvider,
        coopEOSConfigProvider,
        fromActivityProvider);
  }
}
