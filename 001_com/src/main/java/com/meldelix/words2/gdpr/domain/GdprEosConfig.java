/*
 * Holds one GDPR on/off flag, read from an EOS optimization variable at construction and again on
 * every initialize(), and exposes it through isEnabled().
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GdprEosConfig extends EOSConfig {

    private final EOSManager eosManager;
    private boolean enabled;

    @Inject
    GdprEosConfig(EventBus eventBus,
                  EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
        // eosManager must be assigned before this call because the overridden initialize() reads
        // it.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        // Reads gdpr_enabled from the wwf2_compliance optimization, passing true as the last
        // argument, and keeps the result until initialize() runs again.
        enabled = EOSManager.getOptimizationVariable(this.eosManager.getOptimization("wwf2_compliance"), "gdpr_enabled", true);
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        return false;
    }

}
