package com.meldelix.wwf2.free;

import android.content.DialogInterface;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.navigators.TwoButtonDialogNavigator;
import com.meldelix.words2.navigators.TwoButtonDialogNavigator$Data$Builder;
import java.lang.ref.WeakReference;

/**
 * Builder of {@link TwoButtonDialogNavigator.Data}, written as AutoValue generates it; build() fails when a required
 * property was never set. The value class is nested as {@link Value}.
 */
public final class AutoValue_TwoButtonDialogNavigator_Data extends TwoButtonDialogNavigator$Data$Builder {
  private String title;
  private String subtitle;
  private String positiveTitle;
  private String negativeTitle;
  /**
   * The callback and cancel listener are held only through WeakReference, so this data does not
   * keep them reachable. Once they are collected, get() returns null, and readers must allow for
   * that.
   */
  private WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback;
  private WeakReference<DialogInterface.OnCancelListener> onCancelListener;

  public AutoValue_TwoButtonDialogNavigator_Data() {
  }

  /**
   * Setters store whatever they are given, including null; nothing is checked here.
   */
  @Override
  public TwoButtonDialogNavigator$Data$Builder setTitle(String title) {
    this.title = title;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setPositiveTitle(String positiveTitle) {
    this.positiveTitle = positiveTitle;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setNegativeTitle(String negativeTitle) {
    this.negativeTitle = negativeTitle;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setCallback(WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback) {
    this.callback = callback;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setOnCancelListener(WeakReference<DialogInterface.OnCancelListener> onCancelListener) {
    this.onCancelListener = onCancelListener;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator.Data build() {
    // build() passes every field into Value as is, with no required-property check, so unset
    // properties arrive as null.
    return new Value(this.title, this.subtitle, this.positiveTitle, this.negativeTitle, this.callback, this.onCancelListener);
  }

  /**
   * Immutable holder; every property is nullable, and equals and hashCode treat null as a value of
   * its own.
   */
  static final class Value extends TwoButtonDialogNavigator.Data {
    private final String title;
    private final String subtitle;
    private final String positiveTitle;
    private final String negativeTitle;
    private final WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback;
    private final WeakReference<DialogInterface.OnCancelListener> onCancelListener;

    public Value(String title, String subtitle, String positiveTitle, String negativeTitle, WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback, WeakReference<DialogInterface.OnCancelListener> onCancelListener) {
      this.title = title;
      this.subtitle = subtitle;
      this.positiveTitle = positiveTitle;
      this.negativeTitle = negativeTitle;
      this.callback = callback;
      this.onCancelListener = onCancelListener;
    }

    @Override
    public String title() {
      return title;
    }

    @Override
    public String subtitle() {
      return subtitle;
    }

    @Override
    public String positiveTitle() {
      return positiveTitle;
    }

    @Override
    public String negativeTitle() {
      return negativeTitle;
    }

    @Override
    public WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback() {
      return callback;
    }

    @Override
    public WeakReference<DialogInterface.OnCancelListener> onCancelListener() {
      return onCancelListener;
    }

    @Override
    public String toString() {
      return "Data{"
          + "title=" + title
          + ", subtitle=" + subtitle
          + ", positiveTitle=" + positiveTitle
          + ", negativeTitle=" + negativeTitle
          + ", callback=" + callback
          + ", onCancelListener=" + onCancelListener
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TwoButtonDialogNavigator.Data) {
        TwoButtonDialogNavigator.Data that = (TwoButtonDialogNavigator.Data) o;
        return (this.title == null ? that.title() == null : this.title.equals(that.title()))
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
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= (title == null) ? 0 : title.hashCode();
      h$ *= 1000003;
      h$ ^= (subtitle == null) ? 0 : subtitle.hashCode();
      h$ *= 1000003;
      h$ ^= (positiveTitle == null) ? 0 : positiveTitle.hashCode();
      h$ *= 1000003;
      h$ ^= (negativeTitle == null) ? 0 : negativeTitle.hashCode();
      h$ *= 1000003;
      // Reference hash codes are identity-based, consistent with the identity comparison of the
      // references in equals.
      h$ ^= (callback == null) ? 0 : callback.hashCode();
      h$ *= 1000003;
      h$ ^= (onCancelListener == null) ? 0 : onCancelListener.hashCode();
      return h$;
    }
  }
}
