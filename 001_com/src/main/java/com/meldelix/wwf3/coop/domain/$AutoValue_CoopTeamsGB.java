package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.meldelix.wwf3.coop.data.CoopTeam;
import java.util.List;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopTeamsGB}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopTeamsGB extends CoopTeamsGB {

  private final List<CoopTeam> teams;

  $AutoValue_CoopTeamsGB(
      List<CoopTeam> teams) {
    if (teams == null) {
      throw new NullPointerException("Null teams");
    }
    // The list is stored and returned as given. Equality is List.equals, so two lists holding the
    // same teams in a different order are not equal.
    this.teams = teams;
  }

  @Override
  public List<CoopTeam> teams() {
    return teams;
  }

  @Override
  public String toString() {
    return "CoopTeamsGB{"
        + "teams=" + teams
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopTeamsGB) {
      CoopTeamsGB that = (CoopTeamsGB) o;
      return this.teams.equals(that.teams());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= teams.hashCode();
    return h$;
  }
}
