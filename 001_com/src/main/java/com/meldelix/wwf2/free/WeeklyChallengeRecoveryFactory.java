package com.meldelix.wwf2.free;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.challenge.ChallengeManager;

/**
 * ChallengeManager's recovery runnable: when no challenge zoom message came in time, it runs
 * ChallengeManager.recoverFromZoomFailure.
 */
public final class WeeklyChallengeRecoveryFactory implements Runnable {
    private final ChallengeManager arg$1;
    private final Words2ZTrackHelper arg$2;

    /**
     * The constructor is private, so instances come only from lambdaFactory$.
     */
    private WeeklyChallengeRecoveryFactory(ChallengeManager challengeManager, Words2ZTrackHelper trackHelper) {
        this.arg$1 = challengeManager;
        this.arg$2 = trackHelper;
    }

    public static Runnable lambdaFactory$(ChallengeManager challengeManager, Words2ZTrackHelper trackHelper) {
        return new WeeklyChallengeRecoveryFactory(challengeManager, trackHelper);
    }

    public final void run() {
        // Both captured values are passed on as given; nothing here checks them for null.
        ChallengeManager.recoverFromZoomFailure(this.arg$1, this.arg$2);
    }
}
