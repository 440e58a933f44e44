/*
 * Dagger module that picks the view holder classes and item presenter factories the shared store
 * code uses in the W3 store. Three named, per-fragment bindings give the holder class for plain,
 * toggleable and bundle store items, and two unscoped bindings expose the W3 presenter factories
 * under their shared base types. Every method is static, so Dagger needs no module instance to
 * call them.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.store.ui.BundleStoreItemViewHolder;
import com.meldelix.words2.store.ui.StoreItemPresenterFactory;
import com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class W3StoreItemDxModule {

    @Provides
    @Named("store_item_viewholder_class")
    @PerFragment
    static Class<? extends ViewHolder> provideStoreItemViewHolderClass() {
        return W3StoreItemViewHolder.class;
    }

    @Provides
    @Named("toggleable_store_item_viewholder_class")
    @PerFragment
    static Class<? extends ViewHolder> provideToggleableStoreItemViewHolderClass() {
        return W3ToggleableStoreItemViewHolder.class;
    }

    /**
     * Unlike the other two holder bindings, this one returns the shared BundleStoreItemViewHolder
     * rather than a W3 class.
     */
    @Provides
    @Named("bundle_store_item_viewholder_class")
    @PerFragment
    static Class<? extends ViewHolder> provideBundleStoreItemViewHolderClass() {
        return BundleStoreItemViewHolder.class;
    }

    /**
     * Hands back the argument unchanged; the binding exists only to offer the W3 factory under its
     * base type.
     */
    @Provides
    static StoreItemPresenterFactory bindStoreItemPresenterFactory(W3StoreItemPresenterFactory factory) {
        return factory;
    }

    @Provides
    static ToggleableStoreItemPresenterFactory bindToggleableStoreItemPresenterFactory(W3ToggleableStoreItemPresenterFactory factory) {
        return factory;
    }
}
