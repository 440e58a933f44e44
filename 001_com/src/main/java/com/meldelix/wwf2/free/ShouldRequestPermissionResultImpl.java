package com.meldelix.wwf2.free;

import com.meldelix.words2.permissions.domain.ShouldRequestPermissionResult;

/**
 * Immutable value class for {@link ShouldRequestPermissionResult}, written as AutoValue generates it.
 */
public final class ShouldRequestPermissionResultImpl extends ShouldRequestPermissionResult {

  /**
   * permission is never null. numberOfPreviousRequests is stored as given, with no range check, so
   * negative values are accepted.
   */
  private final String permission;
  private final boolean shouldRequestPermission;
  private final int numberOfPreviousRequests;

  public ShouldRequestPermissionResultImpl(
      String permission,
      boolean shouldRequestPermission,
      int numberOfPreviousRequests) {
    // Checked again here as well as in the builder, so direct construction also keeps permission
    // non-null for equals and hashCode.
    if (permission == null) {
      throw new NullPointerException("Null permission");
    }
    this.permission = permission;
    this.shouldRequestPermission = shouldRequestPermission;
    this.numberOfPreviousRequests = numberOfPreviousRequests;
  }

  @Override
  public String permission() {
    return permission;
  }

  @Override
  public boolean shouldRequestPermission() {
    return shouldRequestPermission;
  }

  @Override
  public int numberOfPreviousRequests() {
    return numberOfPreviousRequests;
  }

  @Override
  public String toString() {
    return "ShouldRequestPermissionResult{"
        + "permission=" + permission + ", "
        + "shouldRequestPermission=" + shouldRequestPermission + ", "
        + "numberOfPreviousRequests=" + numberOfPreviousRequests
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ShouldRequestPermissionResult and compares through its accessors.
    if (o instanceof ShouldRequestPermissionResult) {
      ShouldRequestPermissionResult that = (ShouldRequestPermissionResult) o;
      return this.permission.equals(that.permission())
          && this.shouldRequestPermission == that.shouldRequestPermission()
          && this.numberOfPreviousRequests == that.numberOfPreviousRequests();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in order, each after a multiply by 1000003. numberOfPreviousRequests is
    // XORed in as it is. Keep this in step with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= permission.hashCode();
    h$ *= 1000003;
    h$ ^= shouldRequestPermission ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= numberOfPreviousRequests;
    return h$;
  }

  public static class Builder extends ShouldRequestPermissionResult.Builder {
    private String permission;
    private Boolean shouldRequestPermission;
    /**
     * Boxed so that build() can tell an unset flag or count from false or 0.
     */
    private Integer numberOfPreviousRequests;

    public Builder() {
    }

    @Override
    public ShouldRequestPermissionResult.Builder permission(String permission) {
      if (permission == null) {
        throw new NullPointerException("Null permission");
      }
      this.permission = permission;
      return this;
    }

    @Override
    public ShouldRequestPermissionResult.Builder shouldRequestPermission(boolean shouldRequestPermission) {
      this.shouldRequestPermission = shouldRequestPermission;
      return this;
    }

    @Override
    public ShouldRequestPermissionResult.Builder numberOfPreviousRequests(int numberOfPreviousRequests) {
      this.numberOfPreviousRequests = numberOfPreviousRequests;
      return this;
    }

    @Override
    public ShouldRequestPermissionResult build() {
      // All three properties are required. Setting only permission fails with "Missing required
      // properties: shouldRequestPermission numberOfPreviousRequests".
      String missing = "";
      if (this.permission == null) {
        missing += " permission";
      }
      if (this.shouldRequestPermission == null) {
        missing += " shouldRequestPermission";
      }
      if (this.numberOfPreviousRequests == null) {
        missing += " numberOfPreviousRequests";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ShouldRequestPermissionResultImpl(this.permission,
          this.shouldRequestPermission,
          this.numberOfPreviousRequests);
    }
  }
}
