/*
 * Lets the user pick a language and board mode from a localization grid, then creates a solo bot
 * game with that choice. execute records the request type, registers this object on the event bus
 * for the language-selected and dialog-dismissed events, and shows the grid. A selection creates
 * the game through GameCreateManager and logs the outcome by request type. It then opens the game
 * through GameNavigator or reports the error through the error dialog navigator. Both handlers
 * call deregisterHandler after running.
 */
package com.meldelix.words2.game.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;

import javax.inject.Inject;

/**
 * This navigator loads the localization grid, and allows the user to select a locale and game type
 * for a solo play game.
 */
@AutoFactory
public class CreateSoloPlayNavigator extends BaseNavigator<Integer> implements EventBus.IEventHandler,
        EventBus.IEventHandlerWithArgs {
    private final GameCreateManager gameCreateManager;

    GameNavigator gameNavigator;

    /**
     * Shows the failure dialog when game creation reports an error.
     */
    CreateGameErrorDialogNavigator errorDialogNavigator;

    /**
     * Set by execute and read by the dismissal handler, which receives no args; the selection
     * handler gets the same value from its args instead.
     */
    private Integer requestType;

    private EventBus eventBus;

    @Inject
    public CreateSoloPlayNavigator(Words2UXBaseActivity context, GameNavigator gameNavigator,
            CreateGameErrorDialogNavigator errorDialogNavigator,
            @Provided GameCreateManager gameCreateManager, @Provided EventBus eventBus) {
        super(context);

        this.gameNavigator = gameNavigator;
        this.gameCreateManager = gameCreateManager;
        this.eventBus = eventBus;
        this.errorDialogNavigator = errorDialogNavigator;
    }

    /**
     * Launches a solo play selection grid and transitions to the resulting solo play instance. The
     * argument is the request type code, which is passed back with the selected language.
     */
    @Override
    public void execute(Integer requestType) {
        this.requestType = requestType;

        Words2UXBaseActivity context = getActivity();
        // Without a live activity nothing is registered or shown, so this call can create no game.
        if (context == null) {
            return;
        }

        // The fast-mode manager decides whether the grid preselects fast play; the value is passed
        // to the grid below.
        boolean fastPlayDefaultSelection = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();
        LocalizationGridDialog languageGridForSoloPlay = new LocalizationGridDialog();
        // The request type is registered as the event's argument and comes back as args[0] in
        // onEventDispatchedWithArgs. Both handlers are registered before the grid is shown.
        this.eventBus.registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, requestType);
        this.eventBus.registerEvent(Event.Type.DIALOG_DISMISSED, this);
        languageGridForSoloPlay.onLanguageGridShow(context, LocalizationGridDialog.DialogExperience.CREATE_GAME_SOLO, null, LocalizationEvent.Subtype.Soloplay_CreateGame, fastPlayDefaultSelection);
    }

    @Override
    public void onEventDispatchedWithArgs(Event event, Object[] args) {
        // Only a LocalizationEvent carries the language and board mode; any other event skips game
        // creation but still reaches the deregistration call at the end.
        if (event instanceof LocalizationEvent) {
            LocalizationEvent localizationEvent = (LocalizationEvent) event;
            switch (event.getEventType()) {
                case LOC_LANGUAGE_SELECTED:
                    // The callback below captures this value, so a later execute does not change
                    // how this game's result is logged.
                    int requestTypeLocal = (int) args[0];
                    String languageCode = LocalizationManager.toLanguageCode(localizationEvent.language);
                    GameBoardMode boardMode = localizationEvent.boardMode;
                    // Request type 14 comes from the words coach rematch dialog, 18 from the play-now FAB menu
                    AppModelCallback<Game> gameCreationCallback = new AppModelCallback<Game>() {
                        @Override
                        public void onError(AppModelErrorCode errorCode, String errorMessage) {

                            // For request type 14, too-many-games errors (online or offline) are
                            // logged with a fixed reason string; other error codes log a null
                            // reason.
                            if (requestTypeLocal == 14) {
                                String specializedError = (errorCode == AppModelErrorCode.TooManyGames || errorCode == AppModelErrorCode.TooManyOfflineGames) ? "too_many_games_limit" : null;
                                Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("failed", specializedError, null);

                            } else {
                                // Other request types log a failure under the kingdom mapped from
                                // the request type, with a flag that is true only for the two
                                // too-many-games codes.
                                Words2ZTrackHelper.getInstance().countSoloPlayGameCreation(Words2Config.mapCreateGameTypeToKingdom(requestTypeLocal), "failed", (errorCode == AppModelErrorCode.TooManyGames || errorCode == AppModelErrorCode.TooManyOfflineGames), LocalizationManager.toLanguageAndCountryCode(languageCode));
                            }
                            errorDialogNavigator.execute(CreateGameError.create(errorCode, errorMessage));
                        }

                        @Override
                        public void onComplete(Game model) {
                            // Success logging depends on the request type: 14 records first_move
                            // then succeeded, 18 records a play-now FAB result, and any other
                            // value records succeeded then first_move under its mapped kingdom.
                            if (requestTypeLocal == 14) {
                                Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("first_move", null, LocalizationManager.toLanguageAndCountryCode(model.getLocale()));
                                Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("succeeded", null, LocalizationManager.toLanguageAndCountryCode(model.getLocale()));

                            } else if (requestTypeLocal == 18) {
                                Words2ZTrackHelper.getInstance().countFlowsFABMenuClickResult("playnow", "solo_play");

                            } else {
                                Words2ZTrackHelper.getInstance().countSoloPlayGameCreation(Words2Config.mapCreateGameTypeToKingdom(requestTypeLocal), "succeeded", false, LocalizationManager.toLanguageAndCountryCode(languageCode));
                                Words2ZTrackHelper.getInstance().countSoloPlayGameCreation(Words2Config.mapCreateGameTypeToKingdom(requestTypeLocal), "first_move", false, LocalizationManager.toLanguageAndCountryCode(languageCode));
                            }
                            // Navigation to the created game follows the logging, whatever the
                            // request type.
                            gameNavigator.execute(model.getGameId());
                        }
                    };

                    // INVALID is reported as a caught exception and no game is created, so neither
                    // callback method runs. FAST creates a fast solo game, and every other mode
                    // creates an offline solo game.
                    switch (boardMode) {
                        case INVALID:
                            Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
                            break;
                        case FAST:
                            gameCreateManager.createBotGame(gameCreationCallback, -1, GameLanguage.fromLanguageCode(languageCode), GameCreateType.FastSoloMode);
                            break;
                        default:
                            gameCreateManager.createBotGame(gameCreationCallback, -1, GameLanguage.fromLanguageCode(languageCode), GameCreateType.OfflineSoloMode);
                            break;
                    }
                    break;
            }
        }
        // Called after every event delivered here, whether or not a game was created.
        eventBus.deregisterHandler(this);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case DIALOG_DISMISSED:
                // Only request type 18 logs a cancel when the grid is dismissed; other request
                // types log nothing.
                if (requestType == 18) {
                    Words2ZTrackHelper.getInstance().countFlowsFABMenuClickResult("cancel", "solo_play");
                }
                break;
        }

        // Like the selection handler, this deregisters after any event it receives.
        eventBus.deregisterHandler(this);
    }
}
