package com.meldelix.wfframework.inventory;

import com.meldelix.wwf2.free.UseInventoryItemDataBase;

/**
 * Concrete value type that only passes the four item fields to its base class.
 */
final class AutoValue_UseInventoryItemDatas_UseInventoryItemData extends UseInventoryItemDataBase {

  AutoValue_UseInventoryItemDatas_UseInventoryItemData(
      String key,
      int numUses,
      long gameId,
      boolean isGameOffline) {
    super(key, numUses, gameId, isGameOffline);
  }
}
