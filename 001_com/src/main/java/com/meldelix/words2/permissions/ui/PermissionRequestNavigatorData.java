/*
 * Immutable settings for one permission request: which permission to request, whether a pre-prompt
 * may be shown first, which listener to tell about the outcome, the string resources for the
 * pre-prompt dialog, and two optional labels passed into analytics events.
 */
package com.meldelix.words2.permissions.ui;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.PermissionRequestNavigatorDataImpl;

import java.lang.ref.WeakReference;

@AutoValue
public abstract class PermissionRequestNavigatorData
{
    public static PermissionRequestNavigatorData.Builder builder()
    {
        // Pre-prompt checking is on by default; a caller turns it off by calling
        // checkForPrePrompt(false) before build.
        return new PermissionRequestNavigatorDataImpl.Builder().checkForPrePrompt(true);
    }

    public abstract String                                permission();
    public abstract boolean                               checkForPrePrompt();
    /**
     * The listener is held weakly, so a pending request does not keep it alive. If it has been
     * collected by the time a result arrives, the navigator skips the callback.
     */
    public abstract WeakReference<RequestPermissionNavigator.Listener> listener();
    @StringRes public abstract int                        permissionDialogTitle();
    @StringRes public abstract int                        permissionDialogMessage();
    /**
     * Kingdom and phylum may be null; the navigator copies them as they are into every event it
     * tracks.
     */
    @Nullable public abstract String                      taxonomyKingdom();
    @Nullable public abstract String                      taxonomyPhylum();

    public abstract static class Builder
    {
        public abstract Builder permission(String value);
        public abstract Builder checkForPrePrompt(boolean value);
        public abstract Builder listener(WeakReference<RequestPermissionNavigator.Listener> value);
        public abstract Builder permissionDialogTitle(@StringRes int value);
        public abstract Builder permissionDialogMessage(@StringRes int value);
        public abstract Builder taxonomyKingdom(String value);
        public abstract Builder taxonomyPhylum(String value);

        public abstract PermissionRequestNavigatorData build();
    }
}
