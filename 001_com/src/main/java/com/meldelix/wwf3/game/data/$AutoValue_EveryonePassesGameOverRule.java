/*
 * Immutable value with a single optional Boolean, first, that Gson maps to the key "first".
 * Equality, hash and toString depend only on that field. The Builder needs nothing set before
 * build() hands the value to AutoValue_EveryonePassesGameOverRule.
 */
package com.meldelix.wwf3.game.data;
import com.meldelix.words2.game.data.AutoValue_EveryonePassesGameOverRule;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public abstract class $AutoValue_EveryonePassesGameOverRule extends EveryonePassesGameOverRule {

  private final Boolean first;

  public $AutoValue_EveryonePassesGameOverRule(
      @Nullable Boolean first) {
    this.first = first;
  }

  @SerializedName("first") @Nullable
  @Override
  public Boolean first() {
    return first;
  }

  @Override
  public String toString() {
    return "EveryonePassesGameOverRule{"
        + "first=" + first
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any EveryonePassesGameOverRule matches, not only this class, because the other side is read
    // through first(); two instances with null first compare equal.
    if (o instanceof EveryonePassesGameOverRule) {
      EveryonePassesGameOverRule that = (EveryonePassesGameOverRule) o;
      return (this.first == null ? that.first() == null : this.first.equals(that.first()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (first == null) ? 0 : this.first.hashCode();
    return h;
  }

  public static class Builder extends EveryonePassesGameOverRule.Builder {
    private Boolean first;
    @Override
    public EveryonePassesGameOverRule.Builder first(Boolean first) {
      this.first = first;
      return this;
    }
    @Override
    public EveryonePassesGameOverRule build() {
      return new AutoValue_EveryonePassesGameOverRule(
          this.first);
    }
  }

}
