/*
 * Debug button that opens the score event reward dialog only when the app's event challenge
 * manager is a ScoreEventChallengeManager with an active challenge. In every other case it shows a
 * toast.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.widget.Toast;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ui.ScoreEventRewardsDialogType;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugEventRewardDialogPresenter extends DebugMenuButtonPresenter {

    @Inject
    public DebugEventRewardDialogPresenter() {
        super(R.string.debug_dialog_event_reward);
    }

    @Override
    public void onButtonClicked() {
        // The manager is looked up from W2ComponentProvider on each click rather than injected, so
        // the check uses its state at the moment the button is pressed.
        EventChallengeManager eventChallengeManager = W2ComponentProvider.get().provideEventChallengeManager();
        // The order of the && matters: hasActiveChallenge() runs only after the instanceof check
        // passes, and the cast below depends on that same check.
        if (eventChallengeManager instanceof ScoreEventChallengeManager && eventChallengeManager.hasActiveChallenge()) {
            ScoreEventChallengePresenterData data = ScoreEventChallengePresenterData.create(
                    ScoreEventRewardsDialogType.INTERVAL_REWARD,
                    null,
                    -1L,
                    null,
                    null);
            ((ScoreEventChallengeManager) eventChallengeManager).displayRewardDialog(data);
        } else {
            // The toast uses the inherited context, so that context must be set before a click can
            // reach this branch.
            Toast.makeText(context, R.string.debug_dialog_no_event, Toast.LENGTH_LONG).show();
        }
    }
}
