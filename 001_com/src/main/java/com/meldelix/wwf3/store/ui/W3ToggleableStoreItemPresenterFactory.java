/*
 * Builds W3ToggleableStoreItemPresenter objects for store packages by adding a BonusTagEOSConfig
 * to the dependencies its parent factory already keeps. The constructor receives every dependency
 * by injection and passes four of them to the superclass. create combines those inherited use
 * cases, the helper and the view holder class with the stored bonus-tag config, then adds the
 * package, store view context and user given on each call.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Named;

public class W3ToggleableStoreItemPresenterFactory extends ToggleableStoreItemPresenterFactory {
  /**
   * Kept only so create can forward it to each presenter, because the super constructor call does
   * not take it.
   */
  BonusTagEOSConfig bonusTagEOSConfig;

  @Inject
  public W3ToggleableStoreItemPresenterFactory(GetInventoryItemActiveUseCase getInventoryItemActiveUseCase,
                                               ToggleInventoryItemUseCase toggleInventoryItemUseCase,
                                               BonusTagEOSConfig bonusTagEOSConfig,
                                               CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                               @Named("toggleable_store_item_viewholder_class") Class<? extends ViewHolder> viewHolderClass) {
    super(getInventoryItemActiveUseCase, toggleInventoryItemUseCase, currencyTaxonomyHelper, viewHolderClass);
    this.bonusTagEOSConfig = bonusTagEOSConfig;
  }

  /**
   * Narrows the return type to the W3 presenter and builds a new presenter on every call without
   * caching it.
   */
  @Override
  public W3ToggleableStoreItemPresenter create(com.meldelix.words2.economy.domain.Package pkg,
                                               StoreView.StoreViewContext storeViewContext, User userContext) {
    return new W3ToggleableStoreItemPresenter(getInventoryItemActiveUseCase, toggleInventoryItemUseCase, currencyTaxonomyHelper, bonusTagEOSConfig, viewHolderClass, pkg, storeViewContext, userContext);
  }
}
