/*
 * Reads the on/off switch for Words Live notifications from the words_live_notification
 * optimization once, at construction, and serves it through getEnabled().
 */
package com.meldelix.wwf3.wordslive.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * EOS Config for enabling/disabling Words Live notifications.
 */
@Singleton
public class WordsLiveNotificationEOSConfig extends EOSConfig {
    private boolean enabled;

    private final EOSManager eosManager;

    @Inject
    public WordsLiveNotificationEOSConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);

        this.eosManager = eosManager;
        // This call must follow the eosManager assignment, since initialize() reads that field.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        final Optimization optimization = eosManager.getOptimization("words_live_notification");
        // A missing variable falls back to false, so notifications stay off by default. Later
        // changes show up only after initialize() runs again.
        this.enabled = EOSManager.getOptimizationVariable(optimization, "enabled", false);
    }

    public boolean getEnabled() {
        return this.enabled;
    }

}
