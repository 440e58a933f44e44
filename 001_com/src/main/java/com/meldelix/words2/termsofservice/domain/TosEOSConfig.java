/*
 * Reads a remote optimization setting to decide whether the terms-of-service accept flow is
 * enabled.
 */
package com.meldelix.words2.termsofservice.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TosEOSConfig {
    private EOSManager eosManager;

    @Inject
    public TosEOSConfig(final EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    public boolean isTosAcceptEnabled() {
        // True when the "variant" of "wwf2_tos_update" is below 2, so 0 or 1 enables the flow and
        // 2 disables it.
        return EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_tos_update"), "variant", 0) < 2;
    }
}
