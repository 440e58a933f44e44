/*
 * Builds a new XPromoSection on every get call from three stored providers, passed in the order of
 * the constructor's parameters. The static create method is a shorthand for the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.xpromo.ui.XPromoWidgetCarouselPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.XPromoWidgetPresenterFactory;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XPromoSection_Factory implements Factory<XPromoSection> {
  private final Provider<XPromoManager> xPromoManagerProvider;

  private final Provider<XPromoWidgetPresenterFactory> presenterFactoryProvider;

  /**
   * Supplies the section's widgetCarouselPresenter argument, which is the third constructor
   * parameter.
   */
  private final Provider<XPromoWidgetCarouselPresenter> carouselPresenterProvider;

  public XPromoSection_Factory(
      Provider<XPromoManager> xPromoManagerProvider,
      Provider<XPromoWidgetPresenterFactory> presenterFactoryProvider,
      Provider<XPromoWidgetCarouselPresenter> carouselPresenterProvider) {
    // These assertions are checked only when enabled in the JVM. Otherwise a null provider fails
    // later, when get calls it.
    assert xPromoManagerProvider != null;
    this.xPromoManagerProvider = xPromoManagerProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
    assert carouselPresenterProvider != null;
    this.carouselPresenterProvider = carouselPresenterProvider;
  }

  @Override
  public XPromoSection get() {
    // Every call asks each provider again, so whether sections share a manager or a carousel
    // depends on each provider's scope.
    return new XPromoSection(
        xPromoManagerProvider.get(),
        presenterFactoryProvider.get(),
        carouselPresenterProvider.get());
  }

  public static Factory<XPromoSection> create(
      Provider<XPromoManager> xPromoManagerProvider,
      Provider<XPromoWidgetPresenterFactory> presenterFactoryProvider,
      Provider<XPromoWidgetCarouselPresenter> carouselPresenterProvider) {
    return new XPromoSection_Factory(
        xPromoManagerProvider, presenterFactoryProvider, carouselPresenterProvider);
  }
}
