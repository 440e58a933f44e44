/*
 * Immutable rule describing one scripted word placement: an optional Boolean first, an int index,
 * a required String word, int col and row, and a boolean down, each under a Gson key of the same
 * name. word must be non-null both in the constructor and in the Builder. build() also demands
 * that index, col, row and down were set explicitly. Equality and the hash cover all six
 * properties, with first the only one compared null-to-null.
 */
package com.meldelix.wwf3.game.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public abstract class $AutoValue_ScriptedMoveRule extends ScriptedMoveRule {

  private final Boolean first;
  /**
   * index, col, row and down are stored exactly as passed; neither the constructor nor the Builder
   * checks their range.
   */
  private final int index;
  private final String word;
  private final int col;
  private final int row;
  private final boolean down;

  public $AutoValue_ScriptedMoveRule(
      @Nullable Boolean first,
      int index,
      String word,
      int col,
      int row,
      boolean down) {
    this.first = first;
    this.index = index;
    // This check guarantees a non-null word on every instance, which is why equals and hashCode
    // dereference it directly.
    if (word == null) {
      throw new NullPointerException("Null word");
    }
    this.word = word;
    this.col = col;
    this.row = row;
    this.down = down;
  }

  @SerializedName("first") @Nullable
  @Override
  public Boolean first() {
    return first;
  }

  @SerializedName("index")
  @Override
  public int index() {
    return index;
  }

  @SerializedName("word")
  @Override
  public String word() {
    return word;
  }

  @SerializedName("col")
  @Override
  public int col() {
    return col;
  }

  @SerializedName("row")
  @Override
  public int row() {
    return row;
  }

  @SerializedName("down")
  @Override
  public boolean down() {
    return down;
  }

  @Override
  public String toString() {
    return "ScriptedMoveRule{"
        + "first=" + first + ", "
        + "index=" + index + ", "
        + "word=" + word + ", "
        + "col=" + col + ", "
        + "row=" + row + ", "
        + "down=" + down
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ScriptedMoveRule) {
      ScriptedMoveRule that = (ScriptedMoveRule) o;
      return (this.first == null ? that.first() == null : this.first.equals(that.first()))
           && (this.index == that.index())
           && (this.word.equals(that.word()))
           && (this.col == that.col())
           && (this.row == that.row())
           && (this.down == that.down());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (first == null) ? 0 : this.first.hashCode();
    h *= 1000003;
    // The int properties are XORed in as their raw values, and down uses Boolean's 1231/1237
    // constants, so each of the six properties shifts the final hash.
    h ^= this.index;
    h *= 1000003;
    h ^= this.word.hashCode();
    h *= 1000003;
    h ^= this.col;
    h *= 1000003;
    h ^= this.row;
    h *= 1000003;
    h ^= this.down ? 1231 : 1237;
    return h;
  }

  public static class Builder extends ScriptedMoveRule.Builder {
    private Boolean first;
    /**
     * The primitive properties are boxed so that null can stand for "not set"; a default of 0 or
     * false would be indistinguishable from a deliberate value.
     */
    private Integer index;
    private String word;
    private Integer col;
    private Integer row;
    private Boolean down;
    @Override
    public ScriptedMoveRule.Builder first(Boolean first) {
      this.first = first;
      return this;
    }
    @Override
    public ScriptedMoveRule.Builder index(int index) {
      this.index = index;
      return this;
    }
    @Override
    public ScriptedMoveRule.Builder word(String word) {
      if (word == null) {
        throw new NullPointerException("Null word");
      }
      this.word = word;
      return this;
    }
    @Override
    public ScriptedMoveRule.Builder col(int col) {
      this.col = col;
      return this;
    }
    @Override
    public ScriptedMoveRule.Builder row(int row) {
      this.row = row;
      return this;
    }
    @Override
    public ScriptedMoveRule.Builder down(boolean down) {
      this.down = down;
      return this;
    }
    @Override
    public ScriptedMoveRule build() {
      // Every unset required property is named; a Builder with only word set fails with "Missing
      // required properties: index col row down".
      String missing = "";
      if (this.index == null) {
        missing += " index";
      }
      if (this.word == null) {
        missing += " word";
      }
      if (this.col == null) {
        missing += " col";
      }
      if (this.row == null) {
        missing += " row";
      }
      if (this.down == null) {
        missing += " down";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed index, col, row and down are unboxed only after the checks above have passed,
      // and first may still be null.
      return new AutoValue_ScriptedMoveRule(
          this.first,
          this.index,
          this.word,
          this.col,
          this.row,
          this.down);
    }
  }

}
