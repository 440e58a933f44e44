/*
 * Dagger factory for DiscoverSection: it keeps one provider per constructor argument and builds a
 * new section from fresh provider values on each get call. The static create method only wraps the
 * six providers. No instance is cached here, so each get yields a separate DiscoverSection that
 * computes its own cell width.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverSection_Factory implements Factory<DiscoverSection> {
  private final Provider<DiscoverHeaderPresenter> headerPresenterProvider;
  private final Provider<DiscoverPresenter> discoverPresenterProvider;
  private final Provider<DiscoverManager> discoverManagerProvider;
  private final Provider<DiscoverEOSConfig> eosConfigProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Boolean> isTabletProvider;

  public DiscoverSection_Factory(
      Provider<DiscoverHeaderPresenter> headerPresenterProvider,
      Provider<DiscoverPresenter> discoverPresenterProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<DiscoverEOSConfig> eosConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Boolean> isTabletProvider) {
    this.headerPresenterProvider = headerPresenterProvider;
    this.discoverPresenterProvider = discoverPresenterProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.applicationProvider = applicationProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public DiscoverSection get() {
    // The argument order must match the DiscoverSection constructor: header presenter, carousel
    // presenter, manager, config, application, tablet flag.
    return new DiscoverSection(
        headerPresenterProvider.get(),
        discoverPresenterProvider.get(),
        discoverManagerProvider.get(),
        eosConfigProvider.get(),
        applicationProvider.get(),
        isTabletProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it performs no checks on the providers.
   */
  public static Factory<DiscoverSection> create(
      Provider<DiscoverHeaderPresenter> headerPresenterProvider,
      Provider<DiscoverPresenter> discoverPresenterProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<DiscoverEOSConfig> eosConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Boolean> isTabletProvider) {
    return new DiscoverSection_Factory(
        headerPresenterProvider,
        discoverPresenterProvider,
        discoverManagerProvider,
        eosConfigProvider,
        applicationProvider,
        isTabletProvider);
  }
}
