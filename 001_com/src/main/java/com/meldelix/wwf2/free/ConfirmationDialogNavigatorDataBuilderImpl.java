package com.meldelix.wwf2.free;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator$Data$Builder;

/**
 * Builder of {@link ConfirmationDialogNavigator.Data}, written as AutoValue generates it; build() fails when a required
 * property was never set. The value class is nested as {@link Value}.
 */
public final class ConfirmationDialogNavigatorDataBuilderImpl extends ConfirmationDialogNavigator$Data$Builder {
  private String title;
  private String subtitle;
  private DialogMvpPresenter.DialogResultCallback callback;

  public ConfirmationDialogNavigatorDataBuilderImpl() {
  }

  /**
   * The setters accept null, and nothing here is required.
   */
  @Override
  public ConfirmationDialogNavigator$Data$Builder setTitle(String title) {
    this.title = title;
    return this;
  }

  @Override
  public ConfirmationDialogNavigator$Data$Builder setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  @Override
  public ConfirmationDialogNavigator$Data$Builder setCallback(DialogMvpPresenter.DialogResultCallback callback) {
    this.callback = callback;
    return this;
  }

  @Override
  public ConfirmationDialogNavigator.Data build() {
    // Unlike the other builders, this one has no required property, so build() never throws, and
    // any field may be null.
    return new Value(this.title, this.subtitle, this.callback);
  }

  static final class Value extends ConfirmationDialogNavigator.Data {
    private final String title;
    private final String subtitle;
    private final DialogMvpPresenter.DialogResultCallback callback;

    public Value(String title, String subtitle, DialogMvpPresenter.DialogResultCallback callback) {
      this.title = title;
      this.subtitle = subtitle;
      this.callback = callback;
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
    public DialogMvpPresenter.DialogResultCallback callback() {
      return callback;
    }

    @Override
    public String toString() {
      return "Data{"
          + "title=" + title
          + ", subtitle=" + subtitle
          + ", callback=" + callback
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConfirmationDialogNavigator.Data) {
        ConfirmationDialogNavigator.Data that = (ConfirmationDialogNavigator.Data) o;
        // All three fields compare null-safely. callback compares through its own equals, so
        // distinct callback objects usually make the values unequal.
        return (this.title == null ? that.title() == null : this.title.equals(that.title()))
            && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))
            && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply by 1000003 and XOR in each field's hash in field order, with 0 for null. This
      // must stay consistent with equals.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= (title == null) ? 0 : title.hashCode();
      h$ *= 1000003;
      h$ ^= (subtitle == null) ? 0 : subtitle.hashCode();
      h$ *= 1000003;
      h$ ^= (callback == null) ? 0 : callback.hashCode();
      return h$;
    }
  }
}
