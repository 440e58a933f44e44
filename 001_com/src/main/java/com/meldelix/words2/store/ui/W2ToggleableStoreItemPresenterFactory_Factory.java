/*
 * Dagger factory that builds W2ToggleableStoreItemPresenterFactory from five providers. The
 * constructor only stores the providers. Each get pulls one value from every provider and passes
 * them in the constructor's order, so whether instances are shared depends on how the providers
 * are scoped, not on this class. The static create does the same job as the constructor.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ToggleableStoreItemPresenterFactory_Factory implements Factory<W2ToggleableStoreItemPresenterFactory> {
  private final Provider<GetInventoryItemActiveUseCase> giiaucProvider;

  private final Provider<ToggleInventoryItemUseCase> tiiucProvider;

  private final Provider<BonusTagEOSConfig> bonusTagConfigProvider;

  private final Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

  public W2ToggleableStoreItemPresenterFactory_Factory(Provider<GetInventoryItemActiveUseCase> giiaucProvider,
      Provider<ToggleInventoryItemUseCase> tiiucProvider,
      Provider<BonusTagEOSConfig> bonusTagConfigProvider,
      Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    this.giiaucProvider = giiaucProvider;
    this.tiiucProvider = tiiucProvider;
    this.bonusTagConfigProvider = bonusTagConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.viewHolderClassProvider = viewHolderClassProvider;
  }

  /**
   * Builds a new instance on each call, with no caching in this class.
   */
  @Override
  public W2ToggleableStoreItemPresenterFactory get() {
    return new W2ToggleableStoreItemPresenterFactory(
        giiaucProvider.get(), tiiucProvider.get(), bonusTagConfigProvider.get(), taxonomyHelperProvider.get(), viewHolderClassProvider.get());
  }

  /**
   * Returns a new factory each time and keeps the providers as given; none of them is invoked
   * until get runs.
   */
  public static Factory<W2ToggleableStoreItemPresenterFactory> create(
      Provider<GetInventoryItemActiveUseCase> giiaucProvider,
      Provider<ToggleInventoryItemUseCase> tiiucProvider,
      Provider<BonusTagEOSConfig> bonusTagConfigProvider,
      Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
    return new W2ToggleableStoreItemPresenterFactory_Factory(giiaucProvider, tiiucProvider, bonusTagConfigProvider, taxonomyHelperProvider, viewHolderClassProvider);
  }
}
