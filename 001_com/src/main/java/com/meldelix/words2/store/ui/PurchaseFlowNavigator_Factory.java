/*
 * Builds PurchaseFlowNavigator instances for Dagger. On each get call it reads one value from each
 * of its four providers and passes them to the navigator's constructor in that order. The
 * constructor only stores the providers, so nothing is resolved until get is called. The static
 * create method wraps the same four providers in a new factory. Whether separate get calls share
 * an activity or navigator instance depends on how the supplied providers are scoped.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseFlowNavigator_Factory implements Factory<PurchaseFlowNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<MiniStoreDialogNavigator> miniStoreNavigatorProvider;

  private final Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationNavigatorProvider;

  private final Provider<PurchaseFlowFragmentFactory> fragmentFactoryProvider;

  public PurchaseFlowNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MiniStoreDialogNavigator> miniStoreNavigatorProvider,
      Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationNavigatorProvider,
      Provider<PurchaseFlowFragmentFactory> fragmentFactoryProvider) {
    this.activityProvider = activityProvider;
    this.miniStoreNavigatorProvider = miniStoreNavigatorProvider;
    this.purchaseConfirmationNavigatorProvider = purchaseConfirmationNavigatorProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  @Override
  public PurchaseFlowNavigator get() {
    return new PurchaseFlowNavigator(
        activityProvider.get(),
        miniStoreNavigatorProvider.get(),
        purchaseConfirmationNavigatorProvider.get(),
        fragmentFactoryProvider.get());
  }

  public static Factory<PurchaseFlowNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MiniStoreDialogNavigator> miniStoreNavigatorProvider,
      Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationNavigatorProvider,
      Provider<PurchaseFlowFragmentFactory> fragmentFactoryProvider) {
    return new PurchaseFlowNavigator_Factory(
        activityProvider, 
        miniStoreNavigatorProvider, 
        purchaseConfirmationNavigatorProvider, 
        fragmentFactoryProvider);
  }
}
