package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.economy.domain.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.economy.domain.GetPackagesContainingExactlyOneProductUseCase.Data;

/**
 * Immutable value class for {@link GetPackagesContainingExactlyOneProductUseCase.Data}, written as AutoValue generates it.
 */
public final class AutoValue_GetPackagesContainingExactlyOneProductUseCase_Data extends GetPackagesContainingExactlyOneProductUseCase.Data {

  /**
   * Both properties are required and are checked in declaration order. A null inventoryItemType is
   * reported first even when storeViewContext is also null.
   */
  private final InventoryItemType inventoryItemType;
  private final StoreView.StoreViewContext storeViewContext;

  public AutoValue_GetPackagesContainingExactlyOneProductUseCase_Data(
      InventoryItemType inventoryItemType,
      StoreView.StoreViewContext storeViewContext) {
    if (inventoryItemType == null) {
      throw new NullPointerException("Null inventoryItemType");
    }
    this.inventoryItemType = inventoryItemType;
    if (storeViewContext == null) {
      throw new NullPointerException("Null storeViewContext");
    }
    this.storeViewContext = storeViewContext;
  }

  @Override
  public InventoryItemType inventoryItemType() {
    return inventoryItemType;
  }

  @Override
  public StoreView.StoreViewContext storeViewContext() {
    return storeViewContext;
  }

  @Override
  public String toString() {
    // Only the nested simple name "Data" is printed, not the enclosing use-case name.
    return "Data{"
        + "inventoryItemType=" + inventoryItemType + ", "
        + "storeViewContext=" + storeViewContext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetPackagesContainingExactlyOneProductUseCase.Data) {
      GetPackagesContainingExactlyOneProductUseCase.Data that = (GetPackagesContainingExactlyOneProductUseCase.Data) o;
      return this.inventoryItemType.equals(that.inventoryItemType())
          && this.storeViewContext.equals(that.storeViewContext());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1 × 1000003, XOR inventoryItemType's hash, × 1000003, XOR storeViewContext's
    // hash. Keep it in step with the fields compared in equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= inventoryItemType.hashCode();
    h$ *= 1000003;
    h$ ^= storeViewContext.hashCode();
    return h$;
  }
}
