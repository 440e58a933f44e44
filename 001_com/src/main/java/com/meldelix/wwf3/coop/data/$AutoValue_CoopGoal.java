package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopGoal}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopGoal extends CoopGoal {

  private final int value;
  private final CoopGoalType type;

  $AutoValue_CoopGoal(
      int value,
      CoopGoalType type) {
    this.value = value;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public int value() {
    return value;
  }

  @Override
  public CoopGoalType type() {
    return type;
  }

  @Override
  public String toString() {
    return "CoopGoal{"
        + "value=" + value + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopGoal) {
      CoopGoal that = (CoopGoal) o;
      return this.value == that.value()
          && this.type.equals(that.type());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // An int is its own hash, so value is XORed in directly.
    h$ ^= value;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    return h$;
  }

  static class Builder extends CoopGoal.Builder {
    /**
     * Boxed so that null marks a value never set. value(int) cannot pass null, so only build
     * catches it, and a value set to 0 counts as present.
     */
    private Integer value;
    private CoopGoalType type;

    Builder() {
    }

    @Override
    public CoopGoal.Builder type(CoopGoalType type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    public CoopGoal.Builder value(int value) {
      this.value = value;
      return this;
    }

    @Override
    public CoopGoal build() {
      String missing = "";
      if (this.value == null) {
        missing += " value";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // value is unboxed here; the check above has already ruled out null.
      return new AutoValue_CoopGoal(this.value,
          this.type);
    }
  }
}
