/*
 * Places where watch-to-earn can appear. Each has a taxonomy label and a view cap taken from the
 * wwf3_watch_to_earn optimization when the enum class is first initialized.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.words2.eos.domain.EOSManager;

public enum WatchToEarnSurfacingLocation {
    POPUP_MANAGER("", ""),
    DAILY_BONUS("DailyBonusDailyViewCap", "daily_login");

    int mViewCap;
    int mViews;
    private String mTaxonomyIdentifier;

    WatchToEarnSurfacingLocation(String name, String taxonomyIdentifier) {
        this.mTaxonomyIdentifier = taxonomyIdentifier;
        // Runs during enum class initialization, so EOSManager.getInstance must be usable by the
        // time any constant is first touched.
        this.mViewCap = EOSManager.getOptimizationVariable(EOSManager.getInstance().getOptimization("wwf3_watch_to_earn"), name, 0);
    }

    public final int getViews() {
        return this.mViews;
    }

    public final String getTaxonomyIdentifier() {
        return this.mTaxonomyIdentifier;
    }

}
