/*
 * Opens the word of the day screen with the given word. It plays a sound first and uses the slide
 * animation on tablets only.
 */
package com.meldelix.words2.navigators;
import com.meldelix.wwf2.free.R;

import android.content.Intent;

import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.ActivityManager.ActivityIdentifier;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

public class WordOfTheDayNavigator extends BaseNavigator<String> {
    private boolean isTablet;
    private ActivityManager activityManager;
    private final AudioManager audioManager;

    @Inject
    public WordOfTheDayNavigator(Words2UXBaseActivity activity, ActivityManager activityManager, @Named("is_tablet") boolean isTablet, AudioManager audioManager) {
        super(activity);
        this.isTablet = isTablet;
        this.activityManager = activityManager;
        this.audioManager = audioManager;
    }

    @Override
    public void execute(String wotd) {
        Words2UXBaseActivity activity = getActivity();

        if (activity != null) {
            // Played before the screen starts and only when an activity exists. A null activity
            // means no sound and no navigation.
            this.audioManager.tryPlaySound(1201);
            // The target class comes from ActivityManager's WOTD entry rather than a fixed class,
            // so which screen opens depends on that mapping.
            Intent intent = new Intent(activity, this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.WOTD));
            // SINGLE_TOP reuses the screen when it is already on top, delivering the new word
            // through onNewIntent instead of stacking a copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("WOTD", wotd);
            activity.startActivity(intent);

            // Phones keep the system's default transition.
            if (this.isTablet) {
                activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
            }
        }
    }
}
