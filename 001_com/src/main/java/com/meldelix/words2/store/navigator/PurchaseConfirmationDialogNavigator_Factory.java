/*
 * Creates PurchaseConfirmationDialogNavigator instances for Dagger. The constructor stores one
 * provider per navigator dependency plus a members injector. Each get() draws a value from each
 * provider in constructor-parameter order, constructs the navigator, and lets the members injector
 * complete it before returning. create() is a static wrapper around the constructor that wires the
 * same six arguments in the same order.
 */
package com.meldelix.words2.store.navigator;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Stateless apart from the stored providers, so one factory can serve any number of get() calls.
 */
public final class PurchaseConfirmationDialogNavigator_Factory
    implements Factory<PurchaseConfirmationDialogNavigator> {
  /**
   * Runs after the constructor so injected fields never see a half-built navigator.
   */
  private final MembersInjector<PurchaseConfirmationDialogNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Queried on every get(), so each confirmation navigator may receive its own purchase dialog
   * navigator unless that provider is scoped.
   */
  private final Provider<PurchaseDialogNavigator> purchaseDialogNavigatorProvider;

  private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  public PurchaseConfirmationDialogNavigator_Factory(
      MembersInjector<PurchaseConfirmationDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PurchaseDialogNavigator> purchaseDialogNavigatorProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    // Null checks here depend on assertions being enabled at runtime; with them off, a null
    // provider surfaces only when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert purchaseDialogNavigatorProvider != null;
    this.purchaseDialogNavigatorProvider = purchaseDialogNavigatorProvider;
    assert miniStoreDialogNavigatorProvider != null;
    this.miniStoreDialogNavigatorProvider = miniStoreDialogNavigatorProvider;
    assert currencyTaxonomyHelperProvider != null;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
  }

  @Override
  public final PurchaseConfirmationDialogNavigator get() {
    // Argument order mirrors the navigator constructor: activity, event bus, purchase dialog
    // navigator, mini store navigator, currency helper. Changing one without the other silently
    // misroutes dependencies of matching types.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PurchaseConfirmationDialogNavigator(
            activityProvider.get(),
            eventBusProvider.get(),
            purchaseDialogNavigatorProvider.get(),
            miniStoreDialogNavigatorProvider.get(),
            currencyTaxonomyHelperProvider.get()));
  }

  /**
   * Equivalent to calling the constructor directly; it exists so callers can ask for the Factory
   * interface type.
   */
  public static Factory<PurchaseConfirmationDialogNavigator> create(
      MembersInjector<PurchaseConfirmationDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PurchaseDialogNavigator> purchaseDialogNavigatorProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    return new PurchaseConfirmationDialogNavigator_Factory(
        membersInjector,
        activityProvider,
        eventBusProvider,
        purchaseDialogNavigatorProvider,
        miniStoreDialogNavigatorProvider,
        currencyTaxonomyHelperProvider);
  }
}
