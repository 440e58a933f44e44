package com.chartboost.heliumsdk.impl;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult;

/**
 * Value holder for the result of using an item on tiles; both fields are required.
 */
public abstract class UseItemWithTileIdsResultValue extends UseItemWithTileIdsResult {
    public final String productIdentifier;
    public final UseItemWithTileIdsResult.GameData gameData;

    /**
     * Both references are checked before assignment, so equals, hashCode and toString never meet a
     * null field.
     */
    public UseItemWithTileIdsResultValue(final String productIdentifier, final UseItemWithTileIdsResult.GameData gameData) {
        if (productIdentifier == null) {
            throw new NullPointerException("Null productIdentifier");
        }
        this.productIdentifier = productIdentifier;
        if (gameData == null) {
            throw new NullPointerException("Null gameData");
        }
        this.gameData = gameData;
    }

    @Override
    @SerializedName("product_identifier")
    public String productIdentifier() {
        return this.productIdentifier;
    }

    @Override
    @SerializedName("game_data")
    public UseItemWithTileIdsResult.GameData gameData() {
        return this.gameData;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Matches any UseItemWithTileIdsResult through its accessors, so other implementations can
        // compare equal.
        if (o instanceof UseItemWithTileIdsResult) {
            final UseItemWithTileIdsResult that = (UseItemWithTileIdsResult) o;
            return this.productIdentifier.equals(that.productIdentifier())
                    && this.gameData.equals(that.gameData());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-and-XOR scheme over the two fields that equals
        // compares.
        return (1000003 ^ this.productIdentifier.hashCode()) * 1000003 ^ this.gameData.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("UseItemWithTileIdsResult{productIdentifier=").append(this.productIdentifier).append(", gameData=").append(this.gameData).append("}").toString();
    }
}
