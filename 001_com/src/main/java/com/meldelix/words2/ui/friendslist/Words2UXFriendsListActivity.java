/*
 * Shows a friends list for picking an opponent and hands the chosen game setup back to the calling
 * activity as a result intent. The embedded fragment reports each tap through the listener
 * methods, which map the tapped section or search source to a numeric create type. They then
 * either finish at once or route through startGameCreation. That path may show a fast mode
 * compatibility dialog, then a language grid whose selection comes back over the event bus and
 * finishes with the picked language and board mode. Launch extras switch between the FTUE v3 and
 * regular layouts, enable analytics counts and set a default fast mode and an override create
 * type.
 */
package com.meldelix.words2.ui.friendslist;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.FragmentDialogOnClickListener;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListAdapter.SectionTag;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment;
import com.meldelix.words2.ftuev3.ui.UsernameConfirmationDialogData;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.common.dialog.FBConfirmationDialogData;
import com.meldelix.wwf3.fastmode.ui.FastModeUserCompatibility;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class Words2UXFriendsListActivity extends Words2UXBaseActivity implements EventBus.IEventHandlerWithArgs, FTUEV3FriendsListFragment.FriendsListFragmentListener {
    private static final String TAG = Words2UXFriendsListActivity.class.getSimpleName();
    /**
     * True while a dialog from showCreateGameDialog is up. It blocks a second create dialog and
     * stops startGameCreation from opening the language grid.
     */
    protected boolean dialogShowing;
    /**
     * Found in the layout in onCreate. Both layouts must contain R.id.fragment of this type, or
     * the cast or setListener fails.
     */
    FTUEV3FriendsListFragment friendsListFragment;
    /**
     * Set only on tablets outside FTUE v3, so it is null in every other case.
     */
    View friendsLayout;
    // touches left of this x position (outside the friends panel on tablets) act as back
    static int edgeTouchX = 0;
    /**
     * Defaults to -1 when the extra is absent. finishWithResult uses it only when it equals 17 and
     * fast mode was chosen.
     */
    private int overrideCreateType;
    private TextView skipButton;
    private boolean ztrackAuth = false;
    private boolean ftueV3 = false;
    private boolean defaultFastMode = false;

    /**
     * Reads all launch extras before choosing a layout, because the FTUE flag picks both the
     * layout and the tablet sizing branch below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.ztrackAuth = getIntent().getBooleanExtra("ZTRACK_AUTH", false);
        this.ftueV3 = getIntent().getBooleanExtra("FTUE_V3", false);
        this.defaultFastMode = getIntent().getBooleanExtra("DEFAULT_FAST_MODE", false);
        this.overrideCreateType = getIntent().getIntExtra("OVERRIDE_CREATE_TYPE", -1);

        if (this.ftueV3) {
            if (Words2Application.getInstance().isTablet()) { // no background dimming on tablets
                getWindow().getAttributes().dimAmount = 0.0f;
            }
            setContentView(R.layout.activity_ftue_v3);
        } else {
            // activity_create_game is the wwf3 create-game screen's layout; this screen's own friends panel is this one.
            setContentView(R.layout.activity_create_game_friends_list);
        }
        this.friendsListFragment = (FTUEV3FriendsListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        this.friendsListFragment.setListener(this);

        // The skip view exists only in some layouts, so the null check lets the same code serve
        // both. Large tablets hide it; other devices log the click and skip the FTUE.
        this.skipButton = (TextView) findViewById(R.id.textview_small_tablet_ftue_skip);
        if (null != this.skipButton) {
            try {
                if (Words2Application.getInstance().isLargeTablet()) {
                    this.skipButton.setVisibility(View.GONE);
                } else {
                    this.skipButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            Words2ZTrackHelper.getInstance().countFTUEv3("skip", "clicked", null, null, null, null);
                            Words2UXFriendsListActivity.this.onFTUEv3Skip();
                        }
                    });
                }
            } catch (Resources.NotFoundException e) {
            }
        }

        if (Words2Application.getInstance().isTablet()) {
            if (!this.ftueV3) {
                this.friendsLayout = findViewById(R.id.layout_friends);
                // The panel width is still zero before the first layout pass, so the edge is
                // measured once layout completes and the listener then removes itself. For
                // example, a 2048 px display with a 1024 px panel gives edgeTouchX 1024.
                this.friendsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        Words2UXFriendsListActivity.edgeTouchX = (UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - Words2UXFriendsListActivity.this.friendsLayout.getWidth());
                        UIUtils.removeOnGlobalLayoutListener(Words2UXFriendsListActivity.this.friendsLayout.getViewTreeObserver(), this);
                    }
                });
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.friendsListFragment.getView().getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height);
            } else {
                int maxHeight = UIUtils.getDisplayHeight(getWindowManager().getDefaultDisplay());
                this.friendsListFragment.getView().getLayoutParams().height = maxHeight - getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height_padding);
            }
        }
    }

    /**
     * Exposes the ZTRACK_AUTH launch flag; onBackPressed uses the same flag to decide whether to
     * log the back click.
     */
    public final boolean isZtrackAuth() {
        return this.ztrackAuth;
    }

    /**
     * Only these two request codes are forwarded to the Facebook manager, and any other request
     * code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 32665:
        case 64206:
            W2ComponentProvider.get().provideFacebookManager().onActivityResult(requestCode, resultCode, data);
            return;
        default:
            break;
        }
    }

    /**
     * The fragment gets the first chance to consume back. Outside FTUE an unconsumed back finishes
     * with a slide-out and, if auth tracking is on, is counted. In FTUE the task is sent to the
     * background instead of finishing, and the press is counted even when the fragment consumes
     * it.
     */
    @Override
    public void onBackPressed() {
        if (!this.ftueV3) {
            if (this.friendsListFragment != null && !this.friendsListFragment.onBackPressed()) {
                super.onBackPressed();
                if (this.ztrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "6_sc_human_match_friend_list", "clicked_back", null);
                }
                overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
            }
        } else {
            Words2ZTrackHelper.getInstance().countFTUEv3("android_back", "clicked", null, null, null, null);

            if (this.friendsListFragment != null && !this.friendsListFragment.onBackPressed()) {
                moveTaskToBack(true);
            }
        }
    }

    /**
     * Returns a random-opponent result: create type 15, id 1 and empty email and number lists. The
     * locale is the device's game-create language and no GAME_MODE extra is set. A result code of
     * -1 is Activity.RESULT_OK.
     */
    @Override
    public final void onFriendsListCreateGameRandom(boolean alreadyPlayedWithFriends, boolean hasFriends) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("CREATE_GAME_CREATE_TYPE_RESULT", 15);
        returnIntent.putExtra("CREATE_ID", 1L);
        returnIntent.putExtra("CREATE_EMAILS", new ArrayList());
        returnIntent.putExtra("CREATE_NUMBERS", new ArrayList());
        returnIntent.putExtra("GAMEPLAY_LOCALE", LocalizationManager.getDeviceGameCreateLanguageCode());
        returnIntent.putExtra("FTUE_V3", this.ftueV3);
        returnIntent.putExtra("HAS_FRIENDS", hasFriends);
        setResult(-1, returnIntent);
        finish();
        overridePendingTransition(0, R.anim.push_out_to_bottom);

    }

    /**
     * A search hit uses create type 5 for a new username and 4 otherwise. A non-null user's id
     * replaces the passed id. needsCreation goes through confirmation and promo handling. If not,
     * FTUE finishes in the local user's default language on a classic board, and the regular flow
     * finishes with English classic.
     */
    @Override
    public final void onFriendsListCreateGameAgainstUserAfterSearch(User user, FragmentDialogOnClickListener createGameTaskConfig, boolean isNewUsername, boolean needsCreation, long id) {
        int createType = isNewUsername ? 5 : 4;
        if (user != null) {
            id = user.getUserId();
        }
        if (needsCreation) {
            UsernameConfirmationDialogData createTask = new UsernameConfirmationDialogData(this, id, createType);
            createTask.setFragmentDialogOnClickListener(createGameTaskConfig);
            // The create type here comes from the dialog data's getCreateOption, not from
            // createType directly.
            startGameCreation(createTask.getCreateOption(), id, null, null, createTask, true, user, this.defaultFastMode);
        } else if (this.ftueV3) {
            Words2ZTrackHelper.getInstance().countFTUEv3("opponent_cell", "clicked", "search_result", isNewUsername ? "new_username" : "past_opponents", String.valueOf(id), String.valueOf(Words2Application.getInstance().getUserCenter().getLastOnlineTime(id)));
            finishWithResult(createType, id, null, null, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(), GameBoardMode.CLASSIC);
        } else {
            finishWithDefaults(createType, id, null, null);
        }
    }

    /**
     * Facebook search results always use create type 10. resolveConflict sends them through
     * startGameCreation with the featured user as the prefetched opponent, so no lookup by id is
     * needed when it is non-null.
     */
    @Override
    public final void onFriendsListCreateGameAgainstFacebookFriendAfterSearch(long userId, String name, FragmentDialogOnClickListener createGameTaskConfig, boolean resolveConflict, User featuredUser) {
        if (resolveConflict) {
            UsernameConfirmationDialogData createTask = new UsernameConfirmationDialogData(this, userId, 10);
            createTask.setFragmentDialogOnClickListener(createGameTaskConfig);
            startGameCreation(createTask.getCreateOption(), userId, null, null, createTask, true, featuredUser, this.defaultFastMode);
        } else if (this.ftueV3) {
            Words2ZTrackHelper.getInstance().countFTUEv3("opponent_cell", "clicked", "search_result", "facebook", String.valueOf(userId), String.valueOf(Words2Application.getInstance().getUserCenter().getLastOnlineTime(userId)));
            finishWithResult(10, userId, null, null, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(), GameBoardMode.CLASSIC);
        } else {
            finishWithDefaults(10, userId, null, null);
        }
    }

    /**
     * Picks the create type from the section: recommended 6, top suggestions 7, new and returning
     * 8, any other section 3. The branches then follow the same pattern as the search callbacks.
     */
    @Override
    public final void onFriendsListCreateGameAgainstUser(long userid, FragmentDialogOnClickListener createGameTaskConfig, SectionTag sectionType, boolean resolveConflict) {
        int createType;

        switch (sectionType) {
        case SECTION_RECOMMENDED:
            createType = 6;
            break;
        case SECTION_TOP_SUGGESTIONS:
            createType = 7;
            break;
        case SECTION_NEW_AND_RETURNING:
            createType = 8;
            break;
        default:
            createType = 3;
            break;
        }

        if (resolveConflict) {
            UsernameConfirmationDialogData createTask = new UsernameConfirmationDialogData(this, userid, createType);
            createTask.setFragmentDialogOnClickListener(createGameTaskConfig);
            // The id is taken from the dialog data, and no prefetched opponent is given, so
            // resolveUser looks the user up by that id.
            startGameCreation(createTask.getCreateOption(), createTask.getId(), null, null, createTask, true, null, this.defaultFastMode);
            return;
        }
        if (this.ftueV3) {
            Words2ZTrackHelper.getInstance().countFTUEv3("opponent_cell", "clicked", "default_sort", "past_opponents", String.valueOf(userid), String.valueOf(Words2Application.getInstance().getUserCenter().getLastOnlineTime(userid)));
            finishWithResult(createType, userid, null, null, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(), GameBoardMode.CLASSIC);
        } else {
            finishWithDefaults(createType, userid, null, null);
        }
    }

    /**
     * Facebook friends map sections to 13, 11 and 12, with 9 for any other section.
     */
    @Override
    public final void onFriendsListCreateGameAgainstFacebookFriend(long userId, String name, FragmentDialogOnClickListener createGameTaskConfig, SectionTag sectionType, boolean resolveConflict, User featuredUser) {
        int createType;

        switch (sectionType) {
        case SECTION_RECOMMENDED:
            createType = 13;
            break;
        case SECTION_TOP_SUGGESTIONS:
            createType = 11;
            break;
        case SECTION_NEW_AND_RETURNING:
            createType = 12;
            break;
        default:
            createType = 9;
            break;
        }

        if (resolveConflict) {
            // The dialog data shows the name; the id is passed to startGameCreation for the user
            // lookup and the result.
            FBConfirmationDialogData createTask = new FBConfirmationDialogData(this, userId, name);
            createTask.setFragmentDialogOnClickListener(createGameTaskConfig);
            // Unlike the username paths, the section's create type is passed directly instead of
            // one read back from the dialog data.
            startGameCreation(createType, userId, null, null, createTask, true, featuredUser, this.defaultFastMode);
            return;
        }
        if (this.ftueV3) {
            Words2ZTrackHelper.getInstance().countFTUEv3("opponent_cell", "clicked", "default_sort", "facebook", String.valueOf(userId), String.valueOf(Words2Application.getInstance().getUserCenter().getLastOnlineTime(userId)));
            finishWithResult(createType, userId, null, null, LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(), GameBoardMode.CLASSIC);
        } else {
            finishWithDefaults(createType, userId, null, null);
        }

    }

    /**
     * If showPromo is set and the opponent resolves, the fast mode manager may supply a
     * compatibility dialog. When it does, it is counted and shown, and this call returns.
     * Dismissing it calls back in with showPromo false and the resolved user, so the second pass
     * goes straight to the language grid. When no user resolves, or a create dialog is showing,
     * nothing is shown.
     */
    protected final void startGameCreation(final int createType, final long userId, final List<String> emails, final List<String> phoneNumbers, final ConfirmationDialogData boardPurchaseHandler, final boolean showCancelOption, final User opponent, final boolean showPromo) {
        FastModeUserCompatibility promoModel;
        Dialog promoDialog;
        if (showPromo) {
            final User user = resolveUser(userId, opponent);
            if (user != null) {
                promoModel = Words2Application.getInstance().getFastModeManager().getFastModeComptability(user, LocalizationGridDialog.DialogExperience.CREATE_GAME);
                promoDialog = Words2Application.getInstance().getFastModeManager().createAppropriateFastPlayCompatabilityDialog(user,
                        this,
                        new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Words2UXFriendsListActivity.this.startGameCreation(createType, userId, emails, phoneNumbers,
                                        boardPurchaseHandler, showCancelOption, user, false);
                                dialog.dismiss();
                            }
                        }, promoModel);
                if (promoDialog != null) {
                    Words2ZTrackHelper.getInstance().countFastModeNoLocaleIntersection(promoModel);
                    promoDialog.show();
                    return;
                }
            }
        }

        // Resolved again because the promo branch is skipped when showPromo is false or no dialog
        // was produced.
        final User user = resolveUser(userId, opponent);

        if (user != null && !this.dialogShowing) {
            User optimizedUser = resolveUser(userId, user);

            if (optimizedUser != null) {
                LocalizationGridDialog gameplaySelector = new LocalizationGridDialog();
                // The args registered here, createType, userId and two nulls, are the params array
                // that onEventDispatchedWithArgs unpacks by position. That means emails and phone
                // numbers given to this method do not reach the result.
                EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, createType, userId, null, null);
                // Listening for DIALOG_DISMISSED lets onEventDispatched drop both registrations
                // when the grid closes.
                EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);
                gameplaySelector.onLanguageGridShow(this, LocalizationGridDialog.DialogExperience.CREATE_GAME, optimizedUser, LocalizationEvent.Subtype.Versus_CreateGame, this.defaultFastMode);
            }
        }
    }

    /**
     * A prefetched user wins without any lookup. Otherwise the user center is asked by id, and a
     * UserNotFoundException is reported to the application and gives null, which callers treat as
     * "show nothing".
     */
    private static User resolveUser(long opponentId, User prefetchedUser) {
        User opponent = null;
        if (prefetchedUser == null) {
            try {
                opponent = Words2Application.getInstance().getUserCenter().getUser(opponentId);
            } catch (UserNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            }
        } else {
            opponent = prefetchedUser;
        }
        return opponent;
    }

    /**
     * Deregisters both grid events so that a language selection arriving after the grid is
     * dismissed is not handled here.
     */
    @Override
    public void onEventDispatched(Event eventType) {
        switch (eventType.getEventType()) {
        case DIALOG_DISMISSED:
            EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
            EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
            break;
        }
    }

    /**
     * Events that are not LocalizationEvent are ignored, so the casts below only run for
     * localization events.
     */
    @Override
    public final void onEventDispatchedWithArgs(Event eventType, Object[] params) {
        if (!(eventType instanceof LocalizationEvent)) {
            return;
        }
        LocalizationEvent event = (LocalizationEvent) eventType;

        switch (event.getEventType()) {
        case LOC_LANGUAGE_SELECTED:
            // Deregistered first so a repeated selection cannot finish the activity twice. The
            // DIALOG_DISMISSED registration stays until that event arrives.
            EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);

            int createType = (int) params[0];
            // params[1] holds the long autoboxed at registration as a Long, so this unboxing cast
            // works. A differently boxed number would throw ClassCastException.
            long userId = (long) params[1];
            List<String> emails = (List<String>) params[2];
            List<String> phoneNum = (List<String>) params[3];
            overridePendingTransition(0, R.anim.push_out_to_bottom);
            finishWithResult(createType, userId, emails, phoneNum, LocalizationManager.toLanguageCode(event.language), event.boardMode);
        }
    }

    /**
     * Does nothing while another create dialog is showing. Both buttons first notify the dialog
     * data's fragment listener if one is set, then close the dialog and clear dialogShowing.
     */
    @SuppressLint({"NewApi"})
    protected final void showCreateGameDialog(final int createType, final long id, final List<String> emails, final List<String> phoneNums, final ConfirmationDialogData createGameTask, boolean resolveConflict) {
        if (!this.dialogShowing) {
            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
            builder.setBasicData(createGameTask);
            builder.setNegativeListener(new DialogClickListener() {
                @Override
                public final void onClick(View v) {
                    if (createGameTask.getFragmentDialogOnClickListener() != null) {
                        createGameTask.getFragmentDialogOnClickListener().onNegativeClicked();
                    }
                    getDialog().dismiss();
                    Words2UXFriendsListActivity.this.dialogShowing = false;
                }
            });
            builder.setPositiveListener(new DialogClickListener() {
                @Override
                public final void onClick(View v) {
                    if (createGameTask.getFragmentDialogOnClickListener() != null) {
                        createGameTask.getFragmentDialogOnClickListener().onPositiveClicked();
                    }
                    Words2UXFriendsListActivity.this.dialogShowing = false;
                    getDialog().dismiss();
                    Words2UXFriendsListActivity.this.overridePendingTransition(0, R.anim.push_out_to_bottom);
                    // On the positive button, 53 only closes the dialog. 55 refreshes the
                    // fragment's connection items, selects the invite tab and fetches featured
                    // friends. 56 sends an SMS invite to the first number, so phoneNums must be
                    // non-empty. Any other type finishes with English classic.
                    switch (createType) {
                    case 53:
                        return;
                    case 55:
                        FTUEV3FriendsListFragment fragment = Words2UXFriendsListActivity.this.friendsListFragment;
                        fragment.refreshConnectionMenuItems(false);
                        fragment.selectInviteTab();
                        fragment.fetchFeaturedFriends();
                        return;
                    case 56:
                        try {
                            Words2Application.getInstance().getUserCenter().inviteSMSContact(Words2UXFriendsListActivity.this, (String) phoneNums.get(0));
                            return;
                        } catch (UserNotFoundException e) {
                            e.printStackTrace();
                            return;
                        }
                    default:
                        Words2UXFriendsListActivity.this.finishWithDefaults(createType, id, emails, phoneNums);
                        return;
                    }
                }
            });
            Dialog dialog = builder.getResult();
            // Only conflict dialogs get a dismiss listener, so dismissing them another way also
            // clears the flag. Other dialogs clear it only through their buttons.
            if (resolveConflict) {
                dialog.setCancelable(true);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialog) {
                        Words2UXFriendsListActivity.this.dialogShowing = false;
                    }
                });
            }
            dialog.show();
            // Set after show(), so the guard at the top blocks re-entry until a button or the
            // dismiss listener clears it.
            this.dialogShowing = true;
        }
    }

    /**
     * The override replaces createType only when it is 17 and the board mode is FAST. For example,
     * with OVERRIDE_CREATE_TYPE 17 a FAST pick returns 17, while a CLASSIC pick returns the
     * original createType. The default -1 never matches.
     */
    private void finishWithResult(int createType, long userId, List<String> emails, List<String> phoneNumbers, String locale, GameBoardMode gameMode) {
        Intent returnIntent = new Intent();
        boolean fastMode = gameMode == GameBoardMode.FAST;
        if (this.overrideCreateType >= 0 && this.overrideCreateType == 17 && fastMode) {
            returnIntent.putExtra("CREATE_GAME_CREATE_TYPE_RESULT", this.overrideCreateType);
        } else {
            returnIntent.putExtra("CREATE_GAME_CREATE_TYPE_RESULT", createType);
        }

        returnIntent.putExtra("CREATE_ID", userId);
        // Null lists become empty ArrayLists, so the receiver always finds both list extras.
        // Non-null lists are copied into ArrayLists, which are Serializable, before being put.
        if (emails != null) {
            returnIntent.putExtra("CREATE_EMAILS", new ArrayList<>(emails));
        } else {
            returnIntent.putExtra("CREATE_EMAILS", new ArrayList<>());
        }
        if (phoneNumbers != null) {
            returnIntent.putExtra("CREATE_NUMBERS", new ArrayList<>(phoneNumbers));
        } else {
            returnIntent.putExtra("CREATE_NUMBERS", new ArrayList<>());
        }
        returnIntent.putExtra("FTUE_V3", this.ftueV3);
        returnIntent.putExtra("GAMEPLAY_LOCALE", locale);
        returnIntent.putExtra("GAME_MODE", gameMode);
        setResult(-1, returnIntent);
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_right);
    }

    /**
     * Used wherever no language was chosen: English on a classic board.
     */
    private void finishWithDefaults(int createType, long userId, List<String> emails, List<String> phoneNumbers) {
        finishWithResult(createType, userId, emails, phoneNumbers, GameLanguage.ENGLISH.toLanguageCode(), GameBoardMode.CLASSIC);
    }

    /**
     * Whatever type, id and lists are passed, this shows the connect dialog as type 55 with id 0
     * and no lists, forwarding only the dialog data. Its positive button therefore refreshes the
     * fragment instead of finishing.
     */
    public final void showConnectDialog(int createType, long userId, List<String> emails, List<String> phoneNumbers, ConfirmationDialogData boardPurchaseHandler, boolean showCancelOption) {
        showCreateGameDialog(55, 0L, null, null, boardPurchaseHandler, false);
    }

    /**
     * Returns null; the friends list fragment comes from the layout and is looked up in onCreate.
     */
    @Override
    protected final Words2UXBaseFragment newFragment() {
        return null;
    }

    /**
     * Only small tablets resize here. Outside FTUE this recomputes the back-touch edge from the
     * panel's current width, and in FTUE it reapplies the height for the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isLargeTablet()) {
            if (!this.ftueV3) {
                edgeTouchX = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - this.friendsLayout.getWidth();
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.friendsListFragment.getView().getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height);
            } else {
                int maxHeight = UIUtils.getDisplayHeight(getWindowManager().getDefaultDisplay());
                this.friendsListFragment.getView().getLayoutParams().height = maxHeight - getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height_padding);
            }
        }
    }

    /**
     * The touch is always passed to the view hierarchy first. A press that starts left of
     * edgeTouchX then also triggers back. With the default edge 0, no touch at x of 0 or more
     * qualifies.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getX() < ((float) edgeTouchX)) {
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Finishes with result code 0, Activity.RESULT_CANCELED, with FTUE_V3 set so the caller can
     * tell a skip from other cancels.
     */
    @Override
    public final void onFTUEv3Skip() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("FTUE_V3", true);
        setResult(0, returnIntent);
        finish();
        overridePendingTransition(0, R.anim.push_out_to_bottom);
    }

    public final boolean isFtueV3() {
        return this.ftueV3;
    }

    /**
     * Opens the tapped user's profile through the base activity's showProfile.
     */
    @Override
    public final void onAvatarClicked(long userId) {
        showProfile(userId);
    }
}
