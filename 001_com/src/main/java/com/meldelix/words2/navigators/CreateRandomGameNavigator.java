/*
 * Drives the smart match flow that creates a random game. execute records the requested create
 * type. It then shows a limit-reached dialog when the game center reports too many matchmaking
 * games, and otherwise opens the gameplay language grid. The grid's outcome returns through the
 * event bus. A language selection reaches onEventDispatchedWithArgs, which creates the game with
 * the chosen language and board mode. A dismissal reaches onEventDispatched, which deregisters
 * both events. The createType field is shared by these steps, so calling execute again before the
 * callbacks fire changes what they read.
 */
package com.meldelix.words2.navigators;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandlerWithArgs;
import com.meldelix.wwf3.base.eventbus.Event.Type;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.GameBoardMode;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.events.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationEvent.Subtype;
import com.meldelix.words2.managers.FastModeManager.FastModeException;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.ui.LocalizationGridDialog.DialogDisplay;
import com.meldelix.words2.localization.ui.LocalizationGridDialog.DialogExperience;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

public class CreateRandomGameNavigator extends BaseNavigator<CreateType> implements IEventHandlerWithArgs {

	@Inject
	public CreateRandomGameNavigator(Words2UXBaseActivity activity, Words2GameCenter wordGameCenter, EventBus eventBus, Words2ZTrackHelper trackHelper, GameNavigator gameNavigator, @Named("is_tablet") boolean isTablet) {
		super(activity);
		
		this.eventBus = eventBus;
		this.isTablet = isTablet;
		this.gameCenter = wordGameCenter;
		this.trackHelper = trackHelper;
		this.gameNavigator = gameNavigator;
	}
	
	

	@Override
	public void execute(final CreateType data) {		
		// This is stored before the activity check so the dismissal and game-created callbacks can
		// read it later.
		createType = data;
		final Words2UXBaseActivity activity = getActivity();
		if (activity != null) {
						
			if (Words2Application.getInstance().getGameCenter().hasExceededMaxMatchmakingGames()) {
				// The limit in the message is the literal 3 passed as a format argument, not a
				// value read from the game center.
				final String createSmartMatchMaxReachedMessage = activity.getString(R.string.create_smart_match_max_reached, 3);
				final String title = activity.getString(R.string.create_smart_match_max_reached_title);
				int positiveButtonId = 53;
				String positiveString = activity.getString(R.string.common_dialog_ok);
				String negativeString = null;
				int negativeButtonId = 0;
				BasicConfirmationDialogData confirmationData = new BasicConfirmationDialogData(activity, title, null, negativeButtonId, createSmartMatchMaxReachedMessage, positiveString, negativeString);
				activity.showConfirmationDialog(positiveButtonId, 0L, confirmationData, true);
			}
			else {
				final String title = activity.getString(R.string.dialog_smart_match_confirm_title);
				// Example: a create type whose ordinal is 2 yields request code 2.
				// onCustomDialogPositiveButtonClicked later turns that back into the same constant
				// with CreateType.values()[2].
				final int requestCode = data.ordinal();
				
				BasicConfirmationDialogData confirmationDialogData = new BasicConfirmationDialogData(
						activity,
						title,
						null,
						0,
						activity.getString(R.string.dialog_smart_match_confirm_text),
						activity.getString(R.string.dialog_smart_match_confirm_ok),
						activity.getString(R.string.dialog_smart_match_confirm_cancel));
				
				// The create type's ordinal travels as the request code to the language selection result
				showGameplayLanguageSelectDialog(68, requestCode, true, DialogDisplay.VS_SMARTMATCH);
			}
		}
		
	}
	
	/**
	 * Show the locale grid dialog so the user can select a gameplay language.
	 */
	protected void showGameplayLanguageSelectDialog(final int resultCode, final long requestCode, final boolean doAFade, DialogDisplay dialogOrigin) {
	    final Words2UXBaseActivity activity = this.getActivity();
		if (activity != null) {
			final boolean hasSeenFPFTUE = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();
	        
	        // Registering with the result and request codes as arguments is what brings them back
	        // as args[0] and args[1] in onEventDispatchedWithArgs. Both registrations happen
	        // before the grid is shown.
	        EventBus.getInstance().registerEventWithArgs(Type.LOC_LANGUAGE_SELECTED, this, resultCode, requestCode);
	        EventBus.getInstance().registerEvent(Type.DIALOG_DISMISSED, this);
			new LocalizationGridDialog().onLanguageGridShow(activity, DialogExperience.SMART_MATCH, null, Subtype.SmartMatch_CreateGame, hasSeenFPFTUE); 
		}
	}

	@Override
	public void onEventDispatchedWithArgs(Event event, Object[] args) {
		final Words2UXBaseActivity activity = getActivity();
		// Only localization events are handled here. Any other event is ignored, and so is every
		// event once the activity is gone.
		if (activity != null && event instanceof LocalizationEvent) {
			LocalizationEvent locEvent = (LocalizationEvent) event;
			switch (event.getEventType()) {
			case LOC_LANGUAGE_SELECTED:
				activity.overridePendingTransition(0, R.anim.push_out_to_bottom);
				// The casts depend on the registration order: the result code comes back as an
				// Integer, then the request code as a Long. The language is turned into a code
				// here and back into a GameLanguage when the game is created.
				this.onCustomDialogPositiveButtonClicked((Integer) args[0], (Long) args[1], LocalizationManager.toLanguageCode(locEvent.language), locEvent.boardMode);
				break;
			}
		}
	}
	
	
	
	
	
	
	public void onCustomDialogPositiveButtonClicked(int resultCode, long requestCode, String gameplayLanguageCode, GameBoardMode boardMode) {
		// This recovers the create type from the ordinal carried as the request code. An
		// out-of-range value would throw ArrayIndexOutOfBoundsException.
		CreateType createType = CreateType.values()[(int)requestCode];			
		switch (boardMode) {
			// INVALID reports a FastModeException to the application and creates no game.
			case INVALID:
				Words2Application.getInstance().caughtException(new FastModeException("Attempted to create an Invalid game"));
				break;
			// FAST swaps in the game center's fast-mode type and then falls through to default.
			// Both board modes reach the same createRandomGame call; only the type differs.
			case FAST:
				createType = Words2Application.getInstance().getGameCenter().getFastModeType(createType);
			default:	// Fall-through Intended
				gameCenter.createRandomGame(new AppModelCallback<Game>() {

					@Override
					public void onComplete(final Game game) {
						final Words2UXBaseActivity activity = getActivity();
						if (activity != null) {
							// The branch reads the createType field set in execute, not the
							// possibly fast-mapped local. A game that is still matchmaking is only
							// recorded with the game center and is not opened.
							if (game.isMatchMaking()) {
								gameCenter.addGameInMatching(game.getGameId());
							} else if (CreateRandomGameNavigator.this.createType == CreateType.FABSmartMatchButton || CreateRandomGameNavigator.this.createType == CreateType.FastFABSmartMatchButton) {
								trackHelper.countFlowsFABMenuClickResult("playnow", "smart_match");
								gameNavigator.execute(game.getGameId());
							} else {
								trackHelper.countFlowsCreateGame("smart_match", "ready_dialog", "play_now", null, null,  String.valueOf(game.getGameId()));								
								gameNavigator.execute(game.getGameId());
							}
						}
					}

					@Override
					public void onError(AppModelErrorCode errorCode, String errorDescription) {
						// The error description becomes the dialog message unchanged, shown under
						// a generic error title with a single OK button.
						final Words2UXBaseActivity activity = getActivity();
						if (activity != null) {
							final String message = errorDescription;
							final String title = activity.getString(R.string.dialog_error);
							final int positiveButtonId = 53;
							BasicConfirmationDialogData confirmationDialogData;
							confirmationDialogData = new BasicConfirmationDialogData(activity, title, null, 0, message, activity.getString(R.string.common_dialog_ok), null);
							activity.showConfirmationDialog(positiveButtonId, 0L, confirmationDialogData, true);
						}
					}
				}, createType, null, ThreadMode.BackgroundThreadCallbackToUI, GameLanguage.fromLanguageCode(gameplayLanguageCode));
				break;
		}
	}

	@Override
	public void onEventDispatched(Event event) {
		// A cancel is tracked only for the two FAB smart match types. Both registrations are then
		// removed through the injected bus.
		if (event.getEventType() == Type.DIALOG_DISMISSED) {
			if (createType == CreateType.FABSmartMatchButton || createType == CreateType.FastFABSmartMatchButton) {
				trackHelper.countFlowsFABMenuClickResult("cancel", "smart_match");
			}
			eventBus.deregisterEvent(Type.DIALOG_DISMISSED, this);
			eventBus.deregisterEvent(Type.LOC_LANGUAGE_SELECTED, this);
		}
	}
	
	private boolean isTablet;
	CreateType createType;
	Words2GameCenter gameCenter;
	Words2ZTrackHelper trackHelper;
	GameNavigator gameNavigator;
	private EventBus eventBus;
}
