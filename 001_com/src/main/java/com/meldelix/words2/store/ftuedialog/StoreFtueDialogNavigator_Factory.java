/*
 * Dagger factory that builds StoreFtueDialogNavigator instances. It holds one Provider for each
 * constructor parameter plus a MembersInjector. get() resolves every provider, calls the
 * constructor with the results, and runs the members injector on the new object before returning
 * it. No instance is cached, so each get() yields a new navigator; whether the dependencies are
 * shared between navigators depends on the scopes of the providers passed in. The static create
 * method is a shorthand for the constructor.
 */
package com.meldelix.words2.store.ftuedialog;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetStoreCoinFtuePayoutUseCase;
import com.meldelix.words2.economy.domain.GrantPackageUseCase;
import com.meldelix.words2.economy.domain.MarkStoreFtueAsSeenUseCase;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StoreFtueDialogNavigator_Factory implements Factory<StoreFtueDialogNavigator> {
  /**
   * Applied after construction to fill any injected fields or methods of the navigator; it runs on
   * every instance that get() creates.
   */
  private final MembersInjector<StoreFtueDialogNavigator> membersInjector;
  /**
   * Supplies the activity handed to BaseNavigator, so this factory can only be used where a
   * Words2UXBaseActivity binding exists.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<GrantPackageUseCase> grantPackageUseCaseProvider;
  private final Provider<GetStoreCoinFtuePayoutUseCase> getStoreCoinFtuePayoutUseCaseProvider;
  private final Provider<MarkStoreFtueAsSeenUseCase> markStoreFtueAsSeenUseCaseProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get(). The asserts
   * reject nulls only when assertions are enabled.
   */
  public StoreFtueDialogNavigator_Factory(
      MembersInjector<StoreFtueDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GrantPackageUseCase> grantPackageUseCaseProvider,
      Provider<GetStoreCoinFtuePayoutUseCase> getStoreCoinFtuePayoutUseCaseProvider,
      Provider<MarkStoreFtueAsSeenUseCase> markStoreFtueAsSeenUseCaseProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<EventBus> eventBusProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert grantPackageUseCaseProvider != null;
    this.grantPackageUseCaseProvider = grantPackageUseCaseProvider;
    assert getStoreCoinFtuePayoutUseCaseProvider != null;
    this.getStoreCoinFtuePayoutUseCaseProvider = getStoreCoinFtuePayoutUseCaseProvider;
    assert markStoreFtueAsSeenUseCaseProvider != null;
    this.markStoreFtueAsSeenUseCaseProvider = markStoreFtueAsSeenUseCaseProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert confirmationDialogNavigatorProvider != null;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    assert currencyTaxonomyHelperProvider != null;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Java evaluates constructor arguments left to right, so the providers are called in parameter
   * order: activity, application, the three use cases, connectivity manager, confirmation
   * navigator, currency helper, then event bus. A provider that throws stops construction before
   * the members injector runs.
   */
  @Override 
  public StoreFtueDialogNavigator get() {  
    // injectMembers passes the new navigator through membersInjector and returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StoreFtueDialogNavigator(
            activityProvider.get(),
            applicationProvider.get(),
            grantPackageUseCaseProvider.get(),
            getStoreCoinFtuePayoutUseCaseProvider.get(),
            markStoreFtueAsSeenUseCaseProvider.get(),
            connectivityManagerProvider.get(),
            confirmationDialogNavigatorProvider.get(),
            currencyTaxonomyHelperProvider.get(),
            eventBusProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, but returned as the Factory interface so callers need
   * not name this class.
   */
  public static Factory<StoreFtueDialogNavigator> create(
      MembersInjector<StoreFtueDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GrantPackageUseCase> grantPackageUseCaseProvider,
      Provider<GetStoreCoinFtuePayoutUseCase> getStoreCoinFtuePayoutUseCaseProvider,
      Provider<MarkStoreFtueAsSeenUseCase> markStoreFtueAsSeenUseCaseProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<EventBus> eventBusProvider) {  
    return new StoreFtueDialogNavigator_Factory(
        membersInjector,
        activityProvider,
        applicationProvider,
        grantPackageUseCaseProvider,
        getStoreCoinFtuePayoutUseCaseProvider,
        markStoreFtueAsSeenUseCaseProvider,
        connectivityManagerProvider,
        confirmationDialogNavigatorProvider,
        currencyTaxonomyHelperProvider,
        eventBusProvider);
  }
}
