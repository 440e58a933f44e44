/*
 * Starts a smart-match game. execute refuses when the matchmaking limit is reached; otherwise it
 * opens a language grid and waits on the event bus for a choice or a dismissal. The selection
 * event brings the dialog id and the create-type ordinal back to this object, which turns them
 * into a request to GameCreateManager. A result still in matchmaking is recorded with
 * SmartMatchManager, any other result opens the game, and a failure shows an error dialog. Both
 * registrations are dropped after a delivered selection event or a dismissal.
 */
package com.meldelix.words2.game.ui;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;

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
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

@AutoFactory
public class CreateRandomGameNavigator extends BaseNavigator<GameCreateType> implements EventBus.IEventHandlerWithArgs {
    /** General initialization */
    private EventBus eventBus;
    private boolean isTablet;
    /**
     * Set by execute and read later by the create callback and the dismissal handler to choose
     * tracking events, so execute must run before those events arrive.
     */
    GameCreateType gameCreateType;
    final SmartMatchManager smartMatchManager;
    /** Navigation */
    GameNavigatorFactory gameNavigatorFactory;
    /** Tracking **/
    Words2ZTrackHelper trackHelper;
    /** data loading */
    private final GameCreateManager gameCreateManager;
    @Inject
    public CreateRandomGameNavigator(Words2UXBaseActivity activity,
                                     @Provided EventBus eventBus,
                                     @Provided Words2ZTrackHelper trackHelper,
                                     @Provided GameNavigatorFactory gameNavigatorFactory,
                                     @Named("is_tablet") @Provided boolean isTablet,
                                     @Provided GameCreateManager gameCreateManager, @Provided SmartMatchManager smartMatchManager) {
        super(activity);
        this.eventBus = eventBus;
        this.isTablet = isTablet;
        this.trackHelper = trackHelper;
        this.gameNavigatorFactory = gameNavigatorFactory;
        this.gameCreateManager = gameCreateManager;
        this.smartMatchManager = smartMatchManager;
    }
    @Override
    public void execute(GameCreateType gameCreateType) {
      this.gameCreateType = gameCreateType;
      Words2UXBaseActivity act = getActivity();

      if (act == null) {
          return;
      }

      // check if we have too many game requests
      if (smartMatchManager.hasExceededMaxMatchmakingGames()) {
        act.showConfirmationDialog(53, 0, new BasicConfirmationDialogData(
                act, act.getString(R.string.create_smart_match_max_reached_title), null, 0,
                act.getString(R.string.create_smart_match_max_reached, 3), act.getString(R.string.common_dialog_ok), null), true);
        return;
      }

      final BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(act, act.getString(R.string.dialog_smart_match_confirm_title), null, 0,
              act.getString(R.string.dialog_smart_match_confirm_text), act.getString(R.string.dialog_smart_match_confirm_ok), act.getString(R.string.dialog_smart_match_confirm_cancel));

      // The create type travels as its ordinal widened to long (ordinal 2 becomes 2L) and comes
      // back in the event arguments.
      showGameplayLanguageSelectDialog(68, gameCreateType.ordinal(), true, LocalizationGridDialog.DialogDisplay.VS_SMARTMATCH);
    }

    @Override
    public void onEventDispatchedWithArgs(Event e, Object[] args) {
        Words2UXBaseActivity act = getActivity();

        // Events other than a LocalizationEvent are not acted on, yet the unregister call below
        // still runs for them.
        if (act != null && e instanceof LocalizationEvent) {
            LocalizationEvent localizationEvent = (LocalizationEvent) e;
            switch (e.getEventType()) {
                case LOC_LANGUAGE_SELECTED:
                    act.overridePendingTransition(0, R.anim.push_out_to_bottom);
                    // args[0] and args[1] are the int dialog id and the long ordinal registered in
                    // showGameplayLanguageSelectDialog, boxed as Integer and Long, which is why
                    // these casts match.
                    onCustomDialogPositiveButtonClicked(((Integer) args[0]).intValue(), ((Long) args[1]).longValue(),
                            LocalizationManager.toLanguageCode(localizationEvent.language), localizationEvent.boardMode);
                    break;
                default:
                    break;
            }
        }
        // Unregistering after any event delivered here makes this a one-shot listener, so a later
        // selection would not reach this object.
        unregisterEvents();
    }
    public void onCustomDialogPositiveButtonClicked(int dialogTag, long param, String language, GameBoardMode gameBoardMode) {

        // Reverses the ordinal packing: a param of 2 selects values()[2], and a value outside the
        // enum's range would throw.
        GameCreateType finalGameCreateType = GameCreateType.values()[(int)param];
        switch (gameBoardMode) {
            case FAST:
                // Fast board mode swaps the requested type for its fast-mode counterpart from the
                // game center.
                finalGameCreateType = Words2Application.getInstance().getGameCenter().getFastModeType(finalGameCreateType);
                break;
            case INVALID:
                // An invalid board mode is reported as a caught exception, and no game is created.
                Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
                return;
            default:
                break;
        }

        gameCreateManager.createRandomGame(new AppModelCallback<Game>() {
            @Override
            public void onComplete(Game game) {
                // The request is asynchronous and the activity may be gone when it returns, so
                // both callbacks check it again.
                Words2UXBaseActivity act = getActivity();

                if (act == null) {
                    return;
                }

                // A game still in matchmaking is only recorded, and no game screen is opened yet.
                if (game.isMatchMaking()) {
                    smartMatchManager.addGameInMatching(game.getGameId());
                } else if (gameCreateType == GameCreateType.FABSmartMatchButton || gameCreateType == GameCreateType.FastFABSmartMatchButton) {
                    trackHelper.countFlowsFABMenuClickResult("playnow", "smart_match");
                    gameNavigatorFactory.create(act).execute(game.getGameId());
                } else {
                    trackHelper.countFlowsCreateGame("smart_match",
                            "ready_dialog",
                            "play_now",
                            null, null, String.valueOf(game.getGameId()));

                    gameNavigatorFactory.create(act).execute(game.getGameId());
                }
            }

            @Override
            public void onError(AppModelErrorCode code, String message) {
                Words2UXBaseActivity act = getActivity();
                if (act == null) {
                    return;
                }

                act.showConfirmationDialog(53, 0, new BasicConfirmationDialogData(
                        act, act.getString(R.string.dialog_error), null, 0,
                        message, act.getString(R.string.common_dialog_ok), null), true);
            }
        }, finalGameCreateType, null, GameLanguage.fromLanguageCode(language));
    }
    @Override
    public void onEventDispatched(Event e) {
        // Only a dismissal is handled here. The FAB entry points also count a cancel result before
        // both registrations are dropped.
        if (e.getEventType() == Event.Type.DIALOG_DISMISSED) {
            if (gameCreateType == GameCreateType.FABSmartMatchButton || gameCreateType == GameCreateType.FastFABSmartMatchButton) {
                trackHelper.countFlowsFABMenuClickResult("cancel", "smart_match");
            }
            unregisterEvents();
        }
    }
    private void unregisterEvents() {
        eventBus.deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
        eventBus.deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
    }
    protected void showGameplayLanguageSelectDialog(int dialogId, long gameCreateType, boolean isSmartMatch, LocalizationGridDialog.DialogDisplay dialogDisplay) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            // Reads whether fast play is on by default and passes that to the language grid.
            boolean fastModeTutorial = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();
            // Registers on the EventBus singleton, attaching dialogId and gameCreateType as the
            // arguments later delivered to onEventDispatchedWithArgs.
            EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, dialogId, gameCreateType);
            EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);

            // The grid opens only after both registrations, so a choice made in it finds this
            // navigator listening.
            new LocalizationGridDialog().onLanguageGridShow(activity, LocalizationGridDialog.DialogExperience.SMART_MATCH, null, LocalizationEvent.Subtype.SmartMatch_CreateGame, fastModeTutorial);
        }
    }
}
