/*
 * Creates a MultiplierEventChallengeRewardDialogNavigator for a given activity. It has no injected
 * dependencies, so the activity comes with each call.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class MultiplierEventChallengeRewardDialogNavigatorFactory {
    @Inject
    public MultiplierEventChallengeRewardDialogNavigatorFactory(){}

    public final MultiplierEventChallengeRewardDialogNavigator create(Words2UXBaseActivity activity) {
        return new MultiplierEventChallengeRewardDialogNavigator(activity);
    }
}
