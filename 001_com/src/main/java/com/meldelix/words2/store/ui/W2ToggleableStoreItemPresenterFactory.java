/*
 * Builds a ToggleableStoreItemPresenter for a store package and adds a bonus tag config to the
 * dependencies the parent factory already holds. The injected use cases, currency helper and view
 * holder class go to the superclass, and create reads them back from the inherited fields, so one
 * factory instance can serve many packages.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Named;

public class W2ToggleableStoreItemPresenterFactory extends ToggleableStoreItemPresenterFactory {
    /**
     * Package-private and not final; create hands the current value to each presenter, so
     * reassigning it affects only presenters built afterwards.
     */
    BonusTagEOSConfig bonusTagConfig;

    @Inject
    public W2ToggleableStoreItemPresenterFactory(GetInventoryItemActiveUseCase getInventoryItemActiveUseCase,
                                                 ToggleInventoryItemUseCase toggleInventoryItemUseCase,
                                                 BonusTagEOSConfig bonusTagConfig,
                                                 CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                                 @Named("toggleable_store_item_viewholder_class") Class<? extends ViewHolder> viewHolderClass) {
        super(getInventoryItemActiveUseCase,
                toggleInventoryItemUseCase,
                currencyTaxonomyHelper,
                viewHolderClass);

        this.bonusTagConfig = bonusTagConfig;
    }

    /**
     * Builds a new presenter on every call and caches nothing, so two calls for the same package
     * give two independent presenters.
     */
    @Override
    public ToggleableStoreItemPresenter create(com.meldelix.words2.economy.domain.Package p, StoreView.StoreViewContext storeViewContext, User userContext) {
        return new ToggleableStoreItemPresenter(
                getInventoryItemActiveUseCase,
                toggleInventoryItemUseCase,
                currencyTaxonomyHelper,
                bonusTagConfig,
                viewHolderClass,
                p,
                storeViewContext,
                userContext
        );
    }
}
