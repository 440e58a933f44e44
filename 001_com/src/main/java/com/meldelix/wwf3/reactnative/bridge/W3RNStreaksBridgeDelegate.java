/*
 * Answers React Native streaks bridge calls on the native side. Two setters pass ReadableMap
 * payloads unchanged to StreaksManager. showCreateGameDialog looks up a user by id and opens the
 * create-game dialog on the application's current activity. All collaborators arrive once through
 * the @Inject constructor and are shared by every call.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.ReadableMap;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.reactnative.bridge.RNStreaksBridge;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.streaks.domain.StreaksManager;

import javax.inject.Inject;

public class W3RNStreaksBridgeDelegate implements RNStreaksBridge.IDelegate {
    private StreaksManager streaksManager;
    private Words2UserCenter userCenter;
    private CreateGameAgainstUserDialogNavigatorFactory createGameDialogNavigatorFactory;
    private ExceptionLogger exceptionLogger;

    /**
     * Dagger calls this constructor, and each argument is kept for the life of the delegate.
     */
    @Inject
    public W3RNStreaksBridgeDelegate(StreaksManager streaksManager,
                                     Words2UserCenter userCenter,
                                     CreateGameAgainstUserDialogNavigatorFactory createGameDialogNavigatorFactory,
                                     ExceptionLogger exceptionLogger) {
        this.streaksManager = streaksManager;
        this.userCenter = userCenter;
        this.createGameDialogNavigatorFactory = createGameDialogNavigatorFactory;
        this.exceptionLogger = exceptionLogger;
    }

    // RNStreaksBridge.IDelegate overrides
    @Override
    public void setGameboardEosData(ReadableMap properties) {
        // The map is forwarded as received; any parsing or validation happens inside
        // StreaksManager.
        streaksManager.setGameboardEosData(properties);
    }

    @Override
    public void setGameboardStreaksData(ReadableMap properties) {
        streaksManager.setGameboardStreaksData(properties);
    }

    @Override
    public void showCreateGameDialog(long streaksUserId) {
        // Only UserNotFoundException is caught and logged; any other exception from the lookup or
        // the dialog reaches the caller.
        try {
            User user = userCenter.getUser(streaksUserId);

            // A null user ends the call quietly: no dialog is shown and nothing is logged, unlike
            // the not-found exception path.
            if (user == null) {
                return;
            }

            // Besides the user, the dialog data gets fixed arguments that tag the game as created
            // from the streaks profile.
            CreateGameAgainstUserDialogData dialogData = CreateGameAgainstUserDialogData.create(
                    user,
                    14,
                    LocalizationEvent.Subtype.Profile_CreateGame,
                    GameCreateType.StreaksLocalProfile,
                    "streaks_profile");

            // The dialog is hosted by whatever activity Words3Application reports as current when
            // this runs, so it relies on an activity being available.
            createGameDialogNavigatorFactory.create(Words3Application.getInstance().getCurrentActivity())
                    .execute(dialogData);
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }
    }
}
