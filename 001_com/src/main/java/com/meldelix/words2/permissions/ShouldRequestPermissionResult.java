/*
 * Answer produced by ShouldRequestPermissionUseCase: the permission that was asked about, whether
 * prompting is allowed now, and how many times it was requested before. Instances are built
 * through the Builder from builder(), which is backed by ShouldRequestPermissionResultBuilder.
 */
package com.meldelix.words2.permissions;

import com.meldelix.wwf2.free.ShouldRequestPermissionResultBuilder;

public abstract class ShouldRequestPermissionResult {

    public abstract String permission();
    public abstract boolean shouldRequestPermission();
    /**
     * Filled with the repository count even when the permission is already granted and no prompt
     * is needed.
     */
    public abstract int numberOfPreviousRequests();

    public static ShouldRequestPermissionResult.Builder builder() {
        return new ShouldRequestPermissionResultBuilder();
    }

    public abstract static class Builder {
      public abstract Builder permission(String permission);
      public abstract Builder shouldRequestPermission(boolean shouldRequestPermission);
      public abstract Builder numberOfPreviousRequests(int numberOfPreviousRequests);
      public abstract ShouldRequestPermissionResult build();
    }
}
