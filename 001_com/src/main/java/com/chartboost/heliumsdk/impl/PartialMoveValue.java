package com.chartboost.heliumsdk.impl;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult;

/**
 * Value holder for one partial move; the reference fields are required.
 */
public abstract class PartialMoveValue extends UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove {
    public final String type;
    public final long createdAt;
    public final String partialMoveId;
    public final int boardChecksum;
    public final UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData metaData;

    /**
     * type, partialMoveId and metaData must not be null, so equals and hashCode can use them
     * directly. createdAt and boardChecksum are primitives and accept any value.
     */
    public PartialMoveValue(final String type, final long createdAt, final String partialMoveId, final int boardChecksum, final UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData metaData) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.createdAt = createdAt;
        if (partialMoveId == null) {
            throw new NullPointerException("Null partialMoveId");
        }
        this.partialMoveId = partialMoveId;
        this.boardChecksum = boardChecksum;
        if (metaData == null) {
            throw new NullPointerException("Null metaData");
        }
        this.metaData = metaData;
    }

    /**
     * Some serialized keys differ from the accessor names: ts for createdAt, id for partialMoveId,
     * metadata for metaData.
     */
    @Override
    @SerializedName("type")
    public String type() {
        return this.type;
    }

    @Override
    @SerializedName("ts")
    public long createdAt() {
        return this.createdAt;
    }

    @Override
    @SerializedName("id")
    public String partialMoveId() {
        return this.partialMoveId;
    }

    @Override
    @SerializedName("board_checksum")
    public int boardChecksum() {
        return this.boardChecksum;
    }

    @Override
    @SerializedName("metadata")
    public UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData metaData() {
        return this.metaData;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any PartialMove can match, not only this class. It is equal when all five accessors
        // agree.
        if (o instanceof UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove) {
            final UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove that = (UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove) o;
            return this.type.equals(that.type())
                    && this.createdAt == that.createdAt()
                    && this.partialMoveId.equals(that.partialMoveId())
                    && this.boardChecksum == that.boardChecksum()
                    && this.metaData.equals(that.metaData());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field. The long createdAt is folded
        // to an int by XORing its high and low 32 bits, e.g. 0x100000002 gives 1 ^ 2 = 3.
        return ((((1000003 ^ this.type.hashCode()) * 1000003 ^ (int) ((this.createdAt >>> 32) ^ this.createdAt)) * 1000003 ^ this.partialMoveId.hashCode()) * 1000003 ^ this.boardChecksum) * 1000003 ^ this.metaData.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("PartialMove{type=").append(this.type).append(", createdAt=").append(this.createdAt).append(", partialMoveId=").append(this.partialMoveId).append(", boardChecksum=").append(this.boardChecksum).append(", metaData=").append(this.metaData).append("}").toString();
    }
}
