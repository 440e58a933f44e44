/*
 * Builds PurchaseConfirmationDialogNavigator instances for Dagger by holding one Provider per
 * constructor dependency and asking each for a value whenever get() runs. The static create method
 * and the constructor take the same six providers in the same order. get() passes their values to
 * the navigator constructor in that order too, so the three lists must stay aligned if the
 * navigator's constructor changes.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseConfirmationDialogNavigator_Factory implements Factory<PurchaseConfirmationDialogNavigator> {
  /**
   * Each provider field is read only in get(), never at construction, so dependencies are resolved
   * only when an instance is requested.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PurchaseDialogNavigator> purchaseDialogNavigatorProvider;

  private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  public PurchaseConfirmationDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PurchaseDialogNavigator> purchaseDialogNavigatorProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    this.activityProvider = activityProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.purchaseDialogNavigatorProvider = purchaseDialogNavigatorProvider;
    this.miniStoreDialogNavigatorProvider = miniStoreDialogNavigatorProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
  }

  @Override
  public PurchaseConfirmationDialogNavigator get() {
    // Every call builds a new navigator; whether the dependencies themselves are shared depends on
    // what each Provider returns.
    return new PurchaseConfirmationDialogNavigator(
        activityProvider.get(),
        applicationProvider.get(),
        eventBusProvider.get(),
        purchaseDialogNavigatorProvider.get(),
        miniStoreDialogNavigatorProvider.get(),
        currencyTaxonomyHelperProvider.get());
  }

  /**
   * Does the same as calling the constructor, but returns the result as the Factory interface
   * type.
   */
  public static Factory<PurchaseConfirmationDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PurchaseDialogNavigator> purchaseDialogNavigatorProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    return new PurchaseConfirmationDialogNavigator_Factory(
        activityProvider,
        applicationProvider,
        eventBusProvider,
        purchaseDialogNavigatorProvider,
        miniStoreDialogNavigatorProvider,
        currencyTaxonomyHelperProvider);
  }
}
