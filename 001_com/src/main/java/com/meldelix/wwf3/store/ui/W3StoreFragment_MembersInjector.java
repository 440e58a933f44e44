/*
 * Dagger members injector for W3StoreFragment. It keeps one provider per injected field, and
 * injectMembers pulls a value from each and writes it through the static helpers of the MVP base
 * fragment's and store base fragment's injectors, so fields declared in those base classes are
 * filled without this class touching them. The constructor and create take the same eight
 * providers in the same order.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.store.ui.StoreFragment_MembersInjector;
import com.meldelix.words2.store.ui.StorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3StoreFragment_MembersInjector implements MembersInjector<W3StoreFragment> {
  /**
   * Feeds mPresenter, which the fragment later reads for the store grid's span count.
   */
  private final Provider<StorePresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The three adapter providers share one type, so only argument position decides which field each
   * fills; swapping two still compiles but puts the wrong adapter in a field.
   */
  private final Provider<RecyclerViewAdapter> storeAdapterProvider;

  private final Provider<RecyclerViewAdapter> inventoryAdapterProvider;

  private final Provider<RecyclerViewAdapter> bannerAdapterProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider;

  /**
   * Stores providers, not values, so no dependency is built until injectMembers runs.
   */
  public W3StoreFragment_MembersInjector(
      Provider<StorePresenter> presenterProvider, 
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<RecyclerViewAdapter> storeAdapterProvider, 
      Provider<RecyclerViewAdapter> inventoryAdapterProvider, 
      Provider<RecyclerViewAdapter> bannerAdapterProvider, 
      Provider<Words2Application> applicationProvider, 
      Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.storeAdapterProvider = storeAdapterProvider;
    this.inventoryAdapterProvider = inventoryAdapterProvider;
    this.bannerAdapterProvider = bannerAdapterProvider;
    this.applicationProvider = applicationProvider;
    this.coinBalanceUseCaseProvider = coinBalanceUseCaseProvider;
  }

  /**
   * Static entry point with the same argument order as the constructor.
   */
  public static MembersInjector<W3StoreFragment> create(
      Provider<StorePresenter> presenterProvider, 
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<RecyclerViewAdapter> storeAdapterProvider, 
      Provider<RecyclerViewAdapter> inventoryAdapterProvider, 
      Provider<RecyclerViewAdapter> bannerAdapterProvider, 
      Provider<Words2Application> applicationProvider, 
      Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider) {
    return new W3StoreFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, storeAdapterProvider, inventoryAdapterProvider, bannerAdapterProvider, applicationProvider, coinBalanceUseCaseProvider);
  }

  /**
   * Sets the three MVP base fields first, then the five store base fields, querying each provider
   * once per injection; scoped bindings may hand back the same object each time.
   */
  @Override
  public final void injectMembers(W3StoreFragment instance) {  
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    StoreFragment_MembersInjector.injectMStoreAdapter(instance, storeAdapterProvider.get());
    StoreFragment_MembersInjector.injectMInventoryAdapter(instance, inventoryAdapterProvider.get());
    StoreFragment_MembersInjector.injectMBannerAdapter(instance, bannerAdapterProvider.get());
    StoreFragment_MembersInjector.injectMApplication(instance, applicationProvider.get());
    StoreFragment_MembersInjector.injectMGetCoinBalanceUseCase(instance, coinBalanceUseCaseProvider.get());
  }
}
