/*
 * Subclass of Gson's TypeToken that keeps the generic type
 * List<UseInventoryItemDatas.UseInventoryItemData> at runtime, so GsonTypeAdapter can ask Gson for
 * a matching list adapter.
 */
package com.meldelix.wfframework.inventory;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AutoValue_UseInventoryItemDatas$GsonTypeAdapter$1 extends TypeToken<List<UseInventoryItemDatas.UseInventoryItemData>> {
    final AutoValue_UseInventoryItemDatas.GsonTypeAdapter adapter;
    
    AutoValue_UseInventoryItemDatas$GsonTypeAdapter$1(final AutoValue_UseInventoryItemDatas.GsonTypeAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
