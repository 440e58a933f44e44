package com.meldelix.words2.permissions;

import com.meldelix.wwf2.free.ShouldRequestPermissionResultBuilder;

/**
 * Result of deciding whether to prompt for a permission.
 */
public abstract class ShouldRequestPermissionResult {

    public abstract String permission();
    public abstract boolean shouldRequestPermission();
    /**
     * Request count read from the repository before this decision.
     */
    public abstract int numberOfPreviousRequests();

    public static ShouldRequestPermissionResult$Builder builder() {
        return new ShouldRequestPermissionResultBuilder();
    }
}
