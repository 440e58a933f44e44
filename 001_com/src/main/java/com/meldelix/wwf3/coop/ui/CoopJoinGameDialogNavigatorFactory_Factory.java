/*
 * Supplies CoopJoinGameDialogNavigatorFactory through Dagger's Factory interface. It stores three
 * providers and hands each new navigator factory the same providers, unchanged. Nothing is
 * resolved here; each provider is read only when the resulting factory's create(activity) runs.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Covers the three dependencies that do not change per activity; the activity is left for the
 * caller of create on the produced factory.
 */
public final class CoopJoinGameDialogNavigatorFactory_Factory implements Factory<CoopJoinGameDialogNavigatorFactory> {
  private final Provider<SearchGameDialogPresenterFactory>
      searchGameDialogPresenterFactoryProvider;

  private final Provider<CoopFeatureDisabledDialogNavigatorFactory>
      coopFeatureDisabledDialogNavigatorFactoryProvider;

  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  public CoopJoinGameDialogNavigatorFactory_Factory(
      Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory>
          coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider) {
    this.searchGameDialogPresenterFactoryProvider = searchGameDialogPresenterFactoryProvider;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider =
        coopFeatureDisabledDialogNavigatorFactoryProvider;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
  }

  /**
   * Returns a new CoopJoinGameDialogNavigatorFactory on every call, passing the providers
   * themselves rather than their values, so resolution is deferred to navigator creation.
   */
  @Override
  public final CoopJoinGameDialogNavigatorFactory get() {
    return new CoopJoinGameDialogNavigatorFactory(
        searchGameDialogPresenterFactoryProvider,
        coopFeatureDisabledDialogNavigatorFactoryProvider,
        qualityOfServiceEOSConfigProvider);
  }

  /**
   * Static shortcut with the same effect as the constructor, returning the instance typed as the
   * Factory interface.
   */
  public static Factory<CoopJoinGameDialogNavigatorFactory> create(
      Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory>
          coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider) {
    return new CoopJoinGameDialogNavigatorFactory_Factory(
        searchGameDialogPresenterFactoryProvider,
        coopFeatureDisabledDialogNavigatorFactoryProvider,
        qualityOfServiceEOSConfigProvider);
  }
}
