/*
 * Opens the tutorial screen from the activity this navigator was built with, tags the request as
 * coming from the tips cell, and picks the entry animation by device form.
 */
package com.meldelix.words2.tutorial.ui;

import android.content.Intent;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

public class TutorialBaseNavigator extends BaseNavigator<Void> {
    private boolean isTablet;

    @Inject
    public TutorialBaseNavigator(Words2UXBaseActivity activity, @Named("is_tablet") boolean isTablet) {
        super(activity);
        this.isTablet = isTablet;
    }

    @Override
    public void execute(Void info) {
        Words2UXBaseActivity activity = getActivity();
        // When no activity is available, nothing is started and no animation is set.
        if (activity != null) {
            Intent tutorialIntent = new Intent(activity, Words2UXTutorialActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses a tutorial instance already on top of the
            // task instead of stacking another one.
            tutorialIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            tutorialIntent.putExtra("TUTORIAL_REQUEST_SOURCE", "tips_cell");

            activity.startActivity(tutorialIntent);
            // overridePendingTransition must follow startActivity to apply to this transition.
            // Tablets slide in from the right, while phones pull up from the bottom with no exit
            // animation.
            if (this.isTablet == true) {
                activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
            } else {
                activity.overridePendingTransition(R.anim.pull_up_from_bottom, 0);
            }
        }
    }

}
