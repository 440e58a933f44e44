/*
 * Starts a daily challenge by putting a new DailyChallengeGameManager into GameCenter. It then
 * moves the UI to the game. If the current activity is a Words2UXActivity, that activity is told
 * directly that the game started. Otherwise the game list activity is launched with flags marking
 * it as a daily challenge.
 */
package com.meldelix.wwf3.dailychallenge;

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

/**
 * A navigator that starts a daily challenge game with the given daily challenge data.
 */
@AutoFactory
public class DailyChallengeGameNavigator extends BaseNavigator<String> {
    public GameCenter gameCenter;

    @Inject
    public DailyChallengeGameNavigator(
            @Nullable Words2UXBaseActivity activity, @Provided GameCenter gameCenter) {
        super(activity);
        this.gameCenter = gameCenter;
    }

    @Override
    public void execute(String dailyChallengeData) {
        Activity activity = getActivity();
        // This runs before the activity check, so GameCenter holds the new manager even when no
        // activity is available.
        gameCenter.setCurrentGameManager(new DailyChallengeGameManager(dailyChallengeData));

        // With no activity, no screen change happens. The manager is still installed.
        if (activity != null) {
            if (activity instanceof Words2UXActivity) {
                ((Words2UXActivity)activity).onGameStarted();
            } else {
                // The target class is looked up through the application's ActivityManager instead
                // of being named directly.
                Intent gameListIntent = new Intent(activity, Words2Application.getInstance()
                                                                              .getActivityManager()
                                                                              .getActivityClass(ActivityManager.ActivityIdentifier.GameList));
                // CLEAR_TOP and SINGLE_TOP bring an existing game list to the front and clear the
                // activities above it, instead of stacking a new copy.
                gameListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // These extras tell the game list that it was opened from this navigator for a
                // daily challenge.
                gameListIntent.putExtra("FROM_GAME_NAVIGATOR", true);
                gameListIntent.putExtra("IS_DAILY_CHALLENGE_GAME", true);
                activity.startActivity(gameListIntent);
            }
        }
    }
}
