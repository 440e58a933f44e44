package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopBoardMessage}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopBoardMessage extends CoopBoardMessage {

  private final CoopMessageType messageType;
  private final JsonObject board;
  private final CoopParty party;
  /**
   * Primitive, so it always has a value; 0 is stored like any other id, not as absent.
   */
  private final long assignedBoardId;

  $AutoValue_CoopBoardMessage(
      CoopMessageType messageType,
      JsonObject board,
      @Nullable CoopParty party,
      long assignedBoardId) {
    // messageType and board are required and are checked in that order; party alone may be null.
    if (messageType == null) {
      throw new NullPointerException("Null messageType");
    }
    this.messageType = messageType;
    if (board == null) {
      throw new NullPointerException("Null board");
    }
    this.board = board;
    this.party = party;
    this.assignedBoardId = assignedBoardId;
  }

  @Override
  public CoopMessageType messageType() {
    return messageType;
  }

  @Override
  public JsonObject board() {
    return board;
  }

  @Nullable
  @Override
  public CoopParty party() {
    return party;
  }

  @Override
  public long assignedBoardId() {
    return assignedBoardId;
  }

  @Override
  public String toString() {
    return "CoopBoardMessage{"
        + "messageType=" + messageType + ", "
        + "board=" + board + ", "
        + "party=" + party + ", "
        + "assignedBoardId=" + assignedBoardId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopBoardMessage) {
      CoopBoardMessage that = (CoopBoardMessage) o;
      return this.messageType.equals(that.messageType())
          && this.board.equals(that.board())
          && (this.party == null ? that.party() == null : this.party.equals(that.party()))
          && this.assignedBoardId == that.assignedBoardId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= messageType.hashCode();
    h$ *= 1000003;
    h$ ^= board.hashCode();
    h$ *= 1000003;
    h$ ^= (party == null) ? 0 : party.hashCode();
    h$ *= 1000003;
    // Folds the high 32 bits onto the low ones, as Long.hashCode does; 1 and 1L << 32 both give 1.
    h$ ^= (int) ((assignedBoardId >>> 32) ^ assignedBoardId);
    return h$;
  }
}
