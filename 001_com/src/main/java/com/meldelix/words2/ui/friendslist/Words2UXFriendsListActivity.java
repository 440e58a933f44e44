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

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.AnalyticsTracker;
import com.meldelix.wwf2.free.AppEvent;
import com.meldelix.wwf2.free.AppEventListener;
import com.meldelix.wwf2.free.AppEventType;
import com.meldelix.wwf2.free.BaseCreateGameActivity;
import com.meldelix.wwf2.free.BaseFragment;
import com.meldelix.wwf2.free.CreateGameConfig;
import com.meldelix.wwf2.free.CreateGameDialogBuilder;
import com.meldelix.wwf2.free.CreateGameHost;
import com.meldelix.wwf2.free.CreateGameTask;
import com.meldelix.wwf2.free.DialogClickListener;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf2.free.FriendsListListener;
import com.meldelix.wwf2.free.FriendsListSection;
import com.meldelix.wwf2.free.GameException;
import com.meldelix.wwf2.free.GameplayEntryPoint;
import com.meldelix.wwf2.free.GameplaySelector;
import com.meldelix.wwf2.free.LanguageSelectedEvent;
import com.meldelix.wwf2.free.LanguageUtils;
import com.meldelix.wwf2.free.NamedCreateGameTask;
import com.meldelix.wwf2.free.Promo;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.TrackingContext;
import com.meldelix.wwf2.free.UserCreateGameTask;
import com.meldelix.wwf2.free.UserSettings;
import com.meldelix.wwf2.free.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class Words2UXFriendsListActivity extends BaseCreateGameActivity implements AppEventListener, FriendsListListener, CreateGameHost {
    private static final String TAG = Words2UXFriendsListActivity.class.getSimpleName();
    protected boolean dialogShowing;
    FriendsListFragment friendsListFragment;
    View friendsLayout;
    // touches left of this x position (outside the friends panel on tablets) act as back
    static int edgeTouchX = 0;
    private int overrideCreateType;
    private TextView skipButton;
    private boolean ztrackAuth = false;
    private boolean ftueV3 = false;
    private boolean defaultFastMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All launch options come from intent extras. When an extra is missing, the default is
        // false, or -1 for the override type, which means no override.
        this.ztrackAuth = getIntent().getBooleanExtra("ZTRACK_AUTH", false);
        this.ftueV3 = getIntent().getBooleanExtra("FTUE_V3", false);
        this.defaultFastMode = getIntent().getBooleanExtra("DEFAULT_FAST_MODE", false);
        this.overrideCreateType = getIntent().getIntExtra("OVERRIDE_CREATE_TYPE", -1);

        if (this.ftueV3) {
            if (Words2Application.getInstance().isTablet) { // no background dimming on tablets
                getWindow().getAttributes().dimAmount = 0.0f;
            }
            setContentView(R.layout.activity_ftue_v3);
        } else {
            setContentView(R.layout.activity_create_game);
        }
        this.friendsListFragment = (FriendsListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The layouts are assumed to contain R.id.fragment as a FriendsListFragment. Otherwise
        // this line throws.
        this.friendsListFragment.listener = this;

        this.skipButton = (TextView) findViewById(R.id.textview_small_tablet_ftue_skip);
        if (null != this.skipButton) {
            try {
                if (Words2Application.getInstance().isLargeTablet) {
                    this.skipButton.setVisibility(View.GONE);
                } else {
                    this.skipButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            AnalyticsTracker.getInstance();
                            AnalyticsTracker.trackFtueEvent("skip", "clicked", null, null, null, null);
                            Words2UXFriendsListActivity.this.skipFtue();
                        }
                    });
                }
            } catch (Resources.NotFoundException e) {
            }
        }

        if (Words2Application.getInstance().isTablet) {
            if (!this.ftueV3) {
                this.friendsLayout = findViewById(R.id.layout_friends);
                this.friendsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        // Everything left of the friends panel is treated as outside. With a 1280
                        // px display and an 800 px panel, edgeTouchX is 480. The listener removes
                        // itself after the first layout pass, because the panel width is only
                        // known once layout has run.
                        Words2UXFriendsListActivity.edgeTouchX = (ViewUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - Words2UXFriendsListActivity.this.friendsLayout.getWidth());
                        ViewUtils.removeOnGlobalLayoutListener(Words2UXFriendsListActivity.this.friendsLayout.getViewTreeObserver(), this);
                    }
                });
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In FTUE on tablets, the list height is fixed in portrait and fills the display
                // minus padding in landscape. onConfigurationChanged repeats this on rotation.
                this.friendsListFragment.getView().getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height);
            } else {
                int maxHeight = ViewUtils.getDisplayHeight(getWindowManager().getDefaultDisplay());
                this.friendsListFragment.getView().getLayoutParams().height = maxHeight - getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height_padding);
            }
        }
    }

    @Override
    public final boolean isZtrackAuth() {
        return this.ztrackAuth;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        // These request codes are routed to FacebookManager. Any other code is ignored.
        case 32665:
        case 64206:
            FacebookManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
            return;
        default:
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // Outside FTUE, the fragment gets the back press first. The activity closes only when the
        // fragment did not consume it.
        if (!this.ftueV3) {
            if (this.friendsListFragment != null && !this.friendsListFragment.handleBackPressed()) {
                super.onBackPressed();
                if (this.ztrackAuth) {
                    AnalyticsTracker.getInstance().trackEvent(false, "6_sc_human_match_friend_list", "clicked_back", null);
                }
                overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
            }
        } else {
            AnalyticsTracker.getInstance();
            AnalyticsTracker.trackFtueEvent("android_back", "clicked", null, null, null, null);

            if (this.friendsListFragment != null && !this.friendsListFragment.handleBackPressed()) {
                // In FTUE, back sends the task to the background instead of finishing. This way no
                // result is delivered and the flow stays resumable.
                moveTaskToBack(true);
            }
        }
    }

    @Override
    public final void completeFtue(boolean hasFriends) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("CREATE_GAME_CREATE_TYPE_RESULT", 15);
        returnIntent.putExtra("CREATE_ID", 1L);
        returnIntent.putExtra("CREATE_EMAILS", new ArrayList());
        returnIntent.putExtra("CREATE_NUMBERS", new ArrayList());
        returnIntent.putExtra("GAMEPLAY_LOCALE", LanguageUtils.getDefaultLocaleCode());
        returnIntent.putExtra("FTUE_V3", this.ftueV3);
        returnIntent.putExtra("HAS_FRIENDS", hasFriends);
        // -1 is Activity.RESULT_OK. Create type 15 and id 1 are returned as fixed values for the
        // FTUE completion path.
        setResult(-1, returnIntent);
        finish();
        overridePendingTransition(0, R.anim.push_out_to_bottom);

    }

    @Override
    public final void onUserSelected(User user, CreateGameConfig createGameTaskConfig, boolean isNewUsername, boolean needsCreation, long id) {
        // 5 marks a newly entered username and 4 an existing one. When a User is given, its id
        // replaces the id passed in.
        int createType = isNewUsername ? 5 : 4;
        if (user != null) {
            id = user.getUserId();
        }
        // A creation task goes through the promo and gameplay selector before a result is
        // returned. The FTUE path returns at once with the default language and classic mode.
        if (needsCreation) {
            UserCreateGameTask createTask = new UserCreateGameTask(this, id, createType);
            createTask.setConfig(createGameTaskConfig);
            startGameCreation(createTask.createType, id, null, null, createTask, true, user, this.defaultFastMode);
        } else if (this.ftueV3) {
            AnalyticsTracker.getInstance();
            AnalyticsTracker.trackFtueEvent("opponent_cell", "clicked", "search_result", isNewUsername ? "new_username" : "past_opponents", String.valueOf(id), String.valueOf(Words2Application.getInstance().getUserCenter().getGamesPlayedWith(id)));
            finishWithResult(createType, id, null, null, LanguageUtils.getDefaultLanguage().toLanguageCode(), Game.GameBoardMode.CLASSIC);
        } else {
            finishWithDefaults(createType, id, null, null);
        }
    }

    @Override
    public final void onFacebookUserSelected(long userId, CreateGameConfig createGameTaskConfig, boolean resolveConflict, User featuredUser) {
        if (resolveConflict) {
            UserCreateGameTask createTask = new UserCreateGameTask(this, userId, 10);
            createTask.setConfig(createGameTaskConfig);
            startGameCreation(createTask.createType, userId, null, null, createTask, true, featuredUser, this.defaultFastMode);
        } else if (this.ftueV3) {
            AnalyticsTracker.getInstance();
            AnalyticsTracker.trackFtueEvent("opponent_cell", "clicked", "search_result", "facebook", String.valueOf(userId), String.valueOf(Words2Application.getInstance().getUserCenter().getGamesPlayedWith(userId)));
            finishWithResult(10, userId, null, null, LanguageUtils.getDefaultLanguage().toLanguageCode(), Game.GameBoardMode.CLASSIC);
        } else {
            finishWithDefaults(10, userId, null, null);
        }
    }

    @Override
    public final void onSectionUserSelected(long userid, CreateGameConfig createGameTaskConfig, FriendsListSection sectionType, boolean resolveConflict) {
        int createType;

        // Each list section maps to its own create type, with 3 for any other section. The
        // Facebook variant below uses 13, 11, 12 and 9.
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
            UserCreateGameTask createTask = new UserCreateGameTask(this, userid, createType);
            createTask.setConfig(createGameTaskConfig);
            // No prefetched user is passed here, so startGameCreation looks up the user by id.
            startGameCreation(createTask.createType, createTask.userId, null, null, createTask, true, null, this.defaultFastMode);
            return;
        }
        if (this.ftueV3) {
            AnalyticsTracker.getInstance();
            AnalyticsTracker.trackFtueEvent("opponent_cell", "clicked", "default_sort", "past_opponents", String.valueOf(userid), String.valueOf(Words2Application.getInstance().getUserCenter().getGamesPlayedWith(userid)));
            finishWithResult(createType, userid, null, null, LanguageUtils.getDefaultLanguage().toLanguageCode(), Game.GameBoardMode.CLASSIC);
        } else {
            finishWithDefaults(createType, userid, null, null);
        }
    }

    @Override
    public final void onSectionFacebookUserSelected(long userId, String name, CreateGameConfig createGameTaskConfig, FriendsListSection sectionType, boolean resolveConflict, User featuredUser) {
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
            // The task is built from the name, not the id. The id is still passed to
            // startGameCreation for the user lookup and the result.
            NamedCreateGameTask createTask = new NamedCreateGameTask(this, name);
            createTask.setConfig(createGameTaskConfig);
            startGameCreation(createType, userId, null, null, createTask, true, featuredUser, this.defaultFastMode);
            return;
        }
        if (this.ftueV3) {
            AnalyticsTracker.getInstance();
            AnalyticsTracker.trackFtueEvent("opponent_cell", "clicked", "default_sort", "facebook", String.valueOf(userId), String.valueOf(Words2Application.getInstance().getUserCenter().getGamesPlayedWith(userId)));
            finishWithResult(createType, userId, null, null, LanguageUtils.getDefaultLanguage().toLanguageCode(), Game.GameBoardMode.CLASSIC);
        } else {
            finishWithDefaults(createType, userId, null, null);
        }

    }

    protected final void startGameCreation(final int createType, final long userId, final List<String> emails, final List<String> phoneNumbers, final CreateGameTask boardPurchaseHandler, final boolean showCancelOption, final User opponent, final boolean showPromo) {
        Promo promoModel;
        Dialog promoDialog;
        if (showPromo) {
            final User user = resolveUser(userId, opponent);
            if (user != null) {
                promoModel = Words2Application.getInstance().getPromoManager().getPromo(user, GameplayEntryPoint.CREATE_GAME);
                promoDialog = Words2Application.getInstance().getPromoManager().createPromoDialog(user,
                        this,
                        new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Re-enters with the resolved user and showPromo false. This way
                                // the user is not fetched a second time and the promo dialog
                                // cannot reopen in a loop.
                                Words2UXFriendsListActivity.this.startGameCreation(createType, userId, emails, phoneNumbers,
                                        boardPurchaseHandler, showCancelOption, user, false);
                                dialog.dismiss();
                            }
                        }, promoModel);
                if (promoDialog != null) {
                    AnalyticsTracker.getInstance();
                    AnalyticsTracker.trackPromoShown(promoModel);
                    promoDialog.show();
                    return;
                }
            }
        }

        // This point is reached when promos are off, when no user could be resolved, or when the
        // promo manager returned no dialog. After a promo is dismissed it is reached again with
        // showPromo false, so the promo is shown at most once per selection.
        final User user = resolveUser(userId, opponent);

        // dialogShowing blocks the selector while the create-game dialog is open, which prevents
        // stacked dialogs.
        if (user != null && !this.dialogShowing) {
            User optimizedUser = resolveUser(userId, user);

            if (optimizedUser != null) {
                GameplaySelector gameplaySelector = new GameplaySelector();
                // createType and userId are registered as event parameters, and null fills the
                // emails and phone slots. onEventWithParams reads them back by position, 0 to 3,
                // so the order here must match that.
                EventBus.getInstance().register(AppEventType.LOC_LANGUAGE_SELECTED, this, createType, userId, null, null);
                // Registering for DIALOG_DISMISSED lets both listeners be removed if the selector
                // closes without a language pick. Without it the activity would stay subscribed.
                EventBus.getInstance().register(AppEventType.DIALOG_DISMISSED, this);
                gameplaySelector.show(this, GameplayEntryPoint.CREATE_GAME, optimizedUser, TrackingContext.Versus_CreateGame, this.defaultFastMode);
            }
        }
    }

    /**
     * The prefetched user wins over a lookup. When the lookup fails, the exception goes to the
     * application handler and null is returned, which callers treat as "do nothing".
     */
    private static User resolveUser(long opponentId, User prefetchedUser) {
        User opponent = null;
        if (prefetchedUser == null) {
            try {
                opponent = Words2Application.getInstance().getUserCenter().getUser(opponentId);
            } catch (GameException e) {
                Words2Application.getInstance().handleException(e);
            }
        } else {
            opponent = prefetchedUser;
        }
        return opponent;
    }

    @Override
    public void onEventDispatched(AppEvent eventType) {
        switch (eventType.getType()) {
        case DIALOG_DISMISSED:
            EventBus.getInstance().unregister(AppEventType.LOC_LANGUAGE_SELECTED, this);
            EventBus.getInstance().unregister(AppEventType.DIALOG_DISMISSED, this);
            break;
        }
    }

    @Override
    public final void onEventWithParams(AppEvent eventType, Object[] params) {
        if (!(eventType instanceof LanguageSelectedEvent)) {
            return;
        }
        LanguageSelectedEvent event = (LanguageSelectedEvent) eventType;

        switch (event.getType()) {
        case LOC_LANGUAGE_SELECTED:
            // Unregistered before finishing so a second language event cannot produce a second
            // result. The DIALOG_DISMISSED registration is left for onEventDispatched to clear.
            EventBus.getInstance().unregister(AppEventType.LOC_LANGUAGE_SELECTED, this);

            // These casts assume the positional layout registered in startGameCreation: an
            // Integer, a Long and two lists, any of which may be null.
            int createType = (int) params[0];
            long userId = (long) params[1];
            List<String> emails = (List<String>) params[2];
            List<String> phoneNum = (List<String>) params[3];
            overridePendingTransition(0, R.anim.push_out_to_bottom);
            finishWithResult(createType, userId, emails, phoneNum, LanguageUtils.getLocaleCode(event.language), event.gameMode);
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    protected final void showCreateGameDialog(final int createType, final long id, final List<String> emails, final List<String> phoneNums, final CreateGameTask createGameTask, boolean resolveConflict) {
        if (!this.dialogShowing) {
            CreateGameDialogBuilder builder = new CreateGameDialogBuilder();
            builder.setTask(createGameTask);
            builder.setCancelListener(new DialogClickListener() {
                @Override
                public final void onClick(View v) {
                    if (createGameTask.getCallback() != null) {
                        createGameTask.getCallback().onCancel();
                    }
                    // The cancel path dismisses before clearing the flag. The confirm path below
                    // does the reverse. Either way the flag ends up false.
                    super.dialog.dismiss();
                    Words2UXFriendsListActivity.this.dialogShowing = false;
                }
            });
            builder.setConfirmListener(new DialogClickListener() {
                @Override
                public final void onClick(View v) {
                    if (createGameTask.getCallback() != null) {
                        createGameTask.getCallback().onConfirm();
                    }
                    Words2UXFriendsListActivity.this.dialogShowing = false;
                    super.dialog.dismiss();
                    Words2UXFriendsListActivity.this.overridePendingTransition(0, R.anim.push_out_to_bottom);
                    // 53 only closes the dialog. 55 is the connect flow started from
                    // showConnectDialog and stays on this screen. 56 sends an invite to the first
                    // phone number and needs a non-empty phoneNums. Any other type finishes the
                    // activity with English and classic mode.
                    switch (createType) {
                    case 53:
                        return;
                    case 55:
                        FriendsListFragment fragment = Words2UXFriendsListActivity.this.friendsListFragment;
                        Words2Application.getInstance().getUserCenter().connectState = 1;
                        Words2Application.getInstance().getUserCenter();
                        UserSettings.getInstance().setConnectPending(true);
                        fragment.updateConnectionHeaders(false);
                        fragment.selectInviteTab();
                        fragment.reloadFriends();
                        return;
                    case 56:
                        try {
                            Words2Application.getInstance().getUserCenter().sendInvite(Words2UXFriendsListActivity.this, (String) phoneNums.get(0));
                            return;
                        } catch (GameException e) {
                            e.printStackTrace();
                            return;
                        }
                    default:
                        Words2UXFriendsListActivity.this.finishWithDefaults(createType, id, emails, phoneNums);
                        return;
                    }
                }
            });
            Dialog dialog = builder.build();
            // Only conflict dialogs are cancelable and reset the flag on dismiss. Other dialogs
            // clear it only through the two buttons.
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
            // Set after show(). If show() throws, the flag stays false and another dialog can
            // still open.
            this.dialogShowing = true;
        }
    }

    private void finishWithResult(int createType, long userId, List<String> emails, List<String> phoneNumbers, String locale, Game.GameBoardMode gameMode) {
        Intent returnIntent = new Intent();
        boolean fastMode = gameMode == Game.GameBoardMode.FAST;
        // The override only applies when it is exactly 17 and the chosen mode is FAST. The extra
        // ">= 0" test is implied by "== 17". In every other case the caller's createType is
        // returned.
        if (this.overrideCreateType >= 0 && this.overrideCreateType == 17 && fastMode) {
            returnIntent.putExtra("CREATE_GAME_CREATE_TYPE_RESULT", this.overrideCreateType);
        } else {
            returnIntent.putExtra("CREATE_GAME_CREATE_TYPE_RESULT", createType);
        }

        returnIntent.putExtra("CREATE_ID", userId);
        // Null lists become empty ArrayLists, so the receiver always gets a non-null list under
        // both keys.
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

    private void finishWithDefaults(int createType, long userId, List<String> emails, List<String> phoneNumbers) {
        finishWithResult(createType, userId, emails, phoneNumbers, Game.GameLanguage.ENGLISH.toLanguageCode(), Game.GameBoardMode.CLASSIC);
    }

    @Override
    public final void showConnectDialog(int createType, long userId, List<String> emails, List<String> phoneNumbers, CreateGameTask boardPurchaseHandler, boolean showCancelOption) {
        // All arguments except the task are ignored. The dialog always uses type 55 with no user,
        // so the confirm handler takes the connect branch.
        showCreateGameDialog(55, 0L, null, null, boardPurchaseHandler, false);
    }

    @Override
    protected final BaseFragment getContentFragment() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Words2Application.getInstance().isTablet && !Words2Application.getInstance().isLargeTablet) {
            if (!this.ftueV3) {
                // Recomputed on rotation because the display width changes. It reads the panel's
                // current width, which may not yet reflect the new configuration. Large tablets
                // skip this, so their edgeTouchX keeps the value from onCreate.
                edgeTouchX = ViewUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - this.friendsLayout.getWidth();
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.friendsListFragment.getView().getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height);
            } else {
                int maxHeight = ViewUtils.getDisplayHeight(getWindowManager().getDefaultDisplay());
                this.friendsListFragment.getView().getLayoutParams().height = maxHeight - getResources().getDimensionPixelSize(R.dimen.tablet_ftue_height_padding);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The result of the normal dispatch is discarded. This method returns false unless the
        // edge tap is handled.
        super.dispatchTouchEvent(event);

        // Only a touch-down left of edgeTouchX counts as back. The event is still dispatched to
        // the views first, so a view there also sees the press. With edgeTouchX at 0 no x is
        // smaller, so this never fires on phones or in the tablet FTUE layout.
        if (event.getAction() == 0 && event.getX() < ((float) edgeTouchX)) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public final void skipFtue() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("FTUE_V3", true);
        // 0 is Activity.RESULT_CANCELED. FTUE_V3 is always true here, whatever the launch extra
        // said.
        setResult(0, returnIntent);
        finish();
        overridePendingTransition(0, R.anim.push_out_to_bottom);
    }

    @Override
    public final boolean isFtueV3() {
        return this.ftueV3;
    }

    @Override
    public final void onCreateGameRequested(long userId) {
        createGameWithUser(-1L, userId);
    }

    @Override
    public final void onConnectionStateChanged(boolean connecting, int type) {
        Words2Application.getInstance().getConnectionManager().update(this, connecting, type);
    }
}
