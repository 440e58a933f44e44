/*
 * Implements a dagger Factory for W2ToggleableStoreItemPresenterFactory. It stores a members
 * injector and one Provider for each constructor argument. Each call to get asks every Provider
 * for a value, calls the constructor with them, and then lets the members injector fill any
 * injected fields. The static create method is a shortcut for the constructor. Because nothing is
 * cached here, any scoping of the result depends on how this factory is wrapped elsewhere.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.usecase.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.usecase.ToggleInventoryItemUseCase;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2ToggleableStoreItemPresenterFactory_Factory
implements Factory<W2ToggleableStoreItemPresenterFactory> {
   /**
    * Applied after construction, to fill injected fields or methods that the constructor does not
    * receive.
    */
   private final MembersInjector<W2ToggleableStoreItemPresenterFactory> membersInjector;
   private final Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider;
   private final Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider;
   private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
   /**
    * Supplies the view holder class bound under the name toggleable_store_item_viewholder_class.
    */
   private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;


   /**
    * The null checks are Java assert statements, so they only run when assertions are enabled;
    * otherwise a null argument is stored as it is.
    */
   public W2ToggleableStoreItemPresenterFactory_Factory(MembersInjector<W2ToggleableStoreItemPresenterFactory> membersInjector, Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider, Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider, Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider, Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
      assert membersInjector != null;
      this.membersInjector = membersInjector;
      assert getInventoryItemActiveUseCaseProvider != null;
      this.getInventoryItemActiveUseCaseProvider = getInventoryItemActiveUseCaseProvider;
      assert toggleInventoryItemUseCaseProvider != null;
      this.toggleInventoryItemUseCaseProvider = toggleInventoryItemUseCaseProvider;
      assert currencyTaxonomyHelperProvider != null;
      this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
      assert viewHolderClassProvider != null;
      this.viewHolderClassProvider = viewHolderClassProvider;
   }

   @Override
   public final W2ToggleableStoreItemPresenterFactory get() {
      // Providers are asked in constructor-argument order on every call, so each call yields a new
      // factory instance. The members injector runs on that instance before it is returned.
      return MembersInjectors.injectMembers(this.membersInjector, new W2ToggleableStoreItemPresenterFactory(this.getInventoryItemActiveUseCaseProvider.get(), this.toggleInventoryItemUseCaseProvider.get(), this.currencyTaxonomyHelperProvider.get(), this.viewHolderClassProvider.get()));
   }

   /**
    * Static equivalent of the constructor, taking the same five arguments in the same order.
    */
   public static Factory<W2ToggleableStoreItemPresenterFactory> create(MembersInjector<W2ToggleableStoreItemPresenterFactory> membersInjector, Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider, Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider, Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider, Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
      return new W2ToggleableStoreItemPresenterFactory_Factory(membersInjector, getInventoryItemActiveUseCaseProvider, toggleInventoryItemUseCaseProvider, currencyTaxonomyHelperProvider, viewHolderClassProvider);
   }

}
