/*
 * Builds W3IAPPurchaseFlowNavigator instances for dependency injection. The class holds a Provider
 * for each of the twelve constructor parameters, the activity included. Every get() asks each
 * Provider for a value and passes the values to the navigator's @Inject constructor. Each get()
 * therefore yields a new navigator, and whether the dependencies inside it are shared depends on
 * how each Provider is bound. Unlike W3IAPPurchaseFlowNavigatorFactory_Factory, which passes its
 * Providers along without calling them, this path resolves the activity through the injector
 * rather than taking it as a call argument.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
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
 * The injector calls get() when it needs a navigator itself, rather than building one through
 * W3IAPPurchaseFlowNavigatorFactory.
 */
public final class W3IAPPurchaseFlowNavigator_Factory implements Factory<W3IAPPurchaseFlowNavigator> {
  /**
   * Only this Factory holds a Provider for the activity. On the AutoFactory path the activity
   * arrives as an argument to create.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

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
   * Keeps the twelve Providers without calling them. Nothing is resolved until get() runs.
   */
  public W3IAPPurchaseFlowNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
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
    this.activityProvider = activityProvider;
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

  /**
   * Calls every Provider once per invocation and returns a new navigator built from the results.
   */
  @Override
  public final W3IAPPurchaseFlowNavigator get() {
    // The arguments follow the navigator constructor's order: activity, eventBus, offersManager
    // and economyManager come first. The two purchase use cases, the mini store and celebration
    // navigators, the confirmation dialog navigator, connectivity, the taxonomy helper and
    // forceGetPackagesUseCase follow.
    return new W3IAPPurchaseFlowNavigator(activityProvider.get(), eventBusProvider.get(),
        offersManagerProvider.get(), economyManagerProvider.get(),
        getIAPPurchaseFlowUseCaseProvider.get(), iapStartPurchaseUseCaseProvider.get(),
        miniStoreDialogNavigatorProvider.get(), bundleCelebrationMysteryBoxNavigatorProvider.get(),
        confirmationDialogNavigatorProvider.get(), connectivityManagerProvider.get(),
        currencyTaxonomyHelperProvider.get(), forceGetPackagesUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the twelve Providers in a new instance and returns it as the
   * Factory interface.
   */
  public static Factory<W3IAPPurchaseFlowNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider, Provider<EventBus> eventBusProvider,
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
    return new W3IAPPurchaseFlowNavigator_Factory(activityProvider, eventBusProvider,
        offersManagerProvider, economyManagerProvider, getIAPPurchaseFlowUseCaseProvider,
        iapStartPurchaseUseCaseProvider, miniStoreDialogNavigatorProvider,
        bundleCelebrationMysteryBoxNavigatorProvider, confirmationDialogNavigatorProvider,
        connectivityManagerProvider, currencyTaxonomyHelperProvider, forceGetPackagesUseCaseProvider);
  }
}
