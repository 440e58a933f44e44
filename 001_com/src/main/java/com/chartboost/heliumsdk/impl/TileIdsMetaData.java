package com.chartboost.heliumsdk.impl;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult;

public abstract class TileIdsMetaData extends UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData {
    public final String tileIds;

    /**
     * tileIds is required; null throws at construction, so equals and hashCode never see a null
     * value.
     */
    public TileIdsMetaData(String str) {
        if (str != null) {
            this.tileIds = str;
            return;
        }
        throw new NullPointerException("Null tileIds");
    }

    @Override
    @SerializedName("tile_ids")
    public String tileIds() {
        return this.tileIds;
    }

    @Override
    public String toString() {
        return CommonUtils.appendTwoStringsToString(CommonUtils.newBuilderWith("MetaData{tileIds="), this.tileIds, "}");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData) {
            // Any MetaData with equal tileIds is equal, whatever its concrete class.
            return this.tileIds.equals(((UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData) obj).tileIds());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.tileIds.hashCode() ^ 1000003;
    }
}
