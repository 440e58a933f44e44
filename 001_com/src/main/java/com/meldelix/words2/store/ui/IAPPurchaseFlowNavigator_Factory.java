/*
 * Dagger Factory for IAPPurchaseFlowNavigator. It keeps one Provider for each of the navigator's
 * nine constructor arguments. Each get() asks every provider for a value and builds a new
 * navigator from those values. Whether the values are shared between navigators depends on how
 * each provider is scoped, not on this class.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IAPPurchaseFlowNavigator_Factory implements Factory<IAPPurchaseFlowNavigator> {
  /**
   * The providers are kept as they are and only asked for values inside get(), so building the
   * factory resolves none of the dependencies.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetIAPPurchaseFlowUseCase> purchaseFlowUseCaseProvider;

  private final Provider<IAPStartPurchaseUseCase> startPurchaseUseCaseProvider;

  private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider;

  /**
   * Takes the providers in the same order as the navigator constructor, so both lists have to
   * change together.
   */
  public IAPPurchaseFlowNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetIAPPurchaseFlowUseCase> purchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> startPurchaseUseCaseProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider) {
    this.activityProvider = activityProvider;
    this.eventBusProvider = eventBusProvider;
    this.purchaseFlowUseCaseProvider = purchaseFlowUseCaseProvider;
    this.startPurchaseUseCaseProvider = startPurchaseUseCaseProvider;
    this.miniStoreDialogNavigatorProvider = miniStoreDialogNavigatorProvider;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.forceGetPackagesUseCaseProvider = forceGetPackagesUseCaseProvider;
  }

  /**
   * Each call builds a new IAPPurchaseFlowNavigator. The arguments are passed by position, so they
   * must stay in the navigator constructor's order; for example, swapping the two use case
   * providers here would hand each use case to the other's parameter only if their types matched,
   * which they don't, so such a mistake fails to compile instead of wiring silently.
   */
  @Override
  public IAPPurchaseFlowNavigator get() {
    return new IAPPurchaseFlowNavigator(
        activityProvider.get(),
        eventBusProvider.get(),
        purchaseFlowUseCaseProvider.get(),
        startPurchaseUseCaseProvider.get(),
        miniStoreDialogNavigatorProvider.get(),
        confirmationDialogNavigatorProvider.get(),
        connectivityManagerProvider.get(),
        currencyTaxonomyHelperProvider.get(),
        forceGetPackagesUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the same nine providers in a new factory, with no other work.
   */
  public static Factory<IAPPurchaseFlowNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetIAPPurchaseFlowUseCase> purchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> startPurchaseUseCaseProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider) {
    return new IAPPurchaseFlowNavigator_Factory(
        activityProvider,
        eventBusProvider,
        purchaseFlowUseCaseProvider,
        startPurchaseUseCaseProvider,
        miniStoreDialogNavigatorProvider,
        confirmationDialogNavigatorProvider,
        connectivityManagerProvider,
        currencyTaxonomyHelperProvider,
        forceGetPackagesUseCaseProvider);
  }
}
