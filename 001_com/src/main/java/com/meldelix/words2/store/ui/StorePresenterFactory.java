package com.meldelix.words2.store.ui;

import android.app.Activity;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.common.collect.Iterables;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.domain.GetStoreTabsUseCase;
import com.meldelix.words2.economy.domain.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.domain.MarkStorePackageSeenUseCase;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.ui.InventoryItemPresenterFactory;
import com.meldelix.words2.store.data.StoreBannerDataResult;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Provider;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

/**
 * Creates {@link StorePresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class StorePresenterFactory {
  private final Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider;
  private final Provider<StoreSectionHeaderPresenterFactory> sectionHeaderPresenterFactoryProvider;
  private final Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider;
  private final Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider;
  private final Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider;
  private final Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider;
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

  @Inject
  public StorePresenterFactory(
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider,
      Provider<StoreSectionHeaderPresenterFactory> sectionHeaderPresenterFactoryProvider,
      Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider,
      Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider,
      Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider,
      Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider,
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
    this.inventoryItemPresenterFactoryProvider = checkNotNull(inventoryItemPresenterFactoryProvider, 1);
    this.sectionHeaderPresenterFactoryProvider = checkNotNull(sectionHeaderPresenterFactoryProvider, 2);
    this.getValidProductTypesUseCaseProvider = checkNotNull(getValidProductTypesUseCaseProvider, 3);
    this.getStoreTabsUseCaseProvider = checkNotNull(getStoreTabsUseCaseProvider, 4);
    this.markStorePackageSeenUseCaseProvider = checkNotNull(markStorePackageSeenUseCaseProvider, 5);
    this.getShouldShowStoreFtueUseCaseProvider = checkNotNull(getShouldShowStoreFtueUseCaseProvider, 6);
    this.storeFtueDialogNavigatorProvider = checkNotNull(storeFtueDialogNavigatorProvider, 7);
    this.storeBannerCarouselPresenterProvider = checkNotNull(storeBannerCarouselPresenterProvider, 8);
    this.exceptionLoggerProvider = checkNotNull(exceptionLoggerProvider, 9);
    this.currencyTaxonomyHelperProvider = checkNotNull(currencyTaxonomyHelperProvider, 10);
    this.storeBannerEOSConfigProvider = checkNotNull(storeBannerEOSConfigProvider, 11);
    this.connectivityManagerProvider = checkNotNull(connectivityManagerProvider, 12);
    this.bundleManagerProvider = checkNotNull(bundleManagerProvider, 13);
    this.eventBusProvider = checkNotNull(eventBusProvider, 14);
    this.networkConnectionRequiredSectionProvider = checkNotNull(networkConnectionRequiredSectionProvider, 15);
    this.offlineDialogNavigatorProvider = checkNotNull(offlineDialogNavigatorProvider, 16);
    this.storeViewContextProvider = checkNotNull(storeViewContextProvider, 17);
  }

  public StorePresenter create(StoreView fragmentView) {
    return new StorePresenter(checkNotNull(inventoryItemPresenterFactoryProvider.get(), 1), checkNotNull(sectionHeaderPresenterFactoryProvider.get(), 2), checkNotNull(getValidProductTypesUseCaseProvider.get(), 3), checkNotNull(getStoreTabsUseCaseProvider.get(), 4), checkNotNull(markStorePackageSeenUseCaseProvider.get(), 5), checkNotNull(getShouldShowStoreFtueUseCaseProvider.get(), 6), checkNotNull(storeFtueDialogNavigatorProvider.get(), 7), checkNotNull(storeBannerCarouselPresenterProvider.get(), 8), checkNotNull(exceptionLoggerProvider.get(), 9), checkNotNull(currencyTaxonomyHelperProvider.get(), 10), checkNotNull(storeBannerEOSConfigProvider.get(), 11), checkNotNull(connectivityManagerProvider.get(), 12), checkNotNull(bundleManagerProvider.get(), 13), checkNotNull(eventBusProvider.get(), 14), checkNotNull(networkConnectionRequiredSectionProvider.get(), 15), checkNotNull(offlineDialogNavigatorProvider.get(), 16), checkNotNull(storeViewContextProvider.get(), 17), checkNotNull(fragmentView, 18));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
