/*
 * Base store module that keeps the store view and supplies the view, its activity, an inventory
 * view holder class and three adapters to the store graph.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.inventory.ui.view.InventoryItemViewHolder;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * This store dagger module is not meant to be installed directly.  The modules that extend
 * this module are installed in the dagger component instead.
 */
@dagger.Module
public class StoreDxModule {
  /**
   * Protected so that subclasses such as W2StoreDxModule can pass the view on to the objects they
   * build.
   */
  protected StoreView view;

  public StoreDxModule(StoreView view) {
    this.view = view;
  }

  @Provides
  @Singleton
  final StoreView provideStoreView() {
    return view;
  }

  @Provides
  @Singleton
  @Named("inventory_item_viewholder_class")
  static Class<? extends ViewHolder> provideInventoryItemViewHolderClass() {
    return InventoryItemViewHolder.class;
  }

  /**
   * Casts the view's activity, so when this is first requested the view must already be attached
   * to a Words2UXBaseActivity, and the calling factory rejects a null result.
   */
  @Provides @Singleton protected Words2UXBaseActivity provideActivity() {
    return (Words2UXBaseActivity) view.getActivity();
  }

  /**
   * The three adapters are told apart only by their names, and each name gets one new adapter that
   * lasts as long as the scoped component.
   */
  @Provides
  @Singleton
  @Named("store_adapter")
  protected RecyclerViewAdapter provideStoreRecyclerViewAdapter() {
    return new RecyclerViewAdapter();
  }

  @Provides
  @Singleton
  @Named("inventory_adapter")
  protected RecyclerViewAdapter provideInventoryRecyclerViewAdapter() {
    return new RecyclerViewAdapter();
  }

  @Provides
  @Singleton
  @Named("store_banner_adapter")
  protected RecyclerViewAdapter provideStoreBannerRecyclerViewAdapter() {
    return new RecyclerViewAdapter();
  }
}
