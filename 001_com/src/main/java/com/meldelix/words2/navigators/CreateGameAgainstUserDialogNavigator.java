/*
 * Drives the language-pick step that comes before creating a game against another user. execute
 * stores the request, registers this object on the event bus for language-selected and
 * dialog-dismissed events, and opens the localization grid dialog. When a language arrives,
 * onEventDispatchedWithArgs removes both registrations, works out the create type and hands a
 * CreateGameAgainstUserData to CreateGameAgainstUserNavigator. A dismissal instead removes both
 * registrations and only logs a cancel. Both handlers read the dialogData field that execute
 * saves, so execute must run before any event reaches them.
 */
package com.meldelix.words2.navigators;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandlerWithArgs;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandler;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.GameBoardMode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.events.LocalizationEvent;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;

import javax.inject.Inject;

public class CreateGameAgainstUserDialogNavigator extends BaseNavigator<CreateGameAgainstUserDialogData> implements IEventHandler, IEventHandlerWithArgs {

    private Words2GameCenter gameCenter;
    private Words2UserCenter userCenter;
    /**
     * Request saved by the latest execute call and read by both event handlers; a second execute
     * before an event arrives replaces it.
     */
    private CreateGameAgainstUserDialogData dialogData;
    private CreateGameAgainstUserNavigator createGameAgainstUserNavigator;

    @Inject
    public CreateGameAgainstUserDialogNavigator(Words2UXBaseActivity activity,
                                                CreateGameAgainstUserNavigator createGameAgainstUserNavigator,
                                                Words2UserCenter userCenter,
                                                Words2GameCenter gameCenter) {
        super(activity);
        this.userCenter = userCenter;
        this.gameCenter = gameCenter;

        this.createGameAgainstUserNavigator = createGameAgainstUserNavigator;
    }

    /**
     * Shows the localization dialog to pick a language for the new game.
     *
     * @param dialogData CreateGameAgainstUserDialogData
     */
    @Override
    public void execute(CreateGameAgainstUserDialogData dialogData) {
        Words2UXBaseActivity activity = getActivity();
        // Without an activity no dialog can be shown, so the request is dropped before any
        // listener is registered.
        if (activity == null) {
            return;
        }
        this.dialogData = dialogData;
        long userIdToPlayAgainst = dialogData.user().getUserId();
        try {
            // A request to play against yourself is skipped: no dialog opens and no listener is
            // registered, so nothing further happens for it.
            if (userIdToPlayAgainst != userCenter.getUserId()) {
                LocalizationGridDialog localizationGridDialog = new LocalizationGridDialog();
                // The listeners are registered before the dialog is shown. The opponent and the
                // dialog type are passed as extra arguments, and the handler reads the opponent
                // back as args[0].
                EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, CreateGameAgainstUserDialogNavigator.this, dialogData.user(), dialogData.dialogType());
                EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, CreateGameAgainstUserDialogNavigator.this);
                localizationGridDialog.onLanguageGridShow(activity, LocalizationGridDialog.DialogExperience.CREATE_GAME, dialogData.user(), dialogData.subtype(), false);
            }
        } catch (UserNotFoundException e) {
            // A UserNotFoundException from the calls above goes to the application's
            // caughtException, and the request ends here.
            Words2Application.getInstance().caughtException(e);
        }
    }

    @Override
    public void onEventDispatchedWithArgs(Event e, Object[] args) {
        // Only a LocalizationEvent carries the subtype, board mode and language used below, so any
        // other event is ignored.
        if(!(e instanceof LocalizationEvent)) {
            return;
        }

        LocalizationEvent localizationEvent = (LocalizationEvent) e;
        switch (e.getEventType()) {
            case LOC_LANGUAGE_SELECTED:
                // Both registrations are removed first, so this runs once per dialog and a later
                // dismissal of the same dialog does not also count a cancel.
                EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, CreateGameAgainstUserDialogNavigator.this);
                EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, CreateGameAgainstUserDialogNavigator.this);
                switch(localizationEvent.subtype) {
                    case Profile_CreateGame:
                    case Versus_CreateGame:
                    case Leaderboard_CreateGame:
                        CreateType createType = dialogData.createType();
                        // A FAST board mode replaces the stored create type with the one
                        // gameCenter.getFastModeType returns for it; any other mode keeps the
                        // stored type.
                        if(localizationEvent.boardMode == GameBoardMode.FAST) {
                            createType = gameCenter.getFastModeType(createType);
                        }

                        // The opponent comes from the event arguments, not from dialogData; if
                        // args[0] is not a User, no game is created and nothing is logged.
                        if (args[0] instanceof User) {
                            long userIdToPlayAgainst = ((User)args[0]).getUserId();
                            CreateGameAgainstUserData data = CreateGameAgainstUserData.create(userIdToPlayAgainst, createType,
                                    localizationEvent.language, dialogData.source());

                            createGameAgainstUserNavigator.execute(data);

                            // if the create game is initiated from FAB menu button, log Z.Track flow
                            if("fab_menu".equals(dialogData.source())){
                                // Types 4 and 10 are logged as friends_usernamesearch and every
                                // other type as friends; for example, type 4 from fab_menu counts
                                // playnow with friends_usernamesearch.
                                if(dialogData.dialogType() == 4 ||
                                        dialogData.dialogType() == 10 ) {
                                    Words2ZTrackHelper.getInstance().countFlowsFABCreateGame("playnow", "friends_usernamesearch");

                                } else{
                                    Words2ZTrackHelper.getInstance().countFlowsFABCreateGame("playnow", "friends");
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void onEventDispatched(Event e) {
        // A dismissal ends the flow without a game: both listeners are removed, and fab_menu
        // requests count a cancel using the same 4-or-10 label rule.
        switch (e.getEventType()) {
            case DIALOG_DISMISSED:
                EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, CreateGameAgainstUserDialogNavigator.this);
                EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, CreateGameAgainstUserDialogNavigator.this);

                // if the create game is initiated from FAB menu button, log Z.Track flow
                if("fab_menu".equals(dialogData.source())){
                    if(dialogData.dialogType() == 4 ||
                            dialogData.dialogType() == 10 ) {
                        Words2ZTrackHelper.getInstance().countFlowsFABCreateGame("cancel", "friends_usernamesearch");

                    } else{
                        Words2ZTrackHelper.getInstance().countFlowsFABCreateGame("cancel", "friends");
                    }
                }

                break;
        }
    }
}
