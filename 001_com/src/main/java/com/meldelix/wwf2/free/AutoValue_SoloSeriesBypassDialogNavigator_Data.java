package com.meldelix.wwf2.free;

import android.content.DialogInterface;
import androidx.annotation.Nullable;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator.Data;

/**
 * Immutable value class for {@link SoloSeriesBypassDialogNavigator.Data}, written as AutoValue generates it.
 */
public final class AutoValue_SoloSeriesBypassDialogNavigator_Data extends SoloSeriesBypassDialogNavigator.Data {

  /**
   * levelIndex is never null. callback and onCancelListener may be.
   */
  private final Integer levelIndex;
  private final DialogMvpPresenter.DialogResultCallback<Boolean> callback;
  private final DialogInterface.OnCancelListener onCancelListener;

  public AutoValue_SoloSeriesBypassDialogNavigator_Data(
      Integer levelIndex,
      @Nullable DialogMvpPresenter.DialogResultCallback<Boolean> callback,
      @Nullable DialogInterface.OnCancelListener onCancelListener) {
    if (levelIndex == null) {
      throw new NullPointerException("Null levelIndex");
    }
    this.levelIndex = levelIndex;
    this.callback = callback;
    this.onCancelListener = onCancelListener;
  }

  @Override
  public Integer levelIndex() {
    return levelIndex;
  }

  @Nullable
  @Override
  public DialogMvpPresenter.DialogResultCallback<Boolean> callback() {
    return callback;
  }

  @Nullable
  @Override
  public DialogInterface.OnCancelListener onCancelListener() {
    return onCancelListener;
  }

  @Override
  public String toString() {
    // Prints "Data{", the simple name of the nested type, without the enclosing class.
    return "Data{"
        + "levelIndex=" + levelIndex + ", "
        + "callback=" + callback + ", "
        + "onCancelListener=" + onCancelListener
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SoloSeriesBypassDialogNavigator.Data) {
      SoloSeriesBypassDialogNavigator.Data that = (SoloSeriesBypassDialogNavigator.Data) o;
      // callback and onCancelListener compare through their own equals. For lambdas, and for any
      // type that does not override equals, that means the same instance. Two Data built with
      // separate but identical lambdas are therefore unequal.
      return this.levelIndex.equals(that.levelIndex())
          && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()))
          && (this.onCancelListener == null ? that.onCancelListener() == null : this.onCancelListener.equals(that.onCancelListener()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= levelIndex.hashCode();
    h$ *= 1000003;
    // A null listener contributes 0, which fits equals treating two nulls as equal.
    h$ ^= (callback == null) ? 0 : callback.hashCode();
    h$ *= 1000003;
    h$ ^= (onCancelListener == null) ? 0 : onCancelListener.hashCode();
    return h$;
  }

  public static class Builder extends SoloSeriesBypassDialogNavigator.Data.Builder {
    private Integer levelIndex;
    private DialogMvpPresenter.DialogResultCallback<Boolean> callback;
    private DialogInterface.OnCancelListener onCancelListener;

    public Builder() {
    }

    @Override
    public SoloSeriesBypassDialogNavigator.Data.Builder levelIndex(Integer levelIndex) {
      // Null is rejected at once. build() checks again only for the case where this setter was
      // never called.
      if (levelIndex == null) {
        throw new NullPointerException("Null levelIndex");
      }
      this.levelIndex = levelIndex;
      return this;
    }

    @Override
    public SoloSeriesBypassDialogNavigator.Data.Builder callback(DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
      this.callback = callback;
      return this;
    }

    @Override
    public SoloSeriesBypassDialogNavigator.Data.Builder onCancelListener(DialogInterface.OnCancelListener onCancelListener) {
      this.onCancelListener = onCancelListener;
      return this;
    }

    @Override
    public SoloSeriesBypassDialogNavigator.Data build() {
      // Only levelIndex is required. The callback and cancel listener may be left unset and stay
      // null.
      String missing = "";
      if (this.levelIndex == null) {
        missing += " levelIndex";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SoloSeriesBypassDialogNavigator_Data(this.levelIndex,
          this.callback,
          this.onCancelListener);
    }
  }
}
