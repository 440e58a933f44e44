/*
 * PartialMove is one step within a move, located by game id, move index and partial-move index,
 * with a string id, a type string, a text payload, a checksum and a creation time. Custom
 * properties are created lazily as in Move. getServerId is always 0, so partial moves are told
 * apart by their string id. toMap turns the step into a nested key/value map. The creation time is
 * sent there in whole seconds, and the text goes into the metadata only for the swap-plus type.
 */
package com.meldelix.wfframework.datamodel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PartialMove extends GameAction {
    private final String mPartialMoveId;
    private final long mGameId;
    private final int mMoveIndex;
    private final int mPartialMoveIndex;
    private final String mType;
    private final String mPartialMoveText;
    private final long mUserId;
    private final int mBoardChecksum;
    private final Date mCreatedAt;
    private Map<String, String> mCustomProperties;

    /**
     * String id value for a partial move not yet known to the server; nothing in this class
     * compares against it.
     */
    public static final String PARTIAL_MOVE_ID_LOCAL = "local";
    /**
     * The only type for which toMap copies the partial-move text into the metadata, under
     * "tile_ids".
     */
    public static final String PARTIAL_MOVE_TYPE_SWAP_PLUS = "tile_swap_plus";

    /**
     * Uses GameAction's no-argument constructor implicitly; the other constructor also passes a
     * primary key.
     */
    public PartialMove(
            String partialMoveId,
            long gameId,
            int moveIndex,
            int partialMoveIndex,
            String type,
            String partialMoveText,
            long userId,
            int boardChecksum,
            Date createdAt,
            Map<String, String> customProperties) {
        mPartialMoveId = partialMoveId;
        mGameId = gameId;
        mMoveIndex = moveIndex;
        mPartialMoveIndex = partialMoveIndex;
        mType = type;
        mPartialMoveText = partialMoveText;
        mUserId = userId;
        mBoardChecksum = boardChecksum;
        mCreatedAt = createdAt;
        mCustomProperties = customProperties;
    }

    public PartialMove(
            int primaryKey,
            String partialMoveId,
            long gameId,
            int moveIndex,
            int partialMoveIndex,
            String type,
            String partialMoveText,
            long
            userId,
            int boardChecksum,
            Date createdAt,
            Map<String, String> customProperties) {
        super(primaryKey);

        mPartialMoveId = partialMoveId;
        mGameId = gameId;
        mMoveIndex = moveIndex;
        mPartialMoveIndex = partialMoveIndex;
        mType = type;
        mPartialMoveText = partialMoveText;
        mUserId = userId;
        mBoardChecksum = boardChecksum;
        mCreatedAt = createdAt;
        mCustomProperties = customProperties;
    }

    // Accessors
    public String getPartialMoveId() { return mPartialMoveId; }
    @Override
    public long getGameId() { return mGameId; }
    public int getMoveIndex() { return mMoveIndex; }
    public int getPartialMoveIndex() { return mPartialMoveIndex; }
    public String getPartialMoveText() { return mPartialMoveText; }
    public String getPartialMoveType() { return mType; }
    public long getUserId() { return mUserId; }
    public int getBoardChecksum() { return mBoardChecksum; }
    public Date getCreatedAt() { return mCreatedAt; }
    /**
     * Synchronized lazy creation, so concurrent first callers share one map. The returned map is
     * the live field.
     */
    public synchronized Map<String, String> getCustomProperties() {
        if (mCustomProperties == null) {
            mCustomProperties = new HashMap<String, String>();
        }
        return mCustomProperties;
    }

    // Partial moves carry no server id of their own
    @Override
    public long getServerId() {
        // Fixed at 0 whatever the string id is.
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PARTIAL MOVE\n");
        builder.append("PK = ").append(getPrimaryKey()).append("\n");
        builder.append("Game ID = ").append(getGameId()).append("\n");
        builder.append("Move Index = ").append(getMoveIndex()).append("\n");
        builder.append("User ID = ").append(getUserId()).append("\n");
        builder.append("Partial Move ID = ").append(getPartialMoveId()).append("\n");
        builder.append("Partial Move Index = ").append(getPartialMoveIndex()).append("\n");
        builder.append("Partial Move Type = ").append(getPartialMoveType()).append("\n");
        builder.append("Partial Move Text = ").append(getPartialMoveText()).append("\n");
        builder.append("Partial Move Board Checksum = ").append(getBoardChecksum()).append("\n");
        // Requires a non-null creation date; a null date throws NullPointerException here. Custom
        // properties are not printed.
        builder.append("Partial Move Created At = ").append(getCreatedAt().toString()).append("\n");
        return builder.toString();
    }

    public Map<String, Object> toMap() {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("type", mType);
        // Milliseconds divided by 1000 with integer division, so 1700 ms becomes 1 second; the
        // value is stored boxed as a Long.
        data.put("ts", mCreatedAt.getTime() / 1000);
        data.put("id", mPartialMoveId);
        data.put("board_checksum", mBoardChecksum);

        Map<String, Object> metadata = new HashMap<String, Object>();
        // Calling equals on mType means a null type throws NullPointerException. Any other type
        // gets an empty metadata map.
        if (mType.equals(PARTIAL_MOVE_TYPE_SWAP_PLUS)) {
            metadata.put("tile_ids", mPartialMoveText);
        }
        // The metadata key is always present, even when its map is empty.
        data.put("metadata", metadata);
        return data;
    }
}
