/*
 * Immutable AutoValue models for a batch of inventory-item uses: an outer wrapper holds a list of
 * per-item entries, and each entry names an item key, a use count, a game id and whether that game
 * is offline. Both levels expose their own Gson adapter.
 */
package com.meldelix.words2.inventory.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class UseInventoryItemDatas {
  /**
   * May be null, so callers must check it before iterating.
   */
  @Nullable
  public abstract List<UseInventoryItemData> useInventoryItemDatas();

  public static TypeAdapter<UseInventoryItemDatas> typeAdapter(Gson gson) {
    return new AutoValue_UseInventoryItemDatas.GsonTypeAdapter(gson);
  }

  @AutoValue
  public abstract static class UseInventoryItemData {
    public abstract String key();
    public abstract int numUses();
    public abstract long gameId();
    public abstract boolean isGameOffline();

    public static TypeAdapter<UseInventoryItemData> typeAdapter(Gson gson) {
      return new AutoValue_UseInventoryItemDatas_UseInventoryItemData.GsonTypeAdapter(gson);
    }

    public static UseInventoryItemData create(String key, int numUses, long gameId, boolean isGameOffline) {
      return new AutoValue_UseInventoryItemDatas_UseInventoryItemData(key, numUses, gameId, isGameOffline);
    }
  }

}
