/*
 * Supplies W3IAPPurchaseFlowNavigatorFactory instances for dependency injection. The class holds
 * one Provider for each of the navigator's eleven @Provided dependencies. Each get() builds a new
 * factory and hands it those Providers themselves, not values taken from them, so no Provider is
 * called here. There is no Provider for the activity, because the navigator's activity parameter
 * is not @Provided and is given to the factory's create method on each call instead.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.store.ui.MiniStoreDialogNavigator;
import com.meldelix.wwf3.mysterybox.ui.BundleCelebrationMysteryBoxNavigator;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory interface, so the injector obtains the navigator factory by calling
 * get().
 */
public final class W3IAPPurchaseFlowNavigatorFactory_Factory implements Factory<W3IAPPurchaseFlowNavigatorFactory> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<W3OffersManager> offersManagerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider;

  private final Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider;

  private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;

  private final Provider<BundleCelebrationMysteryBoxNavigator> bundleCelebrationMysteryBoxNavigatorProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider;

  /**
   * Stores the Providers as given. None of them is called or checked here, so a null Provider is
   * kept as is.
   */
  public W3IAPPurchaseFlowNavigatorFactory_Factory(Provider<EventBus> eventBusProvider,
      Provider<W3OffersManager> offersManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<BundleCelebrationMysteryBoxNavigator> bundleCelebrationMysteryBoxNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.offersManagerProvider = offersManagerProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.getIAPPurchaseFlowUseCaseProvider = getIAPPurchaseFlowUseCaseProvider;
    this.iapStartPurchaseUseCaseProvider = iapStartPurchaseUseCaseProvider;
    this.miniStoreDialogNavigatorProvider = miniStoreDialogNavigatorProvider;
    this.bundleCelebrationMysteryBoxNavigatorProvider = bundleCelebrationMysteryBoxNavigatorProvider;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.forceGetPackagesUseCaseProvider = forceGetPackagesUseCaseProvider;
  }

  @Override
  public final W3IAPPurchaseFlowNavigatorFactory get() {
    return new W3IAPPurchaseFlowNavigatorFactory(eventBusProvider, offersManagerProvider,

        economyManagerProvider,

        getIAPPurchaseFlowUseCaseProvider,

        iapStartPurchaseUseCaseProvider,

        miniStoreDialogNavigatorProvider,

        bundleCelebrationMysteryBoxNavigatorProvider,

        confirmationDialogNavigatorProvider,

        connectivityManagerProvider,

        currencyTaxonomyHelperProvider,

        forceGetPackagesUseCaseProvider);
  }

  /**
   * Static entry point that wraps the same eleven Providers in a new instance. It returns that
   * instance typed as the Factory interface rather than as this class.
   */
  public static Factory<W3IAPPurchaseFlowNavigatorFactory> create(
      Provider<EventBus> eventBusProvider, Provider<W3OffersManager> offersManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<BundleCelebrationMysteryBoxNavigator> bundleCelebrationMysteryBoxNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider) {
    return new W3IAPPurchaseFlowNavigatorFactory_Factory(eventBusProvider, offersManagerProvider,
        economyManagerProvider, getIAPPurchaseFlowUseCaseProvider, iapStartPurchaseUseCaseProvider,
        miniStoreDialogNavigatorProvider, bundleCelebrationMysteryBoxNavigatorProvider,
        confirmationDialogNavigatorProvider, connectivityManagerProvider,
        currencyTaxonomyHelperProvider, forceGetPackagesUseCaseProvider);
  }
}
