/*
 * Immutable value object that carries the title, hint, prefilled text and result callback for the
 * debug text-input dialog. AutoValue supplies the concrete class, and instances are made only
 * through the builder.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.chartboost.heliumsdk.impl.DebugMenuDialogPresenterDataImpl;
import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;

@AutoValue
public abstract class DebugMenuDialogPresenterData extends BaseDialogPresenterData {
  public abstract String title();
  public abstract String hint();
  public abstract String defaultValue();
  public abstract AppModelCallback<String> debugMenuDialogCallback();

  /**
   * Title, hint and default text start as empty strings, so a caller need only set the callback
   * before build(). The callback has no default, and AutoValue's build() rejects it if it was
   * never set.
   */
  public static Builder builder() {
    return new DebugMenuDialogPresenterDataImpl.DebugMenuDialogPresenterDataBuilder()
        .title("")
        .hint("")
        .defaultValue("");
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder title(String title);
    public abstract Builder hint(String hint);
    public abstract Builder defaultValue(String defaultValue);
    public abstract Builder debugMenuDialogCallback(AppModelCallback<String> callback);
    public abstract DebugMenuDialogPresenterData build();
  }
}
