/*
 * Builds CoopFeatureDisabledDialogNavigator instances for Dagger from four injected providers: the
 * host activity, the confirmation dialog navigator factory, the quality-of-service config and the
 * coop taxonomy helper. The static create method wraps the providers in a factory, and each get()
 * resolves them and hands the results straight to the navigator's constructor.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the navigator. Each call to get() builds a new navigator and pulls a fresh
 * value from all four providers, so no instance is cached here.
 */
public final class CoopFeatureDisabledDialogNavigator_Factory implements Factory<CoopFeatureDisabledDialogNavigator> {
  /**
   * Supplies the activity the navigator is built for. It is resolved inside get(), not when the
   * factory is made.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider;

  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  /**
   * Only stores the providers. None is called here, so a failing provider only fails later, inside
   * get().
   */
  public CoopFeatureDisabledDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider) {
    this.activityProvider = activityProvider;
    this.confirmationDialogNavigatorFactoryProvider = confirmationDialogNavigatorFactoryProvider;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
  }

  @Override
  public CoopFeatureDisabledDialogNavigator get() {
    // Keep this argument order in step with the navigator constructor's parameter list: activity,
    // dialog factory, config, then taxonomy helper.
    return new CoopFeatureDisabledDialogNavigator(activityProvider.get(), confirmationDialogNavigatorFactoryProvider.get(),
        qualityOfServiceEOSConfigProvider.get(), coopTaxonomyHelperProvider.get());
  }

  /**
   * Static entry point that wraps the four providers without resolving them; nothing is fetched
   * until get() is called.
   */
  public static Factory<CoopFeatureDisabledDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider) {
    return new CoopFeatureDisabledDialogNavigator_Factory(activityProvider, confirmationDialogNavigatorFactoryProvider,
        qualityOfServiceEOSConfigProvider, coopTaxonomyHelperProvider);
  }
}
