/*
 * Abstract container for one sync response: three lists of milestones plus a list of completed
 * milestones, each of which may be null.
 */
package com.meldelix.wfframework.xpromo.datamodel;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class XPromoMilestoneSyncData {

    /**
     * Nullable because the adapter's read() leaves a list null when its key is absent and no
     * default was set.
     */
    @Nullable
    public abstract List<XPromoMilestone> gamelistMilestones();

    @Nullable
    public abstract List<XPromoMilestone> noTurnUXMilestones();

    @Nullable
    public abstract List<XPromoMilestone> afterTurnUXMilestones();

    @Nullable
    public abstract List<XPromoCompletedMilestone> completedMilestones();

    /**
     * Returns a new adapter for each Gson; XPromoStorageService relies on it to cache and restore
     * this type.
     */
    public static TypeAdapter<XPromoMilestoneSyncData> typeAdapter(Gson gson) {
        return new AutoValue_XPromoMilestoneSyncData.GsonTypeAdapter(gson);
    }

    public static XPromoMilestoneSyncData$Builder builder() {
        return new XPromoMilestoneSyncDataBuilder();
    }
}
