package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import androidx.annotation.Nullable;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopTeamUpdatedMessage}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopTeamUpdatedMessage extends CoopTeamUpdatedMessage {

  private final CoopMessageType messageType;
  private final CoopParty party;
  private final CoopPlayer player;
  private final CoopTeam team;

  $AutoValue_CoopTeamUpdatedMessage(
      CoopMessageType messageType,
      @Nullable CoopParty party,
      @Nullable CoopPlayer player,
      @Nullable CoopTeam team) {
    // messageType is the only required property. party, player and team may each be null, so a
    // message can carry any subset of them.
    if (messageType == null) {
      throw new NullPointerException("Null messageType");
    }
    this.messageType = messageType;
    this.party = party;
    this.player = player;
    this.team = team;
  }

  @Override
  public CoopMessageType messageType() {
    return messageType;
  }

  @Nullable
  @Override
  public CoopParty party() {
    return party;
  }

  @Nullable
  @Override
  public CoopPlayer player() {
    return player;
  }

  @Nullable
  @Override
  public CoopTeam team() {
    return team;
  }

  @Override
  public String toString() {
    return "CoopTeamUpdatedMessage{"
        + "messageType=" + messageType + ", "
        + "party=" + party + ", "
        + "player=" + player + ", "
        + "team=" + team
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopTeamUpdatedMessage) {
      CoopTeamUpdatedMessage that = (CoopTeamUpdatedMessage) o;
      // Two nulls compare equal, and a null never equals a non-null.
      return this.messageType.equals(that.messageType())
          && (this.party == null ? that.party() == null : this.party.equals(that.party()))
          && (this.player == null ? that.player() == null : this.player.equals(that.player()))
          && (this.team == null ? that.team() == null : this.team.equals(that.team()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= messageType.hashCode();
    h$ *= 1000003;
    // Each null property adds 0 to the hash. The hash can therefore match that of a message
    // holding a value whose hash is 0, but equals still separates the two.
    h$ ^= (party == null) ? 0 : party.hashCode();
    h$ *= 1000003;
    h$ ^= (player == null) ? 0 : player.hashCode();
    h$ *= 1000003;
    h$ ^= (team == null) ? 0 : team.hashCode();
    return h$;
  }

  static class Builder extends CoopTeamUpdatedMessage.Builder {
    private CoopMessageType messageType;
    private CoopParty party;
    private CoopPlayer player;
    private CoopTeam team;

    Builder() {
    }

    @Override
    public CoopTeamUpdatedMessage.Builder player(CoopPlayer player) {
      // There is no null check, so passing null clears the player. The same holds for team and
      // party.
      this.player = player;
      return this;
    }

    @Override
    public CoopTeamUpdatedMessage.Builder team(CoopTeam team) {
      this.team = team;
      return this;
    }

    @Override
    public CoopTeamUpdatedMessage.Builder messageType(CoopMessageType messageType) {
      if (messageType == null) {
        throw new NullPointerException("Null messageType");
      }
      this.messageType = messageType;
      return this;
    }

    @Override
    public CoopTeamUpdatedMessage.Builder party(CoopParty party) {
      this.party = party;
      return this;
    }

    @Override
    public CoopTeamUpdatedMessage build() {
      // Only messageType can be reported missing. A builder with nothing but messageType set
      // builds a message whose other three properties are null.
      String missing = "";
      if (this.messageType == null) {
        missing += " messageType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopTeamUpdatedMessage(this.messageType,
          this.party,
          this.player,
          this.team);
    }
  }
}
