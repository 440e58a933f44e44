/*
 * Turns an inline notification view model into a visible notification over the current activity.
 * show builds the notification through the factory with a duration of 3000 and floating set to
 * true, then shows it. It returns true only when a notification was built and shown.
 */
package com.meldelix.words2.ui.weeklychallenge.inlinenotif;

import android.support.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

public class WeeklyChallengeInlineNotifPresenter {

    /**
     * Handed to every notification this presenter builds.
     */
    private WeeklyChallengeManager manager;

    public WeeklyChallengeInlineNotifPresenter(@NonNull WeeklyChallengeManager manager) {
        this.manager = manager;
    }

    public boolean show(WeeklyChallengeInlineNotifViewModel weeklyChallengeInlineNotifViewModel) {
        boolean success = false;
        // A null view model returns false without any report.
        if (weeklyChallengeInlineNotifViewModel != null) {
            WeeklyChallengeInlineNotif weeklyChallengeInlineNotif = WeeklyChallengeInlineNotif.makeInlineNotif(
                    manager,
                    Words2Application.getInstance().getCurrentActivity(),
                    weeklyChallengeInlineNotifViewModel.getImageResId(),
                    weeklyChallengeInlineNotifViewModel.getImageUrl(),
                    weeklyChallengeInlineNotifViewModel.getTitle(),
                    weeklyChallengeInlineNotifViewModel.getSubtitle(),
                    3000,
                    true
            );
            if (weeklyChallengeInlineNotif != null) {
                weeklyChallengeInlineNotif.show();
                success = true;
            } else {
                // This is the only failure path that reports: the factory returned null because no
                // current activity exists or the layout did not inflate.
                Words2Application.getInstance().caughtException(new Exception("Weekly Challenge Inline Notif failed to show, activity or view is null"));
            }
        }
        return success;
    }
}
