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
 * AutoValue's parent of AutoValue_UseInventoryItemDatas: the fields of UseInventoryItemDatas, with equals, hashCode and toString.
 */
abstract class UseInventoryItemDatasBase extends UseInventoryItemDatas {

    private final List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas;

    /**
     * Unlike the other value classes, this list is not null-checked, so a null list is allowed.
     */
    UseInventoryItemDatasBase(List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas) {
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
            // Two null lists are equal; a null list never equals a non-null one, even an empty
            // one.
            return (this.useInventoryItemDatas == null ? that.useInventoryItemDatas() == null : this.useInventoryItemDatas.equals(that.useInventoryItemDatas()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null list hashes to 1 * 1000003 ^ 0 = 1000003.
        h ^= (useInventoryItemDatas == null) ? 0 : useInventoryItemDatas.hashCode();
        return h;
    }
}
