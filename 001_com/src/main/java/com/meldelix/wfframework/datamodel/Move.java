/*
 * Move holds one player turn: server id, game id, creation time, user, index within the game, four
 * coordinates, a promotion value, text, a board checksum, optional custom properties and a list of
 * partial moves. The X1 coordinate also serves as the move type, and the isXxx predicates compare
 * it against the meta-move codes. A move built without a server id gets MOVE_ID_LOCAL and the
 * current time, and isLocal detects that value through getServerId. The shared comparator orders
 * moves by game and then by position in that game.
 */
package com.meldelix.wfframework.datamodel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * Container class for move data
 */
public class Move extends GameAction {

    /**
     * Server id value for a move created on the device and not yet given an id; isLocal compares
     * getServerId, which returns the move id, against it.
     */
    public static final int MOVE_ID_LOCAL = -1;

    /**
     * Every constructor reassigns this field, so the initializer's list is always replaced.
     * Constructors that take a list store the caller's list itself, which may be null.
     */
    private List<PartialMove> mPartialMoves = new ArrayList<PartialMove>();
    private final long mMoveId;
    private final long mGameId;
    private final Date mCreatedAt;
    private final long mUserId;
    private final int mMoveIndex;
    private final int mX1;
    private final int mX2;
    private final int mY1;
    private final int mY2;
    private final int mPromoted;
    private final String mText;
    private final int mBoardChecksum;
    /**
     * Stays null when a constructor received null, until getCustomProperties creates an empty map.
     */
    private Map<String, String> mCustomProperties;

    /**
     * Game ids are longs and compared with explicit branches; ties fall through to the move index.
     * For example, game 5 index 3 against game 5 index 7 returns a negative value, and game 4
     * sorts before game 5 whatever the indexes are.
     */
    public static final Comparator<Move> GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR =
        (move1, move2) -> {
            if (move1.getGameId() < move2.getGameId()) {
                return -1;
            } else if (move1.getGameId() > move2.getGameId()) {
                return 1;
            } else {
                return Integer.compare(move1.getMoveIndex(), move2.getMoveIndex());
            }
        };

    /**
     * Meta-move codes live in X1, and 0 means no meta move. The decline-draw and draw-offer codes
     * are private, so other code tests them only through isDrawDeclineMove and isDrawOfferMove.
     */
    public static final int MetaMoveNone = 0;
    private static final int MetaMoveDeclineDraw = 94;
    private static final int MetaMoveDrawOffer   = 95;
    public static final int MetaMoveDrawMove     = 96;
    public static final int MetaMoveDeclineInvite = 97;
    public static final int MetaMoveResign       = 99;
    public static final int MetaMoveGameOver   = 100;
    public static final int MetaMovePass = 101;

    /**
     * The only constructor that passes a primary key to GameAction. Its partial-move list always
     * starts empty.
     */
    public Move(
            int primaryKey,
            long moveId,
            long gameId,
            Date createdAt,
            long userId,
            int moveIndex,
            int x1,
            int x2,
            int y1,
            int y2,
            int promoted,
            String text,
            int boardChecksum,
            Map<String, String> customProperties) {
        super(primaryKey);

        mMoveId = moveId;
        mGameId = gameId;
        mCreatedAt = createdAt;
        mUserId = userId;
        mMoveIndex = moveIndex;
        mX1 = x1;
        mX2 = x2;
        mY1 = y1;
        mY2 = y2;
        mPromoted = promoted;
        mText = text;
        mBoardChecksum = boardChecksum;
        mCustomProperties = customProperties;
        mPartialMoves = new ArrayList<PartialMove>();
    }

    /**
     * Calls GameAction's no-argument constructor implicitly. It stores the given map and list
     * references unchanged, so a null list makes getPartialMoves return null.
     */
    public Move(
            long moveId,
            long gameId,
            Date createdAt,
            long userId,
            int moveIndex,
            int x1,
            int x2,
            int y1,
            int y2,
            int promoted,
            String text,
            int boardChecksum,
            Map<String,String> customProperties,
            List<PartialMove> partialMoves) {
        mMoveId = moveId;
        mGameId = gameId;
        mCreatedAt = createdAt;
        mUserId = userId;
        mMoveIndex = moveIndex;
        mX1 = x1;
        mX2 = x2;
        mY1 = y1;
        mY2 = y2;
        mPromoted = promoted;
        mText = text;
        mBoardChecksum = boardChecksum;
        mCustomProperties = customProperties;
        mPartialMoves = partialMoves;
    }

    /**
     * For a move made locally: the id is MOVE_ID_LOCAL and the creation time is the moment of
     * construction.
     */
    public Move(
            long gameId,
            long userId,
            int moveIndex,
            int x1,
            int x2,
            int y1,
            int y2,
            int promoted,
            String text,
            int boardChecksum,
            Map<String,String> customProperties,
            List<PartialMove> partialMoves) {
        this(
            MOVE_ID_LOCAL,
            gameId,
            new Date(),
            userId,
            moveIndex,
            x1,
            x2,
            y1,
            y2,
            promoted,
            text,
            boardChecksum,
            customProperties,
            partialMoves
        );
    }

    /**
     * Passes null custom properties, so getCustomProperties creates the map on first use.
     */
    public Move(
            long moveId,
            long gameId,
            Date createdAt,
            long userId,
            int moveIndex,
            int x1,
            int x2,
            int y1,
            int y2,
            int promoted,
            String text,
            int boardChecksum,
            List<PartialMove> partialMoves) {
        this(
            moveId,
            gameId,
            createdAt,
            userId,
            moveIndex,
            x1,
            x2,
            y1,
            y2,
            promoted,
            text,
            boardChecksum,
            null,
            partialMoves
        );
    }

    // Accessors
    public long getMoveId() { return mMoveId; }

    @Override
    public long getGameId() { return mGameId; }

    public Date getCreatedAt() { return mCreatedAt; }

    public long getUserId() { return mUserId; }
    public int getMoveIndex() { return mMoveIndex; }
    /**
     * Returns the same value as getX1, because the move type is stored in X1.
     */
    public int getMoveType() { return (int)mX1; }
    public int getX1() { return mX1; }
    public int getX2() { return mX2; }
    public int getY1() { return mY1; }
    public int getY2() { return mY2; }
    public int getPromoted() { return mPromoted; }
    public String getText() { return mText; }
    public int getBoardChecksum() { return mBoardChecksum; }
    /**
     * Synchronized so that concurrent first calls cannot each install a different map. Callers get
     * the live field, so entries they add stay on this move.
     */
    public synchronized Map<String, String> getCustomProperties() {
        if (mCustomProperties == null) {
            mCustomProperties = new HashMap<String, String>();
        }
        return mCustomProperties;
    }
    public List<PartialMove> getPartialMoves() { return mPartialMoves; }

    public void setPartialMoves(List<PartialMove> partialMoves) {
        mPartialMoves = partialMoves;
    }

    /**
     * Each predicate is true only when X1 equals its code. A normal move whose X1 happens to equal
     * 96, for instance, would read as a draw move.
     */
    public boolean isDrawDeclineMove()   { return mX1 == MetaMoveDeclineDraw; }
    public boolean isDrawOfferMove()     { return mX1 == MetaMoveDrawOffer; }
    public boolean isDrawMove()          { return mX1 == MetaMoveDrawMove; }
    public boolean isDeclineInviteMove() { return mX1 == MetaMoveDeclineInvite; }
    public boolean isResignMove()        { return mX1 == MetaMoveResign; }
    public boolean isGameOverMove()      { return mX1 == MetaMoveGameOver; }
    public boolean isPassMove()          { return mX1 == MetaMovePass; }

    /**
     * True only for the id -1, such as moves from the constructor without a move id. Server-loaded
     * moves carry their real id.
     */
    public boolean isLocal() {
        return getServerId() == MOVE_ID_LOCAL;
    }

    @Override
    public long getServerId() {
        return mMoveId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MOVE\n");
        builder.append("PK = ").append(getPrimaryKey()).append('\n');
        builder.append("ID = ").append(mMoveId).append('\n');
        builder.append("Created At = ").append(mCreatedAt).append('\n');
        builder.append("Index = ").append(mMoveIndex).append('\n');
        builder.append("User Id = ").append(mUserId).append('\n');
        builder.append("Game Id = ").append(mGameId).append('\n');
        builder.append("X1 = ").append(mX1).append('\n');
        builder.append("X2 = ").append(mX2).append('\n');
        builder.append("Y1 = ").append(mY1).append('\n');
        builder.append("Y2 = ").append(mY2).append('\n');
        builder.append("Promoted = ").append(mPromoted).append('\n');
        builder.append("Text = ").append(mText).append('\n');
        builder.append("Checksum = ").append(mBoardChecksum).append('\n');
        // Shows "null" if no map was supplied and getCustomProperties was never called. Partial
        // moves are not printed.
        builder.append("Custom Properties = ").append(mCustomProperties).append('\n');
        return builder.toString();
    }
}
