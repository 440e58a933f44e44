/*
 * Holds two on/off flags for the SMS invite entry, read from the "wwf2_sms_invite" optimization
 * through EOSManager with false as the default for each. The constructor stores eosManager before
 * calling initialize, because initialize reads it. clearData sets both flags back to false.
 */
package com.meldelix.words2.smsinvite.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SmsInviteEOSConfig extends EOSConfig {
    private EOSManager eosManager;

    /**
     * SmsInviteManager.shouldShowOnGamesList reads these directly from the same package.
     */
    boolean showOnGamesList;
    boolean persistGamesList;

    @Inject
    SmsInviteEOSConfig(EOSManager eosManager,
                       EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
        initialize();
    }

    @Override
    public void initialize(){
        super.initialize();
        Optimization optimization = this.eosManager.getOptimization("wwf2_sms_invite");
        this.showOnGamesList = EOSManager.getOptimizationVariable(optimization, "show_on_gameslist", false);
        this.persistGamesList = EOSManager.getOptimizationVariable(optimization, "persist_gameslist", false);
    }

    @Override
    public void clearData(){
        super.clearData();
        showOnGamesList = false;
        persistGamesList = false;
    }
}
