package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.meldelix.wwf3.coop.data.CoopGameState;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopMatchStateGB}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopMatchStateGB extends CoopMatchStateGB {

  private final CoopGameState state;

  $AutoValue_CoopMatchStateGB(
      CoopGameState state) {
    // state is required. Rejecting null here lets equals and hashCode call it without a check.
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
  }

  @Override
  public CoopGameState state() {
    return state;
  }

  @Override
  public String toString() {
    return "CoopMatchStateGB{"
        + "state=" + state
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopMatchStateGB) {
      CoopMatchStateGB that = (CoopMatchStateGB) o;
      // Equality and the hash depend on state alone, so two objects with equal states act as the
      // same map key.
      return this.state.equals(that.state());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= state.hashCode();
    return h$;
  }
}
