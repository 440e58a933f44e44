/*
 * Reads the "master_on" flag of the "wwf3_wagon_dialog" optimization from EOSManager and caches
 * it, defaulting to false. The constructor calls initialize right after the superclass
 * constructor, so isMasterOn holds a value as soon as the object is injected.
 */
package com.meldelix.words2.newreact.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NewReactEOSConfig extends EOSConfig {

    private boolean masterOn;

    @Inject
    public NewReactEOSConfig(EventBus eventBus) {
        super(eventBus);
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        // The flag is cached, so isMasterOn reflects the optimization only as of the latest
        // initialize call.
        masterOn = EOSManager.getOptimizationVariable(EOSManager.getInstance().getOptimization("wwf3_wagon_dialog"), "master_on", false);
    }

    public boolean isMasterOn() {
        return masterOn;
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Deregistration is allowed once EOSManager returns a non-null optimization for this key.
        return EOSManager.getInstance().getOptimization("wwf3_wagon_dialog") != null;
    }
}
