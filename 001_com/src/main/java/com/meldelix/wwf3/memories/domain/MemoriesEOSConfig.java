/*
 * Holds the remotely tuned settings for the memories feature, taken from the "wwf3_memories"
 * optimization supplied by EOSManager. initialize reads each value and falls back to the same
 * defaults the fields start with. clearData restores those defaults. The two second counts bound
 * the window in which a user counts as lapsed: start is the far bound and end is the near one.
 */
package com.meldelix.wwf3.memories.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MemoriesEOSConfig extends EOSConfig {

    /**
     * Both flags default to off, so the feature stays disabled until the optimization turns it on.
     */
    private boolean masterOn = false;
    private boolean lapserInviteAfterMove = false;

    /**
     * The same default literals appear here, in initialize and in clearData; change all three
     * together or a reset will disagree with a fresh start.
     */
    private int lastPlayedDateStartSeconds = 15552000; // 180 days
    private int lastPlayedDateEndSeconds = 2592000; // 30 days

    private final EOSManager eosManager;

    @Inject
    public MemoriesEOSConfig(EventBus eventBus,
                             EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
    }

    @Override
    public void initialize() {
        super.initialize();

        // A missing optimization leaves every value at the default passed to
        // getOptimizationVariable.
        final Optimization optimization = this.eosManager.getOptimization("wwf3_memories");
        this.masterOn = EOSManager.getOptimizationVariable(optimization, "master", false);
        this.lapserInviteAfterMove = EOSManager.getOptimizationVariable(optimization, "lapser_invite_after_move", false);

        this.lastPlayedDateStartSeconds = EOSManager.getOptimizationVariable(
                optimization,
                "last_played_date_start_seconds",
                15552000);
        this.lastPlayedDateEndSeconds = EOSManager.getOptimizationVariable(
                optimization,
                "last_played_date_end_seconds",
                2592000);
    }

    public boolean isMasterOn() {
        return this.masterOn;
    }

    public boolean isLapserInviteAfterMove() {
        return this.lapserInviteAfterMove;
    }

    public int getLastPlayedDateStartSeconds() {
        return this.lastPlayedDateStartSeconds;
    }

    public int getLastPlayedDateEndSeconds() {
        return this.lastPlayedDateEndSeconds;
    }

    /**
     * Returns true only once the optimization has arrived, which is the point at which the
     * assignment event no longer needs watching.
     */
    @Override
    public boolean canDeregisterEOSAssignEvent() {
        return this.eosManager.getOptimization("wwf3_memories") != null;
    }

    @Override
    public void clearData() {
        super.clearData();

        this.masterOn = false;
        this.lapserInviteAfterMove = false;
        this.lastPlayedDateStartSeconds = 15552000;
        this.lastPlayedDateEndSeconds = 2592000;
    }

}
