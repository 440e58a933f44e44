/*
 * Starts a solo game against a bot by first asking the player for a language. execute stores the
 * entry value and registers this object on the event bus for language selection, with that value
 * as the event argument, and for dialog dismissal. It then shows the language grid. When a
 * language is picked, the board mode chosen in the dialog selects how the game center creates the
 * bot game, and a shared callback records analytics before opening either the error dialog or the
 * new game. After handling any event, each handler deregisters this object from the bus.
 * entryPoint is the only state that execute and the dismissal handler share.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.events.LocalizationEvent;
import com.meldelix.words2.managers.FastModeManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.domain.LocalizationManager;

import javax.inject.Inject;

public class CreateSoloPlayNavigator extends BaseNavigator<Integer> implements EventBus.IEventHandler, EventBus.IEventHandlerWithArgs {

    private EventBus eventBus;
    private Words2GameCenter gameCenter;
    GameNavigator gameNavigator;
    CreateGameErrorDialogNavigator errorDialogNavigator;
    /**
     * Value given to the latest execute call. The dismissal handler reads it to decide whether a
     * cancel is tracked for the FAB menu, which happens for entry value 18.
     */
    private Integer entryPoint;

    @Inject
    public CreateSoloPlayNavigator(Words2UXBaseActivity activity, Words2GameCenter gameCenter,
                                   GameNavigator gameNavigator, CreateGameErrorDialogNavigator errorDialogNavigator,
                                   EventBus eventBus) {
        super(activity);
        this.gameCenter = gameCenter;
        this.gameNavigator = gameNavigator;
        this.eventBus = eventBus;
        this.errorDialogNavigator = errorDialogNavigator;
    }

    @Override
    public void execute(Integer kingdom) {
        // This is stored before the activity check, so it is set even when no dialog is shown.
        this.entryPoint = kingdom;

        Words2UXBaseActivity activity = getActivity();
        // With no activity, nothing is registered and no dialog appears, so neither handler can
        // run for this call.
        if (null != activity) {
            boolean defaultToFastPlayOn = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();
            final LocalizationGridDialog localizationGrid = new LocalizationGridDialog();
            // The entry value rides along as the event argument and comes back as args[0] in
            // onEventDispatchedWithArgs, where it is treated as the game type. Both registrations
            // happen before the grid is shown, so events raised by the dialog already find this
            // handler.
            eventBus.registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, kingdom);
            eventBus.registerEvent(Event.Type.DIALOG_DISMISSED, this);

            // The fast-play default is read just above and handed to the grid, which decides the
            // board mode reported back in the selection event.
            localizationGrid.onLanguageGridShow(activity, LocalizationGridDialog.DialogExperience.CREATE_GAME_SOLO, null, LocalizationEvent.Subtype.Soloplay_CreateGame, defaultToFastPlayOn);
        }
    }

    @Override
    public void onEventDispatchedWithArgs(Event eventObject, Object[] args) {

        if (eventObject instanceof LocalizationEvent) {

            final LocalizationEvent localizationEvent = (LocalizationEvent)eventObject;

            switch (eventObject.getEventType()) {
                case LOC_LANGUAGE_SELECTED:
                    // This unboxes the Integer that execute registered, so for example an entry
                    // value of 14 arrives here as gameType 14.
                    final int gameType = (int)args[0];

                    // The selected language is converted once and used both to create the game and
                    // to tag the failure and most of the success analytics.
                    final String languageCode = LocalizationManager.toLanguageCode(localizationEvent.language);

                    Game.GameBoardMode boardMode = localizationEvent.boardMode;

                    // One callback serves both the FAST and the CLASSIC/default creation branches.
                    // Its onError and onComplete run on the UI thread, as requested by the
                    // ThreadMode passed with it.
                    AppModelCallback callback = new AppModelCallback<Game>() {

                        @Override
                        public final void onError(AppModelErrorCode errorCode, String errorMessage) {

                            // game type 14 is tracked as a Words Coach rematch
                            if (gameType == 14) {
                                // Either game-limit error is reported with the reason
                                // "too_many_games_limit". Every other error code is reported with
                                // a null reason.
                                Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("failed",
                                        (errorCode == AppModelErrorCode.TooManyGames || errorCode == AppModelErrorCode.TooManyOfflineGames) ? "too_many_games_limit" : null, null);
                            } else {
                                // Other game types are mapped to a kingdom for tracking. The
                                // boolean is true for the same two limit errors, so
                                // TooManyOfflineGames and TooManyGames are both counted as hitting
                                // the limit.
                                Words2ZTrackHelper.getInstance().countSoloPlayGameCreation(
                                        Words2Config.mapCreateGameTypeToKingdom(gameType),
                                        "failed",
                                        (errorCode == AppModelErrorCode.TooManyGames || errorCode == AppModelErrorCode.TooManyOfflineGames),
                                        LocalizationManager.toLanguageAndCountryCode(languageCode));
                            }

                            // The error dialog opens after tracking on every failure path,
                            // whatever the game type.
                            errorDialogNavigator.execute(CreateGameError.create(errorCode, errorMessage));
                        }

                        @Override
                        public final void onComplete(Game response) {

                            // For the rematch type, both events take the locale of the created
                            // game rather than the language code the player selected.
                            if(gameType == 14) {
                                Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("first_move", null,
                                        LocalizationManager.toLanguageAndCountryCode(response.getLocale()));
                                Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("succeeded", null,
                                        LocalizationManager.toLanguageAndCountryCode(response.getLocale()));
                            } else {
                                // game type 18 is tracked as a FAB menu click
                                if (gameType == 18) {
                                    // Entry 18 records only the FAB result, not the solo-play
                                    // creation counts.
                                    Words2ZTrackHelper.getInstance().countFlowsFABMenuClickResult("playnow", "solo_play");
                                } else {
                                    // All other types record "succeeded" followed by "first_move".
                                    // Both carry false for the limit flag and the selected
                                    // language.
                                    Words2ZTrackHelper.getInstance().countSoloPlayGameCreation(
                                            Words2Config.mapCreateGameTypeToKingdom(gameType),
                                            "succeeded",
                                            false,
                                            LocalizationManager.toLanguageAndCountryCode(languageCode));

                                    Words2ZTrackHelper.getInstance().countSoloPlayGameCreation(
                                            Words2Config.mapCreateGameTypeToKingdom(gameType),
                                            "first_move",
                                            false,
                                            LocalizationManager.toLanguageAndCountryCode(languageCode));
                                }
                            }

                            // The app navigates to the new game after tracking, for every game
                            // type.
                            gameNavigator.execute(response.getGameId());
                        }
                    };

                    // INVALID reports an exception and creates no game, so the callback never
                    // fires and the player stays where they are. FAST creates a FastSoloMode game.
                    // CLASSIC and any other mode fall through to OfflineSoloMode.
                    switch (boardMode) {
                        case INVALID:
                            FastModeManager.FastModeException invalidBoardMode =
                                    new FastModeManager.FastModeException("Attempted to create an Invalid game");
                            Words2Application.getInstance().caughtException(invalidBoardMode);
                            break;
                        case FAST:
                            gameCenter.createBotGame(callback, ThreadMode.BackgroundThreadCallbackToUI, -1L, Game.GameLanguage.fromLanguageCode(languageCode), Game.CreateType.FastSoloMode);
                            break;
                        case CLASSIC:
                        default:
                            gameCenter.createBotGame(callback, ThreadMode.BackgroundThreadCallbackToUI, -1L, Game.GameLanguage.fromLanguageCode(languageCode), Game.CreateType.OfflineSoloMode);
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        // This runs for every argument-carrying event, including ones that are not a
        // LocalizationEvent or not a language selection, so any such dispatch ends this handler's
        // subscription.
        eventBus.deregisterHandler(this);
    }

    @Override
    public void onEventDispatched(Event eventObject) {
        switch (eventObject.getEventType()) {
            case DIALOG_DISMISSED:
                // Only the FAB entry point tracks a cancel. Dismissals from other entry points
                // just deregister.
                if (entryPoint == 18) {
                    Words2ZTrackHelper.getInstance().countFlowsFABMenuClickResult("cancel", "solo_play");
                }
                break;
        }

        // This deregisters after any plain event, so dismissing the grid also stops this object
        // from receiving a later language selection.
        eventBus.deregisterHandler(this);
    }
}
