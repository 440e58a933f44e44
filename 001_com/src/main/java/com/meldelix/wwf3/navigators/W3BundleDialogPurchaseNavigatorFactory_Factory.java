/*
 * Lets Dagger supply W3BundleDialogPurchaseNavigatorFactory. It holds one Provider for each
 * dependency the navigator takes as @Provided. get() hands those providers themselves, unresolved,
 * to a new factory, leaving to that factory the choice of when to call them. The static create()
 * builds this Factory from the same six providers.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3BundleDialogPurchaseNavigatorFactory_Factory implements Factory<W3BundleDialogPurchaseNavigatorFactory> {
  private final Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider;

  private final Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  /**
   * The constructor only stores the providers. None is called here, so building this Factory
   * creates none of the dependencies.
   */
  public W3BundleDialogPurchaseNavigatorFactory_Factory(
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    this.confirmationDialogNavigatorFactoryProvider = confirmationDialogNavigatorFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.getIAPPurchaseFlowUseCaseProvider = getIAPPurchaseFlowUseCaseProvider;
    this.iapStartPurchaseUseCaseProvider = iapStartPurchaseUseCaseProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
  }

  @Override
  public W3BundleDialogPurchaseNavigatorFactory get() {
    // Each call returns a new factory, and nothing is cached. The argument order must match that
    // factory's constructor, because several parameters differ only in their Provider type.
    return new W3BundleDialogPurchaseNavigatorFactory(confirmationDialogNavigatorFactoryProvider, eventBusProvider, connectivityManagerProvider, getIAPPurchaseFlowUseCaseProvider, iapStartPurchaseUseCaseProvider, currencyTaxonomyHelperProvider);
  }

  /**
   * Static counterpart of the constructor, returning the instance typed as the Factory interface
   * that Dagger consumes.
   */
  public static Factory<W3BundleDialogPurchaseNavigatorFactory> create(
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    return new W3BundleDialogPurchaseNavigatorFactory_Factory(confirmationDialogNavigatorFactoryProvider, eventBusProvider, connectivityManagerProvider, getIAPPurchaseFlowUseCaseProvider, iapStartPurchaseUseCaseProvider, currencyTaxonomyHelperProvider);
  }
}
