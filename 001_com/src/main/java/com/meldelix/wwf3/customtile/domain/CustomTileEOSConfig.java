/*
 * Holds the custom tile settings read from the wwf3_custom_tiles EOS optimization: favoriting, the
 * display toggle, a rewards-flow cap and whether to show a great button. initialize copies each
 * variable into a field once, passing a fallback value for each one. The getters return those
 * copies, so the values change only when initialize runs again.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CustomTileEOSConfig extends EOSConfig {
    private EOSManager eosManager;

    /**
     * Until initialize runs these fields keep Java defaults, so getRewardsFlowMbCap returns 0
     * rather than the fallback of 20.
     */
    private boolean favoritingEnabled;
    private boolean displayToggleEnabled;
    private int rewardsFlowMbCap;
    private boolean rewardsFlowShowGreatButton;

    @Inject
    public CustomTileEOSConfig(final EventBus eventBus, final EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
    }

    @Override
    public void initialize() {
        super.initialize();

        // The optimization is looked up before any variable is read, and the same object is passed
        // to each getOptimizationVariable call.
        final Optimization optimization = this.eosManager.getOptimization("wwf3_custom_tiles");
        this.favoritingEnabled =
            EOSManager.getOptimizationVariable(optimization, "favoriting_enabled", false);
        this.displayToggleEnabled =
            EOSManager.getOptimizationVariable(optimization, "display_toggle_enabled", false);
        // The last argument of each call is the fallback handed to EOSManager; here it is 20,
        // while the three flags use false.
        this.rewardsFlowMbCap =
            EOSManager.getOptimizationVariable(optimization, "rewards_flow_mb_cap", 20);
        this.rewardsFlowShowGreatButton = EOSManager
            .getOptimizationVariable(optimization, "rewards_flow_show_great_button", false);
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Reports true once the optimization can be found, without regard to the cached fields.
        return this.eosManager.getOptimization("wwf3_custom_tiles") != null;
    }

    public boolean isFavoritingEnabled() {
        return this.favoritingEnabled;
    }

    public boolean isDisplayToggleEnabled() {
        return this.displayToggleEnabled;
    }

    public int getRewardsFlowMbCap() {
        return this.rewardsFlowMbCap;
    }

    public boolean showRewardsFlowGreatButton() {
        return this.rewardsFlowShowGreatButton;
    }

    public boolean isRewardsFlowEnabled() {
        return true;
    }
}
