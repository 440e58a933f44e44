/*
 * Shows a language picker before creating a game against another user, then passes the chosen
 * language to CreateGameAgainstUserNavigator. execute stores the nav data, opens a
 * LocalizationGridDialog and registers this navigator for LOC_LANGUAGE_SELECTED (with the target
 * user and dialog type as args) and for DIALOG_DISMISSED. Whichever of the two events it handles
 * first deregisters both, so the flow ends either in game creation or in a cancel count. The data
 * field is shared between execute and the callbacks, so the callbacks depend on execute having run
 * first.
 */
package com.meldelix.words2.game.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;

/**
 * Navigator to show create game against user dialog
 */
@AutoFactory
public class CreateGameAgainstUserDialogNavigator extends BaseNavigator<CreateGameAgainstUserDialogData> implements
        EventBus.IEventHandler, EventBus.IEventHandlerWithArgs {
    private Words2UserCenter userCenter;
    private CreateGameAgainstUserNavigatorFactory navigatorFactory;
    /**
     * Set by execute and read by both event callbacks. It stays null until execute runs with a
     * live activity.
     */
    private CreateGameAgainstUserDialogData data;
    private GameCenter gameCenter;

    //
    // Constructors
    //
    @Inject
    public CreateGameAgainstUserDialogNavigator(Words2UXBaseActivity activity,
                                         @Provided CreateGameAgainstUserNavigatorFactory navigatorFactory,
                                         @Provided Words2UserCenter userCenter, @Provided GameCenter gameCenter) {
        super(activity);
        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        this.navigatorFactory = navigatorFactory;
    }

    //
    // BaseNavigator Overrides
    //
    @Override
    public void execute(final CreateGameAgainstUserDialogData navData) {
        Words2UXBaseActivity activity = getActivity();
        // With no live activity nothing happens: no data is stored and no listener is registered.
        if (activity != null) {
            data = navData;
            long currentTargetUserId = navData.user().getUserId();
            try {
                long currentUserId = userCenter.getUserId();
                // The picker opens only when the target differs from the signed-in user, so no
                // game against oneself is started from here.
                if (currentTargetUserId!= currentUserId) {
                    LocalizationGridDialog languagePickerDialog = new LocalizationGridDialog();
                    // The user and dialog type registered here come back as args in
                    // onEventDispatchedWithArgs, where only args[0], the user, is read.
                    EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED,this, navData.user(), navData.dialogType());
                    // Listening for dismissal lets a closed picker remove both listeners and
                    // record a cancel.
                    EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);
                    languagePickerDialog.onLanguageGridShow(activity, LocalizationGridDialog.DialogExperience.CREATE_GAME,
                            navData.user(), navData.subtype(), false);
                }
            } catch (UserNotFoundException e) {
                // If there is no signed-in user, the exception is reported and the dialog is not
                // shown.
                Words2Application.getInstance().caughtException(e);
            }
        }
    }

    @Override
    public void onEventDispatchedWithArgs(Event event, Object[] args) {
        // Only LocalizationEvent instances carry the subtype, board mode and language read below;
        // other events are ignored.
        if (event instanceof LocalizationEvent) {
            LocalizationEvent localizationEvent = (LocalizationEvent) event;
            switch (event.getEventType()) {
                case LOC_LANGUAGE_SELECTED:
                    // Both listeners are removed as soon as a language arrives, so a later
                    // dismissal of the same dialog is not counted as a cancel.
                    EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
                    EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
                    // Only the four create-game subtypes start a game. Any other subtype just ends
                    // the listening.
                    switch (localizationEvent.subtype) {
                        case Profile_CreateGame:
                        case DeepLink_CreateGame:
                        case Versus_CreateGame:
                        case Leaderboard_CreateGame:
                            GameCreateType type = data.createType();
                            // A FAST board swaps the create type for GameCenter's fast-mode
                            // variant of it. Other modes keep the type from the nav data.
                            if (localizationEvent.boardMode == GameBoardMode.FAST) {
                                type = gameCenter.getFastModeType(data.createType());
                            }
                            // The opponent comes from the registered args, not from data.user().
                            // If args[0] isn't a User, no game is created.
                            if (args[0] instanceof User) {
                                // This local shadows the data field, which is why the lines below
                                // use this.data. It uses the overload that treats the id as a
                                // plain user id.
                                CreateGameAgainstUserData data = CreateGameAgainstUserData.create(((User)args[0]).getUserId(), type
                                        , localizationEvent.language, this.data.source());
                                navigatorFactory.create(getActivity()).execute(data);
                                // Tracking happens only for FAB-menu sources. Dialog types 4 and
                                // 10 are labelled friends_usernamesearch, and every other type is
                                // labelled friends.
                                if ("fab_menu".equals(this.data.source())) {
                                    if (this.data.dialogType() == 4
                                            || this.data.dialogType() == 10) {
                                        Words2ZTrackHelper.getInstance().countFlowsFABCreateGame("playnow", "friends_usernamesearch");
                                    } else {
                                        Words2ZTrackHelper.getInstance().countFlowsFABCreateGame("playnow", "friends");
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case DIALOG_DISMISSED:
                // Dismissal without a selection removes both listeners, like the selection path,
                // and counts a cancel with the same FAB-menu labels.
                EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
                EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
                if ("fab_menu".equals(this.data.source())) {
                    if (this.data.dialogType() == 4
                            || this.data.dialogType() == 10) {
                        Words2ZTrackHelper.getInstance().countFlowsFABCreateGame("cancel", "friends_usernamesearch");
                    } else {
                        Words2ZTrackHelper.getInstance().countFlowsFABCreateGame("cancel", "friends");
                    }
                }
            default:
                break;
        }
    }

}
