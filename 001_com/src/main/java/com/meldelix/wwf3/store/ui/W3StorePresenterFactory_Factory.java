/*
 * A Dagger Factory for W3StorePresenterFactory that holds one Provider for each of the 24
 * @Provided parameters of W3StorePresenter. The static create method wires the providers in, and
 * get() builds a new presenter factory from them. The providers themselves are passed on, not
 * their values, so no dependency is resolved when the presenter factory is built. StoreView has no
 * provider here because the caller supplies it each time a presenter is created.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.domain.GetStoreTabsUseCase;
import com.meldelix.words2.economy.domain.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.domain.MarkStorePackageSeenUseCase;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.ui.InventoryItemPresenterFactory;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.store.ui.BundleOrOffersSectionHeaderPresenterFactory;
import com.meldelix.words2.store.ui.StoreBannerCarouselPresenter;
import com.meldelix.words2.store.ui.StoreBannerEOSConfig;
import com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator;
import com.meldelix.words2.store.ui.StoreSectionHeaderPresenterFactory;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf3.store.domain.W3AdsFreeCooldownEOSConfig;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no W3StorePresenterFactory of its own; every get() call returns a new one.
 */
public final class W3StorePresenterFactory_Factory implements Factory<W3StorePresenterFactory> {
  private final Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider;

  /**
   * Provides the base header factory that goes to the superclass; the app's own header factory
   * comes last, through w3StoreSectionHeaderPresenterFactoryProvider.
   */
  private final Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactoryProvider;

  private final Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider;

  private final Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider;

  private final Provider<BundleManager> bundleManagerProvider;

  /**
   * Feeds the inventory check that decides whether the temporary no-ads state is active and the
   * ads-free time-left cell may appear.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider;

  private final Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider;

  private final Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider;

  /**
   * Provides the banner carousel presenter, which is passed to the superclass and also stored by
   * W3StorePresenter.
   */
  private final Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider;

  private final Provider<BundleOrOffersSectionHeaderPresenterFactory> bundleOrOffersSectionHeaderPresenterFactoryProvider;

  /**
   * Provides the time-left presenter; W3StorePresenter keeps the one instance it is given and
   * inserts it at most once per built list.
   */
  private final Provider<AdsFreeTimeLeftPresenter> adsFreeTimeLeftPresenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Provides the config that gates the offers branch, which adds the header, title and timer above
   * offers items.
   */
  private final Provider<OffersEOSConfig> offersEOSConfigProvider;

  /**
   * Provides the manager that supplies each offers header's title and remaining-time text.
   */
  private final Provider<W3OffersManager> offersManagerProvider;

  /**
   * Provides the config that turns the ads-free time-left cell on or off while temporary no-ads is
   * active.
   */
  private final Provider<W3AdsFreeCooldownEOSConfig> adsFreeCooldownEOSConfigProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  /**
   * Provides the view context that W3StorePresenter applies to every item presenter it lays out.
   */
  private final Provider<StoreView.StoreViewContext> storeViewContextProvider;

  /**
   * Provides the app-specific header factory, the one W3StorePresenter uses for ordinary subtab
   * headers so that each carries a product identifier.
   */
  private final Provider<W3StoreSectionHeaderPresenterFactory> w3StoreSectionHeaderPresenterFactoryProvider;

  /**
   * Only stores the providers and calls none of them, so constructing this object resolves nothing
   * in the graph.
   */
  public W3StorePresenterFactory_Factory(
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider,
      Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactoryProvider,
      Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider,
      Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider,
      Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider,
      Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider,
      Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider,
      Provider<BundleOrOffersSectionHeaderPresenterFactory> bundleOrOffersSectionHeaderPresenterFactoryProvider,
      Provider<AdsFreeTimeLeftPresenter> adsFreeTimeLeftPresenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<OffersEOSConfig> offersEOSConfigProvider,
      Provider<W3OffersManager> offersManagerProvider,
      Provider<W3AdsFreeCooldownEOSConfig> adsFreeCooldownEOSConfigProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<StoreView.StoreViewContext> storeViewContextProvider,
      Provider<W3StoreSectionHeaderPresenterFactory> w3StoreSectionHeaderPresenterFactoryProvider) {
    this.inventoryItemPresenterFactoryProvider = inventoryItemPresenterFactoryProvider;
    this.storeSectionHeaderPresenterFactoryProvider = storeSectionHeaderPresenterFactoryProvider;
    this.getValidProductTypesUseCaseProvider = getValidProductTypesUseCaseProvider;
    this.getStoreTabsUseCaseProvider = getStoreTabsUseCaseProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.markStorePackageSeenUseCaseProvider = markStorePackageSeenUseCaseProvider;
    this.getShouldShowStoreFtueUseCaseProvider = getShouldShowStoreFtueUseCaseProvider;
    this.storeFtueDialogNavigatorProvider = storeFtueDialogNavigatorProvider;
    this.storeBannerCarouselPresenterProvider = storeBannerCarouselPresenterProvider;
    this.bundleOrOffersSectionHeaderPresenterFactoryProvider = bundleOrOffersSectionHeaderPresenterFactoryProvider;
    this.adsFreeTimeLeftPresenterProvider = adsFreeTimeLeftPresenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.offersEOSConfigProvider = offersEOSConfigProvider;
    this.offersManagerProvider = offersManagerProvider;
    this.adsFreeCooldownEOSConfigProvider = adsFreeCooldownEOSConfigProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.storeBannerEOSConfigProvider = storeBannerEOSConfigProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkConnectionRequiredSectionProvider = networkConnectionRequiredSectionProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.storeViewContextProvider = storeViewContextProvider;
    this.w3StoreSectionHeaderPresenterFactoryProvider = w3StoreSectionHeaderPresenterFactoryProvider;
  }

  /**
   * Forwards every stored provider unchanged, in the field order, to a new
   * W3StorePresenterFactory.
   */
  @Override
  public final W3StorePresenterFactory get() {
    return new W3StorePresenterFactory(
        inventoryItemPresenterFactoryProvider,
        storeSectionHeaderPresenterFactoryProvider,
        getValidProductTypesUseCaseProvider,
        getStoreTabsUseCaseProvider,
        bundleManagerProvider,
        inventoryManagerProvider,
        markStorePackageSeenUseCaseProvider,
        getShouldShowStoreFtueUseCaseProvider,
        storeFtueDialogNavigatorProvider,
        storeBannerCarouselPresenterProvider,
        bundleOrOffersSectionHeaderPresenterFactoryProvider,
        adsFreeTimeLeftPresenterProvider,
        exceptionLoggerProvider,
        offersEOSConfigProvider,
        offersManagerProvider,
        adsFreeCooldownEOSConfigProvider,
        currencyTaxonomyHelperProvider,
        storeBannerEOSConfigProvider,
        connectivityManagerProvider,
        eventBusProvider,
        networkConnectionRequiredSectionProvider,
        offlineDialogNavigatorProvider,
        storeViewContextProvider,
        w3StoreSectionHeaderPresenterFactoryProvider);
  }

  /**
   * Static entry point that builds this factory; it is equivalent to calling the constructor with
   * the same providers in the same order.
   */
  public static Factory<W3StorePresenterFactory> create(
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider,
      Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactoryProvider,
      Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider,
      Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider,
      Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider,
      Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider,
      Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider,
      Provider<BundleOrOffersSectionHeaderPresenterFactory> bundleOrOffersSectionHeaderPresenterFactoryProvider,
      Provider<AdsFreeTimeLeftPresenter> adsFreeTimeLeftPresenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<OffersEOSConfig> offersEOSConfigProvider,
      Provider<W3OffersManager> offersManagerProvider,
      Provider<W3AdsFreeCooldownEOSConfig> adsFreeCooldownEOSConfigProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<StoreView.StoreViewContext> storeViewContextProvider,
      Provider<W3StoreSectionHeaderPresenterFactory> w3StoreSectionHeaderPresenterFactoryProvider) {
    return new W3StorePresenterFactory_Factory(
        inventoryItemPresenterFactoryProvider,
        storeSectionHeaderPresenterFactoryProvider,
        getValidProductTypesUseCaseProvider,
        getStoreTabsUseCaseProvider,
        bundleManagerProvider,
        inventoryManagerProvider,
        markStorePackageSeenUseCaseProvider,
        getShouldShowStoreFtueUseCaseProvider,
        storeFtueDialogNavigatorProvider,
        storeBannerCarouselPresenterProvider,
        bundleOrOffersSectionHeaderPresenterFactoryProvider,
        adsFreeTimeLeftPresenterProvider,
        exceptionLoggerProvider,
        offersEOSConfigProvider,
        offersManagerProvider,
        adsFreeCooldownEOSConfigProvider,
        currencyTaxonomyHelperProvider,
        storeBannerEOSConfigProvider,
        connectivityManagerProvider,
        eventBusProvider,
        networkConnectionRequiredSectionProvider,
        offlineDialogNavigatorProvider,
        storeViewContextProvider,
        w3StoreSectionHeaderPresenterFactoryProvider);
  }
}
