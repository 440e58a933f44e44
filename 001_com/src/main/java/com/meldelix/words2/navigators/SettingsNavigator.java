/*
 * Opens the settings screen from the current activity and records a tracking event for the click.
 * The settings activity class is looked up through the application's ActivityManager. An optional
 * Integer tells the screen which item to scroll to.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * The Integer type parameter is the scroll target; null means no scrolling.
 */
public class SettingsNavigator extends BaseNavigator<Integer>
{
    private Words2Application words2Application;

    @Inject
    public SettingsNavigator(Words2UXBaseActivity activity, Words2Application words2Application)
    {
        super(activity);
        this.words2Application = words2Application;
    }

    @Override
    public void execute(Integer scrollTo)
    {
        // Reads the weak activity reference once; if it has been cleared, nothing is tracked or
        // started.
        Activity activity = activityRef.get();
        if (activity != null)
        {
            // The tracking call runs before the intent is built, so it is counted even if starting
            // the activity fails.
            Words2ZTrackHelper.getInstance().countFlowsGameslist("game_settings_screen", "clicked");
            Intent intent = new Intent(activityRef.get(), words2Application.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.Settings));
            // CLEAR_TOP with SINGLE_TOP reuses an existing settings instance and removes the
            // activities above it, rather than stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // A null scrollTo adds no extra, so the settings screen receives no scroll_to_item
            // value.
            if (scrollTo != null)
            {
                intent.putExtra("scroll_to_item", scrollTo);
            }

            activity.startActivity(intent);
            // Must follow startActivity for the slide-in animation to apply to this transition.
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);
        }
    }
}
