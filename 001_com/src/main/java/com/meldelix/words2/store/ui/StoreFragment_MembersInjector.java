/*
 * Fills every injected field of StoreFragment from its own Provider. injectMembers first sets the
 * base fragment's presenter, lifecycle relay and exception logger through the base injector, then
 * the three named adapters, the application and the coin-balance use case. The constructor and
 * create only store the providers, so no value is fetched until injectMembers runs. Whether two
 * calls receive the same instances is up to each provider.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field; the three adapter providers share a type and differ only
 * by the order they are passed in.
 */
public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<StorePresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> storeAdapterProvider;

  private final Provider<RecyclerViewAdapter> inventoryAdapterProvider;

  private final Provider<RecyclerViewAdapter> bannerAdapterProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;

  /**
   * Parameter order must match the field order used in injectMembers, since the three
   * RecyclerViewAdapter providers would otherwise be swapped silently.
   */
  public StoreFragment_MembersInjector(
      Provider<StorePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> storeAdapterProvider,
      Provider<RecyclerViewAdapter> inventoryAdapterProvider,
      Provider<RecyclerViewAdapter> bannerAdapterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.storeAdapterProvider = storeAdapterProvider;
    this.inventoryAdapterProvider = inventoryAdapterProvider;
    this.bannerAdapterProvider = bannerAdapterProvider;
    this.applicationProvider = applicationProvider;
    this.getCoinBalanceUseCaseProvider = getCoinBalanceUseCaseProvider;
  }

  public static MembersInjector<StoreFragment> create(
      Provider<StorePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> storeAdapterProvider,
      Provider<RecyclerViewAdapter> inventoryAdapterProvider,
      Provider<RecyclerViewAdapter> bannerAdapterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider) {
    // Static factory with the same argument order as the constructor.
    return new StoreFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        storeAdapterProvider,
        inventoryAdapterProvider,
        bannerAdapterProvider,
        applicationProvider,
        getCoinBalanceUseCaseProvider);
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    // Base-class fields are set before the fragment's own fields.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    // Each call asks its provider for a value at that moment.
    injectMStoreAdapter(instance, storeAdapterProvider.get());
    injectMInventoryAdapter(instance, inventoryAdapterProvider.get());
    injectMBannerAdapter(instance, bannerAdapterProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMGetCoinBalanceUseCase(instance, getCoinBalanceUseCaseProvider.get());
  }

  /**
   * These helpers assign the fields directly, which works only because the fields in StoreFragment
   * are not private.
   */
  public static void injectMStoreAdapter(
      StoreFragment instance, RecyclerViewAdapter storeAdapter) {
    instance.storeAdapter = storeAdapter;
  }

  public static void injectMInventoryAdapter(
      StoreFragment instance, RecyclerViewAdapter inventoryAdapter) {
    instance.inventoryAdapter = inventoryAdapter;
  }

  public static void injectMBannerAdapter(
      StoreFragment instance, RecyclerViewAdapter bannerAdapter) {
    instance.bannerAdapter = bannerAdapter;
  }

  public static void injectMApplication(
      StoreFragment instance, Words2Application application) {
    instance.application = application;
  }

  public static void injectMGetCoinBalanceUseCase(
      StoreFragment instance, GetCoinBalanceUseCase getCoinBalanceUseCase) {
    instance.getCoinBalanceUseCase = getCoinBalanceUseCase;
  }
}
