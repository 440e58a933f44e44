package com.meldelix.words2.permissions;

import android.support.annotation.StringRes;

import java.lang.ref.WeakReference;

public abstract class PermissionRequestNavigatorData$Builder {
  /**
   * Title and message are string resource ids, resolved against the activity when the dialog is
   * shown.
   */
  public abstract PermissionRequestNavigatorData$Builder permissionDialogTitle(@StringRes int title);
  public abstract PermissionRequestNavigatorData$Builder permissionDialogMessage(@StringRes int message);
  public abstract PermissionRequestNavigatorData$Builder permission(String permission);
  public abstract PermissionRequestNavigatorData$Builder taxonomyKingdom(String kingdom);
  public abstract PermissionRequestNavigatorData$Builder taxonomyPhylum(String phylum);
  public abstract PermissionRequestNavigatorData$Builder listener(WeakReference<RequestPermissionNavigator.Listener> listener);
  /**
   * Produces the immutable data object.
   */
  public abstract PermissionRequestNavigatorData build();
}
