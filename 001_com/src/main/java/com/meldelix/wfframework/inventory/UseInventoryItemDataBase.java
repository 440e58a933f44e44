package com.meldelix.wfframework.inventory;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * AutoValue's parent of AutoValue_UseInventoryItemDatas_UseInventoryItemData: the fields of UseInventoryItemData, with equals, hashCode and toString.
 */
abstract class UseInventoryItemDataBase extends UseInventoryItemDatas.UseInventoryItemData {

    private final String key;
    private final int numUses;
    private final long gameId;
    private final boolean isGameOffline;

    /**
     * Only key is checked; numUses and gameId are stored as given, so zero or negative values pass
     * through.
     */
    UseInventoryItemDataBase(String key, int numUses, long gameId, boolean isGameOffline) {
        if (key == null) {
            throw new NullPointerException("Null key");
        }
        this.key = key;
        this.numUses = numUses;
        this.gameId = gameId;
        this.isGameOffline = isGameOffline;
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public int numUses() {
        return numUses;
    }

    @Override
    public long gameId() {
        return gameId;
    }

    @Override
    public boolean isGameOffline() {
        return isGameOffline;
    }

    @Override
    public String toString() {
        return "UseInventoryItemData{"
                + "key=" + key
                + ", numUses=" + numUses
                + ", gameId=" + gameId
                + ", isGameOffline=" + isGameOffline
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any UseInventoryItemData with the same four values, whatever its class.
        if (o instanceof UseInventoryItemDatas.UseInventoryItemData) {
            UseInventoryItemDatas.UseInventoryItemData that = (UseInventoryItemDatas.UseInventoryItemData) o;
            return this.key.equals(that.key())
                    && this.numUses == that.numUses()
                    && this.gameId == that.gameId()
                    && this.isGameOffline == that.isGameOffline();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= key.hashCode();
        h *= 1000003;
        // numUses is xored in unchanged; for example, 3 flips the low two bits of the running
        // hash.
        h ^= numUses;
        h *= 1000003;
        h ^= (int) ((gameId >>> 32) ^ gameId);
        h *= 1000003;
        // isGameOffline adds 1231 when true and 1237 when false, as Boolean.hashCode does.
        h ^= isGameOffline ? 1231 : 1237;
        return h;
    }
}
