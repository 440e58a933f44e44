/*
 * Holds an error dialog's title, error message and CoopGameType in one immutable object whose
 * equality and hash depend on all three values. Instances come only from the nested Builder. Each
 * setter rejects null at once, and build checks that every property was set before it calls the
 * private constructor, so the fields of a built object are never null.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopGameType;

final class AutoValue_CoopErrorDialogData extends CoopErrorDialogData {

  private final String title;
  private final String errorMessage;
  private final CoopGameType coopGameType;

  private AutoValue_CoopErrorDialogData(
      String title,
      String errorMessage,
      CoopGameType coopGameType) {
    this.title = title;
    this.errorMessage = errorMessage;
    this.coopGameType = coopGameType;
  }

  @Override
  public final String title() {
    return title;
  }

  @Override
  public final String errorMessage() {
    return errorMessage;
  }

  @Override
  public final CoopGameType coopGameType() {
    return coopGameType;
  }

  @Override
  public final String toString() {
    return "CoopErrorDialogData{"
        + "title=" + title + ", "
        + "errorMessage=" + errorMessage + ", "
        + "coopGameType=" + coopGameType
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    // This is an identity short-cut. Otherwise any CoopErrorDialogData, not only this class, is
    // compared field by field through its accessors.
    if (o == this) {
      return true;
    }
    if (o instanceof CoopErrorDialogData) {
      CoopErrorDialogData that = (CoopErrorDialogData) o;
      return (this.title.equals(that.title()))
           && (this.errorMessage.equals(that.errorMessage()))
           && (this.coopGameType.equals(that.coopGameType()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
    // field's hash. Because the order matters, swapping the title and errorMessage values gives a
    // different hash. No null checks are needed because build guarantees non-null fields.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= errorMessage.hashCode();
    h$ *= 1000003;
    h$ ^= coopGameType.hashCode();
    return h$;
  }

  static final class Builder extends CoopErrorDialogData.Builder {
    private String title;
    private String errorMessage;
    private CoopGameType coopGameType;
    Builder() {
    }
    @Override
    public final CoopErrorDialogData.Builder title(String title) {
      // Because null is refused here, the null checks in build only catch properties that were
      // never set.
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public final CoopErrorDialogData.Builder errorMessage(String errorMessage) {
      if (errorMessage == null) {
        throw new NullPointerException("Null errorMessage");
      }
      this.errorMessage = errorMessage;
      return this;
    }
    @Override
    public final CoopErrorDialogData.Builder coopGameType(CoopGameType coopGameType) {
      if (coopGameType == null) {
        throw new NullPointerException("Null coopGameType");
      }
      this.coopGameType = coopGameType;
      return this;
    }
    @Override
    public final CoopErrorDialogData build() {
      // Names of unset properties are appended, each with a leading space. For example, with only
      // errorMessage set, the exception message reads "Missing required properties: title
      // coopGameType".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.errorMessage == null) {
        missing += " errorMessage";
      }
      if (this.coopGameType == null) {
        missing += " coopGameType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopErrorDialogData(
          this.title,
          this.errorMessage,
          this.coopGameType);
    }
  }

}
