/*
 * Formats an achievement progress label by passing the score and goal to a string resource as its
 * format arguments.
 */
package com.meldelix.wwf3.achievements.domain;

import android.content.Context;

import com.meldelix.wwf3.R;

import javax.inject.Inject;

public class AchievementsUIUtils {

    @Inject
    public AchievementsUIUtils() {}

    public String getFormattedProgressBarLabel(Context context, long score, long goal) {
        return context.getString(R.string.achievement_progress_bar_label, score, goal);
    }
}
