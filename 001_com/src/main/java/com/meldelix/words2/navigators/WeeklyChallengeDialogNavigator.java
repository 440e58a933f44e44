/*
 * Asks the weekly challenge manager to show its dialog on the current activity, passing the
 * Boolean argument through unchanged, null included.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import javax.inject.Inject;

public class WeeklyChallengeDialogNavigator extends BaseNavigator<Boolean> {
    private WeeklyChallengeManager weeklyChallengeManager;

    @Inject
    public WeeklyChallengeDialogNavigator(Words2UXBaseActivity activity, WeeklyChallengeManager weeklyChallengeManager) {
        super(activity);
        this.weeklyChallengeManager = weeklyChallengeManager;
    }

    @Override
    public void execute(Boolean aBoolean) {
        Words2UXBaseActivity activity = getActivity();
        // A finishing activity is skipped as well as a missing one, so no dialog is attached to a
        // screen that is closing.
        if(activity != null && !activity.isFinishing()){
            weeklyChallengeManager.showDialog(activity,aBoolean);
        }
    }

}
