/*
 * Pairs an optional error message with a required CoopGameType as an immutable
 * CoopErrorDialogNavigatorData, built only through the nested Builder. The message may stay null
 * at every stage, so equals and hashCode handle it separately. The coopGameType is refused as null
 * by its setter and checked again by build.
 */
package com.meldelix.wwf3.coop.ui;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.coop.data.CoopGameType;

final class AutoValue_CoopErrorDialogNavigator_CoopErrorDialogNavigatorData extends CoopErrorDialogNavigator.CoopErrorDialogNavigatorData {

  private final String errorMessage;
  private final CoopGameType coopGameType;

  private AutoValue_CoopErrorDialogNavigator_CoopErrorDialogNavigatorData(
      @Nullable String errorMessage,
      CoopGameType coopGameType) {
    this.errorMessage = errorMessage;
    this.coopGameType = coopGameType;
  }

  @Nullable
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
    return "CoopErrorDialogNavigatorData{"
        + "errorMessage=" + errorMessage + ", "
        + "coopGameType=" + coopGameType
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopErrorDialogNavigator.CoopErrorDialogNavigatorData) {
      CoopErrorDialogNavigator.CoopErrorDialogNavigatorData that = (CoopErrorDialogNavigator.CoopErrorDialogNavigatorData) o;
      // Two null messages count as equal, while a null on only one side makes the objects unequal.
      // coopGameType is non-null after build, so calling equals on it directly cannot throw.
      return ((this.errorMessage == null) ? (that.errorMessage() == null) : this.errorMessage.equals(that.errorMessage()))
           && (this.coopGameType.equals(that.coopGameType()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null message contributes 0 in place of a string hash before the second multiply by
    // 1000003.
    h$ ^= (errorMessage == null) ? 0 : this.errorMessage.hashCode();
    h$ *= 1000003;
    h$ ^= coopGameType.hashCode();
    return h$;
  }

  static final class Builder extends CoopErrorDialogNavigator.CoopErrorDialogNavigatorData.Builder {
    private String errorMessage;
    private CoopGameType coopGameType;
    Builder() {
    }
    @Override
    public final CoopErrorDialogNavigator.CoopErrorDialogNavigatorData.Builder errorMessage(@Nullable String errorMessage) {
      this.errorMessage = errorMessage;
      return this;
    }
    @Override
    public final CoopErrorDialogNavigator.CoopErrorDialogNavigatorData.Builder coopGameType(CoopGameType coopGameType) {
      if (coopGameType == null) {
        throw new NullPointerException("Null coopGameType");
      }
      this.coopGameType = coopGameType;
      return this;
    }
    @Override
    public final CoopErrorDialogNavigator.CoopErrorDialogNavigatorData build() {
      // Only coopGameType is required, so the missing list holds at most one name.
      String missing = "";
      if (this.coopGameType == null) {
        missing += " coopGameType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopErrorDialogNavigator_CoopErrorDialogNavigatorData(
          this.errorMessage,
          this.coopGameType);
    }
  }

}
