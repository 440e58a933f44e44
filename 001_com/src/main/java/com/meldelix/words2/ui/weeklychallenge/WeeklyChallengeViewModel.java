/*
 * Contract for weekly challenge view models: each step takes the challenge and its goal
 * controller, so an implementation can build its display values from both.
 */
package com.meldelix.words2.ui.weeklychallenge;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeGoalController;

public interface WeeklyChallengeViewModel {

    /**
     * Entry point; the implementation shown calls the other three methods from it in a fixed
     * order.
     */
    public void initWithModel(@NonNull ChallengeController challenge, @NonNull ChallengeGoalController progress);

    public void injectTokens(@NonNull ChallengeController challenge, @NonNull ChallengeGoalController progress);

    public void processCustomViewData(@NonNull ChallengeController challenge, @NonNull ChallengeGoalController progress);

    public void setDefaultValues(@NonNull ChallengeController challenge, @NonNull ChallengeGoalController progress);

}
