/*
 * Supplies store-screen objects for injection from a StoreView and StoreViewContext given at
 * construction. Three RecyclerViewAdapter bindings share the ViewLifecycleListener but are told
 * apart by @Named qualifiers. Because they are @PerFragment, each is built once per component. The
 * network-required section and the view context are unscoped, so every request calls their methods
 * again. The section gets the fixed span size of 1 from provideSpanSize.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.inventory.ui.InventoryItemViewHolder;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class StoreDxModule {

  protected StoreView.StoreViewContext storeViewContext;
  protected StoreView storeView;

  public StoreDxModule(StoreView storeView, StoreView.StoreViewContext storeViewContext) {
    this.storeView = storeView;
    this.storeViewContext = storeViewContext;
  }

  /**
   * This is the only binding declared final; the protected, non-final methods can be replaced in a
   * subclass.
   */
  @Provides
  @PerFragment
  final StoreView provideStoreView() {
    return this.storeView;
  }

  @Provides
  @Named("inventory_item_viewholder_class")
  @PerFragment
  protected Class<? extends ViewHolder> provideInventoryItemViewHolderClass() {
    return InventoryItemViewHolder.class;
  }

  /**
   * The cast throws ClassCastException when the host activity is of another type. A null from
   * getActivity passes the cast and is then rejected by the factory's null check.
   */
  @Provides
  @PerFragment
  protected Words2UXBaseActivity provideActivity() {
    return (Words2UXBaseActivity)storeView.getActivity();
  }

  /**
   * Each call returns a new adapter, and the names keep the store, inventory and banner lists on
   * separate instances.
   */
  @Provides
  @Named("store_adapter")
  @PerFragment
  protected RecyclerViewAdapter provideStoreRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
    return new RecyclerViewAdapter(viewLifecycleListener);
  }

  @Provides
  @Named("inventory_adapter")
  @PerFragment
  protected RecyclerViewAdapter provideInventoryRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
    return new RecyclerViewAdapter(viewLifecycleListener);
  }

  @Provides
  @Named("store_banner_adapter")
  @PerFragment
  protected RecyclerViewAdapter provideStoreBannerRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
    return new RecyclerViewAdapter(viewLifecycleListener);
  }

  @Provides
  @Named("network_required_section")
  public Section provideNetworkRequiredSection(SoloPlayPresenter soloPlayPresenter,
                                               NetworkRequiredPresenter networkRequiredPresenter,
                                               @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory,
                                               @Named("span_size") int spanSize) {
    return new NetworkConnectionRequiredSection(soloPlayPresenter, networkRequiredPresenter, spacerFactory, spanSize);
  }

  @Provides
  protected StoreView.StoreViewContext provideStoreViewContext() {
    return storeViewContext;
  }

  @Provides
  @Named("span_size")
  public int provideSpanSize() {
    return 1;
  }
}
