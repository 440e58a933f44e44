package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.editprofile.ui.ValidatorResult;

/**
 * Immutable value class for {@link ValidatorResult}, written as AutoValue generates it.
 */
public final class ValidatorResultImpl extends ValidatorResult {

  private final boolean updated;
  private final boolean success;
  private final String error;

  public ValidatorResultImpl(
      boolean updated,
      boolean success,
      @Nullable String error) {
    this.updated = updated;
    this.success = success;
    // error may be null. equals counts two nulls as equal, and hashCode gives null the value 0.
    this.error = error;
  }

  @Override
  public boolean updated() {
    return updated;
  }

  @Override
  public boolean success() {
    return success;
  }

  @Nullable
  @Override
  public String error() {
    return error;
  }

  @Override
  public String toString() {
    return "ValidatorResult{"
        + "updated=" + updated + ", "
        + "success=" + success + ", "
        + "error=" + error
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ValidatorResult) {
      ValidatorResult that = (ValidatorResult) o;
      return this.updated == that.updated()
          && this.success == that.success()
          && (this.error == null ? that.error() == null : this.error.equals(that.error()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h$ ^= updated ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= success ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (error == null) ? 0 : error.hashCode();
    return h$;
  }

  public static class Builder extends ValidatorResult.Builder {
    /**
     * These are boxed so build() can tell a property that was never set from false. The setters
     * take primitives, so a property can never be null once its setter has run.
     */
    private Boolean updated;
    private Boolean success;
    private String error;

    public Builder() {
    }

    @Override
    public ValidatorResult.Builder updated(boolean updated) {
      this.updated = updated;
      return this;
    }

    @Override
    public ValidatorResult.Builder success(boolean success) {
      this.success = success;
      return this;
    }

    @Override
    public ValidatorResult.Builder error(String error) {
      this.error = error;
      return this;
    }

    @Override
    public ValidatorResult build() {
      // Every unset required property is collected before throwing. If neither is set, the message
      // is "Missing required properties: updated success". error is optional and stays null when
      // unset.
      String missing = "";
      if (this.updated == null) {
        missing += " updated";
      }
      if (this.success == null) {
        missing += " success";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ValidatorResultImpl(this.updated,
          this.success,
          this.error);
    }
  }
}
