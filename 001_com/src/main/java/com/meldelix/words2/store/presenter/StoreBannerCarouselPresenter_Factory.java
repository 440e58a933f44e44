/*
 * Dagger factory for StoreBannerCarouselPresenter. Each get() call resolves the tablet flag and
 * the banner config, constructs the presenter (which builds its cells right away), and then runs
 * member injection on it.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.words2.store.StoreBannerEOSConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StoreBannerCarouselPresenter_Factory implements Factory<StoreBannerCarouselPresenter> {
  private final MembersInjector<StoreBannerCarouselPresenter> membersInjector;

  /**
   * Supplies a boxed Boolean; it is unboxed when passed to the constructor, so a null value would
   * throw a NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<StoreBannerEOSConfig> configProvider;

  public StoreBannerCarouselPresenter_Factory(
      MembersInjector<StoreBannerCarouselPresenter> membersInjector,
      Provider<Boolean> isTabletProvider,
      Provider<StoreBannerEOSConfig> configProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public final StoreBannerCarouselPresenter get() {  
    // Constructor work, including reading the config and creating the cells, happens before the
    // members injector runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StoreBannerCarouselPresenter(
            isTabletProvider.get(), configProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<StoreBannerCarouselPresenter> create(
      MembersInjector<StoreBannerCarouselPresenter> membersInjector,
      Provider<Boolean> isTabletProvider,
      Provider<StoreBannerEOSConfig> configProvider) {  
    return new StoreBannerCarouselPresenter_Factory(
        membersInjector, isTabletProvider, configProvider);
  }
}
