package com.chartboost.heliumsdk.impl;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult;

/**
 * Value holder for the game part of an item-use result; intermediateState is required.
 */
public abstract class GameDataValue extends UseItemWithTileIdsResult.GameData {
    public final long gameId;
    public final UseItemWithTileIdsResult.GameData.IntermediateState intermediateState;

    public GameDataValue(final long gameId, final UseItemWithTileIdsResult.GameData.IntermediateState intermediateState) {
        this.gameId = gameId;
        // gameId is a primitive and needs no check; only intermediateState can be null.
        if (intermediateState == null) {
            throw new NullPointerException("Null intermediateState");
        }
        this.intermediateState = intermediateState;
    }

    @Override
    @SerializedName("game_id")
    public long gameId() {
        return this.gameId;
    }

    @Override
    @SerializedName("intermediate_state")
    public UseItemWithTileIdsResult.GameData.IntermediateState intermediateState() {
        return this.intermediateState;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any GameData with the same id and state, whatever its class.
        if (o instanceof UseItemWithTileIdsResult.GameData) {
            final UseItemWithTileIdsResult.GameData that = (UseItemWithTileIdsResult.GameData) o;
            return this.gameId == that.gameId()
                    && this.intermediateState.equals(that.intermediateState());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The id is folded as Long.hashCode does, the high half xor the low half; gameId
        // 0x100000001 folds to 0.
        return (1000003 ^ (int) ((this.gameId >>> 32) ^ this.gameId)) * 1000003 ^ this.intermediateState.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("GameData{gameId=").append(this.gameId).append(", intermediateState=").append(this.intermediateState).append("}").toString();
    }
}
