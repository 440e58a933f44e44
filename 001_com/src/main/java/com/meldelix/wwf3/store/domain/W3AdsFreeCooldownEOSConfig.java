/*
 * Reads the "wwf3_store_ads_free_cooldown_timer" optimization from EOSManager when constructed and
 * whenever initialize runs again. It exposes an enabled flag and a days-before-warning count. If
 * the optimization is missing, these keep their defaults of false and 0.
 */
package com.meldelix.wwf3.store.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;

public class W3AdsFreeCooldownEOSConfig extends EOSConfig {

    private boolean cellEnabled;
    private long daysBeforeWarning = 0L;
    private EOSManager eosManager;
    private Optimization optimization;

    @Inject
    public W3AdsFreeCooldownEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
        // Called after eosManager is assigned, because initialize reads it.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        optimization = eosManager.getOptimization("wwf3_store_ads_free_cooldown_timer");
        if (optimization != null) {
            cellEnabled = optimization.getVariable("enabled", false);
            // Stored as a long; it defaults to 0 when the variable is absent.
            daysBeforeWarning = optimization.getVariable("days_before_warning", 0);
        }
    }

    public boolean isAdsFreeCooldownCellEnabled() {
        return cellEnabled;
    }


    public long getDaysBeforeWarning () {
       return daysBeforeWarning;
    }
}
