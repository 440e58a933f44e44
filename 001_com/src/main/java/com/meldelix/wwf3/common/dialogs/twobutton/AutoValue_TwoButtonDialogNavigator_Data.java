package com.meldelix.wwf3.common.dialogs.twobutton;

import android.content.DialogInterface;
import androidx.annotation.Nullable;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import java.lang.ref.WeakReference;

/**
 * Immutable value class for {@link TwoButtonDialogNavigator.Data}, written as AutoValue generates it.
 */
final class AutoValue_TwoButtonDialogNavigator_Data extends TwoButtonDialogNavigator.Data {

  /**
   * Boxed so that null can stand for no theme. stackButtonsVertically is primitive and always has
   * a value.
   */
  private final Integer theme;
  private final boolean stackButtonsVertically;
  private final String title;
  private final CharSequence subtitle;
  private final CharSequence positiveTitle;
  private final String negativeTitle;
  /**
   * Held weakly, so this data does not keep the callback or listener alive. The referent may
   * already be cleared when read, so get() can return null.
   */
  private final WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback;
  private final WeakReference<DialogInterface.OnCancelListener> onCancelListener;

  AutoValue_TwoButtonDialogNavigator_Data(
      @Nullable Integer theme,
      boolean stackButtonsVertically,
      @Nullable String title,
      @Nullable CharSequence subtitle,
      @Nullable CharSequence positiveTitle,
      @Nullable String negativeTitle,
      @Nullable WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback,
      @Nullable WeakReference<DialogInterface.OnCancelListener> onCancelListener) {
    this.theme = theme;
    this.stackButtonsVertically = stackButtonsVertically;
    this.title = title;
    this.subtitle = subtitle;
    this.positiveTitle = positiveTitle;
    this.negativeTitle = negativeTitle;
    this.callback = callback;
    this.onCancelListener = onCancelListener;
  }

  @Nullable
  @Override
  public Integer theme() {
    return theme;
  }

  @Override
  public boolean stackButtonsVertically() {
    return stackButtonsVertically;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public CharSequence subtitle() {
    return subtitle;
  }

  @Nullable
  @Override
  public CharSequence positiveTitle() {
    return positiveTitle;
  }

  @Nullable
  @Override
  public String negativeTitle() {
    return negativeTitle;
  }

  @Nullable
  @Override
  public WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback() {
    return callback;
  }

  @Nullable
  @Override
  public WeakReference<DialogInterface.OnCancelListener> onCancelListener() {
    return onCancelListener;
  }

  /**
   * The two references print as WeakReference objects, not as the callback or listener they hold.
   */
  @Override
  public String toString() {
    return "Data{"
        + "theme=" + theme + ", "
        + "stackButtonsVertically=" + stackButtonsVertically + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "positiveTitle=" + positiveTitle + ", "
        + "negativeTitle=" + negativeTitle + ", "
        + "callback=" + callback + ", "
        + "onCancelListener=" + onCancelListener
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Data implementation is accepted and read through its accessors, so equality does not
    // depend on the concrete class.
    if (o instanceof TwoButtonDialogNavigator.Data) {
      TwoButtonDialogNavigator.Data that = (TwoButtonDialogNavigator.Data) o;
      // WeakReference does not override equals, so callback and onCancelListener match only when
      // both hold the same reference object; two wrappers of one callback are unequal.
      // CharSequence has no content-equality contract, so subtitle and positiveTitle compare by
      // their implementation's equals.
      return (this.theme == null ? that.theme() == null : this.theme.equals(that.theme()))
          && this.stackButtonsVertically == that.stackButtonsVertically()
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))
          && (this.positiveTitle == null ? that.positiveTitle() == null : this.positiveTitle.equals(that.positiveTitle()))
          && (this.negativeTitle == null ? that.negativeTitle() == null : this.negativeTitle.equals(that.negativeTitle()))
          && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()))
          && (this.onCancelListener == null ? that.onCancelListener() == null : this.onCancelListener.equals(that.onCancelListener()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in turn, multiply by 1000003 and then XOR in its hash, with null giving 0.
    // These are the same fields as equals, so equal values hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (theme == null) ? 0 : theme.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= stackButtonsVertically ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (subtitle == null) ? 0 : subtitle.hashCode();
    h$ *= 1000003;
    h$ ^= (positiveTitle == null) ? 0 : positiveTitle.hashCode();
    h$ *= 1000003;
    h$ ^= (negativeTitle == null) ? 0 : negativeTitle.hashCode();
    h$ *= 1000003;
    h$ ^= (callback == null) ? 0 : callback.hashCode();
    h$ *= 1000003;
    h$ ^= (onCancelListener == null) ? 0 : onCancelListener.hashCode();
    return h$;
  }

  static class Builder extends TwoButtonDialogNavigator.Data.Builder {
    private Integer theme;
    /**
     * Boxed, unlike the built field, so that null can mark a value never set.
     */
    private Boolean stackButtonsVertically;
    private String title;
    private CharSequence subtitle;
    private CharSequence positiveTitle;
    private String negativeTitle;
    private WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback;
    private WeakReference<DialogInterface.OnCancelListener> onCancelListener;

    Builder() {
    }

    @Override
    public TwoButtonDialogNavigator.Data.Builder setTheme(Integer theme) {
      this.theme = theme;
      return this;
    }

    @Override
    public TwoButtonDialogNavigator.Data.Builder setStackButtonsVertically(boolean stackButtonsVertically) {
      this.stackButtonsVertically = stackButtonsVertically;
      return this;
    }

    @Override
    public TwoButtonDialogNavigator.Data.Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    @Override
    public TwoButtonDialogNavigator.Data.Builder setSubtitle(CharSequence subtitle) {
      this.subtitle = subtitle;
      return this;
    }

    @Override
    public TwoButtonDialogNavigator.Data.Builder setPositiveTitle(CharSequence positiveTitle) {
      this.positiveTitle = positiveTitle;
      return this;
    }

    @Override
    public TwoButtonDialogNavigator.Data.Builder setNegativeTitle(String negativeTitle) {
      this.negativeTitle = negativeTitle;
      return this;
    }

    @Override
    public TwoButtonDialogNavigator.Data.Builder setCallback(WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback) {
      this.callback = callback;
      return this;
    }

    @Override
    public TwoButtonDialogNavigator.Data.Builder setOnCancelListener(WeakReference<DialogInterface.OnCancelListener> onCancelListener) {
      this.onCancelListener = onCancelListener;
      return this;
    }

    @Override
    public TwoButtonDialogNavigator.Data build() {
      // stackButtonsVertically is the only required property, and every other one may stay null.
      // Missing names are appended with a leading space, giving "Missing required properties:
      // stackButtonsVertically".
      String missing = "";
      if (this.stackButtonsVertically == null) {
        missing += " stackButtonsVertically";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TwoButtonDialogNavigator_Data(this.theme,
          this.stackButtonsVertically,
          this.title,
          this.subtitle,
          this.positiveTitle,
          this.negativeTitle,
          this.callback,
          this.onCancelListener);
    }
  }
}
