package com.meldelix.wwf3;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;

import android.app.Activity;
import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class Words3UXActivityNavigator extends Words2UXActivityNavigator {
    @Inject
    public Words3UXActivityNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Integer pageToShow) {
        Activity activity = getActivity();
        // The activity can be gone by the time navigation runs, so nothing happens.
        if (null == activity) { // prevent nullPointerException
            return;
        }

        // Only switches the page in place when the main UI is showing. A null page leaves the
        // current page as it is.
        if (activity instanceof Words2UXActivity
                && ((Words2UXActivity)activity).isMainUIVisible()) {
            // If we're at the root of the main UI, then just show the correct page
            if (pageToShow != null) {
                ((Words2UXActivity)activity).setPage(pageToShow, true);
            }
        } else {
            // Otherwise we need to start the game list activity so we can show the main UI
            Intent homeIntent = new Intent(activity
                    , Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
            // CLEAR_TOP with SINGLE_TOP reuses an existing game list instance instead of stacking
            // a new one.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (pageToShow != null) {
                homeIntent.putExtra("PAGE_TO_SHOW", pageToShow);
            }

            // Always set, so the game list shows its main UI even without a page extra.
            homeIntent.putExtra("SHOW_MAIN_UI", true);

            activity.startActivity(homeIntent);
        }
    }
}
