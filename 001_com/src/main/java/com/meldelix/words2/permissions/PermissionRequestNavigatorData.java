/*
 * Describes one runtime-permission request for RequestPermissionNavigator. It holds the string
 * resources for the explanatory dialog, the Android permission name, and two taxonomy strings
 * attached to every analytics event the navigator sends. It also holds a weak reference to the
 * listener that is told of the outcome. Instances come from the Builder returned by builder(),
 * whose concrete class is PermissionRequestNavigatorDataBuilder.
 */
package com.meldelix.words2.permissions;

import android.support.annotation.StringRes;

import com.meldelix.wwf2.free.PermissionRequestNavigatorDataBuilder;

import java.lang.ref.WeakReference;

public abstract class PermissionRequestNavigatorData {

    // Display strings.
    public abstract @StringRes int permissionDialogTitle();
    public abstract @StringRes int permissionDialogMessage();

    // The desired permission type.
    public abstract String permission();

    // Taxonomy data.
    public abstract String taxonomyKingdom();
    public abstract String taxonomyPhylum();

    /**
     * Held weakly so that this data does not keep the listener alive; the navigator calls get()
     * and skips the callback when that returns null.
     */
    public abstract WeakReference<RequestPermissionNavigator.Listener> listener();

    public static PermissionRequestNavigatorData.Builder builder() {
        return new PermissionRequestNavigatorDataBuilder();
    }

    public abstract static class Builder {
      public abstract Builder permissionDialogTitle(@StringRes int title);
      public abstract Builder permissionDialogMessage(@StringRes int message);
      public abstract Builder permission(String permission);
      public abstract Builder taxonomyKingdom(String kingdom);
      public abstract Builder taxonomyPhylum(String phylum);
      public abstract Builder listener(WeakReference<RequestPermissionNavigator.Listener> listener);
      /**
       * Set every property before building, because the navigator reads each of them, including
       * calling get() on listener().
       */
      public abstract PermissionRequestNavigatorData build();
    }
}
