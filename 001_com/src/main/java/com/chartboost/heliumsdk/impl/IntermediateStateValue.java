/*
 * Immutable value for a game's intermediate state, made of a move index, a user id and a possibly
 * null list of partial moves, with value-based equality, hashing and a readable string form. The
 * accessors carry snake_case serialized names.
 */
package com.chartboost.heliumsdk.impl;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult;

import java.util.List;

/**
 * Value holder for the intermediate state; partialMoves may be null when the field is missing, so
 * equals and hashCode check for null.
 */
public abstract class IntermediateStateValue extends UseItemWithTileIdsResult.GameData.IntermediateState {
    public final int moveIndex;
    public final int userId;
    public final List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove> partialMoves;

    public IntermediateStateValue(final int moveIndex, final int userId, final List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove> list) {
        this.moveIndex = moveIndex;
        this.userId = userId;
        this.partialMoves = list;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any IntermediateState, not only this class, and reads the other side
        // through its accessors, so other implementations holding equal values compare equal.
        if (o instanceof UseItemWithTileIdsResult.GameData.IntermediateState) {
            final UseItemWithTileIdsResult.GameData.IntermediateState intermediateState = (UseItemWithTileIdsResult.GameData.IntermediateState)o;
            if (this.moveIndex != intermediateState.moveIndex() || this.userId != intermediateState.userId() || !(this.partialMoves == null ? intermediateState.partialMoves() == null : this.partialMoves.equals(intermediateState.partialMoves()))) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Combines the fields in the same order equals compares them, multiplying by 1000003 between
     * steps, so values that compare equal also hash alike.
     */
    @Override
    public int hashCode() {
        // Example: moveIndex 0, userId 0 gives (1000003 * 1000003) ^ partialMoves.hashCode(), with
        // int overflow wrapping; a null list hashes as 0.
        return ((this.moveIndex ^ 0xF4243) * 1000003 ^ this.userId) * 1000003 ^ (this.partialMoves == null ? 0 : this.partialMoves.hashCode());
    }

    @Override
    @SerializedName("move_index")
    public int moveIndex() {
        return this.moveIndex;
    }

    @Override
    @SerializedName("partial_moves")
    public List<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove> partialMoves() {
        return this.partialMoves;
    }

    @Override
    public String toString() {
        // After the prefix, the fields are appended in declaration order; a null list is appended
        // as the text null.
        final StringBuilder newBuilderWith = CommonUtils.newBuilderWith("IntermediateState{moveIndex=");
        newBuilderWith.append(this.moveIndex);
        newBuilderWith.append(", userId=");
        newBuilderWith.append(this.userId);
        newBuilderWith.append(", partialMoves=");
        newBuilderWith.append(this.partialMoves);
        newBuilderWith.append("}");
        return newBuilderWith.toString();
    }

    @Override
    @SerializedName("user_id")
    public int userId() {
        return this.userId;
    }
}
