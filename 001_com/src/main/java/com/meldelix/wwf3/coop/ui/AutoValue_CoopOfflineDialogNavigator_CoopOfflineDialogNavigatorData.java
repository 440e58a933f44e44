/*
 * Pairs an optional ConfirmationDialogBuilder.FragmentDialogOnClickListener with a required
 * CoopGameType as an immutable CoopOfflineDialogNavigatorData. Values enter only through the
 * nested Builder, whose build method insists on coopGameType and lets the listener stay null.
 * Equality and hashing include the listener. Two instances are therefore equal only when both
 * listeners are null, or when the listeners are equal under their own equals.
 */
package com.meldelix.wwf3.coop.ui;

import androidx.annotation.Nullable;

import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf3.coop.data.CoopGameType;

final class AutoValue_CoopOfflineDialogNavigator_CoopOfflineDialogNavigatorData extends CoopOfflineDialogNavigator.CoopOfflineDialogNavigatorData {

  private final ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener;
  private final CoopGameType coopGameType;

  private AutoValue_CoopOfflineDialogNavigator_CoopOfflineDialogNavigatorData(
      @Nullable ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener,
      CoopGameType coopGameType) {
    this.onClickListener = onClickListener;
    this.coopGameType = coopGameType;
  }

  @Nullable
  @Override
  public final ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public final CoopGameType coopGameType() {
    return coopGameType;
  }

  @Override
  public final String toString() {
    return "CoopOfflineDialogNavigatorData{"
        + "onClickListener=" + onClickListener + ", "
        + "coopGameType=" + coopGameType
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopOfflineDialogNavigator.CoopOfflineDialogNavigatorData) {
      CoopOfflineDialogNavigator.CoopOfflineDialogNavigatorData that = (CoopOfflineDialogNavigator.CoopOfflineDialogNavigatorData) o;
      // The listener's own equals decides this test. For a listener class that keeps Object's
      // equals, this is a reference comparison, so two distinct listener objects make otherwise
      // identical data unequal.
      return ((this.onClickListener == null) ? (that.onClickListener() == null) : this.onClickListener.equals(that.onClickListener()))
           && (this.coopGameType.equals(that.coopGameType()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null listener adds 0, and a non-null listener adds its own hashCode. This keeps the hash
    // consistent with the equals test above.
    h$ ^= (onClickListener == null) ? 0 : this.onClickListener.hashCode();
    h$ *= 1000003;
    h$ ^= coopGameType.hashCode();
    return h$;
  }

  static final class Builder extends CoopOfflineDialogNavigator.CoopOfflineDialogNavigatorData.Builder {
    private ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener;
    private CoopGameType coopGameType;
    Builder() {
    }
    @Override
    public final CoopOfflineDialogNavigator.CoopOfflineDialogNavigatorData.Builder onClickListener(@Nullable ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener) {
      // Null is accepted here and simply leaves the dialog data without a listener.
      this.onClickListener = onClickListener;
      return this;
    }
    @Override
    public final CoopOfflineDialogNavigator.CoopOfflineDialogNavigatorData.Builder coopGameType(CoopGameType coopGameType) {
      if (coopGameType == null) {
        throw new NullPointerException("Null coopGameType");
      }
      this.coopGameType = coopGameType;
      return this;
    }
    @Override
    public final CoopOfflineDialogNavigator.CoopOfflineDialogNavigatorData build() {
      // The listener is never listed as missing; only an unset coopGameType makes the build fail.
      String missing = "";
      if (this.coopGameType == null) {
        missing += " coopGameType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopOfflineDialogNavigator_CoopOfflineDialogNavigatorData(
          this.onClickListener,
          this.coopGameType);
    }
  }

}
