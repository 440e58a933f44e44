/*
 * Reads the EOS optimization "wwf2_entry_notif_v2_1" through the injected EOSManager and reports
 * the entry notification as enabled only when that optimization's "variant" variable equals 3.
 */
package com.meldelix.wwf3.entrynotif.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Decides whether the Entry Notification is enabled.
 */
@Singleton
public class EntryNotifEOSConfig {
    public EOSManager eosManager;

    @Inject
    public EntryNotifEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    /**
     * A missing variant falls back to 0, so it reads as disabled, as does any variant other than
     * 3.
     */
    public boolean isEntryNotifV2Enabled() {
        return EOSManager.getOptimizationVariable(this.eosManager
                .getOptimization("wwf2_entry_notif_v2_1"), "variant", 0) == 3;
    }
}
