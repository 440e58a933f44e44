package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.ui.MiniStoreDialogNavigationData;

/**
 * Immutable value class for {@link MiniStoreDialogNavigationData}, written as AutoValue generates it.
 */
public final class MiniStoreDialogNavigationDataImpl extends MiniStoreDialogNavigationData {

  private final InventoryItemType toItemType;
  private final InventoryItemType fromItemType;

  /**
   * toItemType is required, and fromItemType may be null.
   */
  public MiniStoreDialogNavigationDataImpl(
      InventoryItemType toItemType,
      @Nullable InventoryItemType fromItemType) {
    if (toItemType == null) {
      throw new NullPointerException("Null toItemType");
    }
    this.toItemType = toItemType;
    this.fromItemType = fromItemType;
  }

  @Override
  public InventoryItemType toItemType() {
    return toItemType;
  }

  @Nullable
  @Override
  public InventoryItemType fromItemType() {
    return fromItemType;
  }

  @Override
  public String toString() {
    return "MiniStoreDialogNavigationData{"
        + "toItemType=" + toItemType + ", "
        + "fromItemType=" + fromItemType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MiniStoreDialogNavigationData) {
      MiniStoreDialogNavigationData that = (MiniStoreDialogNavigationData) o;
      // fromItemType is compared null-safely, so two instances that both lack a fromItemType are
      // equal when their toItemType matches.
      return this.toItemType.equals(that.toItemType())
          && (this.fromItemType == null ? that.fromItemType() == null : this.fromItemType.equals(that.fromItemType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= toItemType.hashCode();
    h$ *= 1000003;
    // A null fromItemType contributes 0, which agrees with equals treating two nulls as equal.
    h$ ^= (fromItemType == null) ? 0 : fromItemType.hashCode();
    return h$;
  }
}
