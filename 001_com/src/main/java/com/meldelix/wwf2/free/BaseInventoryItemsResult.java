package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.List;
import com.meldelix.words2.inventory.data.InventoryItemsResult;

/**
 * Fields, accessors, equals, hashCode and toString of {@link InventoryItemsResult}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseInventoryItemsResult extends InventoryItemsResult {

  private final List<InventoryItemsResult.ClaimableItemResult> claimableItems;
  private final JsonObject inventoryItemsJson;

  /**
   * Both arguments are required and stored as passed, without a copy. If the caller later changes
   * the list or the JsonObject, equals, hashCode and toString see the change.
   */
  public BaseInventoryItemsResult(
      List<InventoryItemsResult.ClaimableItemResult> claimableItems,
      JsonObject inventoryItemsJson) {
    if (claimableItems == null) {
      throw new NullPointerException("Null claimableItems");
    }
    this.claimableItems = claimableItems;
    if (inventoryItemsJson == null) {
      throw new NullPointerException("Null inventoryItemsJson");
    }
    this.inventoryItemsJson = inventoryItemsJson;
  }

  @Override
  public List<InventoryItemsResult.ClaimableItemResult> claimableItems() {
    return claimableItems;
  }

  @Override
  public JsonObject inventoryItemsJson() {
    return inventoryItemsJson;
  }

  @Override
  public String toString() {
    return "InventoryItemsResult{"
        + "claimableItems=" + claimableItems + ", "
        + "inventoryItemsJson=" + inventoryItemsJson
        + "}";
  }

  /**
   * List equality is element by element in order, so the same claimable items in a different order
   * make two results unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InventoryItemsResult) {
      InventoryItemsResult that = (InventoryItemsResult) o;
      return this.claimableItems.equals(that.claimableItems())
          && this.inventoryItemsJson.equals(that.inventoryItemsJson());
    }
    return false;
  }

  /**
   * The hash is read from the live list and JsonObject, so mutating either after putting this
   * object in a hash set loses it there.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= claimableItems.hashCode();
    h$ *= 1000003;
    h$ ^= inventoryItemsJson.hashCode();
    return h$;
  }
}
