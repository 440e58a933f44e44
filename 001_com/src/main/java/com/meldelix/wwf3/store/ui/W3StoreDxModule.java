/*
 * Dagger module for one store fragment: it turns the W3 presenter factory into the store presenter
 * for the view passed at construction, and replaces the inventory item view holder class with
 * W3InventoryItemViewHolder. Both bindings carry the per-fragment scope, so one component instance
 * reuses each result instead of calling these methods again.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.store.ui.StoreDxModule;
import com.meldelix.words2.store.ui.StorePresenter;
import com.meldelix.words2.store.ui.StoreView;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class W3StoreDxModule extends StoreDxModule {
    /**
     * The view and context are kept by the base class; storeView is read below.
     */
    public W3StoreDxModule(StoreView storeView, StoreView.StoreViewContext storeViewContext) {
        super(storeView, storeViewContext);
    }

    @Provides
    @PerFragment
    final StorePresenter provideStorePresenter(W3StorePresenterFactory storePresenterFactory) {
        return storePresenterFactory.create(storeView);
    }

    @Provides
    @Named("inventory_item_viewholder_class")
    @PerFragment
    @Override
    public final Class<? extends ViewHolder> provideInventoryItemViewHolderClass() {
        return W3InventoryItemViewHolder.class;
    }
}
