package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the navigator. Each call to get() builds a new navigator and pulls a fresh
 * value from all three providers, so no instance is cached here.
 */
public final class CoopFeatureDisabledDialogNavigator_Factory implements Factory<CoopFeatureDisabledDialogNavigator> {
  private final Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider;

  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  private final Provider<Words2UXBaseActivity> fromActivityProvider;

  public CoopFeatureDisabledDialogNavigator_Factory(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider, 
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider, 
      Provider<Words2UXBaseActivity> fromActivityProvider) {  
    this.coopErrorDialogFactoryProvider = coopErrorDialogFactoryProvider;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
    this.fromActivityProvider = fromActivityProvider;
  }

  @Override
  public CoopFeatureDisabledDialogNavigator get() {    return new CoopFeatureDisabledDialogNavigator(coopErrorDialogFactoryProvider.get(), qualityOfServiceEOSConfigProvider.get(), fromActivityProvider.get());  }

  /**
   * Static entry point that wraps the three providers without resolving them; nothing is fetched
   * until get() is called.
   */
  public static Factory<CoopFeatureDisabledDialogNavigator> create(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider, 
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider, 
      Provider<Words2UXBaseActivity> fromActivityProvider) {  
    return new CoopFeatureDisabledDialogNavigator_Factory(coopErrorDialogFactoryProvider, qualityOfServiceEOSConfigProvider, fromActivityProvider);
  }
}
