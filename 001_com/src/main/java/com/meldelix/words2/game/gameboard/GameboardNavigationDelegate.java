/*
 * Opens screens reached from the gameboard: another player's profile, the chat with the current
 * opponent, and a callback that moves on to the next game where it is the local user's turn. Users
 * and the current game are read from the application's user and game centers. showProfile reports
 * each lookup failure to the application's exception handler and then treats the missing value as
 * absent, while showChat ignores lookup failures and opens nothing.
 */
package com.meldelix.words2.game.gameboard;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf3.reactnative.RNNavigationHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameboardNavigationDelegate {

    private Words2Application app;
    private TheirProfileNavigatorFactory profileNavigatorFactory;
    private ReactNativeEOSConfig eosConfig;

    @Inject
    public GameboardNavigationDelegate(Words2Application app, ReactNativeEOSConfig eosConfig, TheirProfileNavigatorFactory profileNavigatorFactory) {
        this.app = app;
        this.profileNavigatorFactory = profileNavigatorFactory;
        this.eosConfig = eosConfig;
    }

    public void initialize() {

    }

    public void shutdown() {

    }

    /**
     * Returns false when the config rejects the id, when the local user cannot be found or is the
     * requested user, or when the requested user or current activity is missing.
     */
    public boolean showProfile(long userId) {
        if (!Words2Config.canShowProfile(userId)) {
            return false;
        }

        User localUser = null;
        User user = null;
        // Stays -1 if the game center throws, and that value is still passed on to the profile
        // data.
        long currentGameId = -1;

        try
        {
            localUser = app.getUserCenter().getUser();
        }
        catch(UserNotFoundException exc)
        {
            app.caughtException(exc);
        }

        // Prevents opening a profile screen for the signed-in user's own id.
        if(localUser == null || localUser.getUserId() == userId) {
            return false;
        }

        try
        {
            user = app.getUserCenter().getUser(userId);
        }
        catch(UserNotFoundException exc)
        {
            app.caughtException(exc);
        }

        try
        {
           currentGameId = app.getGameCenter().getCurrentGameId();
        }
        catch(GameNotFoundException exc)
        {
            app.caughtException(exc);
        }

        final Words2UXBaseActivity currentActivity = app.getCurrentActivity();

        // Example: userId 42 resolves to a user and an activity exists but there is no current
        // game, so the profile opens with game id -1.
        if(currentActivity != null &&
           user != null)
        {
            TheirProfileData data = TheirProfileData.create(userId, currentGameId);

            profileNavigatorFactory.create(currentActivity).execute(data);

            return true;
        }

        return false;
    }

    /**
     * Returns false only when a current game exists but there is no current activity; it returns
     * true when there is no current game or a lookup throws, even though no chat opens then.
     */
    public boolean showChat() {
        try {
            if(app.getGameCenter().hasCurrentGame()) {
                Words2UXBaseActivity currentActivity = app.getCurrentActivity();
                if(currentActivity != null) {

                    // Both ids are read through the singleton application rather than the injected
                    // app field.
                    long currentGameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
                    long currentOpponentId = Words2Application.getInstance().getGameCenter()
                            .getCurrentGameManager().getOpponent().getUserId();
                    RNNavigationHelper.navigateToChat(currentOpponentId, currentGameId);
                } else {
                    return false;
                }
            }
        } catch (GameNotFoundException | UserNotFoundException e) {
            // No game or opponent to open the chat for
        }

        return true;
    }

    /**
     * Each call builds a new callback; on completion the game manager argument is ignored and a
     * native callback moves to the next game where it is the user's turn, and errors are ignored.
     */
    public AppModelCallback<IGameManager> onGoToNextYourTurnGameCallback() {
        return new AppModelCallback<IGameManager>() {
            @Override
            public void onComplete(final IGameManager gm) {
                Words2Callbacks.gotoNextYourTurnGame();
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                // nothing special to do on error
            }
        };
    }
}
