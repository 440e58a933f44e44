/*
 * Holds one step within a move, identified by game id, move index and partial move index. It
 * extends GameAction so that MoveRepository can return either it or a whole Move as the next local
 * action. Every field except customProperties is set once in a constructor, and customProperties
 * is created on first read when none was given. toMap turns the object into the map sent inside a
 * move's partial_moves list.
 */
package com.meldelix.words2.move.data;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartialMove extends GameAction {
    /* The partial move types the move protocol submits (swap plus and the two tile boosts). */
    public static final List<String> VALID_PARTIAL_MOVE_TYPES = Arrays.asList("tile_swap_plus", "tile_boost_powerup", "tile_boost_streaks");

    /**
     * The storage treats the literal value local as marking a partial move that is still pending,
     * so getNextLocalPartialMove only finds rows holding that id.
     */
    private final String partialMoveId;
    private final long gameId;
    private final int moveIndex;

    // This represents the position of the actual partial move in the list of partial moves sorted
    // in the chronological order.
    private final int partialMoveIndex;
    private final String partialMoveType;
    private final String partialMoveText;
    private final long userId;
    private final int boardChecksum;
    private final Date createdAt;

    /**
     * The only non-final field, so it can be created lazily by getCustomProperties.
     */
    private Map<String, String> customProperties;

    public PartialMove(String partialMoveId, long gameId, int moveIndex, int partialMoveIndex,
                       String partialMoveType, String partialMoveText, long userId, int boardChecksum,
                       Date createdAt, Map<String, String> customProperties) {
        this.partialMoveId = partialMoveId;
        this.gameId = gameId;
        this.moveIndex = moveIndex;
        this.partialMoveIndex = partialMoveIndex;
        this.partialMoveType = partialMoveType;
        this.partialMoveText = partialMoveText;
        this.userId = userId;
        this.boardChecksum = boardChecksum;
        this.createdAt = createdAt;
        this.customProperties = customProperties;
    }

    /**
     * Same as the first constructor, except that the int is forwarded to the GameAction
     * constructor; the storage loader uses this form.
     */
    public PartialMove(int actionType, String partialMoveId, long gameId, int moveIndex, int partialMoveIndex,
                       String partialMoveType, String partialMoveText, long userId, int boardChecksum,
                       Date createdAt, Map<String, String> customProperties) {
        super(actionType);
        this.partialMoveId = partialMoveId;
        this.gameId = gameId;
        this.moveIndex = moveIndex;
        this.partialMoveIndex = partialMoveIndex;
        this.partialMoveType = partialMoveType;
        this.partialMoveText = partialMoveText;
        this.userId = userId;
        this.boardChecksum = boardChecksum;
        this.createdAt = createdAt;
        this.customProperties = customProperties;
    }

    public String getPartialMoveId() {
        return partialMoveId;
    }

    @Override
    public long getGameId() {
        return gameId;
    }

    public int getMoveIndex() {
        return moveIndex;
    }

    public int getPartialMoveIndex() {
        return partialMoveIndex;
    }

    public String getPartialMoveText() {
        return partialMoveText;
    }

    public String getPartialMoveType() {
        return partialMoveType;
    }

    public long getUserId() {
        return userId;
    }

    public int getBoardChecksum() {
        return boardChecksum;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Synchronized so that concurrent first calls create only one map. It returns the live map, so
     * a caller's edits change this object and are persisted on the next save.
     */
    public synchronized Map<String, String> getCustomProperties() {
        if (null == customProperties) {
            customProperties = new HashMap<>();
        }
        return customProperties;
    }


    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("PARTIAL MOVE").append("\n");
        buffer.append("PK = ").append(getPrimaryKey()).append("\n");
        buffer.append("Game ID = ").append(getGameId()).append("\n");
        buffer.append("Move Index = ").append(getMoveIndex()).append("\n");
        buffer.append("User ID = ").append(getUserId()).append("\n");
        buffer.append("Partial Move ID = ").append(getPartialMoveId()).append("\n");
        buffer.append("Partial Move Index = ").append(getPartialMoveIndex()).append("\n");
        buffer.append("Partial Move Type = ").append(getPartialMoveType()).append("\n");
        buffer.append("Partial Move Text = ").append(getPartialMoveText()).append("\n");
        buffer.append("Partial Move Board Checksum = ").append(getBoardChecksum()).append("\n");
        // createdAt must be non-null here, or this line throws NullPointerException.
        buffer.append("Partial Move Created At = ").append(getCreatedAt().toString()).append("\n");
        return buffer.toString();
    }

    public Map<String, Object> toMap() {
        Map<String, Object> partialMoveMap = new HashMap<>();
        partialMoveMap.put("type", partialMoveType);
        // Milliseconds are converted to whole seconds by integer division, so 1,700,000,001,999 ms
        // becomes 1,700,000,001.
        long createTimestamp = createdAt.getTime() / 1000;
        partialMoveMap.put("ts", createTimestamp);
        partialMoveMap.put("id", partialMoveId);
        partialMoveMap.put("board_checksum", boardChecksum);

        Map<String, Object> metadata = new HashMap<>();
        // Only tile_swap_plus carries its text, as tile_ids; every other type is sent with an
        // empty metadata map. partialMoveType must be non-null for this comparison.
        if (partialMoveType.equals("tile_swap_plus")) {
            metadata.put("tile_ids", partialMoveText);
        }
        partialMoveMap.put("metadata", metadata);

        return partialMoveMap;
    }

    @Override
    public long serverId() {
        return 0;
    }
}
