/*
 * Dagger factory that builds XPromoWidgetCarouselPresenter, reading the is_tablet flag from the
 * Boolean provider on every get() call.
 */
package com.meldelix.words2.xpromo.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XPromoWidgetCarouselPresenter_Factory
    implements Factory<XPromoWidgetCarouselPresenter> {
  private final Provider<Boolean> booleanProvider;

  public XPromoWidgetCarouselPresenter_Factory(Provider<Boolean> booleanProvider) {
    this.booleanProvider = booleanProvider;
  }

  @Override
  public XPromoWidgetCarouselPresenter get() {
    return new XPromoWidgetCarouselPresenter(booleanProvider.get());
  }

  /**
   * Static counterpart of the constructor, wrapping the provider in a new factory.
   */
  public static Factory<XPromoWidgetCarouselPresenter> create(Provider<Boolean> booleanProvider) {
    return new XPromoWidgetCarouselPresenter_Factory(booleanProvider);
  }
}
