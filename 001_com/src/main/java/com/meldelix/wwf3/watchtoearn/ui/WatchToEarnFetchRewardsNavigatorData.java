/*
 * Immutable input for `WatchToEarnFetchRewardsNavigator`. It carries the surfacing location, which
 * is passed on to the rewards dialog and to view registration, and whether to refresh inventory
 * with retries before claiming. Instances are made through `builder()`.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValueFetchRewardsNavigatorData;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;

@AutoValue
public abstract class WatchToEarnFetchRewardsNavigatorData {
    public abstract WatchToEarnSurfacingLocation surfacingLocation();
    public abstract boolean shouldRefreshInventory();

    public static Builder builder() {
        return new AutoValueFetchRewardsNavigatorData.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder surfacingLocation(WatchToEarnSurfacingLocation value);
        public abstract Builder shouldRefreshInventory(boolean value);
        public abstract WatchToEarnFetchRewardsNavigatorData build();
    }
}
