/*
 * A Dagger Factory that builds W3ToggleableStoreItemPresenterFactory from five providers. The
 * constructor only stores the providers and calls none of them. get resolves all five and
 * constructs a new factory each time it is called, so dependencies are looked up at get time and
 * not at wiring time. The static create method is the entry point that wraps a set of providers in
 * an instance of this class.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ToggleableStoreItemPresenterFactory_Factory
    implements Factory<W3ToggleableStoreItemPresenterFactory> {
  private final Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider;

  private final Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider;

  private final Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  /**
   * Supplies the view holder class, which the target constructor receives as its parameter named
   * toggleable_store_item_viewholder_class.
   */
  private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

  public W3ToggleableStoreItemPresenterFactory_Factory(
      Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider,
      Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider,
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    this.getInventoryItemActiveUseCaseProvider = getInventoryItemActiveUseCaseProvider;
    this.toggleInventoryItemUseCaseProvider = toggleInventoryItemUseCaseProvider;
    this.bonusTagEOSConfigProvider = bonusTagEOSConfigProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.viewHolderClassProvider = viewHolderClassProvider;
  }

  /**
   * Calls each provider once, in the target constructor's parameter order. Whether a provider
   * hands back a shared object or a fresh one depends on that provider's binding and not on this
   * class.
   */
  @Override
  public W3ToggleableStoreItemPresenterFactory get() {
    return new W3ToggleableStoreItemPresenterFactory(
        getInventoryItemActiveUseCaseProvider.get(),
        toggleInventoryItemUseCaseProvider.get(),
        bonusTagEOSConfigProvider.get(),
        currencyTaxonomyHelperProvider.get(),
        viewHolderClassProvider.get());
  }

  /**
   * A static convenience that wraps the five providers in a new instance without calling any of
   * them.
   */
  public static Factory<W3ToggleableStoreItemPresenterFactory> create(
      Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider,
      Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider,
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    return new W3ToggleableStoreItemPresenterFactory_Factory(
        getInventoryItemActiveUseCaseProvider,
        toggleInventoryItemUseCaseProvider,
        bonusTagEOSConfigProvider,
        currencyTaxonomyHelperProvider,
        viewHolderClassProvider);
  }
}
