package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;

/**
 * Fields, accessors, equals, hashCode and toString of {@link JoinPartyRequestBody}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_JoinPartyRequestBody extends JoinPartyRequestBody {

  private final int teamSize;

  $AutoValue_JoinPartyRequestBody(
      int teamSize) {
    // There is no range check, so a team size of zero or below is stored as given.
    this.teamSize = teamSize;
  }

  @Override
  public int teamSize() {
    return teamSize;
  }

  @Override
  public String toString() {
    return "JoinPartyRequestBody{"
        + "teamSize=" + teamSize
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JoinPartyRequestBody) {
      JoinPartyRequestBody that = (JoinPartyRequestBody) o;
      return this.teamSize == that.teamSize();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // For teamSize 2 the hash is 1000003 ^ 2 = 1000001.
    h$ ^= teamSize;
    return h$;
  }
}
