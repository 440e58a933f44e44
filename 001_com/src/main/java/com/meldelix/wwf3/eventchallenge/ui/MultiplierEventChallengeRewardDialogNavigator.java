/*
 * Opens the multiplier reward dialog over the navigator's activity. execute builds a new dialog
 * view around the given data and shows it right away. @AutoFactory produces the companion factory,
 * so the activity can be supplied at runtime.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

@AutoFactory
public class MultiplierEventChallengeRewardDialogNavigator extends BaseNavigator<MultiplierEventChallengeRewardDialogData> {

    public MultiplierEventChallengeRewardDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(@NonNull MultiplierEventChallengeRewardDialogData data) {
        Words2UXBaseActivity activity = getActivity();
        // With no activity available, nothing is shown and the data is dropped.
        if (activity != null) {
            MultiplierEventChallengeRewardDialogView rewardDialogView = new MultiplierEventChallengeRewardDialogView(activity, data);
            rewardDialogView.show();
        }
    }
}
