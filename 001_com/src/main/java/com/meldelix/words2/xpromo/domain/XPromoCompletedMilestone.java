/*
 * Declares the completed-milestone value type: eight read-only properties, a factory for its Gson
 * adapter and an abstract builder. typeAdapter returns a new adapter each call with every default
 * at zero or null, and builder() returns the concrete Builder from
 * XPromoCompletedMilestoneAutoValueBuilders.
 */
package com.meldelix.words2.xpromo.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf2.free.XPromoCompletedMilestoneAutoValueBuilders;

@AutoValue
public abstract class XPromoCompletedMilestone {

    public abstract long milestoneId();
    public abstract long gameId();
    public abstract Integer rewardValue();
    public abstract XPromoRewardType rewardType();
    public abstract String title();
    public abstract String caption();
    public abstract String rewardTitle();
    public abstract String rewardCaption();

    /**
     * Each call creates a fresh adapter, so defaults set on one instance do not carry over to
     * another.
     */
    public static TypeAdapter<XPromoCompletedMilestone> typeAdapter(Gson gson) {
        return new AutoValue_XPromoCompletedMilestone.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new XPromoCompletedMilestoneAutoValueBuilders.Builder();
    }

    /**
     * Every setter returns the Builder so calls can be chained before build produces the record.
     */
    public static abstract class Builder {

        public abstract Builder setMilestoneId(long milestoneId);
        public abstract Builder setGameId(long gameId);
        public abstract Builder setRewardValue(Integer rewardValue);
        public abstract Builder setRewardType(XPromoRewardType rewardType);
        public abstract Builder setTitle(String title);
        public abstract Builder setCaption(String caption);
        public abstract Builder setRewardTitle(String rewardTitle);
        public abstract Builder setRewardCaption(String rewardCaption);

        public abstract XPromoCompletedMilestone build();
    }
}
