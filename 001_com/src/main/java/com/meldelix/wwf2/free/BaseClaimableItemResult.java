package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.inventory.data.InventoryItemsResult;
import com.meldelix.words2.inventory.data.InventoryItemsResult.ClaimableItemResult;

/**
 * Fields, accessors, equals, hashCode and toString of {@link InventoryItemsResult.ClaimableItemResult}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseClaimableItemResult extends InventoryItemsResult.ClaimableItemResult {

  private final long id;
  private final InventoryItemsResult.ClaimableItemResult.Data data;

  public BaseClaimableItemResult(
      long id,
      InventoryItemsResult.ClaimableItemResult.Data data) {
    this.id = id;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public InventoryItemsResult.ClaimableItemResult.Data data() {
    return data;
  }

  @Override
  public String toString() {
    return "ClaimableItemResult{"
        + "id=" + id + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InventoryItemsResult.ClaimableItemResult) {
      InventoryItemsResult.ClaimableItemResult that = (InventoryItemsResult.ClaimableItemResult) o;
      // Both fields must match. Equality of data is left to the Data type's own equals.
      return this.id == that.id()
          && this.data.equals(that.data());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id into an int by XOR of its high and low halves, as Long.hashCode does. An
    // id of 5 gives 5, and 1L << 32 gives 1.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }
}
