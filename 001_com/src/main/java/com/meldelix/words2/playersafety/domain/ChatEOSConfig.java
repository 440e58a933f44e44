/*
 * Reads the wwf3_block_first_chat optimization from EOSManager at construction and caches its
 * is_enabled value for BlockChatManager to read.
 */
package com.meldelix.words2.playersafety.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatEOSConfig {

    private EOSManager eosManager;
    private boolean blockEnabled;
    private Words2Application.WordsSku wordsSku;

    @Inject
    public ChatEOSConfig(EOSManager eosManager, Words2Application.WordsSku wordsSku) {
        this.eosManager = eosManager;
        this.wordsSku = wordsSku;

        this.initialize();
    }

    public void initialize() {
        Optimization optimization = eosManager.getOptimization("wwf3_block_first_chat");
        // The third argument is true only for the Words3 and Words1 SKUs; calling initialize again
        // re-reads the optimization and overwrites the cached flag.
        this.blockEnabled = EOSManager.getOptimizationVariable(optimization, "is_enabled", wordsSku == Words2Application.WordsSku.Words3 || wordsSku == Words2Application.WordsSku.Words1);
    }

    public boolean isBlockEnabled() {
        return this.blockEnabled;
    }
}
