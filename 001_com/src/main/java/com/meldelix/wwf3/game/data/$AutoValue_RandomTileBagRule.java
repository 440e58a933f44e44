/*
 * Immutable value holding only an optional Boolean first, under the Gson key "first". Its equals,
 * hashCode and toString are built from that field alone. The Builder has no required properties,
 * so build() always returns a value, with first null when it was never set.
 */
package com.meldelix.wwf3.game.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public abstract class $AutoValue_RandomTileBagRule extends RandomTileBagRule {

  private final Boolean first;

  public $AutoValue_RandomTileBagRule(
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
    return "RandomTileBagRule{"
        + "first=" + first
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RandomTileBagRule) {
      RandomTileBagRule that = (RandomTileBagRule) o;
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

  public static class Builder extends RandomTileBagRule.Builder {
    private Boolean first;
    @Override
    public RandomTileBagRule.Builder first(Boolean first) {
      this.first = first;
      return this;
    }
    @Override
    public RandomTileBagRule build() {
      return new AutoValue_RandomTileBagRule(
          this.first);
    }
  }

}
