/*
 * Reads the wwf2_app_tracking optimization from EOSManager to decide whether app tracking is
 * switched on.
 */
package com.meldelix.words2.apptracking.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppTrackingEOSConfig {
    private EOSManager eosManager;

    @Inject
    public AppTrackingEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    // Does EOS server have app tracking enabled
    public boolean isAppTrackingEnabled() {
        // Variant 1, also the fallback passed here, means off; only values above 1 enable
        // tracking.
        final int appTrackingVariant = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_app_tracking"), "variant", 1);

        return (appTrackingVariant > 1);
    }
}
