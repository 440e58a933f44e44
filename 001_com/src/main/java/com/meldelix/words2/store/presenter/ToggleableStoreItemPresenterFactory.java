/*
 * Holds the shared collaborators needed to build ToggleableStoreItemPresenter instances, so
 * callers only supply the package, the screen context and the user for each store item. Subclasses
 * decide how create combines these stored fields with the per-item arguments. The fields are
 * protected so that subclasses can pass them straight into the presenter constructor.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.usecase.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.usecase.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import javax.inject.Named;

public abstract class ToggleableStoreItemPresenterFactory {
  protected GetInventoryItemActiveUseCase getInventoryItemActiveUseCase;
  protected ToggleInventoryItemUseCase toggleInventoryItemUseCase;
  protected CurrencyTaxonomyHelper currencyTaxonomyHelper;

  /**
   * The view holder type given to each presenter; it is injected under the name
   * toggleable_store_item_viewholder_class.
   */
  protected Class<? extends ViewHolder> viewHolderClass;

  public ToggleableStoreItemPresenterFactory(
      GetInventoryItemActiveUseCase getInventoryItemActiveUseCase,
      ToggleInventoryItemUseCase toggleInventoryItemUseCase,
      CurrencyTaxonomyHelper currencyTaxonomyHelper,
      @Named("toggleable_store_item_viewholder_class") Class<? extends ViewHolder> viewHolderClass) {
    this.getInventoryItemActiveUseCase = getInventoryItemActiveUseCase;
    this.toggleInventoryItemUseCase = toggleInventoryItemUseCase;
    this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    this.viewHolderClass = viewHolderClass;
  }

  /**
   * Called once per store item; the returned presenter keeps the package, context and user it was
   * given.
   */
  public abstract ToggleableStoreItemPresenter create(Package storePackage,
      StoreView.StoreViewContext storeViewContext,
      User user);
}
