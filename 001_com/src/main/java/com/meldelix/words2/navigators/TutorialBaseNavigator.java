/*
 * Launches the tutorial screen tagged as requested from the tips cell, with an entry animation
 * chosen by device type.
 */
package com.meldelix.words2.navigators;
import com.meldelix.wwf2.free.R;

import android.content.Intent;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.tutorial.ui.Words2UXTutorialActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Takes no data: execute ignores its Void argument, so callers pass null.
 */
public class TutorialBaseNavigator extends BaseNavigator<Void> {
    private boolean isTablet;

    @Inject
    public TutorialBaseNavigator(Words2UXBaseActivity activity, @Named("is_tablet") boolean isTablet) {
        super(activity);
        this.isTablet = isTablet;
    }

    @Override
    public void execute(Void data) {
        Words2UXBaseActivity activity = getActivity();

        if (activity != null) {
            Intent intent = new Intent(activity, Words2UXTutorialActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The source tag is fixed, so every launch through this navigator reports "tips_cell".
            intent.putExtra("TUTORIAL_REQUEST_SOURCE", "tips_cell");

            activity.startActivity(intent);

            // Tablets slide the tutorial in from the right. Phones pull it up from the bottom and
            // pass 0 as the exit animation, which leaves the current screen without an exit
            // animation.
            if (isTablet) {
                activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
            } else {
                activity.overridePendingTransition(R.anim.pull_up_from_bottom, 0);
            }
        }
    }
}
