/*
 * Abstract factory that holds the dependencies every toggleable store item presenter needs and
 * leaves create to subclasses. Those dependencies are the two inventory use cases, the analytics
 * helper and the view holder class. The class arrives under the name
 * toggleable_store_item_viewholder_class, which W2StoreItemDxModule binds to
 * ToggleableStoreItemViewHolder. The same module binds this abstract type to
 * W2ToggleableStoreItemPresenterFactory.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;
import com.meldelix.words2.user.data.User;

import javax.inject.Named;

/**
 * The presenter factory for the toggleable store item viewholder.
 */
public abstract class ToggleableStoreItemPresenterFactory {
    /**
     * These fields are protected so that a subclass's create can pass them to the
     * ToggleableStoreItemPresenter constructor.
     */
    protected GetInventoryItemActiveUseCase getInventoryItemActiveUseCase;
    protected ToggleInventoryItemUseCase toggleInventoryItemUseCase;
    protected CurrencyTaxonomyHelper currencyTaxonomyHelper;
    protected Class<? extends ViewHolder> viewHolderClass;

    public ToggleableStoreItemPresenterFactory(GetInventoryItemActiveUseCase getInventoryItemActiveUseCase,
                                               ToggleInventoryItemUseCase toggleInventoryItemUseCase,
                                               CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                               @Named("toggleable_store_item_viewholder_class") Class<? extends ViewHolder> viewHolderClass) {
        this.getInventoryItemActiveUseCase = getInventoryItemActiveUseCase;
        this.toggleInventoryItemUseCase = toggleInventoryItemUseCase;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.viewHolderClass = viewHolderClass;
    }

    /**
     * Generates a presenter for the toggleable item viewholder.
     */
    public abstract ToggleableStoreItemPresenter create(Package storePackage, StoreViewContext storeViewContext, User user);
}
