/*
 * Dagger factory that builds a new HorizontalCarouselPresenter on each get, passing the tablet
 * flag read from its provider at that moment.
 */
package com.meldelix.words2.common.recyclerview;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HorizontalCarouselPresenter_Factory<Interactor> implements Factory<HorizontalCarouselPresenter<Interactor>> {
  private final Provider<Boolean> isTabletProvider;

  public HorizontalCarouselPresenter_Factory(Provider<Boolean> isTabletProvider) {
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public HorizontalCarouselPresenter<Interactor> get() {
    return new HorizontalCarouselPresenter<Interactor>(isTabletProvider.get());
  }

  /**
   * Only stores the provider; nothing is read until get is called.
   */
  public static <Interactor> Factory<HorizontalCarouselPresenter<Interactor>> create(Provider<Boolean> isTabletProvider) {
    return new HorizontalCarouselPresenter_Factory<Interactor>(isTabletProvider);
  }
}
