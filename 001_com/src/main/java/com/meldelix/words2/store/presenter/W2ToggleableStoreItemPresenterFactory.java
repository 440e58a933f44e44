/*
 * Concrete factory that the injector can build. It forwards the four injected dependencies to the
 * base class, and create builds a plain ToggleableStoreItemPresenter from those stored fields plus
 * the per-item arguments.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.usecase.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.usecase.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import javax.inject.Inject;
import javax.inject.Named;

public class W2ToggleableStoreItemPresenterFactory extends ToggleableStoreItemPresenterFactory {
  /**
   * The view holder class comes from the binding named toggleable_store_item_viewholder_class, so
   * the same qualifier must exist in the dependency graph.
   */
  @Inject
  public W2ToggleableStoreItemPresenterFactory(GetInventoryItemActiveUseCase getInventoryItemActiveUseCase,
      ToggleInventoryItemUseCase toggleInventoryItemUseCase,
      CurrencyTaxonomyHelper currencyTaxonomyHelper,
      @Named("toggleable_store_item_viewholder_class") Class<? extends ViewHolder> viewHolderClass) {
    super(getInventoryItemActiveUseCase, toggleInventoryItemUseCase, currencyTaxonomyHelper, viewHolderClass);
  }

  @Override
  public ToggleableStoreItemPresenter create(Package storePackage,
      StoreView.StoreViewContext storeViewContext,
      User user) {
    // Every presenter built here shares the same use case instances, analytics helper and view
    // holder class; only the package, the context and the user differ between calls.
    return new ToggleableStoreItemPresenter(getInventoryItemActiveUseCase,
        toggleInventoryItemUseCase,
        currencyTaxonomyHelper,
        viewHolderClass,
        storePackage,
        storeViewContext,
        user);
  }
}
