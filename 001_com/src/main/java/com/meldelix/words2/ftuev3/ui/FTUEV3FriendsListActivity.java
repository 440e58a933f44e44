/*
 * Hosts the first-run friends list screen and turns the embedded fragment's opponent picks into a
 * result Intent for the calling activity. The fragment calls back through the listener methods,
 * and each pick maps its list section or search kind to a create-type number. A pick then either
 * finishes at once on the classic board in the local user's default language, or goes through an
 * optional fast-mode compatibility dialog and then a language grid dialog. The grid's choice comes
 * back over the event bus, with the create type and id stored at registration, and
 * finishWithCreateResult closes the screen. The flag confirmationDialogShowing keeps new
 * confirmation and grid dialogs from opening while a confirmation dialog is up.
 */
package com.meldelix.words2.ftuev3.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.ui.common.dialog.FBConfirmationDialogData;
import com.meldelix.wwf3.fastmode.ui.FastModeUserCompatibility;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Acts both as the fragment's listener and as an event-bus handler with arguments, so the language
 * grid's selection can be routed back with the create type and opponent id it was registered with.
 */
public class FTUEV3FriendsListActivity extends Words2UXBaseActivity implements EventBus.IEventHandlerWithArgs,
        FTUEV3FriendsListFragment.FriendsListFragmentListener {
    /**
     * Fragment declared in the layout, found by id in onCreate and given this activity as its
     * listener.
     */
    private FTUEV3FriendsListFragment friendsListFragment;
    /**
     * Read from the DEFAULT_FAST_MODE extra, false when absent; passed as the fast-mode flag on
     * every confirmation path and to the language grid.
     */
    private boolean defaultFastMode;
    @Inject FacebookManager facebookManager;
    /**
     * From the OVERRIDE_CREATE_TYPE extra, -1 when absent; finishWithCreateResult puts it in place
     * of the chosen type only when it equals 17 and the chosen board mode is fast.
     */
    private int overrideCreateType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W2ComponentProvider.get().inject(this);
        defaultFastMode = getIntent().getBooleanExtra("DEFAULT_FAST_MODE", false);
        overrideCreateType = getIntent().getIntExtra("OVERRIDE_CREATE_TYPE", -1);

        // On tablets the dim amount is set to zero, so whatever lies behind this window is not
        // darkened.
        if (Words2Application.getInstance().isTablet()) {
            getWindow().getAttributes().dimAmount = 0.0f;
        }

        setContentView(R.layout.activity_ftue_v3);

        // The cast requires the layout's fragment slot to hold this fragment type; the listener is
        // set right away so later callbacks reach this activity.
        friendsListFragment = (FTUEV3FriendsListFragment)getSupportFragmentManager().findFragmentById(R.id.fragment);
        friendsListFragment.setListener(this);

        TextView smallTabletSkip = (TextView)findViewById(R.id.textview_small_tablet_ftue_skip);
        // The skip label exists only in some layouts, hence the null check; on small tablets it is
        // hidden, otherwise a click logs a skip and closes through onFTUEv3Skip.
        if (smallTabletSkip != null) {
            // A missing resource during the tablet-size check is swallowed, which leaves the label
            // as the layout defines it.
            try {
                if (Words2Application.getInstance().isSmallTablet()) {
                    smallTabletSkip.setVisibility(View.GONE);
                } else {
                    smallTabletSkip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            Words2ZTrackHelper.getInstance().countFTUEv3("skip", "clicked",null,null,null,null);
                            onFTUEv3Skip();
                        }
                    });
                }
            } catch (Resources.NotFoundException e) {
                // no-op
            }
        }

        // On tablets, portrait uses a fixed height dimension, while landscape uses the display
        // height minus a padding dimension; for example a 1200 px display with 200 px padding
        // gives the list 1000 px.
        if (Words2Application.getInstance().isTablet()) {
            final View friendListView = friendsListFragment.getView();
            if (friendListView != null) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    final int desiredHeight = getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height);
                    friendListView.getLayoutParams().height = desiredHeight;
                } else {
                    final int displaySize = UIUtils.getDisplayHeight(getWindowManager().getDefaultDisplay());
                    final int paddingNeeded = getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height_padding);
                    friendListView.getLayoutParams().height = (displaySize - paddingNeeded);
                }
            }
        }
    }

    /**
     * Set true once showConfirmationDialog shows its dialog, and cleared by either button or, with
     * deferred input, by dismissal; while true, new confirmation and language-grid dialogs are
     * refused.
     */
    protected boolean confirmationDialogShowing;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only Facebook SDK request codes are forwarded to the injected manager; other results get
        // no handling here.
        if (FacebookSdk.isFacebookRequestCode(requestCode)){
            facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Words2ZTrackHelper.getInstance().countFTUEv3("android_back", "clicked",null,null,null,null);
        // If the fragment does not consume the back press, the task is sent to the background
        // instead of finishing, so no result is delivered; with no fragment nothing beyond the log
        // happens.
        if (friendsListFragment != null && !friendsListFragment.onBackPressed()) {
            moveTaskToBack(true);
        }
    }

    @Override
    public void onFriendsListCreateGameRandom(boolean alreadyPlayedWithFriends, boolean hasFriends) {
        // Random-opponent path with create type 15 and id 1, in the device's game-create language
        // and with the HAS_FRIENDS flag; it builds the Intent itself, so no board mode extra is
        // added and overrideCreateType is not applied.
        final Intent intent = new Intent();
        intent.putExtra("CREATE_GAME_CREATE_TYPE_RESULT", 15);
        intent.putExtra("CREATE_ID", 1L);
        intent.putExtra("GAMEPLAY_LOCALE", LocalizationManager.getDeviceGameCreateLanguageCode());
        intent.putExtra("FTUE_V3", true);
        intent.putExtra("HAS_FRIENDS", hasFriends);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(0, R.anim.push_out_to_bottom);
    }

    @Override
    public void onFriendsListCreateGameAgainstUserAfterSearch(User selectedUser, ConfirmationDialogBuilder.FragmentDialogOnClickListener fragmentDialogOnClickListener, boolean isUsername, boolean showConfirmationDialog, long id) {
        // Username searches map to type 5 and other search results to 4; a non-null User supplies
        // the id, e.g. a passed id of 0 with a user whose id is 42 creates against 42.
        final int createType = isUsername ? 5 : 4;
        if (selectedUser != null) {
            id = selectedUser.getUserId();
        }

        if (showConfirmationDialog) {
            // The dialog data's create option is the createType just computed, so the confirmation
            // flow receives 5 or 4.
            final UsernameConfirmationDialogData data = new UsernameConfirmationDialogData(FTUEV3FriendsListActivity.this, id, createType);
            data.setFragmentDialogOnClickListener(fragmentDialogOnClickListener);
            showGameplayConfirmationDialogVersusUser(data.getCreateOption(), id, selectedUser, defaultFastMode);
        } else {
            // Without confirmation the pick is logged with the opponent's last online time, and
            // the game is created at once on the classic board in the local user's default
            // language.
            Words2ZTrackHelper.getInstance().countFTUEv3("opponent_cell", "clicked","search_result",(isUsername ? "new_username" : "past_opponents"), String.valueOf(id), String.valueOf(Words2Application.getInstance().getUserCenter().getLastOnlineTime(id)));
            finishWithCreateResult(createType, id, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(), GameBoardMode.CLASSIC);
        }
    }

    @Override
    public void onFriendsListCreateGameAgainstFacebookFriendAfterSearch(long facebookId, String userName, ConfirmationDialogBuilder.FragmentDialogOnClickListener fragmentDialogOnClickListener, boolean showConfirmationDialog, User user) {
        if (showConfirmationDialog) {
            // Facebook search results always use create type 10, keyed by the Facebook id rather
            // than a user id.
            final UsernameConfirmationDialogData data = new UsernameConfirmationDialogData(FTUEV3FriendsListActivity.this, facebookId, 10);
            data.setFragmentDialogOnClickListener(fragmentDialogOnClickListener);
            showGameplayConfirmationDialogVersusUser(data.getCreateOption(), facebookId, user, defaultFastMode);
        } else {
            Words2ZTrackHelper.getInstance().countFTUEv3("opponent_cell", "clicked","search_result","facebook", String.valueOf(facebookId), String.valueOf(Words2Application.getInstance().getUserCenter().getLastOnlineTime(facebookId)));
            finishWithCreateResult(10, facebookId, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(), GameBoardMode.CLASSIC);
        }
    }

    @Override
    public void onFriendsListCreateGameAgainstUser(long userId, ConfirmationDialogBuilder.FragmentDialogOnClickListener fragmentDialogOnClickListener, FTUEV3FriendsListAdapter.SectionTag sectionTag, boolean showConfirmationDialog) {
        int type;
        // Each list section has its own create type, and any other section tag gets 3.
        switch (sectionTag) {
            case SECTION_RECOMMENDED:
                type = 6;
                break;
            case SECTION_TOP_SUGGESTIONS:
                type = 7;
                break;
            case SECTION_NEW_AND_RETURNING:
                type = 8;
                break;
            default:
                type = 3;
                break;
        }

        if (showConfirmationDialog) {
            final UsernameConfirmationDialogData data = new UsernameConfirmationDialogData(FTUEV3FriendsListActivity.this, userId, type);
            data.setFragmentDialogOnClickListener(fragmentDialogOnClickListener);
            // Passes null for the user, so the confirmation flow looks the user up by id.
            showGameplayConfirmationDialogVersusUser(data.getCreateOption(), data.getId(), null, defaultFastMode);
        } else {
            Words2ZTrackHelper.getInstance().countFTUEv3("opponent_cell", "clicked","default_sort",("past_opponents"), String.valueOf(userId), String.valueOf(Words2Application.getInstance().getUserCenter().getLastOnlineTime(userId)));
            finishWithCreateResult(type, userId, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(), GameBoardMode.CLASSIC);
        }
    }

    @Override
    public void onFriendsListCreateGameAgainstFacebookFriend(long facebookId, String name, ConfirmationDialogBuilder.FragmentDialogOnClickListener fragmentDialogOnClickListener, FTUEV3FriendsListAdapter.SectionTag sectionTag, boolean showConfirmationDialog, User user) {

        int type;
        // Facebook friends use a separate set of types per section, with 9 for any other section
        // tag.
        switch (sectionTag) {
            case SECTION_RECOMMENDED:
                type = 13;
                break;
            case SECTION_TOP_SUGGESTIONS:
                type = 11;
                break;
            case SECTION_NEW_AND_RETURNING:
                type = 12;
                break;
            default:
                type = 9;
                break;
        }

        if (showConfirmationDialog) {
            final FBConfirmationDialogData data = new FBConfirmationDialogData(FTUEV3FriendsListActivity.this, facebookId, name);
            data.setFragmentDialogOnClickListener(fragmentDialogOnClickListener);
            // The type from the section switch goes straight into the fast-mode and language flow
            // along with the Facebook id.
            showGameplayConfirmationDialogVersusUser(type, facebookId, user, defaultFastMode);
        } else {
            Words2ZTrackHelper.getInstance().countFTUEv3("opponent_cell", "clicked","default_sort",("facebook"), String.valueOf(facebookId), String.valueOf(Words2Application.getInstance().getUserCenter().getLastOnlineTime(facebookId)));
            finishWithCreateResult(type, facebookId, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(), GameBoardMode.CLASSIC);
        }
    }

    /**
     * Confirmation flow for a chosen opponent. With fast mode on and a resolvable user, the
     * fast-mode manager may return a compatibility dialog; if it does, that dialog is shown, and
     * its dismissal runs this method again with fast mode off, so the second pass goes straight to
     * the language grid. With fast mode off, or when no dialog is returned, the grid opens for the
     * resolved user, and if the user cannot be found nothing is shown.
     */
    protected void showGameplayConfirmationDialogVersusUser(final int createType, final long userId, User user, boolean fastModeEnabled) {
        if (fastModeEnabled) {
            final User assignedUser = resolveUser(userId, user);
            if (assignedUser != null) {
                final DialogInterface.OnDismissListener dialogDismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(final DialogInterface dialog) {
                        showGameplayConfirmationDialogVersusUser(createType, userId, assignedUser, false);
                        dialog.dismiss();
                    }
                };

                final FastModeUserCompatibility fastModeCompatability = Words2Application.getInstance().getFastModeManager().getFastModeComptability(assignedUser, LocalizationGridDialog.DialogExperience.CREATE_GAME);
                Dialog dlg = Words2Application.getInstance().getFastModeManager().createAppropriateFastPlayCompatabilityDialog(assignedUser, this, dialogDismissListener, fastModeCompatability);
                if (dlg != null) {
                    // Logged only when a compatibility dialog is actually shown; returning here
                    // leaves the grid to the dismiss listener.
                    Words2ZTrackHelper.getInstance().countFastModeNoLocaleIntersection(fastModeCompatability);
                    dlg.show();
                    return;
                }
            }
        }
        user = resolveUser(userId, user);
        if (user != null) {
            showGameSelectDialogHelper(createType, userId, user);
        }
    }

    /**
     * Returns the given user, or loads it by id when it is null; a failed lookup is reported to
     * the application and yields null, which callers treat as a reason to show nothing.
     */
    private static User resolveUser(final long userId, User user) {
        if (user == null) {
            try {
                user = Words2Application.getInstance().getUserCenter().getUser(userId);
            } catch (UserNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }

        return user;
    }

    /**
     * Opens the language grid unless a confirmation dialog is up or the user cannot be resolved.
     * Before the grid shows, this activity registers for the language-selected event with
     * createType and userId as arguments, which later arrive in onEventDispatchedWithArgs as o[0]
     * and o[1]. It also registers for the dismissal event, which clears both registrations.
     */
    protected void showGameSelectDialogHelper(final int createType, final long userId, User user) {

        if (confirmationDialogShowing) {
            return;
        }

        final User tmpUser = resolveUser(userId, user);
        if (tmpUser == null) {
            return;
        }

        final LocalizationGridDialog dialog = new LocalizationGridDialog();
        EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, createType, userId);
        EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);
        dialog.onLanguageGridShow(this, LocalizationGridDialog.DialogExperience.CREATE_GAME, user, LocalizationEvent.Subtype.Versus_CreateGame, defaultFastMode);
    }

    @Override
    public void onEventDispatched(final Event e) {
        switch (e.getEventType()) {
            case DIALOG_DISMISSED:
                // Dropping both registrations on dismissal means a selection event arriving later
                // no longer finishes this screen; other event types are ignored.
                EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
                EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventDispatchedWithArgs(final Event e, final Object[] o) {
        if (e instanceof LocalizationEvent) {
            final LocalizationEvent localizationEvent = (LocalizationEvent)e;
            switch(localizationEvent.getEventType()) {
                case LOC_LANGUAGE_SELECTED:
                    // Deregisters first, so only the first selection after a registration is acted
                    // on.
                    EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);

                    // The argument order matches the registerEventWithArgs call in
                    // showGameSelectDialogHelper, with the create type first and the id second;
                    // the unboxing casts fail if that order changes.
                    int createType = (int)o[0];
                    long userId = (long)o[1];
                    overridePendingTransition(0, R.anim.push_out_to_bottom);
                    finishWithCreateResult(createType, userId, LocalizationManager.toLanguageCode(localizationEvent.language), localizationEvent.boardMode);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows a yes/no dialog built from dialogData, and does nothing while another one is showing.
     * Cancel notifies the fragment's listener and closes the dialog. OK notifies the listener,
     * closes the dialog and, for any create type other than 53, finishes with English on the
     * classic board. With deferInput the dialog can be cancelled, and its dismissal also clears
     * the flag.
     */
    @SuppressLint("NewApi")
    @Override
    public void showConfirmationDialog(final int createType, final long userId, final ConfirmationDialogData dialogData, final boolean deferInput) {
        if (confirmationDialogShowing) {
            return;
        }
        final ConfirmationDialogBuilder.DialogClickListener dialogCancelListener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogData.getFragmentDialogOnClickListener() != null) {
                    dialogData.getFragmentDialogOnClickListener().onNegativeClicked();
                }
                getDialog().dismiss();
                confirmationDialogShowing = false;
            }
        };
        final ConfirmationDialogBuilder.DialogClickListener dialogOkListener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogData.getFragmentDialogOnClickListener() != null) {
                    dialogData.getFragmentDialogOnClickListener().onPositiveClicked();
                }
                confirmationDialogShowing = false;
                getDialog().dismiss();
                overridePendingTransition(0, R.anim.push_out_to_bottom);
                switch (createType) {
                    case 53:
                        // no game is created for this type
                        break;
                    default:
                        finishWithCreateResult(createType, userId, GameLanguage.ENGLISH.toLanguageCode(), GameBoardMode.CLASSIC);
                        break;
                }
            }
        };

        final ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(dialogData);
        builder.setNegativeListener(dialogCancelListener);
        builder.setPositiveListener(dialogOkListener);
        final Dialog dialog = builder.getResult();
        if (deferInput){
            dialog.setCancelable(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(final DialogInterface dialog) {
                    confirmationDialogShowing = false;
                }
            });
        }
        dialog.show();
        // The flag is set after show, so the guard at the top refuses further calls until a button
        // or, with deferred input, a dismissal clears it.
        confirmationDialogShowing = true;
    }


    /**
     * Builds the OK result and closes the screen with a slide-out. The create type is replaced
     * only when overrideCreateType is 17 and the board mode is fast: an override of 17 with a
     * classic board keeps the chosen type, while an override of 17 with a fast board returns 17.
     * Any other override, including -1, is ignored.
     */
    private void finishWithCreateResult(final int createType, final long userId, final String language, final GameBoardMode boardMode) {
        final Intent intent = new Intent();
        boolean overrideCreateTypeValid = overrideCreateType >= 0;
        boolean overrideCreateWithFastMode = overrideCreateTypeValid && overrideCreateType == 17;
        boolean fastModeOverrideCondition = overrideCreateWithFastMode && boardMode == GameBoardMode.FAST;
        intent.putExtra("CREATE_GAME_CREATE_TYPE_RESULT", fastModeOverrideCondition ? overrideCreateType : createType);
        intent.putExtra("CREATE_ID", userId);
        intent.putExtra("FTUE_V3", true);
        intent.putExtra("GAMEPLAY_LOCALE", language);
        // The board mode enum goes in as a Serializable extra.
        intent.putExtra("GAME_MODE", boardMode);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_right);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // Unlike onCreate, small tablets are skipped here, so their list keeps its earlier height
        // after rotation; the orientation comes from newConfig, and the landscape height uses the
        // same display-minus-padding rule.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            final View friendListView = friendsListFragment.getView();
            if (friendListView != null) {
                if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    final int desiredHeight = getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height);
                    friendListView.getLayoutParams().height = desiredHeight;
                } else {
                    final int displaySize = UIUtils.getDisplayHeight(getWindowManager().getDefaultDisplay());
                    final int paddingNeeded = getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height_padding);
                    friendListView.getLayoutParams().height = (displaySize - paddingNeeded);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is dispatched normally first; a down event with a negative x is taken as a
        // tap outside this window and treated like back.
        super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (ev.getX() < 0) { //user tapped outside of this window
                onBackPressed();
                return true;
            }
        }
        return false;
    }


    @Override
    public void onFTUEv3Skip() {
        // Skip closes with RESULT_CANCELED and only the FTUE_V3 flag, so the caller receives no
        // create type or id.
        final Intent intent = new Intent();
        intent.putExtra("FTUE_V3", true);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
        overridePendingTransition(0, R.anim.push_out_to_bottom);
    }

    @Override
    public void onAvatarClicked(final long userId) {
        // Avatar taps open the profile through showProfile instead of starting a game.
        showProfile(userId);
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // Returns null, because this screen's fragment comes from the layout rather than from this
        // method.
        return null;
    }
}
