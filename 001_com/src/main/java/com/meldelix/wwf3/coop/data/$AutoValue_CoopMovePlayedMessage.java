package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopMovePlayedMessage}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopMovePlayedMessage extends CoopMovePlayedMessage {

  private final CoopMessageType messageType;
  private final CoopParty party;
  private final CoopMove move;
  private final CoopTeamZoom team;

  $AutoValue_CoopMovePlayedMessage(
      CoopMessageType messageType,
      CoopParty party,
      CoopMove move,
      CoopTeamZoom team) {
    // All four properties are required. The checks run in field order, so the message names only
    // the first null one.
    if (messageType == null) {
      throw new NullPointerException("Null messageType");
    }
    this.messageType = messageType;
    if (party == null) {
      throw new NullPointerException("Null party");
    }
    this.party = party;
    if (move == null) {
      throw new NullPointerException("Null move");
    }
    this.move = move;
    if (team == null) {
      throw new NullPointerException("Null team");
    }
    this.team = team;
  }

  @Override
  public CoopMessageType messageType() {
    return messageType;
  }

  @Override
  public CoopParty party() {
    return party;
  }

  @Override
  public CoopMove move() {
    return move;
  }

  @Override
  public CoopTeamZoom team() {
    return team;
  }

  @Override
  public String toString() {
    return "CoopMovePlayedMessage{"
        + "messageType=" + messageType + ", "
        + "party=" + party + ", "
        + "move=" + move + ", "
        + "team=" + team
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopMovePlayedMessage) {
      CoopMovePlayedMessage that = (CoopMovePlayedMessage) o;
      // Neither this method nor hashCode guards against null, because the constructor rejects null
      // for every field.
      return this.messageType.equals(that.messageType())
          && this.party.equals(that.party())
          && this.move.equals(that.move())
          && this.team.equals(that.team());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= messageType.hashCode();
    h$ *= 1000003;
    h$ ^= party.hashCode();
    h$ *= 1000003;
    h$ ^= move.hashCode();
    h$ *= 1000003;
    h$ ^= team.hashCode();
    return h$;
  }

  /**
   * This type has no toBuilder, so a changed copy has to be built from scratch through this
   * builder.
   */
  static class Builder extends CoopMovePlayedMessage.Builder {
    private CoopMessageType messageType;
    private CoopParty party;
    private CoopMove move;
    private CoopTeamZoom team;

    Builder() {
    }

    @Override
    public CoopMovePlayedMessage.Builder team(CoopTeamZoom team) {
      // Each setter rejects null at once, so the checks in build() can only catch a property that
      // was never set.
      if (team == null) {
        throw new NullPointerException("Null team");
      }
      this.team = team;
      return this;
    }

    @Override
    public CoopMovePlayedMessage.Builder party(CoopParty party) {
      if (party == null) {
        throw new NullPointerException("Null party");
      }
      this.party = party;
      return this;
    }

    @Override
    public CoopMovePlayedMessage.Builder move(CoopMove move) {
      if (move == null) {
        throw new NullPointerException("Null move");
      }
      this.move = move;
      return this;
    }

    @Override
    public CoopMovePlayedMessage.Builder messageType(CoopMessageType messageType) {
      if (messageType == null) {
        throw new NullPointerException("Null messageType");
      }
      this.messageType = messageType;
      return this;
    }

    @Override
    public CoopMovePlayedMessage build() {
      String missing = "";
      if (this.messageType == null) {
        missing += " messageType";
      }
      if (this.party == null) {
        missing += " party";
      }
      if (this.move == null) {
        missing += " move";
      }
      if (this.team == null) {
        missing += " team";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The constructor repeats the null checks, so instances made without this builder are held
      // to the same rule.
      return new AutoValue_CoopMovePlayedMessage(this.messageType,
          this.party,
          this.move,
          this.team);
    }
  }
}
