/*
 * Reads from an EOSManager experiment whether the second version of entry notifications is turned
 * on.
 */
package com.meldelix.words2.entrynotif.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Experiment configuration for entry notifications
 */
@Singleton
public class EntryNotifEOSConfig {

    private EOSManager eosManager;

    @Inject
    public EntryNotifEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    public boolean isEntryNotifV2Enabled(){

        // True only when the experiment's "variant" variable, read with a third argument of 0,
        // equals 3.
        boolean value = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_entry_notif_v2_1"),"variant",0) == 3;

        return value;
    }
}
