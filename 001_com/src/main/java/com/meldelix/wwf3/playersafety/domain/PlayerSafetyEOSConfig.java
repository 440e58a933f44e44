/*
 * Reads the decline-and-block settings once, in the constructor, from the
 * "wwf2_decline_and_block_prompt" optimization, and exposes them through plain getters. Nothing
 * reassigns the values afterwards, so a change to the optimization is not seen by an existing
 * instance.
 */
package com.meldelix.wwf3.playersafety.domain;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PlayerSafetyEOSConfig {

    private EOSManager eosManager;

    private boolean blockOnDeclineEnabled = false;
    private int declinesRequired = 2;
    private int daysToRetainDeclines = 60;

    @Inject
    public PlayerSafetyEOSConfig(final EOSManager eosManager) {

        this.eosManager = eosManager;

        // The third argument of each lookup repeats the field's initial value: feature off, 2
        // declines, 60 days.
        Optimization optimization = this.eosManager.getOptimization("wwf2_decline_and_block_prompt");
        blockOnDeclineEnabled = EOSManager.getOptimizationVariable(optimization, "on", false);
        declinesRequired = EOSManager.getOptimizationVariable(optimization, "declines_required", 2);
        daysToRetainDeclines = EOSManager.getOptimizationVariable(optimization, "tracking_duration_days", 60);

    }

    public boolean isBlockOnDeclineEnabled() {
        return blockOnDeclineEnabled;
    }

    public int getDeclinesRequiredToSuggestBlocking() {
        return declinesRequired;
    }

    public int getDaysToRetainDeclines() {
        return daysToRetainDeclines;
    }

}
