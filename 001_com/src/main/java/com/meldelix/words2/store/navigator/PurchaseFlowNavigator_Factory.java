/*
 * Builds PurchaseFlowNavigator instances for Dagger. It holds one provider per constructor
 * argument plus a members injector. On every get it asks each provider for a value, calls the
 * constructor, then runs member injection on the new object. The static create method only wraps
 * the constructor.
 */
package com.meldelix.words2.store.navigator;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PurchaseFlowNavigator_Factory implements Factory<PurchaseFlowNavigator> {
  private final MembersInjector<PurchaseFlowNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<MiniStoreDialogNavigator> miniStoreNavigatorProvider;

  private final Provider<PurchaseConfirmationDialogNavigator>
      purchaseConfirmationNavigatorProvider;

  public PurchaseFlowNavigator_Factory(
      MembersInjector<PurchaseFlowNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MiniStoreDialogNavigator> miniStoreNavigatorProvider,
      Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationNavigatorProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and get then fails with a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert miniStoreNavigatorProvider != null;
    this.miniStoreNavigatorProvider = miniStoreNavigatorProvider;
    assert purchaseConfirmationNavigatorProvider != null;
    this.purchaseConfirmationNavigatorProvider = purchaseConfirmationNavigatorProvider;
  }

  @Override
  public PurchaseFlowNavigator get() {
    // Provider order must match the PurchaseFlowNavigator constructor parameters. injectMembers
    // applies field and method injection to the instance and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PurchaseFlowNavigator(
            activityProvider.get(),
            miniStoreNavigatorProvider.get(),
            purchaseConfirmationNavigatorProvider.get()));
  }

  public static Factory<PurchaseFlowNavigator> create(
      MembersInjector<PurchaseFlowNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MiniStoreDialogNavigator> miniStoreNavigatorProvider,
      Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationNavigatorProvider) {
    return new PurchaseFlowNavigator_Factory(
        membersInjector,
        activityProvider,
        miniStoreNavigatorProvider,
        purchaseConfirmationNavigatorProvider);
  }
}
