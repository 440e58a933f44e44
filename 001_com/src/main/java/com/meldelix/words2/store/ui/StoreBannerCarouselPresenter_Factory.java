/*
 * Dagger factory for StoreBannerCarouselPresenter. It keeps six providers and, on each get call,
 * reads one value from each and passes them to the constructor in parameter order. The Boolean
 * provider supplies the tablet flag that the constructor receives under the "is_tablet" name.
 * Because the presenter's constructor runs refresh, each get immediately reads the banner config,
 * queries the bundle and economy managers, and starts the async rotation check. create is a static
 * shortcut that returns a new factory over the same providers.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.domain.OffersEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreBannerCarouselPresenter_Factory implements Factory<StoreBannerCarouselPresenter> {
  /**
   * The value is unboxed to boolean when passed to the constructor, so a null from this provider
   * throws NullPointerException.
   */
  private final Provider<Boolean> is_tabletProvider;

  private final Provider<StoreBannerEOSConfig> configProvider;

  private final Provider<OffersEOSConfig> offersConfigProvider;

  private final Provider<BundleManager> bundleManagerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public StoreBannerCarouselPresenter_Factory(
          Provider<Boolean> is_tabletProvider,
          Provider<StoreBannerEOSConfig> configProvider,
          Provider<OffersEOSConfig> offersConfigProvider,
          Provider<BundleManager> bundleManagerProvider,
          Provider<EconomyManager> economyManagerProvider,
          Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.is_tabletProvider = is_tabletProvider;
    this.configProvider = configProvider;
    this.offersConfigProvider = offersConfigProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public StoreBannerCarouselPresenter get() {
    // Each call builds a separate presenter, and each one runs its own refresh.
    return new StoreBannerCarouselPresenter(
        is_tabletProvider.get(), 
        configProvider.get(), 
        offersConfigProvider.get(), 
        bundleManagerProvider.get(), 
        economyManagerProvider.get(), 
        exceptionLoggerProvider.get());
  }

  public static Factory<StoreBannerCarouselPresenter> create(
          Provider<Boolean> is_tabletProvider,
          Provider<StoreBannerEOSConfig> configProvider,
          Provider<OffersEOSConfig> offersConfigProvider,
          Provider<BundleManager> bundleManagerProvider,
          Provider<EconomyManager> economyManagerProvider,
          Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new StoreBannerCarouselPresenter_Factory(
        is_tabletProvider, 
        configProvider, 
        offersConfigProvider, 
        bundleManagerProvider, 
        economyManagerProvider, 
        exceptionLoggerProvider);
  }
}
