/*
 * Immutable rule holding an optional Boolean, first, and a required list of letter strings, with
 * the Gson keys "first" and "letters". Both the constructor and the Builder's letters setter
 * reject a null list, and build() refuses to run when letters was never set. Equality and the hash
 * use the list's own equals and hashCode, so two rules match only when their lists hold the same
 * strings in the same order.
 */
package com.meldelix.wwf3.game.data;
import com.meldelix.words2.game.data.AutoValue_FixedTileBagRule;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class $AutoValue_FixedTileBagRule extends FixedTileBagRule {

  private final Boolean first;
  private final List<String> letters;

  public $AutoValue_FixedTileBagRule(
      @Nullable Boolean first,
      List<String> letters) {
    this.first = first;
    // Every instance has a non-null letters, so equals and hashCode call it without a null check;
    // the list reference is stored as given.
    if (letters == null) {
      throw new NullPointerException("Null letters");
    }
    this.letters = letters;
  }

  @SerializedName("first") @Nullable
  @Override
  public Boolean first() {
    return first;
  }

  @SerializedName("letters")
  @Override
  public List<String> letters() {
    return letters;
  }

  @Override
  public String toString() {
    return "FixedTileBagRule{"
        + "first=" + first + ", "
        + "letters=" + letters
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FixedTileBagRule) {
      FixedTileBagRule that = (FixedTileBagRule) o;
      return (this.first == null ? that.first() == null : this.first.equals(that.first()))
           && (this.letters.equals(that.letters()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (first == null) ? 0 : this.first.hashCode();
    h *= 1000003;
    h ^= this.letters.hashCode();
    return h;
  }

  public static class Builder extends FixedTileBagRule.Builder {
    private Boolean first;
    private List<String> letters;
    @Override
    public FixedTileBagRule.Builder first(Boolean first) {
      this.first = first;
      return this;
    }
    @Override
    public FixedTileBagRule.Builder letters(List<String> letters) {
      if (letters == null) {
        throw new NullPointerException("Null letters");
      }
      this.letters = letters;
      return this;
    }
    @Override
    public FixedTileBagRule build() {
      // missing collects the name of each unset required property, with a space before each name;
      // with letters unset the exception reads "Missing required properties: letters".
      String missing = "";
      if (this.letters == null) {
        missing += " letters";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FixedTileBagRule(
          this.first,
          this.letters);
    }
  }

}
