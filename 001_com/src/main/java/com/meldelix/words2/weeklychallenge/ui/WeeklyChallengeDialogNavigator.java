/*
 * Opens the weekly challenge dialog for an activity by passing the boolean argument through to
 * WeeklyChallengeManager.showDialog. WeeklyChallengeDialogNavigatorFactory creates instances,
 * supplying the manager while the caller supplies the activity.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import javax.inject.Inject;

@AutoFactory
public class WeeklyChallengeDialogNavigator extends BaseNavigator<Boolean> {

    private WeeklyChallengeManager weeklyChallengeManager;

    @Inject
    public WeeklyChallengeDialogNavigator(Words2UXBaseActivity activity, @Provided WeeklyChallengeManager weeklyChallengeManager) {
        super(activity);
        this.weeklyChallengeManager = weeklyChallengeManager;
    }

    @Override
    public void execute(Boolean showCompletedChallenge) {
        Words2UXBaseActivity activity = getActivity();
        // Skipped when the activity reference is null or the activity is finishing, so no dialog
        // is opened on a closing screen.
        if (activity != null && !activity.isFinishing()) {
            weeklyChallengeManager.showDialog(activity, showCompletedChallenge);
        }
    }
}
