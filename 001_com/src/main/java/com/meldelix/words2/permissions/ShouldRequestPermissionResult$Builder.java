package com.meldelix.words2.permissions;

/**
 * All three fields are set by the use case before build().
 */
public abstract class ShouldRequestPermissionResult$Builder {
  public abstract ShouldRequestPermissionResult$Builder permission(String permission);
  public abstract ShouldRequestPermissionResult$Builder shouldRequestPermission(boolean shouldRequestPermission);
  public abstract ShouldRequestPermissionResult$Builder numberOfPreviousRequests(int numberOfPreviousRequests);
  public abstract ShouldRequestPermissionResult build();
}
