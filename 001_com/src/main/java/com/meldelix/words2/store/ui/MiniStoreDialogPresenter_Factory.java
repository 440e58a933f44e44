/*
 * Builds MiniStoreDialogPresenter instances for dependency injection by holding one Provider per
 * constructor argument and asking each for a value on every get call. The static create method
 * only wraps the public constructor. Because every dependency is looked up again in get, whether
 * two presenters share a view, callback or use case depends on how each Provider is scoped. The
 * argument order in get must match the presenter constructor exactly, since the to and from item
 * type providers share one type and a swap would still compile.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniStoreDialogPresenter_Factory implements Factory<MiniStoreDialogPresenter> {
  private final Provider<MiniStoreDialogView> viewProvider;

  private final Provider<DialogMvpManager> managerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Its value may be null; the presenter checks resultCallback before each use.
   */
  private final Provider<BaseDialogPresenter.DialogResultCallback<Boolean>> callbackProvider;

  /**
   * Supplies the to_item_type argument, which the presenter uses for titles, analytics and the
   * package query.
   */
  private final Provider<InventoryItemType> toItemTypeProvider;

  /**
   * Supplies the from_item_type argument and may yield null.
   */
  private final Provider<InventoryItemType> fromItemTypeProvider;

  private final Provider<GetPackagesContainingExactlyOneProductUseCase> getPackagesUseCaseProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<MiniStoreInfoDialogNavigator> infoDialogNavigatorProvider;

  /**
   * Only stores the providers; no dependency is created until get is called.
   */
  public MiniStoreDialogPresenter_Factory(
      Provider<MiniStoreDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<BaseDialogPresenter.DialogResultCallback<Boolean>> callbackProvider,
      Provider<InventoryItemType> toItemTypeProvider,
      Provider<InventoryItemType> fromItemTypeProvider,
      Provider<GetPackagesContainingExactlyOneProductUseCase> getPackagesUseCaseProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<MiniStoreInfoDialogNavigator> infoDialogNavigatorProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.callbackProvider = callbackProvider;
    this.toItemTypeProvider = toItemTypeProvider;
    this.fromItemTypeProvider = fromItemTypeProvider;
    this.getPackagesUseCaseProvider = getPackagesUseCaseProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.infoDialogNavigatorProvider = infoDialogNavigatorProvider;
  }

  @Override
  public MiniStoreDialogPresenter get() {
    // Each call builds a new presenter and pulls a fresh value from every provider, in the
    // constructor's parameter order.
    return new MiniStoreDialogPresenter(
        viewProvider.get(), 
        managerProvider.get(), 
        eventBusProvider.get(), 
        memoryLeakMonitorProvider.get(), 
        callbackProvider.get(), 
        toItemTypeProvider.get(), 
        fromItemTypeProvider.get(), 
        getPackagesUseCaseProvider.get(), 
        currencyTaxonomyHelperProvider.get(), 
        infoDialogNavigatorProvider.get());
  }

  /**
   * Same result as calling the constructor with these providers.
   */
  public static Factory<MiniStoreDialogPresenter> create(
      Provider<MiniStoreDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<BaseDialogPresenter.DialogResultCallback<Boolean>> callbackProvider,
      Provider<InventoryItemType> toItemTypeProvider,
      Provider<InventoryItemType> fromItemTypeProvider,
      Provider<GetPackagesContainingExactlyOneProductUseCase> getPackagesUseCaseProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<MiniStoreInfoDialogNavigator> infoDialogNavigatorProvider) {
    return new MiniStoreDialogPresenter_Factory(viewProvider, managerProvider, eventBusProvider, memoryLeakMonitorProvider, callbackProvider, toItemTypeProvider, fromItemTypeProvider, getPackagesUseCaseProvider, currencyTaxonomyHelperProvider, infoDialogNavigatorProvider);
  }
}
