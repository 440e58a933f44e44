package com.meldelix.wwf2.free;

import com.meldelix.words2.managers.PrestitialStateManager;
import com.meldelix.words2.managers.PrestitialStateManager$IPrestitialStateReceiver;
import com.meldelix.words2.managers.PrestitialStateManager$QueryState;

/**
 * One registered prestitial query of the given manager: its receiver, the query ids it waits for, and its last answer
 * (UNSET until the receiver answers).
 */
public class PrestitialQuery {
    public final int[] dependsOn;
    /**
     * Starts as UNSET and is public and mutable, so it can be updated from outside.
     */
    public PrestitialStateManager$QueryState queryState = PrestitialStateManager$QueryState.UNSET;
    private final PrestitialStateManager$IPrestitialStateReceiver receiver;

    /**
     * The manager argument is not stored. The dependsOn array is kept as passed, and since it is
     * public its contents can change afterwards.
     */
    public PrestitialQuery(PrestitialStateManager manager, PrestitialStateManager$IPrestitialStateReceiver receiver, int[] dependsOn) {
        this.receiver = receiver;
        this.dependsOn = dependsOn;
    }

    public PrestitialStateManager$IPrestitialStateReceiver getReceiver() {
        return receiver;
    }
}
