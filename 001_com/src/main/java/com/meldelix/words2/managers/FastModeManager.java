/*
 * Decides when the Fast Mode upsells may appear, which game languages Fast Mode covers, and how a
 * user's languages match them. It also keeps Fast Mode settings on the device. One injected
 * singleton subscribes to event-bus events and to popup queries. Screen events flip the board,
 * games-list and tablet flags, and those flags steer onQuery. A user-data fetch copies the
 * server's FTUE state into local storage. A popup query runs shouldShowFastModeUpsell, whose
 * counters, timestamps and sticky flags live in a private SharedPreferences file. Every stored key
 * in that file is wiped by onLogout.
 */
package com.meldelix.words2.managers;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2Constants;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.fastmode.ui.FastModeInteractivePrestitialDialog;
import com.meldelix.wwf3.fastmode.ui.FastModeUserCompatibility;
import com.meldelix.words2.localization.ui.LocalizationGridDialog.DialogExperience;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Only one instance should exist: the constructor registers it with the global PopupManager and
 * EventBus and rebuilds the static language list, so a second instance would register again and
 * reset that list.
 */
@Singleton
public class FastModeManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver {
    private static final String LOG_TAG = FastModeManager.class.getSimpleName();
    /**
     * Cached banner height in pixels, where 0 means it has not been read from resources yet.
     */
    private int fastModeAdViewHeight = 0;
    /**
     * Starts from the application's tablet flag, but the games-list events overwrite it, and the
     * prestitial branch of shouldShowFastModeUpsell reads it.
     */
    private boolean isTablet = Words2Application.getInstance().isTablet();
    /**
     * Screen-position flags driven only by the APP_ON/OFF_GAMEBOARD and APP_ON/OFF_GAMESLIST
     * events; onQuery reads isOnGamesList.
     */
    private boolean isOnGameBoard = false, isOnGamesList = false;
    /**
     * Static, but the constructor replaces it with a fresh list, so it holds English plus whatever
     * loadFastModeLanguages appended for the current instance.
     */
    private static ArrayList<GameLanguage> fastModeLanguages;
    /**
     * Guard so the non-English languages are appended to fastModeLanguages at most once, even when
     * EXPERIMENTS_REFRESHED arrives many times.
     */
    private boolean languagesLocalized;
    /**
     * Private preferences file named after this class; it holds the upsell counters and
     * timestamps, the cached qualification flags, the FTUE state, the last game mode and the
     * notification switch.
     */
    private SharedPreferences preferences;

    /**
     * Built lazily on the first popup and then reused, so later shows keep the first Context and
     * listeners.
     */
    FastModeInteractivePrestitialDialog prestitialDialog;
    /**
     * True from the moment the prestitial is shown until one of its three buttons is clicked; it
     * blocks a second show and is reported through isShowingPopup.
     */
    boolean popupShowing;

    /**
     * Held only in memory, so it starts false on each construction and is not persisted.
     */
    private boolean gbDefaultToFastPlay;


    /**
     * Stored in preferences and on the server by constant name (toString and valueOf), so renaming
     * a constant makes stored values fail to parse.
     */
    public enum FAST_MODE_FTUE_STATE {
        NOT_STARTED(0),
        SEEN_GB_FTUE(1),
        SEEN_GB_TOASTER(2),
        FINISHED(3);

        public final int value;

        FAST_MODE_FTUE_STATE(int value) {
            this.value = value;
        }
    }

    /**
     * Registration order matters: the English seed must be in place before loadFastModeLanguages
     * appends the other languages, so English always comes first in the list.
     */
    @Inject
    public FastModeManager() {
        // The key "NewFeatureDialog" must match the key passed back in onQueryComplete so
        // PopupManager can pair this receiver with its answer.
        PopupManager.getInstance().registerPopupQuery("NewFeatureDialog", this);
        preferences = Words2Application.getInstance().getSharedPreferences(FastModeManager.class.getSimpleName(), Context.MODE_PRIVATE);

        // Each listed type is handled in onEventDispatched; a type left off this list never
        // reaches the handler.
        EventBus.getInstance().registerEvent(new Event.Type[]{
                Event.Type.EXPERIMENTS_REFRESHED,
                Event.Type.APP_ON_GAMESLIST,
                Event.Type.APP_OFF_GAMESLIST,
                Event.Type.APP_OFF_GAMEBOARD,
                Event.Type.APP_ON_GAMEBOARD,
                Event.Type.USER_DATA_FETCH_COMPLETED}, this);
        fastModeLanguages = new ArrayList<GameLanguage>();
        languagesLocalized = false;
        // English is always enabled for Fast Mode.
        fastModeLanguages.add(GameLanguage.ENGLISH);
        loadFastModeLanguages();
        gbDefaultToFastPlay = false;
    }

    /**
     * Synchronized because it runs from the constructor and from event dispatch, and the
     * read-check-append-set sequence must not interleave. When localization is on, it appends each
     * entry of Words2Constants.languages except English. The flag then stops repeats, and a later
     * switch of the config to off does not remove anything.
     */
    private synchronized void loadFastModeLanguages() {
        if (!languagesLocalized && Words2Config.isFastModeLocalized()) {
            for (int i = 0; i < Words2Constants.languages.length; i++) {
                if (Words2Constants.languages[i] != GameLanguage.ENGLISH) {
                    fastModeLanguages.add(Words2Constants.languages[i]);
                }
            }
            languagesLocalized = true;
        }
    }

    /**
     * Returns a new copy so callers can narrow it with retainAll without shrinking the shared
     * list.
     */
    public final ArrayList<GameLanguage> getFastModeSupportedLanguagesOnClientForCurrentUser() {
        return new ArrayList<GameLanguage>(fastModeLanguages);
    }

    /**
     * A null user counts as supporting Fast Play; otherwise the user needs at least one
     * server-reported Fast Mode language.
     */
    public boolean doesUserSupportFastPlay(User user) {
        return user == null || user.getSupportedFastModeLanguages().size() > 0;
    }

    /**
     * Intersects the current user's enabled languages with the client's Fast Mode list; a missing
     * user yields false rather than an exception.
     */
    public boolean doesThisUserHaveAFastModeLanguageEnabled() {
        try {
            List<GameLanguage> mergedEnabledFastModeLanguages = Words2Application.getInstance().getUserCenter().getUser().getSupportedEnabledLanguages();
            mergedEnabledFastModeLanguages.retainAll(getFastModeSupportedLanguagesOnClientForCurrentUser());
            return mergedEnabledFastModeLanguages.size() > 0;
        } catch (UserNotFoundException ignored) { }

        return false;
    }

    /**
     * PopupManager callback that shows the interactive prestitial. The popupShowing check stops a
     * second dialog while one is open, and the UI work is posted to the UI thread because this
     * callback may arrive on another thread.
     */
    @Override
    public void onShowPopup(final Context context) {
        if (!popupShowing) {
            if (isCreateGameToolTipUpsell(FastModeUpsellType.PRESTITIAL_UPSELL)) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putInt("FastModePrestitialSeenCount", getPrestitialSeenCount() + 1);
                edit.apply();
            }

            long currentTime = Words2Application.getInstance().getClientServerAdjustedTime();

            if (isCreateGameToolTipUpsell(FastModeUpsellType.PRESTITIAL_UPSELL)) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putLong("FastModePrestitialLastSeenTime", currentTime);
                edit.apply();
            }

            // The listeners are created inside the runnable; because the dialog is cached, only
            // the listeners from the first show are wired to it.
            UIUtils.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    final View.OnClickListener smartMatchListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each button clears popupShowing first, so the next popup query may
                            // show the dialog again whatever else the listener does.
                            popupShowing = false;
                            EventBus.getInstance().dispatchEvent(new Event(Event.Type.FAST_MODE_SMART_MATCH_PRESTITIAL_CLICK));
                            Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction(
                                    "interactive_dialog",
                                    "smart+match",
                                    "clicked",
                                    String.valueOf(getPrestitialSeenCount()));
                        }
                    };
                    final View.OnClickListener challengeFriendListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupShowing = false;
                            EventBus.getInstance().dispatchEvent(new Event(Event.Type.FAST_MODE_CHALLENGE_FRIEND_CLICK));
                            Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction(
                                    "interactive_dialog",
                                    "challenge_friend",
                                    "clicked",
                                    String.valueOf(getPrestitialSeenCount()));
                        }
                    };
                    final View.OnClickListener notNowListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupShowing = false;
                            Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction(
                                    "interactive_dialog",
                                    "not_now",
                                    "clicked",
                                    String.valueOf(getPrestitialSeenCount()));
                        }
                    };

                    // Constructed once per manager; later calls only call show() on the same
                    // instance.
                    if (prestitialDialog == null) {
                        prestitialDialog = new FastModeInteractivePrestitialDialog(context, smartMatchListener, challengeFriendListener, notNowListener);
                    }
                    prestitialDialog.show();
                    // Set after show() on the UI thread, so isShowingPopup can briefly report
                    // false while the runnable is still queued.
                    popupShowing = true;
                    Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction("interactive_dialog", null, "viewed", null);
                }
            });
        }
    }

    /**
     * On the games list or on a tablet the answer is definite and comes from
     * shouldShowFastModeUpsell. Elsewhere it is MAY_WANT_TO_SHOW, which leaves the decision to
     * PopupManager.
     */
    @Override
    public void onQuery(PopupManager.PopupCallback<PopupManager.QueryState> popupCallback) {

        if (isOnGamesList || Words2Application.getInstance().isTablet()) {
            popupCallback.onQueryComplete("NewFeatureDialog", shouldShowFastModeUpsell(FastModeUpsellType.PRESTITIAL_UPSELL) ? PopupManager.QueryState.WANT_TO_SHOW : PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
        } else {
            popupCallback.onQueryComplete("NewFeatureDialog", PopupManager.QueryState.MAY_WANT_TO_SHOW);
        }
    }

    /**
     * True only for CREATE_GAME_TOOL_TIP_UPSELL; many reads and writes of preferences below are
     * gated by this check.
     */
    private static boolean isCreateGameToolTipUpsell(FastModeUpsellType upsellType) {
        return upsellType == FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL;
    }

    /**
     * Converts the cooldown from seconds to milliseconds and compares against the client-server
     * adjusted clock. For example, lastSeenTime 1,000,000 ms with a 60 s cooldown becomes
     * 1,060,000 ms, so it returns true once the adjusted time reaches 1,060,000.
     */
    private static boolean isCooldownElapsed(long lastSeenTime, long cooldownInSecs) {
        return Words2Application.getInstance().getClientServerAdjustedTime() >= lastSeenTime + TimeUnit.MILLISECONDS.convert(cooldownInSecs, TimeUnit.SECONDS);
    }

    /**
     * Lets PopupManager avoid stacking another popup over the prestitial.
     */
    @Override
    public boolean isShowingPopup()	{
        return popupShowing;
    }

    /**
     * Runs an ordered chain of gates, and the first gate that fails records its reason with
     * countFastModeUpsellFailedToShow and leaves the result false. The gates are: supported
     * default language, cooldown, view cap, minimum moves or game-overs, and the Fast Play games
     * cap. Some steps write sticky flags to preferences as a side effect, so calling this can
     * change later answers.
     */
    public boolean shouldShowFastModeUpsell(FastModeUpsellType upsellType) {
        boolean shouldShowFastModeUpsell = false;

        // Label sent with every failed-to-show tracking call, so analytics can tell the two upsell
        // types apart.
        String counterUpsellType;
        switch (upsellType) {
            case PRESTITIAL_UPSELL:
                counterUpsellType = "interactive_dialog";
                break;
            case CREATE_GAME_TOOL_TIP_UPSELL:
                counterUpsellType = "create_game_upsell";
                break;
            default:
                // Something else, not sure what it could be at this point
                return shouldShowFastModeUpsell;
        }

        // Only CREATE_GAME_TOOL_TIP_UPSELL passes beyond this point; any other type returns false
        // here with no tracking call.
        if (!isCreateGameToolTipUpsell(upsellType)) {
            return shouldShowFastModeUpsell;
        }

        // The local user's default language must be one the client supports for Fast Mode;
        // otherwise the upsell is tracked as unsupported and not shown.
        if (getFastModeSupportedLanguagesOnClientForCurrentUser().contains(LocalizationManager.getDefaultLanguageForLocalUser())) {

            switch (upsellType) {
                case PRESTITIAL_UPSELL:
                    if (!isTablet || isOnGameBoard) {
                        return shouldShowFastModeUpsell;
                    }
            }

            long lastSeenTime;
            long cooldownInSecs;
            switch (upsellType) {
                case PRESTITIAL_UPSELL:
                    lastSeenTime = isCreateGameToolTipUpsell(FastModeUpsellType.PRESTITIAL_UPSELL) ? preferences.getLong("FastModePrestitialLastSeenTime", 0) : 0;
                    cooldownInSecs = Words2Config.getFastModePrestitialCoolDownPeriodInSeconds();
                    break;
                case CREATE_GAME_TOOL_TIP_UPSELL:
                    lastSeenTime = isCreateGameToolTipUpsell(FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL) ? preferences.getLong("FastModeToolTipCreateGameUpsellLastSeenTime", 0) : 0;
                    cooldownInSecs = Words2Config.getFastModeGameCreateToolTipCoolDownPeriodInSeconds();
                    break;
                default:
                    // Something went terribly wrong if it puts us in this state.
                    return shouldShowFastModeUpsell;
            }

            // A never-written timestamp reads as 0, so with a real clock the cooldown already
            // counts as elapsed for a first-time view.
            if (!isCooldownElapsed(lastSeenTime, cooldownInSecs)) {
                Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(
                        counterUpsellType,
                        "cooldown_period");

            } else {

                switch (upsellType) {
                    case PRESTITIAL_UPSELL:
                        lastSeenTime = Words2Application.getInstance().getUserCenter().getUserPreferences().getMultiLanguageFTUEViewedTimeStamp();
                        cooldownInSecs = Words2Config.getMultiLanguageFTUECoolDownPeriodInSecondsForFastMode();

                        if (!isCooldownElapsed(lastSeenTime, cooldownInSecs)) {
                            Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(
                                    counterUpsellType,
                                    "fast_mode_loc_seen_recently");
                            return shouldShowFastModeUpsell;
                        }
                }

                int counter = 0;
                int capToCheck = 0;
                switch (upsellType) {
                    case PRESTITIAL_UPSELL:
                        counter = getPrestitialSeenCount();
                        capToCheck = Words2Config.getFastModePrestitialViewCap();
                        break;
                    case CREATE_GAME_TOOL_TIP_UPSELL:
                        counter = getCreateGameToolTipSeenCount();
                        capToCheck = Words2Config.getFastModeGameCreateToolTipViewCap();
                        break;
                    default:
                        // Something went terribly wrong if it puts us in this state.
                        return shouldShowFastModeUpsell;
                }

                // The count is inclusive: with a cap of 3 and a seen count of 3 the upsell is
                // blocked, and it can show only while the count is 0, 1 or 2. The count grows only
                // through incrementCreateGameToolTipSeenCounter.
                if (counter >= capToCheck) {
                    Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(
                            counterUpsellType,
                            "stop_hit_view_cap");

                } else {

                    // The game-over count is recomputed only while the stored flag is false; once
                    // true is written, it stays true until onLogout clears preferences.
                    if (!hasEnoughGameOvers(upsellType)) {
                        int gameOvers;
                        switch (upsellType) {
                            case PRESTITIAL_UPSELL:
                                gameOvers = Words2Config.getFastModePrestitialMinGameOvers();
                                break;
                            case CREATE_GAME_TOOL_TIP_UPSELL:
                                gameOvers = Words2Config.getFastModeGameModeToolTipMinGameOvers();
                                break;
                            default:
                                // Something went terribly wrong if it puts us in this state.
                                return shouldShowFastModeUpsell;
                        }
                        // For example, with a minimum of 5 game-overs, 4 finished games store
                        // false and 5 store true.
                        boolean hasEnoughGameOvers = Words2Application.getInstance().getGameCenter().getNumberOfGameOverGames() >= gameOvers;
                        if (isCreateGameToolTipUpsell(upsellType)) {
                            SharedPreferences.Editor edit = preferences.edit();
                            switch (upsellType) {
                                case PRESTITIAL_UPSELL:
                                    edit.putBoolean("FastModePrestitialEnoughGameOvers", hasEnoughGameOvers);
                                    break;
                                case CREATE_GAME_TOOL_TIP_UPSELL:
                                    edit.putBoolean("FastModeToolTipEnoughGameOvers", hasEnoughGameOvers);
                                    break;
                            }
                            edit.apply();
                        }
                    }

                    // Same sticky caching as the game-over check, but using moves played against
                    // the configured minimum.
                    if (!hasEnoughMoves(upsellType)) {
                        int moves;
                        switch (upsellType) {
                            case PRESTITIAL_UPSELL:
                                moves = Words2Config.getFastModePrestitialMinMoves();
                                break;
                            case CREATE_GAME_TOOL_TIP_UPSELL:
                                moves = Words2Config.getFastModeGameCreateToolTipMinMoves();
                                break;
                            default:
                                // Something went terribly wrong if it puts us in this state.
                                return shouldShowFastModeUpsell;
                        }
                        boolean hasEnoughMoves = Words2Application.getInstance().getGameCenter().getNumberOfMovesPlayed() >= moves;
                        if (isCreateGameToolTipUpsell(upsellType)) {
                            SharedPreferences.Editor edit = preferences.edit();
                            switch (upsellType) {
                                case PRESTITIAL_UPSELL:
                                    edit.putBoolean("FastModePrestitialEnoughMoves", hasEnoughMoves);
                                    break;
                                case CREATE_GAME_TOOL_TIP_UPSELL:
                                    edit.putBoolean("FastModeToolTipEnoughMoves", hasEnoughMoves);
                                    break;
                            }
                            edit.apply();
                        }
                    }

                    // Either threshold is enough: the user is rejected as not qualified only when
                    // both the moves flag and the game-over flag are false.
                    if (!hasEnoughMoves(upsellType) && !hasEnoughGameOvers(upsellType)) {
                        Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(
                                counterUpsellType,
                                "not_qualified");
                    } else {

                        boolean gameHasBeenCreated = false;
                        if (isCreateGameToolTipUpsell(upsellType)) {
                            switch (upsellType) {
                                case PRESTITIAL_UPSELL:
                                    gameHasBeenCreated = preferences.getBoolean("FastModePrestitialGameCreated", false);
                                    break;
                                case CREATE_GAME_TOOL_TIP_UPSELL:
                                    gameHasBeenCreated = preferences.getBoolean("FastModeToolTipGameCreated", false);
                                    break;
                            }
                        }

                        // Once the games cap has been hit, this stored flag blocks the upsell on
                        // every later call without recounting, until preferences are cleared.
                        if (gameHasBeenCreated) {
                            Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(
                                    counterUpsellType,
                                    "stop_created_games_cap");
                        } else {
                            int capToCheckInGamesPlayed;
                            switch (upsellType) {
                                case PRESTITIAL_UPSELL:
                                    capToCheckInGamesPlayed = Words2Config.getFastModePrestitialMaxGames();
                                    break;
                                case CREATE_GAME_TOOL_TIP_UPSELL:
                                    capToCheckInGamesPlayed = Words2Config.getFastModeGameCreateToolTipMaxGames();
                                    break;
                                default:
                                    // Something went terribly wrong if it puts us in this state.
                                    return shouldShowFastModeUpsell;
                            }
                            // Inclusive cap on Fast Play games played; for example, with a cap of
                            // 2, a user with 2 such games is stopped and a user with 1 passes.
                            boolean hasPlayedEnoughGamesToStopShowingDialog = Words2Application.getInstance().getGameCenter().getNumberOfFastPlayGames() >= capToCheckInGamesPlayed;
                            if (isCreateGameToolTipUpsell(upsellType)) {
                                SharedPreferences.Editor edit = preferences.edit();
                                switch (upsellType) {
                                    case PRESTITIAL_UPSELL:
                                        edit.putBoolean("FastModePrestitialGameCreated", hasPlayedEnoughGamesToStopShowingDialog);
                                        break;
                                    case CREATE_GAME_TOOL_TIP_UPSELL:
                                        edit.putBoolean("FastModeToolTipGameCreated", hasPlayedEnoughGamesToStopShowingDialog);
                                        break;
                                }
                                edit.apply();
                            }

                            // Reaching this else is the only path that sets the result to true.
                            if (hasPlayedEnoughGamesToStopShowingDialog) {
                                Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(
                                        counterUpsellType,
                                        "stop_created_games_cap");
                            } else {
                                shouldShowFastModeUpsell = true;
                            }
                        }
                    }
                }
            }
        } else {
            // Reached when the local default language is outside the client's Fast Mode list.
            Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(
                    counterUpsellType,
                    "fast_mode_unsupported_default_language");
        }

        return shouldShowFastModeUpsell;
    }

    /**
     * Reads the cached flag written by shouldShowFastModeUpsell, defaulting to false when it has
     * never been written; it returns false for any type but CREATE_GAME_TOOL_TIP_UPSELL.
     */
    private boolean hasEnoughGameOvers(FastModeUpsellType upsellType) {
        if (!isCreateGameToolTipUpsell(upsellType)) {
            return false;
        }

        String key;
        switch (upsellType) {
            case PRESTITIAL_UPSELL:
                key = "FastModePrestitialEnoughGameOvers";
                break;
            case CREATE_GAME_TOOL_TIP_UPSELL:
                key = "FastModeToolTipEnoughGameOvers";
                break;
            default:
                // should never happen
                return false;
        }

        return preferences.getBoolean(key, false);
    }

    /**
     * Counterpart of hasEnoughGameOvers for the cached moves flag, with the same defaults and type
     * gating.
     */
    private boolean hasEnoughMoves(FastModeUpsellType upsellType) {
        if (!isCreateGameToolTipUpsell(upsellType)) {
            return false;
        }

        String key;
        switch (upsellType) {
            case PRESTITIAL_UPSELL:
                key = "FastModePrestitialEnoughMoves";
                break;
            case CREATE_GAME_TOOL_TIP_UPSELL:
                key = "FastModeToolTipEnoughMoves";
                break;
            default:
                // should never happen
                return false;
        }

        return preferences.getBoolean(key, false);
    }

    final int getPrestitialSeenCount() {
        int prestitialSeenCount = 0;
        if (isCreateGameToolTipUpsell(FastModeUpsellType.PRESTITIAL_UPSELL)) {
            prestitialSeenCount = preferences.getInt("FastModePrestitialSeenCount", 0);
        }
        return prestitialSeenCount;
    }

    /**
     * Read-modify-write through apply(); the caller is expected to invoke this each time the tool
     * tip is shown, because the count feeds the view-cap check in shouldShowFastModeUpsell.
     */
    public void incrementCreateGameToolTipSeenCounter() {
        if (isCreateGameToolTipUpsell(FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL)) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt("FastModeToolTipCreateGameUpsellSeenCount", getCreateGameToolTipSeenCount() + 1);
            edit.apply();
        }
    }

    /**
     * Returns 0 when nothing has been stored, including right after onLogout.
     */
    public int getCreateGameToolTipSeenCount() {
        int createGameToolTipSeenCount = 0;
        if (isCreateGameToolTipUpsell(FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL)) {
            createGameToolTipSeenCount = preferences.getInt("FastModeToolTipCreateGameUpsellSeenCount", 0);
        }
        return createGameToolTipSeenCount;
    }

    /**
     * Must be given a time on the same clock as getClientServerAdjustedTime in milliseconds,
     * because isCooldownElapsed compares it directly with that clock.
     */
    public void setLastTimeSawCreateGameToolTipUpsell(long lastSeenTime) {
        if (isCreateGameToolTipUpsell(FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL)) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong("FastModeToolTipCreateGameUpsellLastSeenTime", lastSeenTime);
            edit.apply();
        }
    }

    /**
     * getDimension returns a float that the cast truncates. If that truncates to 0, the resource
     * is read again on every call, because 0 is also the "not loaded" marker.
     */
    public int getFastModeAdViewHeightInPixels() {
        if (fastModeAdViewHeight == 0) {
            fastModeAdViewHeight = (int) WFApplication.getInstance().getResources().getDimension(R.dimen.fast_play_banner_height);
        }
        return fastModeAdViewHeight;
    }

    /**
     * Defaults to NOT_STARTED when nothing is stored; valueOf throws IllegalArgumentException for
     * a stored string that matches no constant.
     */
    public FAST_MODE_FTUE_STATE getFtueState() {
        String ftueStateStr = preferences.getString("fast_mode_ftue_complete", FAST_MODE_FTUE_STATE.NOT_STARTED.toString());

        return FAST_MODE_FTUE_STATE.valueOf(ftueStateStr);
    }

    /**
     * Always writes the state locally. With syncToServer true it also pushes the same key to the
     * user's server data on a background thread, with no callback, so a server failure is not
     * reported here.
     */
    public void setFtueState(FAST_MODE_FTUE_STATE ftueState, boolean syncToServer) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("fast_mode_ftue_complete", ftueState.toString());
        edit.apply();

        if (syncToServer) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("fast_mode_ftue_complete", ftueState.toString());
            Words2Application.getInstance().getUserCenter().setUserData(map, null, ThreadMode.BackgroundThread);
        }
    }

    public GameBoardMode getLastGameMode() {
        return GameBoardMode.values()[preferences.getInt("LastGameMode", GameBoardMode.CLASSIC.value) + 1];
    }

    /**
     * Persisted immediately with apply(); read back by areFastModeNotificationsEnabled.
     */
    public void setFastModeNotificationsEnabled(boolean enabled) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("FastPlayNotificationsEnabled", enabled);
        edit.apply();
    }

    /**
     * Because the default is true, clearing preferences in onLogout turns notifications back on.
     */
    public boolean areFastModeNotificationsEnabled() {
        // return true unless explicitly turned off
        return preferences.getBoolean("FastPlayNotificationsEnabled", true);
    }

    /**
     * Stores the enum's int value, not its name.
     */
    public void setLastGameMode(GameBoardMode newMode) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("LastGameMode", newMode.value);
        edit.apply();
    }

    /**
     * Reacts to the event types registered in the constructor; any other type falls through the
     * switch with no effect.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case USER_DATA_FETCH_COMPLETED:
                try {
                    // The server value is cast to String and parsed by name; a missing key is
                    // treated as NOT_STARTED.
                    String ftueStateStr = (String) Words2Application.getInstance().getUserCenter().getUserData().get("fast_mode_ftue_complete");

                    if (ftueStateStr == null) {
                        ftueStateStr = FAST_MODE_FTUE_STATE.NOT_STARTED.toString();
                    }

                    FAST_MODE_FTUE_STATE ftueState = FAST_MODE_FTUE_STATE.valueOf(ftueStateStr);
                    // Passes false so the value just read from the server is saved locally without
                    // being written back to the server.
                    setFtueState(ftueState, false);
                } catch (UserNotFoundException e) {
                    // Failures are reported through caughtException and not rethrown, so the local
                    // FTUE state keeps its previous value.
                    Words2Application.getInstance().caughtException(new FastModeException("Failed to find current user on USER_DATA_FETCH_COMPLETE event: " + e.getMessage()));
                } catch (IllegalArgumentException e) {
                    Words2Application.getInstance().caughtException(new FastModeException("Failed to parse FastModeFtueState on server: " + e.getMessage()));
                }
                break;
            case APP_OFF_GAMESLIST:
                isTablet = false;
                isOnGamesList = true;
                break;
            case APP_ON_GAMESLIST:
                isTablet = true;
                isOnGamesList = true;
                break;
            case APP_ON_GAMEBOARD:
                isOnGameBoard = true;
                break;
            case APP_OFF_GAMEBOARD:
                isOnGameBoard = false;
                break;
            case EXPERIMENTS_REFRESHED:
                // Experiments may have switched Fast Mode localization on, so the languages are
                // loaded again; the languagesLocalized guard stops duplicates.
                loadFastModeLanguages();
                break;
        }
    }

    /**
     * Clears every key in this manager's preferences: counters, timestamps, sticky qualification
     * flags, FTUE state, last game mode and the notification switch. In-memory fields such as
     * popupShowing and the language list are left as they are.
     */
    public void onLogout() {
        SharedPreferences.Editor prefEditor = preferences.edit();
        prefEditor.clear();
        prefEditor.apply();
    }

    /**
     * Works on a copy of the client list. A null user gets the full client list; otherwise the
     * result keeps only languages that are both Fast Mode languages for that user and enabled for
     * that user.
     */
    public ArrayList<GameLanguage> getDeviceEnabledFastModeSupportedLanguages(User user) {
        ArrayList<GameLanguage> fastModeEnabledLanguages = getFastModeSupportedLanguagesOnClientForCurrentUser();

        if (user != null) {
            fastModeEnabledLanguages.retainAll(user.getSupportedFastModeLanguages());
            fastModeEnabledLanguages.retainAll(user.getSupportedEnabledLanguages());
        }

        return fastModeEnabledLanguages;
    }

    /**
     * Selects which set of counters, timestamps and config values shouldShowFastModeUpsell uses.
     */
    public enum FastModeUpsellType {
        PRESTITIAL_UPSELL,
        CREATE_GAME_TOOL_TIP_UPSELL
    }

    /**
     * Wraps a message so failures in the FTUE sync can be passed to the application's
     * caughtException reporting.
     */
    public static class FastModeException extends Exception {
        public FastModeException(String message) {
            super(message);
        }
    }

    /**
     * Builds a cancelable single-action dialog showing the unsupported body text under the given
     * title; the impression is tracked only when a user is supplied.
     */
    private Dialog createUnsupportedDialog(User user,
                                           Context context,
                                           DialogInterface.OnDismissListener onDismissListener,
                                           String title) {
        if (user != null) {
            Words2ZTrackHelper.getInstance().countFastModeNotSupportedShown(Long.toString(user.getUserId()));
        }
        // Both buttons share this listener and only dismiss, so any follow-up action must come
        // from the onDismissListener.
        ConfirmationDialogBuilder.DialogClickListener closeListener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        };

        BasicConfirmationDialogData data = new BasicConfirmationDialogData(context, title, null,
                0,
                context.getString(R.string.fast_mode_unsupported_body),
                context.getString(R.string.fast_mode_unsupported_close),
                null);

        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(data);
        builder.setPositiveListener(closeListener);
        builder.setNegativeListener(closeListener);

        Dialog result = builder.getResult();
        // Cancelable, so the back button also dismisses it and fires the same dismiss listener.
        result.setCancelable(true);

        if (onDismissListener != null) {
            result.setOnDismissListener(onDismissListener);
        }

        return result;
    }

    /**
     * The result starts as FAST_MODE_COMPATIBLE and stays so for CREATE_GAME_SOLO, or when the
     * user is null outside SMART_MATCH. SMART_MATCH checks only the local device's enabled
     * languages against the client list.
     */
    public FastModeUserCompatibility getFastModeComptability(User user, DialogExperience experience) {
        FastModeUserCompatibility userCompat = FastModeUserCompatibility.FAST_MODE_COMPATIBLE;
        if (experience == DialogExperience.SMART_MATCH) {
            ArrayList<GameLanguage> enabledLanguages = LocalizationManager.getEnabledLanguagesForLocalUser();
            enabledLanguages.retainAll(getFastModeSupportedLanguagesOnClientForCurrentUser());

            userCompat = enabledLanguages.isEmpty() ? FastModeUserCompatibility.FAST_MODE_INCOMPATIBLE
                    :FastModeUserCompatibility.FAST_MODE_COMPATIBLE;
        } else if (experience != DialogExperience.CREATE_GAME_SOLO && user != null) {
            // From here the user is known to be non-null. A user with no Fast Mode languages gets
            // FAST_MODE_DOES_NOT_SUPPORT; the others are narrowed step by step below.
            if (doesUserSupportFastPlay(user)) {
                ArrayList<GameLanguage> userSupportedLanguages = user.getSupportedFastModeLanguages();
                // Computed before the retainAll calls below, so it reflects the size of the user's
                // full Fast Mode language list rather than the narrowed one.
                boolean userCanNotUpgrade = userSupportedLanguages.size() <= Words2Constants.languages.length;
                // Keeps only the user's Fast Mode languages that the user also has enabled; if
                // none remain, the result is FAST_MODE_INCOMPATIBLE.
                userSupportedLanguages.retainAll(user.getSupportedEnabledLanguages());
                if (userSupportedLanguages.size() > 0) {
                    userSupportedLanguages.retainAll(getFastModeSupportedLanguagesOnClientForCurrentUser());
                    // A language left after also matching the client list means compatible;
                    // otherwise userCanNotUpgrade chooses between INCOMPATIBLE and
                    // SUGGEST_UPGRADE.
                    userCompat = userSupportedLanguages.size() > 0 ? FastModeUserCompatibility.FAST_MODE_COMPATIBLE
                            : (userCanNotUpgrade ? FastModeUserCompatibility.FAST_MODE_INCOMPATIBLE
                            : FastModeUserCompatibility.FAST_MODE_SUGGEST_UPGRADE);
                } else {
                    userCompat = FastModeUserCompatibility.FAST_MODE_INCOMPATIBLE;
                }
            } else {
                userCompat = FastModeUserCompatibility.FAST_MODE_DOES_NOT_SUPPORT;
            }
        }

        return userCompat;
    }

    /**
     * @param user - the user that is doing the rematch, this is used to compute language compatibility
     * @param language - the language that the game is currently in
     * @param ignoreBlockedUser - true to ignore users not supporting the fast mode language
     */
    public boolean isValidFastModeRematch(User user, GameLanguage language, boolean ignoreBlockedUser) {

        // English is rematchable whenever the user check passes. Any other language also needs
        // Fast Mode localization turned on and the language present in the client list.
        boolean rematchable = false;

        // With ignoreBlockedUser true the user's own support is not checked, and user is never
        // dereferenced in this method.
        if (doesUserSupportFastPlay(user) || ignoreBlockedUser) {
            if (language == GameLanguage.ENGLISH) {
                rematchable = true;
            } else {
                ArrayList<GameLanguage> compatLanguages = getFastModeSupportedLanguagesOnClientForCurrentUser();

                // With ignoreBlockedUser false and a non-English language, user is dereferenced
                // here, so it must be non-null on that path.
                if (!ignoreBlockedUser) {
                    compatLanguages.retainAll(user.getSupportedFastModeLanguages());
                }

                // Checks the live config as well as the list, because the list keeps its appended
                // languages even if localization is later switched off.
                if (Words2Config.isFastModeLocalized() && compatLanguages.contains(language)) {
                    rematchable = true;
                }
            }
        }

        return rematchable;
    }

    /**
     * Maps a compatibility value to the dialog to show; the caller must handle null, which comes
     * back for FAST_MODE_COMPATIBLE.
     */
    public Dialog createAppropriateFastPlayCompatabilityDialog(User user,
                                                                Context context,
                                                                DialogInterface.OnDismissListener onDismissListener,
                                                                FastModeUserCompatibility userCompatibility) {

        Dialog dialog = null;

        switch (userCompatibility) {
            // No dialog is needed when the user is compatible, so the result stays null.
            case FAST_MODE_COMPATIBLE:
                break;
            case FAST_MODE_DOES_NOT_SUPPORT:
                dialog = createUnsupportedDialog(user, context, onDismissListener,
                        context.getString(R.string.fast_mode_unsupported_title));
                break;
            case FAST_MODE_INCOMPATIBLE:
                dialog = createUnsupportedDialog(user, context, onDismissListener,
                        context.getString(R.string.fast_mode_incompatible_title));
                break;
            case FAST_MODE_SUGGEST_UPGRADE:
                // Dereferences user for its id, so user must be non-null when the compatibility is
                // FAST_MODE_SUGGEST_UPGRADE.
                dialog = LocalizationManager.getSuggestLanguageUpgradeResult(context, null, true, user.getUserId());
                break;
        }

        return dialog;
    }

    /**
     * Reflects only what setGBDefaultToFastPlay set during this process; nothing here restores it
     * from storage.
     */
    public boolean isGBFTUEDefaultToFastPlayOn() {
	    return gbDefaultToFastPlay;
    }

    /**
     * Not written to preferences, so the value is lost when the singleton is rebuilt.
     */
    public void setGBDefaultToFastPlay(boolean value) {
	    gbDefaultToFastPlay = value;
    }

    /**
     * Requires the current user to have at least one enabled language that the client supports for
     * Fast Mode, and is always false for the FTUE experience.
     */
    public boolean canShowFastModeOnDialog(DialogExperience experience) {
		return doesThisUserHaveAFastModeLanguageEnabled() && experience != DialogExperience.FTUE;
    }
}
