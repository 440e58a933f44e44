package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase.GetInventoryItemActiveData;

/**
 * Immutable value class for {@link GetInventoryItemActiveUseCase.GetInventoryItemActiveData}, written as AutoValue generates it.
 */
public final class GetInventoryItemActiveDataImpl extends GetInventoryItemActiveUseCase.GetInventoryItemActiveData {

  private final InventoryItemType type;
  private final StoreSubtab subtab;

  /**
   * Both fields are required. The checks run in field order, so when both are null the exception
   * names type.
   */
  public GetInventoryItemActiveDataImpl(
      InventoryItemType type,
      StoreSubtab subtab) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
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
  public StoreSubtab subtab() {
    return subtab;
  }

  @Override
  public String toString() {
    return "GetInventoryItemActiveData{"
        + "type=" + type + ", "
        + "subtab=" + subtab
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This compares with any GetInventoryItemActiveData through its accessors. Both fields are
    // non-null, so there are no null guards.
    if (o instanceof GetInventoryItemActiveUseCase.GetInventoryItemActiveData) {
      GetInventoryItemActiveUseCase.GetInventoryItemActiveData that = (GetInventoryItemActiveUseCase.GetInventoryItemActiveData) o;
      return this.type.equals(that.type())
          && this.subtab.equals(that.subtab());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // type and then subtab are combined with the multiplier 1000003, so swapping their order would
    // change every hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= subtab.hashCode();
    return h$;
  }
}
