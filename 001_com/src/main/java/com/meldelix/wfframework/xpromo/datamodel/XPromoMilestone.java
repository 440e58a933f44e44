/*
 * Abstract model of one promoted milestone for another game, with display text, links, facepile
 * users and state, plus factories for its builder and Gson adapter.
 */
package com.meldelix.wfframework.xpromo.datamodel;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class XPromoMilestone {
    public abstract long gameId();

    public abstract String gameName();

    public abstract String milestoneName();

    public abstract XPromoCellType cellType();

    public abstract String iconUrl();

    /**
     * The annotation names this property subtitle in JSON, while code reads it as caption.
     */
    @SerializedName("subtitle")
    public abstract String caption();

    public abstract String title();

    public abstract String deepLinkUrl();

    public abstract String packageName();

    /**
     * The only property here marked nullable, so callers must handle a missing facepile list.
     */
    @Nullable
    public abstract List<XPromoFacepileData> facepileUsers();

    /**
     * Kept apart from facepileUsers() and not derived from that list's size.
     */
    public abstract int totalFacepileUserCount();

    public abstract XPromoMilestone.MilestoneState milestoneState();

    public static TypeAdapter<XPromoMilestone> typeAdapter(Gson gson) {
        return new AutoValue_XPromoMilestone.GsonTypeAdapter(gson);
    }

    public static XPromoMilestone$Builder builder() {
        return new XPromoMilestoneBuilder();
    }

    /**
     * Progress of a milestone: ACTIONABLE, NON_ACTIONABLE or COMPLETED.
     */
    public enum MilestoneState {
        ACTIONABLE,
        NON_ACTIONABLE,
        COMPLETED
    }
}
