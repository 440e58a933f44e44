/*
 * An abstract base value for a partial move's metadata that holds one tile id string, read through
 * tileIds() (annotated "tile_ids" for Gson), and compares and hashes by that string.
 */
package com.chartboost.heliumsdk.impl;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult;

public abstract class TileIdsMetaData extends UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData {
    public final String tileIds;

    /**
     * tileIds may be null when the field is missing, so equals and hashCode check for null.
     */
    public TileIdsMetaData(String tileIds) {
        this.tileIds = tileIds;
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
        // Any MetaData counts as equal when its tileIds() returns an equal string, and two nulls
        // match each other.
        if (obj instanceof UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData) {
            String otherTileIds = ((UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData) obj).tileIds();
            return this.tileIds == null ? otherTileIds == null : this.tileIds.equals(otherTileIds);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null tileIds hashes to 0 ^ 1000003 = 1000003; equal strings give equal hashes, which
        // keeps this in step with equals.
        return (this.tileIds == null ? 0 : this.tileIds.hashCode()) ^ 1000003;
    }
}
