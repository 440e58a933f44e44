package com.meldelix.words2.store.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.domain.GetStoreTabsUseCase;
import com.meldelix.words2.economy.domain.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.domain.MarkStorePackageSeenUseCase;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.ui.InventoryItemPresenterFactory;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.store.domain.BundleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds StorePresenterFactory from one provider per injected dependency of
 * StorePresenter.
 */
public final class StorePresenterFactory_Factory implements Factory<StorePresenterFactory> {
  private final Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider;

  private final Provider<StoreSectionHeaderPresenterFactory> sectionHeaderPresenterFactoryProvider;

  private final Provider<GetValidProductTypesUseCase> validProductTypesUseCaseProvider;

  private final Provider<GetStoreTabsUseCase> storeTabsUseCaseProvider;

  private final Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider;

  private final Provider<GetShouldShowStoreFtueUseCase> shouldShowStoreFtueUseCaseProvider;

  private final Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider;

  private final Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<BundleManager> bundleManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<StoreView.StoreViewContext> storeViewContextProvider;

  /**
   * The parameter order must match the StorePresenterFactory constructor exactly, because the
   * providers are passed through by position.
   */
  public StorePresenterFactory_Factory(
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider,
      Provider<StoreSectionHeaderPresenterFactory> sectionHeaderPresenterFactoryProvider,
      Provider<GetValidProductTypesUseCase> validProductTypesUseCaseProvider,
      Provider<GetStoreTabsUseCase> storeTabsUseCaseProvider,
      Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider,
      Provider<GetShouldShowStoreFtueUseCase> shouldShowStoreFtueUseCaseProvider,
      Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider,
      Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<StoreView.StoreViewContext> storeViewContextProvider) {
    this.inventoryItemPresenterFactoryProvider = inventoryItemPresenterFactoryProvider;
    this.sectionHeaderPresenterFactoryProvider = sectionHeaderPresenterFactoryProvider;
    this.validProductTypesUseCaseProvider = validProductTypesUseCaseProvider;
    this.storeTabsUseCaseProvider = storeTabsUseCaseProvider;
    this.markStorePackageSeenUseCaseProvider = markStorePackageSeenUseCaseProvider;
    this.shouldShowStoreFtueUseCaseProvider = shouldShowStoreFtueUseCaseProvider;
    this.storeFtueDialogNavigatorProvider = storeFtueDialogNavigatorProvider;
    this.storeBannerCarouselPresenterProvider = storeBannerCarouselPresenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.storeBannerEOSConfigProvider = storeBannerEOSConfigProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkConnectionRequiredSectionProvider = networkConnectionRequiredSectionProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.storeViewContextProvider = storeViewContextProvider;
  }

  /**
   * Providers are handed over without calling them, so each dependency is resolved only when a
   * StorePresenter is created.
   */
  @Override
  public final StorePresenterFactory get() {
    return new StorePresenterFactory(
        inventoryItemPresenterFactoryProvider,
        sectionHeaderPresenterFactoryProvider,
        validProductTypesUseCaseProvider,
        storeTabsUseCaseProvider,
        markStorePackageSeenUseCaseProvider,
        shouldShowStoreFtueUseCaseProvider,
        storeFtueDialogNavigatorProvider,
        storeBannerCarouselPresenterProvider,
        exceptionLoggerProvider,
        currencyTaxonomyHelperProvider,
        storeBannerEOSConfigProvider,
        connectivityManagerProvider,
        bundleManagerProvider,
        eventBusProvider,
        networkConnectionRequiredSectionProvider,
        offlineDialogNavigatorProvider,
        storeViewContextProvider);
  }

  /**
   * Static entry point that wraps the given providers in a new factory instance; it does no
   * validation or caching.
   */
  public static Factory<StorePresenterFactory> create(
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider,
      Provider<StoreSectionHeaderPresenterFactory> sectionHeaderPresenterFactoryProvider,
      Provider<GetValidProductTypesUseCase> validProductTypesUseCaseProvider,
      Provider<GetStoreTabsUseCase> storeTabsUseCaseProvider,
      Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider,
      Provider<GetShouldShowStoreFtueUseCase> shouldShowStoreFtueUseCaseProvider,
      Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider,
      Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<StoreView.StoreViewContext> storeViewContextProvider) {
    return new StorePresenterFactory_Factory(
        inventoryItemPresenterFactoryProvider,
        sectionHeaderPresenterFactoryProvider,
        validProductTypesUseCaseProvider,
        storeTabsUseCaseProvider,
        markStorePackageSeenUseCaseProvider,
        shouldShowStoreFtueUseCaseProvider,
        storeFtueDialogNavigatorProvider,
        storeBannerCarouselPresenterProvider,
        exceptionLoggerProvider,
        currencyTaxonomyHelperProvider,
        storeBannerEOSConfigProvider,
        connectivityManagerProvider,
        bundleManagerProvider,
        eventBusProvider,
        networkConnectionRequiredSectionProvider,
        offlineDialogNavigatorProvider,
        storeViewContextProvider);
  }
}
