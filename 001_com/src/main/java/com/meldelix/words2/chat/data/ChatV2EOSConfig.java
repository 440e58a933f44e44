/*
 * Reads once, at construction, whether chat v2 is on, from the master_on variable of the
 * wwf3_chat_v2 optimization, with false as the default. Later changes aren't seen by this
 * instance.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatV2EOSConfig {
    private EOSManager eosManager;
    private boolean masterOn;

    @Inject
    public ChatV2EOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
        masterOn = EOSManager.getOptimizationVariable(this.eosManager.getOptimization("wwf3_chat_v2"), "master_on", false);
    }

    public boolean isEnabled() {
        return masterOn;
    }
}
