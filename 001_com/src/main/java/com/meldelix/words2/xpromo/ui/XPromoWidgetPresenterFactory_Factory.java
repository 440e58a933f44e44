/*
 * Dagger factory that produces XPromoWidgetPresenterFactory objects. The static create method
 * wraps three providers, and get asks them for the manager, tracking helper and navigator, then
 * assembles the factory from them.
 */
package com.meldelix.words2.xpromo.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XPromoWidgetPresenterFactory_Factory implements Factory<XPromoWidgetPresenterFactory> {
  private final Provider<XPromoManager> managerProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<XPromoNavigator> navigatorProvider;

  public XPromoWidgetPresenterFactory_Factory(Provider<XPromoManager> managerProvider, 
      Provider<Words2ZTrackHelper> trackHelperProvider, 
      Provider<XPromoNavigator> navigatorProvider) {
    this.managerProvider = managerProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public XPromoWidgetPresenterFactory get() {
    // Every get call asks each provider again and builds a new XPromoWidgetPresenterFactory, so
    // whether dependencies are shared depends on how the providers are scoped.
    return new XPromoWidgetPresenterFactory(
        managerProvider.get(), trackHelperProvider.get(), navigatorProvider.get());
  }

  public static Factory<XPromoWidgetPresenterFactory> create(
      Provider<XPromoManager> managerProvider, 
      Provider<Words2ZTrackHelper> trackHelperProvider, 
      Provider<XPromoNavigator> navigatorProvider) {
    return new XPromoWidgetPresenterFactory_Factory(
        managerProvider, trackHelperProvider, navigatorProvider);
  }
}
