/*
 * Immutable request description built through an AutoValue builder. It holds the dialog title and
 * message resources, the permission to request, two optional taxonomy labels used for tracking,
 * the pre-prompt flag and a weakly held listener. The navigator reads it during execute and again
 * when the grant result arrives.
 */
package com.meldelix.wwf3.permissions.ui;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.chartboost.heliumsdk.impl.PermissionRequestNavigatorDataValue;
import com.google.auto.value.AutoValue;

import java.lang.ref.WeakReference;

@AutoValue
public abstract class PermissionRequestNavigatorData {
  //Data to display on dialogs
  public abstract @StringRes int permissionDialogTitle();
  public abstract @StringRes int permissionDialogMessage();

  //The permission we're actually requesting
  public abstract String permission();

  // Taxonomy
  public abstract @Nullable String taxonomyKingdom();
  public abstract @Nullable String taxonomyPhylum();


  /**
   * When true, the navigator may show its own dialog before the system request. When false, it
   * goes straight to the system request.
   */
  public abstract boolean checkForPrePrompt();
  /**
   * Held weakly, so this data does not keep the listener alive. The reference may therefore be
   * cleared by the time a result arrives.
   */
  public abstract WeakReference<RequestPermissionNavigator.Listener> listener();

  @AutoValue.Builder
  public static abstract class Builder{
    public abstract Builder permissionDialogTitle(@StringRes int title);
    public abstract Builder permissionDialogMessage(@StringRes int message);
    public abstract Builder permission(final String permission);
    public abstract Builder listener(WeakReference<RequestPermissionNavigator.Listener> listener);
    /**
     * The parameter name differs from the property, but the builder method sets checkForPrePrompt.
     */
    public abstract Builder checkForPrePrompt(boolean useFreewheelPrePrompt);

    // Taxonomy
    public abstract Builder taxonomyKingdom(String kingdom);
    public abstract Builder taxonomyPhylum(String phylum);

    public abstract PermissionRequestNavigatorData build();
  }

  /**
   * Presets checkForPrePrompt to true, so callers that never set it get the pre-prompt check. The
   * non-nullable properties must still be set, or AutoValue's build() fails.
   */
  public static Builder builder(){
    return new PermissionRequestNavigatorDataValue.Builder()
               .checkForPrePrompt(true);
  }
}
