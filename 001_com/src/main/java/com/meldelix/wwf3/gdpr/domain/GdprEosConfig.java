/*
 * Reads the GDPR on/off switch from the "wwf2_compliance" optimization through EOSManager and
 * keeps it in gdprEnabled. The value is read once when the object is built and again on each later
 * initialize() call. isEnabled() returns whatever the last read gave.
 */
package com.meldelix.wwf3.gdpr.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GdprEosConfig extends EOSConfig {

    public final EOSManager eosManager;

    public boolean gdprEnabled;

    @Inject
    public GdprEosConfig(EventBus eventBus,
                         EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
        // Runs only after eosManager is assigned, because the overriding initialize() reads that
        // field.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        // If the "gdpr_enabled" variable is not supplied, the third argument makes GDPR default to
        // enabled.
        gdprEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_compliance"), "gdpr_enabled", true);
    }

    public boolean isEnabled() {
        return gdprEnabled;
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Always false, no matter what the base class would decide.
        return false;
    }
}
