/*
 * Dagger factory that builds an XPromoWidgetPresenterFactory from three providers. Each get call
 * asks every provider once and constructs a new instance. create is a static shorthand for the
 * constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.xpromo.ui.XPromoNavigator;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XPromoWidgetPresenterFactory_Factory implements Factory<XPromoWidgetPresenterFactory> {
  private final Provider<XPromoManager> xPromoManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<XPromoNavigator> navigatorProvider;

  public XPromoWidgetPresenterFactory_Factory(
      Provider<XPromoManager> xPromoManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<XPromoNavigator> navigatorProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and throws on the first get.
    assert xPromoManagerProvider != null;
    this.xPromoManagerProvider = xPromoManagerProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public XPromoWidgetPresenterFactory get() {
    // Provider results are passed in the order the injected constructor declares them: manager,
    // track helper, navigator.
    return new XPromoWidgetPresenterFactory(
        xPromoManagerProvider.get(), trackHelperProvider.get(), navigatorProvider.get());
  }

  public static Factory<XPromoWidgetPresenterFactory> create(
      Provider<XPromoManager> xPromoManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<XPromoNavigator> navigatorProvider) {
    return new XPromoWidgetPresenterFactory_Factory(
        xPromoManagerProvider, trackHelperProvider, navigatorProvider);
  }
}
