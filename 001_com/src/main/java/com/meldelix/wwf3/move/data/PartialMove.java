/*
 * Holds one partial move: a single step within a move, placed by game id, move index and partial
 * move index, with its type, text, user, board checksum and creation time. Every field except the
 * custom-properties map is fixed at construction, and that map is created on first read when none
 * was supplied. toMap turns the object into the key/value payload for the service, and toString
 * turns it into a multi-line debug dump.
 */
package com.meldelix.wwf3.move.data;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartialMove extends GameAction
{
    /**
     * PartialMoveDatabaseStorage.getNextLocalPartialMove compares this value with the literal
     * 'local' when picking the next local partial move.
     */
    public final String mPartialMoveId;
    public final long mGameId;
    public final int mMoveIndex;
    public final int mPartialMoveIndex;
    public final String mPartialMoveType;
    public final String mPartialMoveText;
    public final long mUserId;
    public final int mBoardChecksum;
    public final Date mCreatedAt;
    /**
     * Not final, and may be null until getCustomProperties creates an empty map.
     */
    public Map<String, String> mCustomProperties;

    /**
     * Types whose text is sent as tile ids in the toMap metadata; any other type gets empty
     * metadata.
     */
    public final static List<String> specialTileTypes = Arrays.asList(
            "tile_swap_plus",
            "tile_boost_streaks",
            "tile_boost_powerup"
    );

    /**
     * Constructor without a primary key, which leaves the GameAction part to its no-argument
     * constructor.
     */
    public PartialMove(String partialMoveId,
                       long gameId,
                       int moveIndex,
                       int partialMoveIndex,
                       String partialMoveType,
                       String partialMoveText,
                       long userId,
                       int boardChecksum,
                       Date createdAt,
                       Map<String, String> customProperties)
    {
        mPartialMoveId = partialMoveId;
        mGameId = gameId;
        mMoveIndex = moveIndex;
        mPartialMoveIndex = partialMoveIndex;
        mPartialMoveType = partialMoveType;
        mPartialMoveText = partialMoveText;
        mUserId = userId;
        mBoardChecksum = boardChecksum;
        mCreatedAt = createdAt;
        mCustomProperties = customProperties;
    }

    public PartialMove(int primaryKey,
                       String partialMoveId,
                       long gameId,
                       int moveIndex,
                       int partialMoveIndex,
                       String partialMoveType,
                       String partialMoveText,
                       long userId,
                       int boardChecksum,
                       Date createdAt,
                       Map<String, String> customProperties)
    {
        super(primaryKey);

        mPartialMoveId = partialMoveId;
        mGameId = gameId;
        mMoveIndex = moveIndex;
        mPartialMoveIndex = partialMoveIndex;
        mPartialMoveType = partialMoveType;
        mPartialMoveText = partialMoveText;
        mUserId = userId;
        mBoardChecksum = boardChecksum;
        mCreatedAt = createdAt;
        mCustomProperties = customProperties;
    }

    public int getBoardChecksum()
    {
        return mBoardChecksum;
    }

    public Date getCreatedAt()
    {
        return mCreatedAt;
    }

    /**
     * Synchronized so two first calls on different threads cannot each install their own map. The
     * live map is returned, so edits by callers stay on this object.
     */
    public synchronized Map<String, String> getCustomProperties()
    {
        if (mCustomProperties == null)
        {
            mCustomProperties = new HashMap<>();
        }
        return mCustomProperties;
    }

    @Override
    public long getGameId()
    {
        return mGameId;
    }

    public int getMoveIndex()
    {
        return mMoveIndex;
    }

    public String getPartialMoveId()
    {
        return mPartialMoveId;
    }

    public int getPartialMoveIndex()
    {
        return mPartialMoveIndex;
    }

    public String getPartialMoveText()
    {
        return mPartialMoveText;
    }

    public String getPartialMoveType()
    {
        return mPartialMoveType;
    }

    /**
     * Always 0, since no server id is kept on a partial move.
     */
    @Override
    public long serverId()
    {
        return 0;
    }

    public long getUserId()
    {
        return mUserId;
    }

    /*
        Service Specific Methods
    */
    public Map<String, Object> toMap()
    {
        // Builds the service payload: type, timestamp, id, board checksum and a metadata map that
        // is always present.
        Map<String, Object> toReturn = new HashMap<>();
        toReturn.put("type", mPartialMoveType);
        // Milliseconds are cut to whole seconds by long division, so 12,999 ms becomes 12;
        // mCreatedAt must be non-null here.
        toReturn.put("ts", mCreatedAt.getTime()/1000);
        toReturn.put("id", mPartialMoveId);
        toReturn.put("board_checksum", mBoardChecksum);
        Map<String, Object> metadata = new HashMap<>();
        // For type tile_boost_streaks the metadata is {tile_ids: text}; for a type outside the
        // list it stays an empty map.
        if (specialTileTypes.contains(mPartialMoveType)) {
            metadata.put("tile_ids", mPartialMoveText);
        }
        toReturn.put("metadata", metadata);

        return toReturn;
    }

    @Override
    public String toString()
    {
        StringBuilder toReturn = new StringBuilder();
        toReturn.append("PARTIAL MOVE");
        toReturn.append("\nPK = ").append(getPrimaryKey());
        toReturn.append("\nGame ID = ").append(getGameId());
        toReturn.append("\nMove Index = ").append(getMoveIndex());
        toReturn.append("\nUser ID = ").append(getUserId());
        toReturn.append("\nPartial Move ID = ").append(getPartialMoveId());
        toReturn.append("\nPartial Move Index = ").append(getPartialMoveIndex());
        toReturn.append("\nPartial Move Type = ").append(getPartialMoveType());
        toReturn.append("\nPartial Move Text = ").append(getPartialMoveText());
        toReturn.append("\nPartial Move Board Checksum = ").append(getBoardChecksum());
        // getCreatedAt() must be non-null, since toString is called on it.
        toReturn.append("\nPartial Move Created At = ").append(getCreatedAt().toString());
        toReturn.append("\n");

        return toReturn.toString();
    }
}
