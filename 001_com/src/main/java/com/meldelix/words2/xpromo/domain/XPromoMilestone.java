/*
 * Immutable value describing one cross-promotion milestone cell. It holds the text, icon and cell
 * type to show, the Android package and deep link of the promoted app, the game it belongs to, its
 * state, and an optional facepile of friends. Instances come from the builder, as
 * XPromoSyncResultConverter does, or from the Gson type adapter when the value is read from JSON.
 */
package com.meldelix.words2.xpromo.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.XPromoMilestoneAutoValueBuilders;

import java.util.List;

@AutoValue
public abstract class XPromoMilestone {

    /**
     * State of the milestone; XPromoSyncResultConverter sets only ACTIONABLE or NON_ACTIONABLE,
     * chosen from the server's actionable flag.
     */
    public enum MilestoneState {
        ACTIONABLE,
        NON_ACTIONABLE,
        COMPLETED,
    }

    /**
     * Gson adapter generated for this value type; register it with Gson so that JSON fields map
     * onto the abstract getters.
     */
    public static TypeAdapter<XPromoMilestone> typeAdapter(final Gson gson) {
        return new AutoValue_XPromoMilestone.GsonTypeAdapter(gson);
    }

    /** Name of this milestone. Included in tracking calls. */
    public abstract String milestoneName();

    /** URL to the app icon. */
    public abstract String iconUrl();

    /**
     * Main text of the network cell.
     */
    public abstract String title();

    /**
     * Supporting text of the network cell.
     */
    @SerializedName("subtitle")
    public abstract String caption();

    public abstract XPromoCellType cellType();

    /** Package name identifying the app associated with this milestone. */
    public abstract String packageName();

    /** Target of deep link to navigate to in the cross promoted app. */
    public abstract String deepLinkUrl();

    public abstract MilestoneState milestoneState();

    public abstract long gameId();

    public abstract String gameName();

    /**
     * Null when no facepile list was given; XPromoSyncResultConverter always supplies a list,
     * which may be empty.
     */
    @Nullable
    public abstract List<XPromoFacepileData> facepileUsers();

    /**
     * Set independently of facepileUsers(); XPromoSyncResultConverter gives every milestone from
     * one sync the same count.
     */
    public abstract int totalFacepileUserCount();

    /**
     * Returns a new, empty builder; each setter returns the builder, so calls chain before
     * build().
     */
    public static Builder builder() {
        return new XPromoMilestoneAutoValueBuilders.XPromoMilestoneBuilderImpl();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setMilestoneName(String milestoneName);
        public abstract Builder setGameId(long gameId);
        public abstract Builder setGameName(String gameName);
        public abstract Builder setIconUrl(String iconUrl);
        public abstract Builder setTitle(String title);
        public abstract Builder setCaption(String caption);
        public abstract Builder setCellType(XPromoCellType cellType);
        public abstract Builder setPackageName(String packageName);
        public abstract Builder setDeepLinkUrl(String deepLinkUrl);
        public abstract Builder setMilestoneState(MilestoneState milestoneState);
        public abstract Builder setFacepileUsers(@Nullable List<XPromoFacepileData> facepileUsers);
        public abstract Builder setTotalFacepileUserCount(int totalFacepileUserCount);

        public abstract XPromoMilestone build();
    }

}
