package com.meldelix.wwf2.free;

import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnFetchRewardsNavigatorData;

/**
 * Immutable value class for {@link WatchToEarnFetchRewardsNavigatorData}, written as AutoValue generates it.
 */
public final class AutoValueFetchRewardsNavigatorData extends WatchToEarnFetchRewardsNavigatorData {

  private final WatchToEarnSurfacingLocation surfacingLocation;
  /**
   * Stored as a primitive, so only surfacingLocation needs a null check.
   */
  private final boolean shouldRefreshInventory;

  public AutoValueFetchRewardsNavigatorData(
      WatchToEarnSurfacingLocation surfacingLocation,
      boolean shouldRefreshInventory) {
    if (surfacingLocation == null) {
      throw new NullPointerException("Null surfacingLocation");
    }
    this.surfacingLocation = surfacingLocation;
    this.shouldRefreshInventory = shouldRefreshInventory;
  }

  @Override
  public WatchToEarnSurfacingLocation surfacingLocation() {
    return surfacingLocation;
  }

  @Override
  public boolean shouldRefreshInventory() {
    return shouldRefreshInventory;
  }

  @Override
  public String toString() {
    return "WatchToEarnFetchRewardsNavigatorData{"
        + "surfacingLocation=" + surfacingLocation + ", "
        + "shouldRefreshInventory=" + shouldRefreshInventory
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WatchToEarnFetchRewardsNavigatorData) {
      WatchToEarnFetchRewardsNavigatorData that = (WatchToEarnFetchRewardsNavigatorData) o;
      return this.surfacingLocation.equals(that.surfacingLocation())
          && this.shouldRefreshInventory == that.shouldRefreshInventory();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= surfacingLocation.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= shouldRefreshInventory ? 1231 : 1237;
    return h$;
  }

  public static class Builder extends WatchToEarnFetchRewardsNavigatorData.Builder {
    private WatchToEarnSurfacingLocation surfacingLocation;
    /**
     * Boxed so that build() can tell never set from false. A primitive would silently default to
     * false and skip the missing-property check.
     */
    private Boolean shouldRefreshInventory;

    public Builder() {
    }

    @Override
    public WatchToEarnFetchRewardsNavigatorData.Builder surfacingLocation(WatchToEarnSurfacingLocation surfacingLocation) {
      if (surfacingLocation == null) {
        throw new NullPointerException("Null surfacingLocation");
      }
      this.surfacingLocation = surfacingLocation;
      return this;
    }

    @Override
    public WatchToEarnFetchRewardsNavigatorData.Builder shouldRefreshInventory(boolean shouldRefreshInventory) {
      this.shouldRefreshInventory = shouldRefreshInventory;
      return this;
    }

    @Override
    public WatchToEarnFetchRewardsNavigatorData build() {
      // All gaps go into one message, e.g. "Missing required properties: surfacingLocation
      // shouldRefreshInventory".
      String missing = "";
      if (this.surfacingLocation == null) {
        missing += " surfacingLocation";
      }
      if (this.shouldRefreshInventory == null) {
        missing += " shouldRefreshInventory";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing shouldRefreshInventory is safe only because the null check above has already run.
      return new AutoValueFetchRewardsNavigatorData(this.surfacingLocation,
          this.shouldRefreshInventory);
    }
  }
}
