/*
 * Creates PurchaseDialogNavigator instances for Dagger from twelve providers and a members
 * injector. Each get() takes one value from every provider, in constructor-parameter order, builds
 * the navigator and runs the members injector on it. Building the navigator also triggers its
 * one-time user lookup, so the user captured by each instance is whatever the user center returns
 * at the moment get() runs. create() is a static wrapper around the constructor taking the same
 * arguments in the same order.
 */
package com.meldelix.words2.store.navigator;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.PurchasePackageUseCase;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator;
import com.meldelix.words2.navigators.TwoButtonDialogNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Holds only providers; every get() call yields a separate navigator with its own captured user.
 */
public final class PurchaseDialogNavigator_Factory implements Factory<PurchaseDialogNavigator> {
  /**
   * Applied after construction, by which point the navigator has already tried to load the user.
   */
  private final MembersInjector<PurchaseDialogNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  /**
   * Supplies the application the navigator uses to resolve result strings.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PurchasePackageUseCase> purchasePackageUseCaseProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  private final Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider;

  private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;

  /**
   * Passed straight through to the purchase presenter that each navigator creates.
   */
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  /**
   * The navigator uses this logger both in its constructor and in execute, so it must be usable
   * when get() runs.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Queried on every get(); the navigator calls getUser on it once during construction and keeps
   * the result.
   */
  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  public PurchaseDialogNavigator_Factory(
      MembersInjector<PurchaseDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PurchasePackageUseCase> purchasePackageUseCaseProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<EconomyManager> economyManagerProvider) {
    // These checks only run with JVM assertions enabled; otherwise a null provider is stored and
    // the failure appears at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert purchasePackageUseCaseProvider != null;
    this.purchasePackageUseCaseProvider = purchasePackageUseCaseProvider;
    assert confirmationDialogNavigatorProvider != null;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    assert twoButtonDialogNavigatorProvider != null;
    this.twoButtonDialogNavigatorProvider = twoButtonDialogNavigatorProvider;
    assert miniStoreDialogNavigatorProvider != null;
    this.miniStoreDialogNavigatorProvider = miniStoreDialogNavigatorProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert currencyTaxonomyHelperProvider != null;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
  }

  @Override
  public final PurchaseDialogNavigator get() {
    // The twelve values are drawn in the navigator constructor's parameter order; several share
    // broad roles, such as the three navigator types, so reordering one side without the other
    // would misroute them.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PurchaseDialogNavigator(
            activityProvider.get(),
            applicationProvider.get(),
            eventBusProvider.get(),
            purchasePackageUseCaseProvider.get(),
            confirmationDialogNavigatorProvider.get(),
            twoButtonDialogNavigatorProvider.get(),
            miniStoreDialogNavigatorProvider.get(),
            connectivityManagerProvider.get(),
            currencyTaxonomyHelperProvider.get(),
            exceptionLoggerProvider.get(),
            userCenterProvider.get(),
            economyManagerProvider.get()));
  }

  /**
   * Static shorthand for the constructor, returning the result typed as the Factory interface; the
   * argument order must match the constructor exactly.
   */
  public static Factory<PurchaseDialogNavigator> create(
      MembersInjector<PurchaseDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PurchasePackageUseCase> purchasePackageUseCaseProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider,
      Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<EconomyManager> economyManagerProvider) {
    // Builds a new factory on every call, so two calls produce independent factories sharing the
    // same provider instances.
    return new PurchaseDialogNavigator_Factory(
        membersInjector,
        activityProvider,
        applicationProvider,
        eventBusProvider,
        purchasePackageUseCaseProvider,
        confirmationDialogNavigatorProvider,
        twoButtonDialogNavigatorProvider,
        miniStoreDialogNavigatorProvider,
        connectivityManagerProvider,
        currencyTaxonomyHelperProvider,
        exceptionLoggerProvider,
        userCenterProvider,
        economyManagerProvider);
  }
}
