/*
 * Holds the react Discover switch read from the EOS optimization service, so other code can check
 * one boolean field. The constructor stores eosManager before calling initialize, because
 * initialize reads the "wwf2_react_discover" optimization through that field. clearData turns the
 * switch off.
 */
package com.meldelix.words2.reactdialog.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Setup and store data from the react ux eos
 */
@Singleton
public class ReactFriendsEOSConfig extends EOSConfig {

    private EOSManager eosManager;

    /**
     * Package-private, so ReactFriendsManager in the same package reads it directly.
     */
    boolean discoverEnabled;

    @Inject
    ReactFriendsEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);

        this.eosManager = eosManager;

        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        discoverEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_react_discover"),
            "ON", false);
    }

    @Override
    public void clearData() {
        super.clearData();
        discoverEnabled = false;
    }
}
