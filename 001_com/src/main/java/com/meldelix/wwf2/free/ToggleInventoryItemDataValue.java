package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase.ToggleInventoryItemData;

/**
 * Immutable value class for {@link ToggleInventoryItemUseCase.ToggleInventoryItemData}, written as AutoValue generates it.
 */
public final class ToggleInventoryItemDataValue extends ToggleInventoryItemUseCase.ToggleInventoryItemData {

  /**
   * These types come from the words2 economy and inventory packages, not the wfframework ones that
   * ToggleInventoryItemDataImpl uses.
   */
  private final InventoryItemType type;
  private final Product product;
  private final StoreSubtab subtab;

  public ToggleInventoryItemDataValue(
      InventoryItemType type,
      Product product,
      StoreSubtab subtab) {
    // All three properties are required, and a null fails here with the property's name. This is
    // why equals and hashCode need no null guard.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (product == null) {
      throw new NullPointerException("Null product");
    }
    this.product = product;
    if (subtab == null) {
      throw new NullPointerException("Null subtab");
    }
    this.subtab = subtab;
  }

  @Override
  public InventoryItemType type() {
    return type;
  }

  @Override
  public Product product() {
    return product;
  }

  @Override
  public StoreSubtab subtab() {
    return subtab;
  }

  @Override
  public String toString() {
    return "ToggleInventoryItemData{"
        + "type=" + type + ", "
        + "product=" + product + ", "
        + "subtab=" + subtab
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ToggleInventoryItemData with equal type, product and subtab, whichever class
    // implements it.
    if (o instanceof ToggleInventoryItemUseCase.ToggleInventoryItemData) {
      ToggleInventoryItemUseCase.ToggleInventoryItemData that = (ToggleInventoryItemUseCase.ToggleInventoryItemData) o;
      return this.type.equals(that.type())
          && this.product.equals(that.product())
          && this.subtab.equals(that.subtab());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= product.hashCode();
    h$ *= 1000003;
    h$ ^= subtab.hashCode();
    return h$;
  }
}
