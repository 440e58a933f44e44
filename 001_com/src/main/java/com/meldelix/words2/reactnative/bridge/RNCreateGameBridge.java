/*
 * Exposes game creation to React Native JavaScript as a native module. The constructor fills the
 * injected fields, and each @ReactMethod turns JS arguments into domain values, hands the work to
 * GameCreateManager with a callback, and settles the JS promise from that callback with the new
 * game id or the error status. The practice partner path can also open the created game through
 * the injected delegate, and it shows an error dialog on the current activity when creation fails.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.ui.CreateGameError;
import com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import javax.inject.Inject;

public class RNCreateGameBridge extends ReactContextBaseJavaModule {

    /**
     * Host-side navigation hook supplied by injection; the bridge calls navigateToGameWithId only
     * from the practice partner success callback.
     */
    public interface IDelegate {
        void navigateToGameWithId(long gameId);
    }

    // <editor-fold desc="Injections">
    @Inject
    public CreateGameErrorDialogNavigatorFactory mCreateGameErrorDialogNavigatorFactory;

    @Inject
    public Words2Application mApplication;

    @Inject
    RNHelper mRNHelper;

    @Inject
    IDelegate mDelegate;

    @Inject
    RNUtilityHelper mRNUtilityHelper;

    @Inject
    GameCreateManager mGameCreateManager;

    @Inject
    ExceptionLogger mExceptionLogger;
    // </editor-fold>

    public RNCreateGameBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // Fills every @Inject field; until this runs they are all null, so it has to stay in the
        // constructor.
        W2ComponentProvider.get().inject(this);
    }

    // <editor-fold desc="RN CreateGame Bridge">

    @ReactMethod
    public void createPracticePartnerGameWithUserId(Double userId,
                                                    String languageCode,
                                                    String createTypeName,
                                                    Boolean isPartnerGame,
                                                    Boolean shouldNavigate,
                                                    Double maxNumberOfPracticePartnerGames,
                                                    Double practicePartnerPlaybackSeconds,
                                                    Boolean shouldSuppressDialogs,
                                                    Promise promise) {
        // JS numbers arrive as doubles and are narrowed here: intValue truncates, so 2.9 games
        // becomes 2 and 1.5 playback seconds becomes 1. The boxed arguments must be non-null,
        // because unboxing a null throws NullPointerException, which the catch below does not
        // handle.
        try {
            GameData practicePartnerGameData = GameData.builder().isPracticePartner(true)
                    .maxPracticePartnerGames(maxNumberOfPracticePartnerGames.intValue())
                    .practicePartnerPlaybackSeconds(practicePartnerPlaybackSeconds.intValue())
                    .suppressGameboardNotificationDialogs(shouldSuppressDialogs).build();

            AppModelCallback<Game> gameCreateCallback = new AppModelCallback<Game>() {
                @Override
                public final void onComplete(Game game) {
                    // Navigation is posted through UIUtils.runOnUIThread and the promise is
                    // resolved right after, so JS does not wait for the navigation.
                    if (shouldNavigate) {
                        UIUtils.runOnUIThread(() -> navigateToGame(game));
                    }

                    // The long id is sent as a double because JS numbers are doubles; id 12345
                    // resolves as 12345.0, and ids beyond 2^53 would lose precision.
                    promise.resolve((double)game.getGameId());
                }

                @Override
                public final void onError(AppModelErrorCode status, String message) {
                    // The dialog goes to whatever activity is current when the callback runs; the
                    // promise is rejected afterwards with the status enum name as its code.
                    Words2UXBaseActivity activity = mApplication.getCurrentActivity();

                    mCreateGameErrorDialogNavigatorFactory.create(activity)
                            .execute(CreateGameError.create(status, message));

                    promise.reject(status.name(), message);
                }

                private void navigateToGame(Game game) {
                    mDelegate.navigateToGameWithId(game.getGameId());
                }
            };

            // Both string codes are parsed before the call; what an unknown code maps to is
            // decided by GameLanguage and GameCreateType.
            GameLanguage parsedGameLanguage = GameLanguage.fromLanguageCode(languageCode);
            GameCreateType parsedCreateType = GameCreateType.mapCreateType(createTypeName);
            // Only UserNotFoundException is caught below, and the promise is then rejected with it.
            mGameCreateManager.createGameAgainstUser(userId.longValue(),
                parsedCreateType,
                gameCreateCallback,
                ThreadMode.BackgroundThreadCallbackToUI,
                parsedGameLanguage,
                practicePartnerGameData,
                isPartnerGame.booleanValue());
        } catch (UserNotFoundException unfe) {
            mExceptionLogger.caughtException(unfe);
            promise.reject(unfe);
        }
    }

    @ReactMethod
    public void showCreateGameDialogForPracticePartnerWithUserId(Double userId, Promise promise) {
        throw new IllegalStateException("showCreateGameDialogForPracticePartnerWithUserId not implemented on Android");
    }

    @ReactMethod
    public void createOnboardingScriptedGame(Promise promise) {
        // Resolves with the new id as a double, like the practice path, but on error it only
        // rejects with the status name and shows no dialog.
        mGameCreateManager.createOnboardingGame(new SimpleAppModelCallback<Game>() {
            @Override
            public final void onComplete(Game game) {
                super.onComplete(game);
                promise.resolve((double)game.getGameId());
            }

            @Override
            public final void onError(AppModelErrorCode status, String message) {
                promise.reject(status.name(), message);
            }
        });
    }

    @Override
    public String getName() {
        // React Native exposes the module to JS under this name, so changing it breaks every JS
        // caller.
        return "RNCreateGameBridge";
    }

    // </editor-fold>
}
