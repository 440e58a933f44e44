/*
 * Abstract model of a milestone the user has completed, holding game and milestone ids, display
 * text and reward details.
 */
package com.meldelix.wfframework.xpromo.datamodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class XPromoCompletedMilestone {

    public abstract long gameId();

    public abstract long milestoneId();

    public abstract String title();

    public abstract String caption();

    public abstract String rewardTitle();

    public abstract String rewardCaption();

    public abstract Integer rewardValue();

    public abstract XPromoRewardType rewardType();

    /**
     * Each call creates a new adapter bound to the given Gson instance.
     */
    public static TypeAdapter<XPromoCompletedMilestone> typeAdapter(Gson gson) {
        return new AutoValue_XPromoCompletedMilestone.GsonTypeAdapter(gson);
    }

    /**
     * Returns a new builder on every call, so builders are never shared.
     */
    public static XPromoCompletedMilestone$Builder builder() {
        return new XPromoCompletedMilestoneBuilder();
    }
}
