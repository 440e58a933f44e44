package com.meldelix.wwf2.free;

import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.economy.domain.GetStoreTabsUseCase;
import com.meldelix.words2.economy.domain.GetStoreTabsUseCase.GetStoreTabsData;

/**
 * Immutable value class for {@link GetStoreTabsUseCase.GetStoreTabsData}, written as AutoValue generates it.
 */
public final class StoreTabsDataValue extends GetStoreTabsUseCase.GetStoreTabsData {

  private final StoreView.StoreViewContext storeViewContext;

  public StoreTabsDataValue(
      StoreView.StoreViewContext storeViewContext) {
    // Null is rejected here, so equals and hashCode use the field without checks.
    if (storeViewContext == null) {
      throw new NullPointerException("Null storeViewContext");
    }
    this.storeViewContext = storeViewContext;
  }

  @Override
  public StoreView.StoreViewContext storeViewContext() {
    return storeViewContext;
  }

  @Override
  public String toString() {
    return "GetStoreTabsData{"
        + "storeViewContext=" + storeViewContext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any GetStoreTabsData with an equal context, whatever its class.
    if (o instanceof GetStoreTabsUseCase.GetStoreTabsData) {
      GetStoreTabsUseCase.GetStoreTabsData that = (GetStoreTabsUseCase.GetStoreTabsData) o;
      return this.storeViewContext.equals(that.storeViewContext());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // One field: the hash is 1000003 ^ storeViewContext.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= storeViewContext.hashCode();
    return h$;
  }
}
