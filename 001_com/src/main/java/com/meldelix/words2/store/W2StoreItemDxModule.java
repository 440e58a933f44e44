/*
 * Dagger module that supplies the store list's two view-holder classes under distinct names, plus
 * the presenter factory for toggleable items. Both class bindings are singletons, while the
 * presenter factory binding has no scope, so its lifetime follows whatever scope
 * W2ToggleableStoreItemPresenterFactory has.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory;
import com.meldelix.words2.store.ui.W2ToggleableStoreItemPresenterFactory;
import com.meldelix.words2.store.ui.StoreItemViewHolder;
import com.meldelix.words2.store.ui.ToggleableStoreItemViewHolder;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class W2StoreItemDxModule
{
    @Provides
    @Singleton
    @Named("store_item_viewholder_class")
    static Class<? extends ViewHolder> provideStoreItemViewHolderClass()
    {
        return StoreItemViewHolder.class;
    }

    @Provides
    @Singleton
    @Named("toggleable_store_item_viewholder_class")
    static Class<? extends ViewHolder> provideToggleableStoreItemViewHolderClass()
    {
        return ToggleableStoreItemViewHolder.class;
    }

    /**
     * Exposes the concrete W2ToggleableStoreItemPresenterFactory under its interface type by
     * returning the injected argument unchanged.
     */
    @Provides
    static ToggleableStoreItemPresenterFactory bindToggleableStoreItemPresenterFactory(W2ToggleableStoreItemPresenterFactory presenterFactory)
    {
        return presenterFactory;
    }
}
