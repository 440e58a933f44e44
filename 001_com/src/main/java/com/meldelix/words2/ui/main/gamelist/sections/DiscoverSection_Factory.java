/*
 * Dagger factory for DiscoverSection, holding one provider per constructor parameter. Each get
 * call asks all five providers once and builds a new section. The section's constructor
 * immediately measures the display and sets the discover presenter's width, so the application
 * provider must return a usable application when get is called.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.ui.main.gamelist.celldata.DiscoverHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.DiscoverPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverSection_Factory implements Factory<DiscoverSection> {
  private final Provider<DiscoverHeaderPresenter> headerPresenterProvider;

  private final Provider<DiscoverPresenter> discoverPresenterProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<Words2Application> appProvider;

  /**
   * Holds the is_tablet binding. Unboxing a null value in get would throw.
   */
  private final Provider<Boolean> isTabletProvider;

  public DiscoverSection_Factory(
      Provider<DiscoverHeaderPresenter> headerPresenterProvider,
      Provider<DiscoverPresenter> discoverPresenterProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2Application> appProvider,
      Provider<Boolean> isTabletProvider) {
    // Asserts run only with assertions enabled. With them off, a null provider is stored and
    // throws in get.
    assert headerPresenterProvider != null;
    this.headerPresenterProvider = headerPresenterProvider;
    assert discoverPresenterProvider != null;
    this.discoverPresenterProvider = discoverPresenterProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public DiscoverSection get() {
    // Argument order follows the constructor: header, discover presenter, manager, application,
    // tablet flag.
    return new DiscoverSection(
        headerPresenterProvider.get(),
        discoverPresenterProvider.get(),
        discoverManagerProvider.get(),
        appProvider.get(),
        isTabletProvider.get());
  }

  /**
   * Static wrapper around the constructor that returns the factory as the Factory interface type.
   */
  public static Factory<DiscoverSection> create(
      Provider<DiscoverHeaderPresenter> headerPresenterProvider,
      Provider<DiscoverPresenter> discoverPresenterProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2Application> appProvider,
      Provider<Boolean> isTabletProvider) {
    return new DiscoverSection_Factory(
        headerPresenterProvider,
        discoverPresenterProvider,
        discoverManagerProvider,
        appProvider,
        isTabletProvider);
  }
}
