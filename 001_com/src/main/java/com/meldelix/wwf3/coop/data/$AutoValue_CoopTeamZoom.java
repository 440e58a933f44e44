package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopTeamZoom}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopTeamZoom extends CoopTeamZoom {

  private final long id;

  $AutoValue_CoopTeamZoom(
      long id) {
    this.id = id;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String toString() {
    return "CoopTeamZoom{"
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopTeamZoom) {
      CoopTeamZoom that = (CoopTeamZoom) o;
      return this.id == that.id();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // XOR of the high and low halves of id. Id 5 gives 5, so the hash is 1000003 ^ 5 = 1000006.
    h$ ^= (int) ((id >>> 32) ^ id);
    return h$;
  }
}
