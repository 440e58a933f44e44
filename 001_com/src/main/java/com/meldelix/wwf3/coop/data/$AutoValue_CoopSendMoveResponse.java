package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopSendMoveResponse}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopSendMoveResponse extends CoopSendMoveResponse {

  private final JsonObject game;
  private final CoopParty party;

  $AutoValue_CoopSendMoveResponse(
      JsonObject game,
      CoopParty party) {
    // Both properties are required. A null game or party fails here, at construction, because
    // equals and hashCode dereference them without a check.
    if (game == null) {
      throw new NullPointerException("Null game");
    }
    this.game = game;
    if (party == null) {
      throw new NullPointerException("Null party");
    }
    this.party = party;
  }

  @Override
  public JsonObject game() {
    return game;
  }

  @Override
  public CoopParty party() {
    return party;
  }

  @Override
  public String toString() {
    return "CoopSendMoveResponse{"
        + "game=" + game + ", "
        + "party=" + party
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopSendMoveResponse) {
      CoopSendMoveResponse that = (CoopSendMoveResponse) o;
      // The other object is read through its accessors, so any CoopSendMoveResponse with an equal
      // game and party is equal, whatever its concrete class.
      return this.game.equals(that.game())
          && this.party.equals(that.party());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= game.hashCode();
    h$ *= 1000003;
    h$ ^= party.hashCode();
    return h$;
  }
}
