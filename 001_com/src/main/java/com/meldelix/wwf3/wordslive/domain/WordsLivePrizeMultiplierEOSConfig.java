/*
 * Holds the Words Live prize multiplier switches and the inline progress cooldown, read from the
 * words_live_prize_multiplier optimization. The constructor only stores its dependencies, so every
 * value stays at its Java default (false, false, 0) until initialize() is called.
 */
package com.meldelix.wwf3.wordslive.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WordsLivePrizeMultiplierEOSConfig extends EOSConfig {

    private boolean enabled;
    private boolean progressInlineEnabled;
    private int progressInlineCooldownSeconds;
    private final EOSManager eosManager;

    @Inject
    public WordsLivePrizeMultiplierEOSConfig(EventBus eventBus,
                                             EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
    }

    @Override
    public void initialize() {
        super.initialize();
        Optimization optimization = eosManager.getOptimization("words_live_prize_multiplier");
        this.enabled = EOSManager.getOptimizationVariable(optimization, "enabled", false);
        // Both flags default to false when the variable is absent. The cooldown default below
        // works out to 6 × 60 × 60 = 21600 seconds.
        this.progressInlineEnabled = EOSManager.getOptimizationVariable(optimization, "progress_inline_enabled", false);
        // Default cooldown of 6 hours
        this.progressInlineCooldownSeconds = EOSManager.getOptimizationVariable(optimization, "progress_inline_cooldown_seconds", 6 * 60 * 60);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isProgressInlineEnabled() {
        return this.progressInlineEnabled;
    }

    public int getProgressInlineCooldownSeconds() {
        return this.progressInlineCooldownSeconds;
    }

    @Override
    public void clearData() {
        // Only enabled is reset here. The inline progress flag and the cooldown keep their last
        // loaded values until initialize() runs again.
        super.clearData();
        this.enabled = false;
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        return true;
    }

}
