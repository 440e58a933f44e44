package com.meldelix.wwf2.free;

import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.economy.domain.GetStorePackagesForTabUseCase;
import com.meldelix.words2.economy.domain.GetStorePackagesForTabUseCase.GetStorePackagesForTabData;
import com.meldelix.words2.economy.domain.StoreTabEnum;

/**
 * Immutable value class for {@link GetStorePackagesForTabUseCase.GetStorePackagesForTabData}, written as AutoValue generates it.
 */
public final class GetStorePackagesForTabDataImpl extends GetStorePackagesForTabUseCase.GetStorePackagesForTabData {

  private final StoreTabEnum storeTabType;
  private final StoreView.StoreViewContext storeViewContext;

  /**
   * Both arguments must be non-null. When both are null, the exception names storeTabType because
   * it is checked first.
   */
  public GetStorePackagesForTabDataImpl(
      StoreTabEnum storeTabType,
      StoreView.StoreViewContext storeViewContext) {
    if (storeTabType == null) {
      throw new NullPointerException("Null storeTabType");
    }
    this.storeTabType = storeTabType;
    if (storeViewContext == null) {
      throw new NullPointerException("Null storeViewContext");
    }
    this.storeViewContext = storeViewContext;
  }

  @Override
  public StoreTabEnum storeTabType() {
    return storeTabType;
  }

  @Override
  public StoreView.StoreViewContext storeViewContext() {
    return storeViewContext;
  }

  @Override
  public String toString() {
    return "GetStorePackagesForTabData{"
        + "storeTabType=" + storeTabType + ", "
        + "storeViewContext=" + storeViewContext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This equals any GetStorePackagesForTabData with an equal tab type and view context, read
    // through its accessors. No null guards are needed because both fields were checked.
    if (o instanceof GetStorePackagesForTabUseCase.GetStorePackagesForTabData) {
      GetStorePackagesForTabUseCase.GetStorePackagesForTabData that = (GetStorePackagesForTabUseCase.GetStorePackagesForTabData) o;
      return this.storeTabType.equals(that.storeTabType())
          && this.storeViewContext.equals(that.storeViewContext());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The fields follow the same order as in equals. Multiplying by 1000003 before each xor means
    // a swapped pair of values generally hashes differently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= storeTabType.hashCode();
    h$ *= 1000003;
    h$ ^= storeViewContext.hashCode();
    return h$;
  }
}
