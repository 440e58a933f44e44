package com.meldelix.words2.store;

import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.words2.store.presenter.StoreItemPresenter;

import java.util.List;
import java.util.Map;

/**
 * Builder for StoreTab; all four fields are set before build in create.
 */
public abstract class StoreTab$Builder {

  public abstract StoreTab$Builder storeTabType(StoreTabEnum storeTabType);

  public abstract StoreTab$Builder subtabs(Map<StoreSubtab, List<StoreItemPresenter>> subtabs);

  public abstract StoreTab$Builder numPackages(int numPackages);

  public abstract StoreTab$Builder numUnseenPackages(int numUnseenPackages);

  public abstract StoreTab build();
}
