/*
 * Dagger Factory for the promotion carousel presenter. get() reads the tablet flag, builds the
 * presenter and then applies member injection.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class XPromoWidgetCarouselPresenter_Factory implements Factory<XPromoWidgetCarouselPresenter> {
  private final MembersInjector<XPromoWidgetCarouselPresenter> membersInjector;
  private final Provider<Boolean> isTabletProvider;

  public XPromoWidgetCarouselPresenter_Factory(
      MembersInjector<XPromoWidgetCarouselPresenter> membersInjector,
      Provider<Boolean> isTabletProvider) {  
    // These checks take effect only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public final XPromoWidgetCarouselPresenter get() {  
    // The Boolean from isTabletProvider is unboxed, so a null value throws a NullPointerException
    // here.
    return MembersInjectors.injectMembers(
        membersInjector, new XPromoWidgetCarouselPresenter(isTabletProvider.get().booleanValue()));
  }

  /**
   * Static entry point that wraps the injector and the tablet-flag provider in a new instance of
   * this factory class.
   */
  public static Factory<XPromoWidgetCarouselPresenter> create(
      MembersInjector<XPromoWidgetCarouselPresenter> membersInjector,
      Provider<Boolean> isTabletProvider) {  
    return new XPromoWidgetCarouselPresenter_Factory(membersInjector, isTabletProvider);
  }
}
