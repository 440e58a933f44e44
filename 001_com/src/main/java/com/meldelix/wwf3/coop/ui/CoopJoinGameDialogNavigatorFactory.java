/*
 * Builds CoopJoinGameDialogNavigator instances for an activity the caller supplies, taking the
 * other three dependencies from injected providers. Only the activity varies from call to call.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopJoinGameDialogNavigatorFactory {
  /**
   * Holds providers rather than resolved values, so no dependency is fetched until create is
   * called.
   */
  private final Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider;
  private final Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;
  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  @Inject
  public CoopJoinGameDialogNavigatorFactory(
      Provider<SearchGameDialogPresenterFactory>
          searchGameDialogPresenterFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory>
          coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider) {
    this.searchGameDialogPresenterFactoryProvider =
        searchGameDialogPresenterFactoryProvider;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider =
        coopFeatureDisabledDialogNavigatorFactoryProvider;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
  }

  /**
   * Each call asks every provider again. Whether separate navigators share a presenter factory,
   * disabled-dialog factory or config therefore depends on how those bindings are scoped.
   */
  public final CoopJoinGameDialogNavigator create(Words2UXBaseActivity activity) {
    return new CoopJoinGameDialogNavigator(
        searchGameDialogPresenterFactoryProvider.get(),
        coopFeatureDisabledDialogNavigatorFactoryProvider.get(),
        qualityOfServiceEOSConfigProvider.get(),
        activity);
  }

}
