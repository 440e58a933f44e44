/*
 * Holds the injected EOSManager that RateMeManager reads to look up the rating prompt's experiment
 * optimization.
 */
package com.meldelix.words2.ui.rateme;

import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;

public class RateMeEOSConfig {
    EOSManager eosManager;

    @Inject
    RateMeEOSConfig(EOSManager eosManager_) {
        eosManager = eosManager_;
    }
}
