package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.base.uistring.UIString;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogPresenterData;

/**
 * Immutable value class for {@link SingleButtonImageDialogPresenterData}, written as AutoValue generates it.
 */
public final class AutoValue_SingleButtonImageDialogPresenterData extends SingleButtonImageDialogPresenterData {

  /**
   * dialogTitle and fullImageUrl may be null. dialogText, dialogButtonText and
   * fallbackImageResourceId never are, so fallbackImageResourceId is always there even when
   * fullImageUrl is null.
   */
  private final boolean isCancellable;
  private final UIString dialogTitle;
  private final UIString dialogText;
  private final UIString dialogButtonText;
  private final String fullImageUrl;
  /**
   * A boxed Integer, yet required: the constructor and the setter both reject null. equals
   * compares it by value, not by reference.
   */
  private final Integer fallbackImageResourceId;

  public AutoValue_SingleButtonImageDialogPresenterData(
      boolean isCancellable,
      @Nullable UIString dialogTitle,
      UIString dialogText,
      UIString dialogButtonText,
      @Nullable String fullImageUrl,
      Integer fallbackImageResourceId) {
    this.isCancellable = isCancellable;
    this.dialogTitle = dialogTitle;
    // Checks run in declaration order, so when several arguments are null only the first is named
    // in the exception.
    if (dialogText == null) {
      throw new NullPointerException("Null dialogText");
    }
    this.dialogText = dialogText;
    if (dialogButtonText == null) {
      throw new NullPointerException("Null dialogButtonText");
    }
    this.dialogButtonText = dialogButtonText;
    this.fullImageUrl = fullImageUrl;
    if (fallbackImageResourceId == null) {
      throw new NullPointerException("Null fallbackImageResourceId");
    }
    this.fallbackImageResourceId = fallbackImageResourceId;
  }

  @Override
  public boolean isCancellable() {
    return isCancellable;
  }

  @Nullable
  @Override
  public UIString dialogTitle() {
    return dialogTitle;
  }

  @Override
  public UIString dialogText() {
    return dialogText;
  }

  @Override
  public UIString dialogButtonText() {
    return dialogButtonText;
  }

  @Nullable
  @Override
  public String fullImageUrl() {
    return fullImageUrl;
  }

  @Override
  public Integer fallbackImageResourceId() {
    return fallbackImageResourceId;
  }

  @Override
  public String toString() {
    return "SingleButtonImageDialogPresenterData{"
        + "isCancellable=" + isCancellable + ", "
        + "dialogTitle=" + dialogTitle + ", "
        + "dialogText=" + dialogText + ", "
        + "dialogButtonText=" + dialogButtonText + ", "
        + "fullImageUrl=" + fullImageUrl + ", "
        + "fallbackImageResourceId=" + fallbackImageResourceId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SingleButtonImageDialogPresenterData) {
      SingleButtonImageDialogPresenterData that = (SingleButtonImageDialogPresenterData) o;
      // The other object is read through its accessors. A null title or URL matches only null.
      return this.isCancellable == that.isCancellable()
          && (this.dialogTitle == null ? that.dialogTitle() == null : this.dialogTitle.equals(that.dialogTitle()))
          && this.dialogText.equals(that.dialogText())
          && this.dialogButtonText.equals(that.dialogButtonText())
          && (this.fullImageUrl == null ? that.fullImageUrl() == null : this.fullImageUrl.equals(that.fullImageUrl()))
          && this.fallbackImageResourceId.equals(that.fallbackImageResourceId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= isCancellable ? 1231 : 1237;
    h$ *= 1000003;
    // A nullable field hashes to 0 when null, which fits equals.
    h$ ^= (dialogTitle == null) ? 0 : dialogTitle.hashCode();
    h$ *= 1000003;
    h$ ^= dialogText.hashCode();
    h$ *= 1000003;
    h$ ^= dialogButtonText.hashCode();
    h$ *= 1000003;
    h$ ^= (fullImageUrl == null) ? 0 : fullImageUrl.hashCode();
    h$ *= 1000003;
    // Integer.hashCode is the int value itself, so this mixes the id exactly as a primitive int
    // field would.
    h$ ^= fallbackImageResourceId.hashCode();
    return h$;
  }

  public static class Builder extends SingleButtonImageDialogPresenterData.Builder {
    /**
     * isCancellable is boxed so that build() can tell "never set" from false.
     */
    private Boolean isCancellable;
    private UIString dialogTitle;
    private UIString dialogText;
    private UIString dialogButtonText;
    private String fullImageUrl;
    private Integer fallbackImageResourceId;

    public Builder() {
    }

    @Override
    public SingleButtonImageDialogPresenterData.Builder isCancellable(boolean isCancellable) {
      this.isCancellable = isCancellable;
      return this;
    }

    @Override
    public SingleButtonImageDialogPresenterData.Builder dialogTitle(UIString dialogTitle) {
      this.dialogTitle = dialogTitle;
      return this;
    }

    @Override
    public SingleButtonImageDialogPresenterData.Builder dialogText(UIString dialogText) {
      // Null is rejected at the call, not left for build(). build()'s own check therefore only
      // catches a setter that was never called.
      if (dialogText == null) {
        throw new NullPointerException("Null dialogText");
      }
      this.dialogText = dialogText;
      return this;
    }

    @Override
    public SingleButtonImageDialogPresenterData.Builder dialogButtonText(UIString dialogButtonText) {
      if (dialogButtonText == null) {
        throw new NullPointerException("Null dialogButtonText");
      }
      this.dialogButtonText = dialogButtonText;
      return this;
    }

    @Override
    public SingleButtonImageDialogPresenterData.Builder fullImageUrl(String fullImageUrl) {
      this.fullImageUrl = fullImageUrl;
      return this;
    }

    @Override
    public SingleButtonImageDialogPresenterData.Builder fallbackImageResourceId(Integer fallbackImageResourceId) {
      if (fallbackImageResourceId == null) {
        throw new NullPointerException("Null fallbackImageResourceId");
      }
      this.fallbackImageResourceId = fallbackImageResourceId;
      return this;
    }

    @Override
    public SingleButtonImageDialogPresenterData build() {
      // Required: isCancellable, dialogText, dialogButtonText and fallbackImageResourceId. The
      // title and URL may stay unset. All missing names go into one IllegalStateException.
      String missing = "";
      if (this.isCancellable == null) {
        missing += " isCancellable";
      }
      if (this.dialogText == null) {
        missing += " dialogText";
      }
      if (this.dialogButtonText == null) {
        missing += " dialogButtonText";
      }
      if (this.fallbackImageResourceId == null) {
        missing += " fallbackImageResourceId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SingleButtonImageDialogPresenterData(this.isCancellable,
          this.dialogTitle,
          this.dialogText,
          this.dialogButtonText,
          this.fullImageUrl,
          this.fallbackImageResourceId);
    }
  }
}
