package com.meldelix.words2.economy.usecase;
import com.meldelix.words2.store.ui.StoreView;

import com.meldelix.words2.store.ui.StoreView.StoreViewContext;
import com.meldelix.wwf2.free.GetStoreTabsDataImpl;

/**
 * Input for GetStoreTabsUseCase. It carries only the view context that is passed down to each tab.
 */
public abstract class GetStoreTabsUseCase$GetStoreTabsData {
  
  /**
   * The only way to build this input. The concrete type is GetStoreTabsDataImpl.
   */
  public static GetStoreTabsUseCase$GetStoreTabsData create(StoreView.StoreViewContext paramStoreViewContext)
  {
    return new GetStoreTabsDataImpl(paramStoreViewContext);
  }
  
  public abstract StoreView.StoreViewContext storeViewContext();
}
