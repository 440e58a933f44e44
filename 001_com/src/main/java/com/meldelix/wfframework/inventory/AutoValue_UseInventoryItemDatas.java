package com.meldelix.wfframework.inventory;

import com.meldelix.wwf2.free.UseInventoryItemDatasBase;

import java.util.List;

/**
 * Concrete value type that only passes the item list to its base class.
 */
final class AutoValue_UseInventoryItemDatas extends UseInventoryItemDatasBase {

  AutoValue_UseInventoryItemDatas(
      List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas) {
    super(useInventoryItemDatas);
  }
}
