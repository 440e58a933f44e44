/*
 * Holds one game move, either stored, received with a server id, or created locally, and sorts it
 * into a kind from its numeric move type and text. The local-move constructors stamp the current
 * time and use -1 as the id, which isLocal then detects. Most fields are final, but the
 * partial-move list and the custom-property map are handed out as live objects and can be replaced
 * or filled in place. The static comparator orders moves by game and then by move index.
 */
package com.meldelix.words2.move.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Move extends GameAction
{
	public static final int UNSET_VALUE = 0;

	private final long moveId;
	private final long gameId;
	private final Date createdAt;
	private final long userId;
	private final int moveIndex;
	private final int moveType;
	private final int x2;
	private final int y1;
	private final int y2;
	private final String text;
	private final int boardChecksum;
	private final boolean serverCreateGameOverMove;
	/**
	 * Every constructor overwrites this, with a fresh empty list or with the caller's list as
	 * given, which may be null.
	 */
	private List<PartialMove> partialMoves = new ArrayList<>();
	/**
	 * May stay null until getCustomProperties creates it; toString prints the raw field, so it
	 * shows null before that first call.
	 */
	private Map<String, String> customProperties;
	private String stickerIdentifier;

	/**
	 * Passes the primary key to the base class, and partial moves always start as an empty list
	 * that setPartialMoves can replace.
	 */
	public Move(int primaryKey, long moveId, long gameId, Date createdAt, long userId,
		    int moveIndex, int moveType, int x2, int y1, int y2, String text, int boardChecksum,
		    boolean serverCreateGameOverMove,
		    Map<String, String> customProperties) {
		super(primaryKey);

		this.moveId = moveId;
		this.gameId = gameId;
		this.createdAt = createdAt;
		this.userId = userId;
		this.moveIndex = moveIndex;
		this.moveType = moveType;
		this.x2 = x2;
		this.y1 = y1;
		this.y2 = y2;
		this.text = text;
		this.boardChecksum = boardChecksum;
		this.serverCreateGameOverMove = serverCreateGameOverMove;
		this.customProperties = customProperties;
		this.partialMoves = new ArrayList<>();
	}

	/**
	 * Takes no primary key, so the base class is built with its no-argument constructor; the
	 * partial-move list is kept as passed, not copied.
	 */
	public Move(long moveId, long gameId, Date createdAt, long userId,
		    int moveIndex, int moveType, int x2, int y1, int y2, String text, int boardChecksum,
		    boolean serverCreateGameOverMove, Map<String, String> customProperties, List<PartialMove> partialMoves) {
		this.moveId = moveId;
		this.gameId = gameId;
		this.createdAt = createdAt;
		this.userId = userId;
		this.moveIndex = moveIndex;
		this.moveType = moveType;
		this.x2 = x2;
		this.y1 = y1;
		this.y2 = y2;
		this.text = text;
		this.boardChecksum = boardChecksum;
		this.serverCreateGameOverMove = serverCreateGameOverMove;
		this.customProperties = customProperties;
		this.partialMoves = partialMoves;
	}

	/* Creates a local move that has no server id yet. */
	public Move(long gameId, long userId, int moveIndex, int moveType, int x2, int y1, int y2,
		    String text, int boardChecksum, boolean serverCreateGameOverMove,
		    Map<String, String> customProperties, List<PartialMove> partialMoves) {
		// The -1 id is exactly the value isLocal tests for.
		this(-1, gameId, new Date(), userId, moveIndex, moveType, x2, y1, y2,
			text, boardChecksum, serverCreateGameOverMove, customProperties, partialMoves);
	}

	public Move(long moveId, long gameId, Date createdAt, long userId,
		    int moveIndex, int moveType, int x2, int y1, int y2,
		    String text, int boardChecksum, boolean serverCreateGameOverMove, List<PartialMove> partialMoves) {
		// Passes null custom properties; getCustomProperties later swaps that null for an empty
		// map.
		this(moveId, gameId, createdAt, userId, moveIndex,
			moveType, x2, y1, y2, text, boardChecksum, serverCreateGameOverMove, null, partialMoves);
	}

	/* A stored move with its sticker (the wwf3 move storage's row). */
	public Move(int primaryKey, long moveId, long gameId, Date createdAt, long userId,
		    int moveIndex, int moveType, int x2, int y1, int y2, String text, int boardChecksum,
		    boolean serverCreateGameOverMove, String stickerIdentifier,
		    Map<String, String> customProperties) {
		this(primaryKey, moveId, gameId, createdAt, userId, moveIndex, moveType, x2, y1, y2, text,
			boardChecksum, serverCreateGameOverMove, customProperties);
		this.stickerIdentifier = stickerIdentifier;
	}

	/* A local move with its sticker. */
	public Move(long gameId, long userId, int moveIndex, int moveType, int x2, int y1, int y2,
		    String text, int boardChecksum, boolean serverCreateGameOverMove, String stickerIdentifier,
		    Map<String, String> customProperties, List<PartialMove> partialMoves) {
		this(gameId, userId, moveIndex, moveType, x2, y1, y2, text, boardChecksum,
			serverCreateGameOverMove, customProperties, partialMoves);
		this.stickerIdentifier = stickerIdentifier;
	}

	/* A move with its server (or local) id and its sticker. */
	public Move(long moveId, long gameId, Date createdAt, long userId,
		    int moveIndex, int moveType, int x2, int y1, int y2, String text, int boardChecksum,
		    boolean serverCreateGameOverMove, String stickerIdentifier,
		    Map<String, String> customProperties, List<PartialMove> partialMoves) {
		this(moveId, gameId, createdAt, userId, moveIndex, moveType, x2, y1, y2, text, boardChecksum,
			serverCreateGameOverMove, customProperties, partialMoves);
		this.stickerIdentifier = stickerIdentifier;
	}

	public String getStickerIdentifier() {
		return stickerIdentifier;
	}

	@Override
	public long serverId() {
		return this.moveId;
	}

	public long getMoveId() {
		return moveId;
	}

	@Override
	public long getGameId() {
		return gameId;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public long getUserId() {
		return userId;
	}

	public int getMoveIndex() {
		return moveIndex;
	}

	public int getMoveType() {
		return moveType;
	}

	/**
	 * X1 shares its value with the move type.
	 */
	public int getX1() {
		return moveType;
	}

	public int getX2() {
		return x2;
	}

	public int getY1() {
		return y1;
	}

	public int getY2() {
		return y2;
	}

	public String getText() {
		return text;
	}

	public int getBoardChecksum() {
		return boardChecksum;
	}

	public boolean getServerCreateGameOverMove() {
		return serverCreateGameOverMove;
	}

	/**
	 * Synchronized so two threads finding a null map still end up sharing one created map; the
	 * live field is returned, so callers' changes stay on this move.
	 */
	public synchronized Map<String, String> getCustomProperties() {
		if (customProperties == null) {
			customProperties = new HashMap<>();
		}
		return customProperties;
	}

	public List<PartialMove> getPartialMoves() {
		return partialMoves;
	}

	public void setPartialMoves(List<PartialMove> partialMoves) {
		this.partialMoves = partialMoves;
	}

	/**
	 * Reads the raw code rather than going through classifyMove; codes 94, 95, 96, 97, 99 and 100
	 * map to the matching kinds there too, so both routes agree.
	 */
	public boolean isDrawDeclineMove() {
		return moveType == 94;
	}

	public boolean isDrawOfferMove() {
		return moveType == 95;
	}

	public boolean isDrawMove() {
		return moveType == 96;
	}

	public boolean isDeclineInviteMove() {
		return moveType == 97;
	}

	public boolean isResignMove() {
		return moveType == 99;
	}

	public boolean isGameOverMove() {
		return moveType == 100;
	}

	/**
	 * False for an auto pass, since text auto_pass is classified as AUTO_PASS before the plain
	 * pass test runs.
	 */
	public boolean isPassMove() {
		return classifyMove() == MoveType.MOVE_TYPE_PASS;
	}

	/**
	 * True for any move type of 0 or above that no earlier rule claimed; for example type 101 with
	 * empty text falls through every check and counts as a play.
	 */
	public boolean isPlayMove() {
		return classifyMove() == MoveType.MOVE_TYPE_PLAY;
	}

	private MoveType classifyMove() {
		// Rules run in order and the first match wins; type 101 only counts as other when it has
		// text, and without text it drops through and ends up a play.
		if (moveType == 101 && !TextUtils.isEmpty(text)) {
			return MoveType.MOVE_TYPE_OTHER;
		}

		if (moveType == 100) {
			return MoveType.MOVE_TYPE_GAME_OVER;
		}

		if (moveType == 99) {
			return MoveType.MOVE_TYPE_RESIGN;
		}

		if (moveType == 97) {
			return MoveType.MOVE_TYPE_DECLINE_INVITE;
		}

		if (moveType == 96) {
			return MoveType.MOVE_TYPE_DRAW;
		}

		if (moveType == 95) {
			return MoveType.MOVE_TYPE_DRAW_OFFER;
		}

		if (moveType == 94) {
			return MoveType.MOVE_TYPE_DECLINE_DRAW;
		}

		// Checked before the pass test and whatever the move type, so any move not caught above is
		// an auto pass when its text is auto_pass, even with coordinates set.
		if ("auto_pass".equals(text)) {
			return MoveType.MOVE_TYPE_AUTO_PASS;
		}

		// A pass move carries no coordinates and no text.
		if (moveType == 0 && x2 == 0 && y1 == 0 && y2 == 0 && TextUtils.isEmpty(text)) {
			return MoveType.MOVE_TYPE_PASS;
		}

		// Any other non-negative move type counts as a play
		if (moveType >= 0) {
			return MoveType.MOVE_TYPE_PLAY;
		}

		// Only negative move types without auto_pass text reach here.
		return MoveType.MOVE_TYPE_OTHER;
	}

	/**
	 * Sorts ascending by game id, then by move index, so moves of one game end up together in
	 * index order.
	 */
	public static final Comparator<Move> comparator = (left, right) -> Move.compareMoves(left, right);

	public boolean isLocal() {
		return serverId() == -1;
	}

	/**
	 * Example: game 5 index 2 sorts before game 5 index 7, and any game 4 move sorts before both;
	 * same game and index give 0.
	 */
	private static int compareMoves(Move left, Move right) {
		if (left.getGameId() < right.getGameId()) {
			return -1;
		}
		if (left.getGameId() > right.getGameId()) {
			return 1;
		}
		return Integer.compare(left.getMoveIndex(), right.getMoveIndex());
	}

	/**
	 * Labels moveType as X1, matching getX1, and leaves out the sticker and partial moves.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("MOVE");
		sb.append("\nPK = ").append(getPrimaryKey());

		sb.append("\nID = ").append(moveId);
		sb.append("\nCreated At = ").append(createdAt);
		sb.append("\nIndex = ").append(moveIndex);
		sb.append("\nUser Id = ").append(userId);
		sb.append("\nGame Id = ").append(gameId);

		sb.append("\nX1 = ").append(moveType);
		sb.append("\nX2 = ").append(x2);
		sb.append("\nY1 = ").append(y1);
		sb.append("\nY2 = ").append(y2);
		sb.append("\nText = ").append(text);

		sb.append("\nChecksum = ").append(boardChecksum);
		sb.append("\nServerCreateGameOverMove = ").append(serverCreateGameOverMove);
		sb.append("\nCustom Properties = ").append(customProperties);

		sb.append("\n");

		return sb.toString();
	}

	enum MoveType {
		MOVE_TYPE_OTHER,
		MOVE_TYPE_PLAY,
		MOVE_TYPE_PASS,
		MOVE_TYPE_AUTO_PASS,
		MOVE_TYPE_SWAP,
		MOVE_TYPE_RESIGN,
		MOVE_TYPE_GAME_OVER,
		MOVE_TYPE_DECLINE_INVITE,
		MOVE_TYPE_DRAW,
		MOVE_TYPE_DECLINE_DRAW,
		MOVE_TYPE_DRAW_OFFER,
	}
}
