/*
 * Reads watch-to-earn settings from the optimization named wwf3_watch_to_earn: an enabled flag, a
 * universal daily view cap and reward quantities looked up by name. The constructor stores
 * eosManager before calling initialize, because initialize uses eosManager to fetch the
 * optimization.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WatchToEarnEOSConfig extends EOSConfig {
    private boolean watchToEarnEnabled;
    private int universalViewCap;

    private final EOSManager eosManager;
    private Optimization optimization;

    @Inject
    WatchToEarnEOSConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        optimization = eosManager.getOptimization("wwf3_watch_to_earn");
        watchToEarnEnabled = EOSManager.getOptimizationVariable(optimization, "WatchToEarnEnabled", false);
        universalViewCap = EOSManager.getOptimizationVariable(optimization, "UniversalDailyViewCap", 0);
    }

    public boolean isWatchToEarnEnabled() { return watchToEarnEnabled; }

    public int getUniversalViewCap() { return universalViewCap; }

    /**
     * Looked up on every call, not cached, using the optimization fetched by the most recent
     * initialize.
     */
    public int getRewardQuantity(String name) {
        return EOSManager.getOptimizationVariable(optimization, name, 0);
    }

    @Override
    public void clearData() {
        super.clearData();
        // Only the flag is reset here. universalViewCap and optimization keep their last values
        // until initialize runs again.
        watchToEarnEnabled = false;
    }
}
