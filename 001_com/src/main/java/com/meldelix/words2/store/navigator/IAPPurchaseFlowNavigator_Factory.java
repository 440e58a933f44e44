/*
 * Supplies IAPPurchaseFlowNavigator instances for dependency injection. It keeps one provider for
 * each constructor argument. Each get call asks every provider for a value, builds a new navigator
 * from those values and then runs member injection on it. create is a static shorthand for the
 * constructor, with the same argument order. Construction order matters only in that the member
 * injector sees a fully constructed navigator.
 */
package com.meldelix.words2.store.navigator;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IAPPurchaseFlowNavigator_Factory implements Factory<IAPPurchaseFlowNavigator> {
  /**
   * Applied after construction so any field or method injection runs on the finished object.
   */
  private final MembersInjector<IAPPurchaseFlowNavigator> membersInjector;
  /**
   * Supplies the activity the navigator uses for fragment transactions and dialogs.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider;
  private final Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider;
  /**
   * Supplies the mini store navigator used to return to a store after a purchase result.
   */
  private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;
  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  public IAPPurchaseFlowNavigator_Factory(
      MembersInjector<IAPPurchaseFlowNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert getIAPPurchaseFlowUseCaseProvider != null;
    this.getIAPPurchaseFlowUseCaseProvider = getIAPPurchaseFlowUseCaseProvider;
    assert iapStartPurchaseUseCaseProvider != null;
    this.iapStartPurchaseUseCaseProvider = iapStartPurchaseUseCaseProvider;
    assert miniStoreDialogNavigatorProvider != null;
    this.miniStoreDialogNavigatorProvider = miniStoreDialogNavigatorProvider;
    assert confirmationDialogNavigatorProvider != null;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert currencyTaxonomyHelperProvider != null;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
  }

  @Override
  public IAPPurchaseFlowNavigator get() {
    // Each provider is queried on every call, so whether instances are shared depends on how each
    // provider is scoped, not on this factory. injectMembers returns the same instance it was
    // given after injecting it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new IAPPurchaseFlowNavigator(
            activityProvider.get(),
            eventBusProvider.get(),
            getIAPPurchaseFlowUseCaseProvider.get(),
            iapStartPurchaseUseCaseProvider.get(),
            miniStoreDialogNavigatorProvider.get(),
            confirmationDialogNavigatorProvider.get(),
            connectivityManagerProvider.get(),
            currencyTaxonomyHelperProvider.get()));
  }

  /**
   * Returns the factory through its Factory interface; the argument order mirrors the constructor
   * exactly.
   */
  public static Factory<IAPPurchaseFlowNavigator> create(
      MembersInjector<IAPPurchaseFlowNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider,
      Provider<IAPStartPurchaseUseCase> iapStartPurchaseUseCaseProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
    return new IAPPurchaseFlowNavigator_Factory(
        membersInjector,
        activityProvider,
        eventBusProvider,
        getIAPPurchaseFlowUseCaseProvider,
        iapStartPurchaseUseCaseProvider,
        miniStoreDialogNavigatorProvider,
        confirmationDialogNavigatorProvider,
        connectivityManagerProvider,
        currencyTaxonomyHelperProvider);
  }
}
