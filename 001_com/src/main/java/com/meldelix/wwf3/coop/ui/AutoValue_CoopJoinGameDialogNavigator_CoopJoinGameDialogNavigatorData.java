/*
 * Holds a CoopJoinGameDialogNavigator.SourceType and a CoopGameType as one immutable value; both
 * are required and never null once built. The nested Builder gathers the two values and rejects
 * null in each setter. Its build method refuses to construct the object until both have been set.
 * equals and hashCode then combine exactly these two fields, in the same order.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopGameType;

final class AutoValue_CoopJoinGameDialogNavigator_CoopJoinGameDialogNavigatorData extends CoopJoinGameDialogNavigator.CoopJoinGameDialogNavigatorData {

  private final CoopJoinGameDialogNavigator.SourceType sourceType;
  private final CoopGameType coopGameType;

  private AutoValue_CoopJoinGameDialogNavigator_CoopJoinGameDialogNavigatorData(
      CoopJoinGameDialogNavigator.SourceType sourceType,
      CoopGameType coopGameType) {
    this.sourceType = sourceType;
    this.coopGameType = coopGameType;
  }

  @Override
  public final CoopJoinGameDialogNavigator.SourceType sourceType() {
    return sourceType;
  }

  @Override
  public final CoopGameType coopGameType() {
    return coopGameType;
  }

  @Override
  public final String toString() {
    return "CoopJoinGameDialogNavigatorData{"
        + "sourceType=" + sourceType + ", "
        + "coopGameType=" + coopGameType
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopJoinGameDialogNavigator.CoopJoinGameDialogNavigatorData) {
      CoopJoinGameDialogNavigator.CoopJoinGameDialogNavigatorData that = (CoopJoinGameDialogNavigator.CoopJoinGameDialogNavigatorData) o;
      // Compares against any CoopJoinGameDialogNavigatorData through its accessors. Both fields
      // are non-null after build, so calling equals on them directly cannot throw.
      return (this.sourceType.equals(that.sourceType()))
           && (this.coopGameType.equals(that.coopGameType()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Computes ((1 * 1000003) ^ hash(sourceType)) * 1000003 ^ hash(coopGameType). The per-field
    // hashes come from the field types themselves.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= sourceType.hashCode();
    h$ *= 1000003;
    h$ ^= coopGameType.hashCode();
    return h$;
  }

  static final class Builder extends CoopJoinGameDialogNavigator.CoopJoinGameDialogNavigatorData.Builder {
    private CoopJoinGameDialogNavigator.SourceType sourceType;
    private CoopGameType coopGameType;
    Builder() {
    }
    @Override
    public final CoopJoinGameDialogNavigator.CoopJoinGameDialogNavigatorData.Builder sourceType(CoopJoinGameDialogNavigator.SourceType sourceType) {
      // Rejecting null here means that a sourceType, once set, is always a real value.
      if (sourceType == null) {
        throw new NullPointerException("Null sourceType");
      }
      this.sourceType = sourceType;
      return this;
    }
    @Override
    public final CoopJoinGameDialogNavigator.CoopJoinGameDialogNavigatorData.Builder coopGameType(CoopGameType coopGameType) {
      if (coopGameType == null) {
        throw new NullPointerException("Null coopGameType");
      }
      this.coopGameType = coopGameType;
      return this;
    }
    @Override
    public final CoopJoinGameDialogNavigator.CoopJoinGameDialogNavigatorData build() {
      // Fields are checked in declaration order. With neither field set, the message is "Missing
      // required properties: sourceType coopGameType". The builder is not cleared afterwards, so
      // it can build again with the same values or with overwritten ones.
      String missing = "";
      if (this.sourceType == null) {
        missing += " sourceType";
      }
      if (this.coopGameType == null) {
        missing += " coopGameType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopJoinGameDialogNavigator_CoopJoinGameDialogNavigatorData(
          this.sourceType,
          this.coopGameType);
    }
  }

}
