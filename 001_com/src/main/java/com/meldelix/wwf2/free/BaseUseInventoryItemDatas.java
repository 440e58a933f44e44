package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;

/**
 * Fields, accessors, equals, hashCode and toString of {@link UseInventoryItemDatas}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseUseInventoryItemDatas extends UseInventoryItemDatas {

  private final List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas;

  /**
   * The list may be null and is stored as given.
   */
  public BaseUseInventoryItemDatas(
      @Nullable List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas) {
    this.useInventoryItemDatas = useInventoryItemDatas;
  }

  @Nullable
  @Override
  public List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas() {
    return useInventoryItemDatas;
  }

  @Override
  public String toString() {
    return "UseInventoryItemDatas{"
        + "useInventoryItemDatas=" + useInventoryItemDatas
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseInventoryItemDatas) {
      UseInventoryItemDatas that = (UseInventoryItemDatas) o;
      // A null list equals only another null list; null and an empty list are not equal.
      return (this.useInventoryItemDatas == null ? that.useInventoryItemDatas() == null : this.useInventoryItemDatas.equals(that.useInventoryItemDatas()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Null hashes to 1000003 and an empty list to 1000003 ^ 1 = 1000002, matching equals keeping
    // the two apart.
    h$ ^= (useInventoryItemDatas == null) ? 0 : useInventoryItemDatas.hashCode();
    return h$;
  }
}
