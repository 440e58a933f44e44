/*
 * Holds one game move as final fields, plus custom properties and partial moves that can change,
 * and classifies the move. A move built without a server id gets moveId -1, which isLocal detects
 * through serverId. getMoveCategory turns the raw move type, coordinates and text into a category
 * code, and the pass and play checks depend on it. The draw, resign, game-over and decline-invite
 * checks compare moveType directly instead. getCustomProperties creates an empty map on first use,
 * so callers never receive null from it.
 */
package com.meldelix.wwf3.move.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Move extends GameAction {

  public static final int UNSET_VALUE = 0;

  public final long moveId;
  public final long gameId;
  public final Date createdAt;
  public final long userId;
  public final int moveIndex;
  public final int moveType;
  public final int x2;
  public final int y1;
  public final int y2;
  public final String text;
  public final String stickerIdentifier;
  public final boolean serverCreateGameOverMove;
  public final int boardChecksum;
  /**
   * Can be null after construction; read it through getCustomProperties, which replaces null with
   * an empty HashMap, while toString prints the raw field.
   */
  public Map<String, String> customProperties;
  /**
   * Every constructor overwrites this initializer; the primary constructor stores whatever list it
   * is given, including null.
   */
  public List<PartialMove> partialMoves = new ArrayList<>();

  public Move(final long gameId, final long userId, final int moveIndex, final int moveType,
              final int x2, final int y1, final int y2, final String text, final int boardChecksum, 
              final boolean serverCreateGameOverMove, final String stickerIdentifier, final Map<String, String> customProperties,
              final List<PartialMove> partialMoves) {
    // Delegates to the primary constructor with moveId -1 and the current time, so serverId
    // returns -1 and isLocal is true for such a move.
    this(-1, gameId, new Date(), userId, moveIndex, moveType, x2, y1, y2, text, boardChecksum, serverCreateGameOverMove, 
      stickerIdentifier, customProperties, partialMoves);
  }

  /**
   * The only constructor that passes a key to the ModelObject superclass; it takes no partial
   * moves and starts with a new empty list.
   */
  public Move(final int moveKey, final long moveId, long gameId, final Date createdTime, final long userId,
              final int index, final int x1, final int x2, final int y1, final int y2,
              final String text, final int boardChecksum, final boolean serverCreateGameOverMove, final String stickerIdentifier, final Map<String, String> customProperties) {
    super(moveKey);
    this.moveId = moveId;
    this.moveIndex = index;
    this.createdAt = createdTime;
    this.userId = userId;
    // The x1 argument is stored as moveType, so getX1, getMoveType and the X1 line of toString all
    // read this one field.
    this.moveType = x1;
    this.x2 = x2;
    this.y1 = y1;
    this.y2 = y2;
    this.text = text;
    this.boardChecksum = boardChecksum;
    this.serverCreateGameOverMove = serverCreateGameOverMove;
    this.stickerIdentifier = stickerIdentifier;
    this.gameId = gameId;
    this.customProperties = customProperties;
    this.partialMoves = new ArrayList<PartialMove>();
  }

  public Move(final long moveId, final long gameId, final Date createdTime, final long userId, final int index, final int x1,
              final int x2, final int y1, final int y2, final String text, final int boardChecksum, boolean serverCreateGameOverMove, final String stickerIdentifier,
              final List<PartialMove> partialMoves) {
    // Passes null custom properties; getCustomProperties later replaces them with an empty map.
    this(moveId, gameId, createdTime, userId, index, x1, x2, y1, y2, text, boardChecksum, serverCreateGameOverMove, 
      stickerIdentifier, null, partialMoves);
  }

  /**
   * Primary constructor; it relies on the implicit no-argument superclass constructor and keeps
   * the given partialMoves reference as is.
   */
  public Move(final long moveId, final long gameId, final Date createdTime, final long userId, final int index, final int x1,
              final int x2, final int y1, final int y2, final String text, final int boardChecksum, boolean serverCreateGameOverMove, final String stickerIdentifier,
              final Map<String,String> customProperties, final List<PartialMove> partialMoves) {
    this.moveId = moveId;
    this.moveIndex = index;
    this.createdAt = createdTime;
    this.userId = userId;
    this.moveType = x1;
    this.x2 = x2;
    this.y1 = y1;
    this.y2 = y2;
    this.text = text;
    this.boardChecksum = boardChecksum;
    this.serverCreateGameOverMove = serverCreateGameOverMove;
    this.stickerIdentifier = stickerIdentifier;
    this.gameId = gameId;
    this.customProperties = customProperties;
    this.partialMoves = partialMoves;
  }

  public String getStickerIdentifier() {
    return stickerIdentifier;
  }

  public boolean isPassMove() {
    // Goes through getMoveCategory: moveType 0 with zero x2, y1 and y2 and empty text is a pass,
    // but the same move with text "auto_pass" yields category 4 and is not.
    return getMoveCategory() == 3;
  }
  
  public boolean isPlayMove() {
    // True for any non-negative moveType that no earlier branch of getMoveCategory claims, for
    // example 101 with empty text, or 0 with x2 set to 5.
    return getMoveCategory() == 2;
  }

  public boolean isDrawMove() {
    // These type checks bypass the category chain; moveType 96 gives category 9, so isPlayMove is
    // false for such a move.
    return moveType == 96;
  }

  public boolean isDrawOfferMove() {
    return moveType == 95;
  }

  public boolean isDrawDeclineMove() {
    return moveType == 94;
  }

  public boolean isGameOverMove() {
    return moveType == 100;
  }

  public boolean isResignMove() { return moveType == 99; }

  public boolean isDeclineInviteMove() {
    return moveType == 97;
  }

  public boolean getServerCreateGameOverMove() {
    return serverCreateGameOverMove;
  }

  public int getBoardChecksum() {
    return boardChecksum;
  }

  @Override
  public long getGameId() {
    return gameId;
  }

  public boolean isLocal() {
    // serverId returns moveId, so a move built through the first constructor, which passes -1,
    // counts as local.
    return serverId() == -1;
  }

  public String getText() {
    return text;
  }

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

  public int getMoveType() {
    return moveType;
  }

  public int getMoveIndex() {
    return moveIndex;
  }

  public long getUserId() {
    return userId;
  }

  public long getMoveId() {
    return moveId;
  }

  public Date getCreatedAt() {
    return createdAt;
  }

  public List<PartialMove> getPartialMoves() {
    return partialMoves;
  }

  public void setPartialMoves(final List<PartialMove> partialMoves) {
    this.partialMoves = partialMoves;
  }

  public synchronized Map<String,String> getCustomProperties() {
    // Synchronized so that concurrent first calls create a single map rather than each installing
    // its own.
    if (this.customProperties == null) {
      this.customProperties = new HashMap<>();
    }
    return customProperties;
  }

  // Maps the raw move type and text to a move category code (3 = pass, 2 = play).
  public final int getMoveCategory() {
    // TextUtils.isEmpty treats null and "" alike; a 101 move with empty text skips this branch
    // and, being non-negative, ends up as category 2.
    if (moveType == 101 && !TextUtils.isEmpty(text)) {
      return 1;
    } else if (moveType == 100) {
      return 7;
    } else if (moveType == 99) {
      return 6;
    } else if (moveType == 97) {
      return 8;
    } else if (moveType == 96) {
      return 9;
    } else if (moveType == 95) {
      return 11;
    } else if (moveType == 94) {
      return 10;
    } else if ("auto_pass".equals(text)) {
      return 4;
    } else if (moveType == 0 && x2 == 0 && y1 == 0 &&
            y2 == 0 && TextUtils.isEmpty(text)) {
      return 3;
    } else if (moveType >= 0) {
      return 2;
    } else {
      return 1;
    }
  }

  @Override
  public long serverId() {
    return moveId;
  }

  @Override
  public String toString() {
    // Writes one field per line; moveType is labelled X1, and partial moves are left out.
    final StringBuilder sb = new StringBuilder();
    sb.append("MOVE").append('\n');
    sb.append("PK = ").append(getPrimaryKey()).append('\n');
    sb.append("ID = ").append(moveId).append('\n');
    sb.append("Created At = ").append(createdAt).append('\n');
    sb.append("Index = ").append(moveIndex).append('\n');
    sb.append("User Id = ").append(userId).append('\n');
    sb.append("Game Id = ").append(gameId).append('\n');
    sb.append("X1 = ").append(moveType).append('\n');
    sb.append("X2 = ").append(x2).append('\n');
    sb.append("Y1 = ").append(y1).append('\n');
    sb.append("Y2 = ").append(y2).append('\n');
    sb.append("Text = ").append(text).append('\n');
    sb.append("Checksum = ").append(boardChecksum).append('\n');
    sb.append("ServerCreateGameOverMove = ").append(serverCreateGameOverMove).append('\n');
    sb.append("StickerIdentifier = ").append(stickerIdentifier).append('\n');
    sb.append("Custom Properties = ").append(customProperties).append('\n');
    return sb.toString();
  }
}
