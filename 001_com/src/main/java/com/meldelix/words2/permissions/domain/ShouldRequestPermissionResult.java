/*
 * Immutable value holding a decision about one permission: its name, whether to ask for it now,
 * and how many times it was asked before.
 */
package com.meldelix.words2.permissions.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.ShouldRequestPermissionResultImpl;

@AutoValue
public abstract class ShouldRequestPermissionResult
{
    public static ShouldRequestPermissionResult.Builder builder()
    {
        // Returns the concrete Builder from ShouldRequestPermissionResultImpl; callers set all
        // three properties and then call build.
        return new ShouldRequestPermissionResultImpl.Builder();
    }

    public abstract String permission();
    public abstract boolean shouldRequestPermission();
    public abstract int numberOfPreviousRequests();

    public abstract static class Builder
    {
        public abstract Builder permission(String value);
        public abstract Builder shouldRequestPermission(boolean value);
        public abstract Builder numberOfPreviousRequests(int value);

        public abstract ShouldRequestPermissionResult build();
    }

}
