/*
 * Builds CoopJoinGameDialogNavigator through Dagger's Factory interface, with all four constructor
 * arguments, the activity included, taken from providers. This is unlike
 * CoopJoinGameDialogNavigatorFactory, where the caller passes the activity. Every get call
 * resolves each provider and constructs a new navigator.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopJoinGameDialogNavigator_Factory implements Factory<CoopJoinGameDialogNavigator> {
  private final Provider<SearchGameDialogPresenterFactory>
      searchGameDialogPresenterFactoryProvider;

  private final Provider<CoopFeatureDisabledDialogNavigatorFactory>
      coopFeatureDisabledDialogNavigatorFactoryProvider;

  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  /**
   * Supplies the activity from the dependency graph instead of from a caller, so this path only
   * works where an activity binding exists.
   */
  private final Provider<Words2UXBaseActivity> fromActivityProvider;

  public CoopJoinGameDialogNavigator_Factory(
      Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory>
          coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    this.searchGameDialogPresenterFactoryProvider = searchGameDialogPresenterFactoryProvider;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider =
        coopFeatureDisabledDialogNavigatorFactoryProvider;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
    this.fromActivityProvider = fromActivityProvider;
  }

  /**
   * Reads all four providers on each call. Because the navigator's constructor calls create on the
   * disabled-dialog factory, every get also builds a new feature-disabled navigator for the
   * resolved activity.
   */
  @Override
  public final CoopJoinGameDialogNavigator get() {
    return new CoopJoinGameDialogNavigator(
        searchGameDialogPresenterFactoryProvider.get(),
        coopFeatureDisabledDialogNavigatorFactoryProvider.get(),
        qualityOfServiceEOSConfigProvider.get(),
        fromActivityProvider.get());
  }

  /**
   * Static shortcut with the same effect as the constructor, returning the instance typed as the
   * Factory interface.
   */
  public static Factory<CoopJoinGameDialogNavigator> create(
      Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory>
          coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    return new CoopJoinGameDialogNavigator_Factory(
        searchGameDialogPresenterFactoryProvider,
        coopFeatureDisabledDialogNavigatorFactoryProvider,
        qualityOfServiceEOSConfigProvider,
        fromActivityProvider);
  }
}
