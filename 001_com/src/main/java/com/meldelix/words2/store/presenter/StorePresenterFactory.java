package com.meldelix.words2.store.presenter;

import android.app.Activity;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.common.collect.Iterables;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.usecase.GetStoreTabsUseCase;
import com.meldelix.words2.economy.usecase.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.usecase.MarkStorePackageSeenUseCase;
import com.meldelix.words2.inventory.ui.presenter.InventoryItemPresenter;
import com.meldelix.words2.inventory.ui.presenter.InventoryItemPresenterFactory;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.store.StoreBannerEOSConfig;
import com.meldelix.words2.store.StoreTab;
import com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Provider;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Creates {@link StorePresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class StorePresenterFactory {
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

  @Inject
  public StorePresenterFactory(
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
    this.inventoryItemPresenterFactoryProvider = checkNotNull(inventoryItemPresenterFactoryProvider, 1);
    this.sectionHeaderPresenterFactoryProvider = checkNotNull(sectionHeaderPresenterFactoryProvider, 2);
    this.validProductTypesUseCaseProvider = checkNotNull(validProductTypesUseCaseProvider, 3);
    this.getStoreTabsUseCaseProvider = checkNotNull(getStoreTabsUseCaseProvider, 4);
    this.markStorePackageSeenUseCaseProvider = checkNotNull(markStorePackageSeenUseCaseProvider, 5);
    this.shouldShowStoreFtueUseCaseProvider = checkNotNull(shouldShowStoreFtueUseCaseProvider, 6);
    this.ftueDialogNavigatorProvider = checkNotNull(ftueDialogNavigatorProvider, 7);
    this.storeBannerCarouselPresenterProvider = checkNotNull(storeBannerCarouselPresenterProvider, 8);
    this.exceptionLoggerProvider = checkNotNull(exceptionLoggerProvider, 9);
    this.currencyTaxonomyHelperProvider = checkNotNull(currencyTaxonomyHelperProvider, 10);
    this.storeBannerEosConfigProvider = checkNotNull(storeBannerEosConfigProvider, 11);
    this.connectivityManagerProvider = checkNotNull(connectivityManagerProvider, 12);
    this.eventBusProvider = checkNotNull(eventBusProvider, 13);
  }

  public StorePresenter create(StoreView view) {
    return new StorePresenter(checkNotNull(inventoryItemPresenterFactoryProvider.get(), 1), checkNotNull(sectionHeaderPresenterFactoryProvider.get(), 2), checkNotNull(validProductTypesUseCaseProvider.get(), 3), checkNotNull(getStoreTabsUseCaseProvider.get(), 4), checkNotNull(markStorePackageSeenUseCaseProvider.get(), 5), checkNotNull(shouldShowStoreFtueUseCaseProvider.get(), 6), checkNotNull(ftueDialogNavigatorProvider.get(), 7), checkNotNull(storeBannerCarouselPresenterProvider.get(), 8), checkNotNull(exceptionLoggerProvider.get(), 9), checkNotNull(currencyTaxonomyHelperProvider.get(), 10), checkNotNull(storeBannerEosConfigProvider.get(), 11), checkNotNull(connectivityManagerProvider.get(), 12), checkNotNull(eventBusProvider.get(), 13), checkNotNull(view, 14));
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
