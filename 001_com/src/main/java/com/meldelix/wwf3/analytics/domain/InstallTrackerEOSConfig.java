/*
 * Reads from EOS whether AppsFlyer is enabled, using the all_games_mmp_config optimization with a
 * default of true, and exposes that flag.
 */
package com.meldelix.wwf3.analytics.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;

public class InstallTrackerEOSConfig extends EOSConfig {
    public boolean appsFlyerEnabled = true;
    public final EOSManager eosManager;

    @Inject
    public InstallTrackerEOSConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
        // This call runs after eosManager is assigned because the override reads it; the flag is
        // read at construction and changes only if initialize runs again.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        appsFlyerEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization("all_games_mmp_config"), "appsflyer_enabled", true);
    }

    public boolean isAppsFlyerEnabled() {
        return appsFlyerEnabled;
    }
}
