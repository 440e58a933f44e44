/*
 * Points the injected GameCenter at a WordRivalsGameManager for the given game id, then moves the
 * UI to the game. If the current activity is a Words2UXActivity it is told directly; any other
 * activity launches the game list activity. The @AutoFactory annotation pairs this class with
 * WordRivalsGameNavigatorFactory, which supplies gameCenter while callers pass the activity.
 */
package com.meldelix.wwf3.wordrivals;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;

@AutoFactory
public class WordRivalsGameNavigator extends BaseNavigator<Long> {

    public GameCenter gameCenter;

    @Inject
    public WordRivalsGameNavigator(@Nullable Words2UXBaseActivity currentActivity, @Provided GameCenter gameCenter) {
        super(currentActivity);
        this.gameCenter = gameCenter;
    }

    @Override
    public void execute(Long parameter) {
        Activity activity = getActivity();

        // Runs before the activity check, so the current game changes even when no activity is
        // available; a null parameter fails here with NullPointerException on unboxing.
        gameCenter.setCurrentGameManager(new WordRivalsGameManager(parameter));

        if (activity != null) {
            if (activity instanceof Words2UXActivity) {
                ((Words2UXActivity) activity).onGameStarted();
            } else {
                Intent intent = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
                // CLEAR_TOP with SINGLE_TOP reuses a running game list instance and drops the
                // activities above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("FROM_GAME_NAVIGATOR", true);
                activity.startActivity(intent);
            }
        }
    }

}
