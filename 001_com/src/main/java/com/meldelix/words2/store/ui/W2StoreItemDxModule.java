/*
 * Dagger bindings for the store item rows. Three named Class bindings, each scoped per fragment,
 * pick the view holder class for plain, bundle and toggleable items.
 * ToggleableStoreItemPresenterFactory is bound to W2ToggleableStoreItemPresenterFactory.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class W2StoreItemDxModule {

    @Provides @PerFragment @Named("store_item_viewholder_class")
    static Class<? extends ViewHolder> provideStoreItemViewHolder() { return StoreItemViewHolder.class; }
    
    @Provides @PerFragment @Named("bundle_store_item_viewholder_class")
    static Class<? extends ViewHolder> provideBundleStoreItemViewHolder() { return BundleStoreItemViewHolder.class; }

    @Provides @PerFragment @Named("toggleable_store_item_viewholder_class")
    static Class<? extends ViewHolder> provideToggleStoreItemViewHolder() { return ToggleableStoreItemViewHolder.class; }

    /**
     * Returns its argument unchanged, which makes the concrete factory available under its
     * abstract type.
     */
    @Provides
    static ToggleableStoreItemPresenterFactory provideToggleableStoreItemPresenterFactory(W2ToggleableStoreItemPresenterFactory factory) {
        return factory;
    }
}
