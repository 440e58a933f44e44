package com.meldelix.words2.economy.usecase;
import com.meldelix.words2.store.ui.StoreView;

import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;
import com.meldelix.wwf2.free.GetStorePackagesForTabDataImpl;

/**
 * Input for GetStorePackagesForTabUseCase: the tab to build, plus the view context handed to each
 * presenter.
 */
public abstract class GetStorePackagesForTabUseCase$GetStorePackagesForTabData {
  
  /**
   * Instances are built only through this method. The concrete type is
   * GetStorePackagesForTabDataImpl.
   */
  public static GetStorePackagesForTabUseCase$GetStorePackagesForTabData create(StoreTabEnum paramStoreTabEnum, StoreView.StoreViewContext paramStoreViewContext)
  {
    return new GetStorePackagesForTabDataImpl(paramStoreTabEnum, paramStoreViewContext);
  }
  
  public abstract StoreTabEnum storeTabType();
  
  public abstract StoreView.StoreViewContext storeViewContext();
}
