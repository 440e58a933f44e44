/*
 * Holds one optional Boolean, first, as an immutable value, and its equality, hash and text form
 * are all built from that one field. Gson reads and writes it under the key "first". The nested
 * Builder takes the field through a chained setter, and build() passes it to the
 * AutoValue_EmptyTileBagGameOverRule constructor. No property is required, so build() succeeds
 * even when first was never set.
 */
package com.meldelix.wwf3.game.data;
import com.meldelix.words2.game.data.AutoValue_EmptyTileBagGameOverRule;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public abstract class $AutoValue_EmptyTileBagGameOverRule extends EmptyTileBagGameOverRule {

  private final Boolean first;

  public $AutoValue_EmptyTileBagGameOverRule(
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
    return "EmptyTileBagGameOverRule{"
        + "first=" + first
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmptyTileBagGameOverRule) {
      EmptyTileBagGameOverRule that = (EmptyTileBagGameOverRule) o;
      return (this.first == null ? that.first() == null : this.first.equals(that.first()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1, is multiplied by 1000003, then XORed with first's hash, or with 0 when
    // first is null; a null first therefore yields 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (first == null) ? 0 : this.first.hashCode();
    return h;
  }

  public static class Builder extends EmptyTileBagGameOverRule.Builder {
    private Boolean first;
    @Override
    public EmptyTileBagGameOverRule.Builder first(Boolean first) {
      this.first = first;
      return this;
    }
    @Override
    public EmptyTileBagGameOverRule build() {
      return new AutoValue_EmptyTileBagGameOverRule(
          this.first);
    }
  }

}
