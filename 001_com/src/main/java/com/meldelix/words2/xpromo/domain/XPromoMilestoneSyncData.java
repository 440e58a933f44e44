/*
 * Groups the milestones from one cross-promotion sync by where they are shown (game list, no-turn
 * screen and after-turn screen), plus the milestones already completed. Every list is nullable, so
 * readers must handle null; XPromoSyncResultConverter always fills all four, possibly with empty
 * lists.
 */
package com.meldelix.words2.xpromo.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf2.free.XPromoMilestoneSyncDataAutoValueBuilders;

import java.util.List;

@AutoValue
public abstract class XPromoMilestoneSyncData {

    public abstract @Nullable List<XPromoMilestone> gamelistMilestones();

    public abstract @Nullable List<XPromoMilestone> afterTurnUXMilestones();

    public abstract @Nullable List<XPromoMilestone> noTurnUXMilestones();

    public abstract @Nullable List<XPromoCompletedMilestone> completedMilestones();

    /**
     * Starts an empty builder; the lists can be set in any order before build() is called.
     */
    public static Builder builder() {
        return new XPromoMilestoneSyncDataAutoValueBuilders.XPromoMilestoneSyncDataBuilderImpl();
    }

    /**
     * Gson adapter generated for this value type, used to read and write it as JSON.
     */
    public static TypeAdapter<XPromoMilestoneSyncData> typeAdapter(final Gson gson) {
        return new AutoValue_XPromoMilestoneSyncData.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setGamelistMilestones(@Nullable List<XPromoMilestone> gamelistMilestones);
        public abstract Builder setNoTurnUXMilestones(@Nullable List<XPromoMilestone> noTurnUXMilestones);
        public abstract Builder setAfterTurnUXMilestones(@Nullable List<XPromoMilestone> afterTurnUXMilestones);
        public abstract Builder setCompletedMilestones(@Nullable List<XPromoCompletedMilestone> completedMilestones);
        public abstract XPromoMilestoneSyncData build();
    }
}
