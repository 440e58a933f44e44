/*
 * Turns a WeeklyChallengeInlineNotifViewModel into an inline notification over the current
 * activity, and reports whether it could be shown.
 */
package com.meldelix.words2.weeklychallenge.ui;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

/**
 * Presenter for Weekly Challenge Inline Notification
 */
public class WeeklyChallengeInlineNotifPresenter {

    private WeeklyChallengeManager challengeManager;

    /* ctor */
    public WeeklyChallengeInlineNotifPresenter(@NonNull WeeklyChallengeManager manager) {
        this.challengeManager = manager;
    }

    /**
     * Show an inline notification, for use on the game list view
     * @return true if able to show inline notification
     */
    public boolean show(WeeklyChallengeInlineNotifViewModel viewModel) {
        // A null model returns false quietly, without an error report.
        if (viewModel == null) {
            return false;
        }

        // Uses a display time of 3000 with auto close on; makeInlineNotif returns null when there
        // is no current activity or the layout does not inflate.
        final WeeklyChallengeInlineNotif inlineNotif = WeeklyChallengeInlineNotif.makeInlineNotif(
                challengeManager,
                Words2Application.getInstance().getCurrentActivity(),
                viewModel.getImageResId(),
                viewModel.getImageUrl(),
                viewModel.getTitle(),
                viewModel.getSubtitle(),
                3000,
                true);
        if(inlineNotif != null) {
            inlineNotif.show();
            return true;
        } else {
            // The failure is reported through caughtException before false is returned.
            Words2Application.getInstance().caughtException(
                    new Exception("Weekly Challenge Inline Notif failed to show, activity or view is null"));
            return false;
        }
    }

}
