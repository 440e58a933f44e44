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
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link W3StorePresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class W3StorePresenterFactory {
  /**
   * Providers are kept rather than instances. Every create calls get() on all twenty-four, so
   * whether two store presenters share, for example, the banner carousel presenter or the ads-free
   * time-left presenter depends on those bindings' scopes.
   */
  private final Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider;
  private final Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactoryProvider;
  private final Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider;
  private final Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider;
  private final Provider<BundleManager> bundleManagerProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider;
  private final Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider;
  private final Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider;
  private final Provider<StoreBannerCarouselPresenter> bannerCarouselPresenterProvider;
  private final Provider<BundleOrOffersSectionHeaderPresenterFactory> bundleOrOffersSectionHeaderPresenterFactoryProvider;
  private final Provider<AdsFreeTimeLeftPresenter> adsFreeTimeLeftPresenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<OffersEOSConfig> offersEOSConfigProvider;
  private final Provider<W3OffersManager> offersManagerProvider;
  private final Provider<W3AdsFreeCooldownEOSConfig> adsFreeCooldownEOSConfigProvider;
  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
  private final Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider;
  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;
  /**
   * The store view context is injected through its own provider and is not derived from the
   * StoreView passed to create.
   */
  private final Provider<StoreView.StoreViewContext> storeViewContextProvider;
  /**
   * This header factory and the one at storeSectionHeaderPresenterFactoryProvider are different
   * types. Each goes to its own constructor slot, 2 and 24.
   */
  private final Provider<W3StoreSectionHeaderPresenterFactory> w3StoreSectionHeaderPresenterFactoryProvider;

  @Inject
  public W3StorePresenterFactory(
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider,
      Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactoryProvider,
      Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider,
      Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider,
      Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider,
      Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider,
      Provider<StoreBannerCarouselPresenter> bannerCarouselPresenterProvider,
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
    // These indices count this constructor's parameters from 1 to 24. A null provider fails at
    // injection time, not on first create.
    this.inventoryItemPresenterFactoryProvider = checkNotNull(inventoryItemPresenterFactoryProvider, 1);
    this.storeSectionHeaderPresenterFactoryProvider = checkNotNull(storeSectionHeaderPresenterFactoryProvider, 2);
    this.getValidProductTypesUseCaseProvider = checkNotNull(getValidProductTypesUseCaseProvider, 3);
    this.getStoreTabsUseCaseProvider = checkNotNull(getStoreTabsUseCaseProvider, 4);
    this.bundleManagerProvider = checkNotNull(bundleManagerProvider, 5);
    this.inventoryManagerProvider = checkNotNull(inventoryManagerProvider, 6);
    this.markStorePackageSeenUseCaseProvider = checkNotNull(markStorePackageSeenUseCaseProvider, 7);
    this.getShouldShowStoreFtueUseCaseProvider = checkNotNull(getShouldShowStoreFtueUseCaseProvider, 8);
    this.storeFtueDialogNavigatorProvider = checkNotNull(storeFtueDialogNavigatorProvider, 9);
    this.bannerCarouselPresenterProvider = checkNotNull(bannerCarouselPresenterProvider, 10);
    this.bundleOrOffersSectionHeaderPresenterFactoryProvider = checkNotNull(bundleOrOffersSectionHeaderPresenterFactoryProvider, 11);
    this.adsFreeTimeLeftPresenterProvider = checkNotNull(adsFreeTimeLeftPresenterProvider, 12);
    this.exceptionLoggerProvider = checkNotNull(exceptionLoggerProvider, 13);
    this.offersEOSConfigProvider = checkNotNull(offersEOSConfigProvider, 14);
    this.offersManagerProvider = checkNotNull(offersManagerProvider, 15);
    this.adsFreeCooldownEOSConfigProvider = checkNotNull(adsFreeCooldownEOSConfigProvider, 16);
    this.currencyTaxonomyHelperProvider = checkNotNull(currencyTaxonomyHelperProvider, 17);
    this.storeBannerEOSConfigProvider = checkNotNull(storeBannerEOSConfigProvider, 18);
    this.connectivityManagerProvider = checkNotNull(connectivityManagerProvider, 19);
    this.eventBusProvider = checkNotNull(eventBusProvider, 20);
    this.networkConnectionRequiredSectionProvider = checkNotNull(networkConnectionRequiredSectionProvider, 21);
    this.offlineDialogNavigatorProvider = checkNotNull(offlineDialogNavigatorProvider, 22);
    this.storeViewContextProvider = checkNotNull(storeViewContextProvider, 23);
    this.w3StoreSectionHeaderPresenterFactoryProvider = checkNotNull(w3StoreSectionHeaderPresenterFactoryProvider, 24);
  }

  /**
   * The StoreView is the only caller argument. Java evaluates arguments left to right, and the
   * view is the last one, so a null view is reported with index 25 only after all twenty-four
   * providers have been asked. Any side effects of creating those instances have already happened.
   */
  public W3StorePresenter create(StoreView storeView) {
    // Provider indices match the constructor's, 1 to 24, because the view comes last as 25. The
    // argument order must follow W3StorePresenter's constructor. To add a dependency, add a field,
    // a parameter, an assignment and an argument at the same position, and renumber the indices
    // after it, including the view's.
    return new W3StorePresenter(checkNotNull(inventoryItemPresenterFactoryProvider.get(), 1),
        checkNotNull(storeSectionHeaderPresenterFactoryProvider.get(), 2),
        checkNotNull(getValidProductTypesUseCaseProvider.get(), 3),
        checkNotNull(getStoreTabsUseCaseProvider.get(), 4),
        checkNotNull(bundleManagerProvider.get(), 5),
        checkNotNull(inventoryManagerProvider.get(), 6),
        checkNotNull(markStorePackageSeenUseCaseProvider.get(), 7),
        checkNotNull(getShouldShowStoreFtueUseCaseProvider.get(), 8),
        checkNotNull(storeFtueDialogNavigatorProvider.get(), 9),
        checkNotNull(bannerCarouselPresenterProvider.get(), 10),
        checkNotNull(bundleOrOffersSectionHeaderPresenterFactoryProvider.get(), 11),
        checkNotNull(adsFreeTimeLeftPresenterProvider.get(), 12),
        checkNotNull(exceptionLoggerProvider.get(), 13),
        checkNotNull(offersEOSConfigProvider.get(), 14),
        checkNotNull(offersManagerProvider.get(), 15),
        checkNotNull(adsFreeCooldownEOSConfigProvider.get(), 16),
        checkNotNull(currencyTaxonomyHelperProvider.get(), 17),
        checkNotNull(storeBannerEOSConfigProvider.get(), 18),
        checkNotNull(connectivityManagerProvider.get(), 19),
        checkNotNull(eventBusProvider.get(), 20),
        checkNotNull(networkConnectionRequiredSectionProvider.get(), 21),
        checkNotNull(offlineDialogNavigatorProvider.get(), 22),
        checkNotNull(storeViewContextProvider.get(), 23),
        checkNotNull(w3StoreSectionHeaderPresenterFactoryProvider.get(), 24),
        checkNotNull(storeView, 25));
  }

  /**
   * Returns the reference unchanged so each argument can be checked inline. The index only appears
   * in the exception message.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
