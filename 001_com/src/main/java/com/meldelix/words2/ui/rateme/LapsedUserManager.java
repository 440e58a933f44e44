package com.meldelix.words2.ui.rateme;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;

import java.util.Calendar;
import java.util.List;

/**
 * Keeps track of the status of the user's experience with W2
 */
public class LapsedUserManager {

    private long lastUpdatedMillis = 0;
    private int userState = 1; // 1: New, 2: Lapsed, 3: Active
    private static LapsedUserManager instance;

    /**
     * Lazily created and not synchronized; the state is computed once and never refreshed.
     */
    public static LapsedUserManager sharedInstance() {
        if (instance == null) {
            instance = new LapsedUserManager();
            instance.init();
        }
        return instance;
    }

    /** Initializes the manager, figuring out if the account is new, lapsed or active */
    public void init() {
        List<Game> games = WFApplication.getInstance().getLocalStorage().getGames();
        if (games != null) {
            // Get the last updated match
            for (Game game : games) {
                // Only games with an opponent and a known update time count toward activity.
                if (game.getOpponentId() > 0 && game.getUpdatedAt() != null) {
                    lastUpdatedMillis = Math.max(lastUpdatedMillis, game.getUpdatedAt().getTime());
                }
            }
        }
        // No qualifying game means the user is still new.
        if (lastUpdatedMillis == 0) {
            userState = 1;
        } else {
            // Check if a week passed, if not, user is active
            long diff = Calendar.getInstance().getTimeInMillis() - lastUpdatedMillis;
            // One week in milliseconds is 604,800,000, which fits in an int. A game updated 8 days
            // ago makes the user lapsed.
            boolean lapsed = diff > 7 * 24 * 60 * 60 * 1000;
            if (lapsed)
                userState = 2;
            else
                userState = 3;
        }
    }

    public boolean isUserNew() {
        return userState == 1;
    }

    public boolean isUserLapsed() {
        return userState == 2;
    }
}
