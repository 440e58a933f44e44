/*
 * Supplies StorePresenterFactory instances to the dependency graph. It keeps one Provider for each
 * of the thirteen @Provided constructor parameters of StorePresenter, in the same order. On every
 * get() it passes the Provider objects themselves, not values taken from them, to a new
 * StorePresenterFactory. The StoreView is not among them, being the one parameter of that
 * constructor not marked @Provided.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.usecase.GetStoreTabsUseCase;
import com.meldelix.words2.economy.usecase.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.usecase.MarkStorePackageSeenUseCase;
import com.meldelix.words2.inventory.ui.presenter.InventoryItemPresenterFactory;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.store.StoreBannerEOSConfig;
import com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger's Factory so the graph can ask it for a StorePresenterFactory through get().
 */
public final class StorePresenterFactory_Factory implements Factory<StorePresenterFactory> {
  /**
   * Each field holds a Provider exactly as received; nothing is resolved or cached when this
   * object is built.
   */
  private final Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider;
  private final Provider<StoreSectionHeaderPresenterFactory> sectionHeaderPresenterFactoryProvider;
  private final Provider<GetValidProductTypesUseCase> validProductTypesUseCaseProvider;
  private final Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider;
  private final Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider;
  private final Provider<GetShouldShowStoreFtueUseCase> shouldShowStoreFtueUseCaseProvider;
  private final Provider<StoreFtueDialogNavigator> ftueDialogNavigatorProvider;
  private final Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
  private final Provider<StoreBannerEOSConfig> storeBannerEosConfigProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public StorePresenterFactory_Factory(
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider, 
      Provider<StoreSectionHeaderPresenterFactory> sectionHeaderPresenterFactoryProvider, 
      Provider<GetValidProductTypesUseCase> validProductTypesUseCaseProvider, 
      Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider, 
      Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider, 
      Provider<GetShouldShowStoreFtueUseCase> shouldShowStoreFtueUseCaseProvider, 
      Provider<StoreFtueDialogNavigator> ftueDialogNavigatorProvider, 
      Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider, 
      Provider<StoreBannerEOSConfig> storeBannerEosConfigProvider, 
      Provider<Words2ConnectivityManager> connectivityManagerProvider, 
      Provider<EventBus> eventBusProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored without complaint.
    assert inventoryItemPresenterFactoryProvider != null;
    this.inventoryItemPresenterFactoryProvider = inventoryItemPresenterFactoryProvider;
    assert sectionHeaderPresenterFactoryProvider != null;
    this.sectionHeaderPresenterFactoryProvider = sectionHeaderPresenterFactoryProvider;
    assert validProductTypesUseCaseProvider != null;
    this.validProductTypesUseCaseProvider = validProductTypesUseCaseProvider;
    assert getStoreTabsUseCaseProvider != null;
    this.getStoreTabsUseCaseProvider = getStoreTabsUseCaseProvider;
    assert markStorePackageSeenUseCaseProvider != null;
    this.markStorePackageSeenUseCaseProvider = markStorePackageSeenUseCaseProvider;
    assert shouldShowStoreFtueUseCaseProvider != null;
    this.shouldShowStoreFtueUseCaseProvider = shouldShowStoreFtueUseCaseProvider;
    assert ftueDialogNavigatorProvider != null;
    this.ftueDialogNavigatorProvider = ftueDialogNavigatorProvider;
    assert storeBannerCarouselPresenterProvider != null;
    this.storeBannerCarouselPresenterProvider = storeBannerCarouselPresenterProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert currencyTaxonomyHelperProvider != null;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    assert storeBannerEosConfigProvider != null;
    this.storeBannerEosConfigProvider = storeBannerEosConfigProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Builds a new StorePresenterFactory on each call rather than caching one, so two calls give two
   * distinct factories sharing the same providers.
   */
  @Override
  public StorePresenterFactory get() {
    return new StorePresenterFactory(inventoryItemPresenterFactoryProvider, sectionHeaderPresenterFactoryProvider, validProductTypesUseCaseProvider, getStoreTabsUseCaseProvider, markStorePackageSeenUseCaseProvider, shouldShowStoreFtueUseCaseProvider, ftueDialogNavigatorProvider, storeBannerCarouselPresenterProvider, exceptionLoggerProvider, currencyTaxonomyHelperProvider, storeBannerEosConfigProvider, connectivityManagerProvider, eventBusProvider);
  }

  /**
   * Static entry point equivalent to calling the constructor, returning the result typed as the
   * Factory interface.
   */
  public static Factory<StorePresenterFactory> create(
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider, 
      Provider<StoreSectionHeaderPresenterFactory> sectionHeaderPresenterFactoryProvider, 
      Provider<GetValidProductTypesUseCase> validProductTypesUseCaseProvider, 
      Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider, 
      Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider, 
      Provider<GetShouldShowStoreFtueUseCase> shouldShowStoreFtueUseCaseProvider, 
      Provider<StoreFtueDialogNavigator> ftueDialogNavigatorProvider, 
      Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider, 
      Provider<StoreBannerEOSConfig> storeBannerEosConfigProvider, 
      Provider<Words2ConnectivityManager> connectivityManagerProvider, 
      Provider<EventBus> eventBusProvider) {  
    return new StorePresenterFactory_Factory(inventoryItemPresenterFactoryProvider, sectionHeaderPresenterFactoryProvider, validProductTypesUseCaseProvider, getStoreTabsUseCaseProvider, markStorePackageSeenUseCaseProvider, shouldShowStoreFtueUseCaseProvider, ftueDialogNavigatorProvider, storeBannerCarouselPresenterProvider, exceptionLoggerProvider, currencyTaxonomyHelperProvider, storeBannerEosConfigProvider, connectivityManagerProvider, eventBusProvider);
  }
}
