/*
 * Immutable AutoValue records for the queue of item uses awaiting retry: a wrapper holding the
 * list, and one entry per use with its key, use count, game id and offline flag. Each type exposes
 * a generated Gson TypeAdapter so the list can be written to and read from JSON.
 */
package com.meldelix.wfframework.inventory;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class UseInventoryItemDatas {
    /**
     * Null when the JSON lacks the field; the empty default in PendingInventoryStorage yields an
     * empty list instead.
     */
    @Nullable
    public abstract List<UseInventoryItemData> useInventoryItemDatas();

    public static TypeAdapter<UseInventoryItemDatas> typeAdapter(Gson gson) {
        return new AutoValue_UseInventoryItemDatas.GsonTypeAdapter(gson);
    }

    @AutoValue
    public static abstract class UseInventoryItemData {
        public abstract String key();
        public abstract int numUses();
        public abstract long gameId();
        public abstract boolean isGameOffline();

        /**
         * Factory for entries; the wrapper is built with its generated constructor directly.
         */
        public static UseInventoryItemData create(String key, int numUses, long gameId, boolean isGameOffline) {
            return new AutoValue_UseInventoryItemDatas_UseInventoryItemData(key, numUses, gameId, isGameOffline);
        }

        public static TypeAdapter<UseInventoryItemData> typeAdapter(Gson gson) {
            return new AutoValue_UseInventoryItemDatas_UseInventoryItemData.GsonTypeAdapter(gson);
        }
    }
}
