/*
 * Exposes one flag, rn_refresh_token_enabled, from the "wwf3_zis_security_challenge" optimization;
 * initialize loads it during construction and clearData resets it to false.
 */
package com.meldelix.wwf3.auth.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ZisSecurityChallengeEOSConfig extends EOSConfig {
    public final EOSManager eosManager;

    public boolean rnRefreshTokenEnabled;

    @Inject
    public ZisSecurityChallengeEOSConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
        // This must follow the eosManager assignment because the overridden initialize uses it.
        initialize();
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Checks the same optimization key as initialize and looks it up per call, so this turns
        // true once the manager holds that optimization.
        return eosManager.getOptimization("wwf3_zis_security_challenge") != null;
    }

    @Override
    public void clearData() {
        super.clearData();

        rnRefreshTokenEnabled = false;
    }

    @Override
    public void initialize() {
        super.initialize();

        final Optimization experiment = eosManager.getOptimization("wwf3_zis_security_challenge");

        rnRefreshTokenEnabled = EOSManager.getOptimizationVariable(experiment,
                "rn_refresh_token_enabled", false);
    }

    public boolean isRNRefreshTokenEnabled() {
        return rnRefreshTokenEnabled;
    }
}
