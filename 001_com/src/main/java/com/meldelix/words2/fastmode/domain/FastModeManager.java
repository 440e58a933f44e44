/*
 * Tracks which game languages this client offers for fast mode and decides whether fast-mode
 * upsells may appear. It keeps fast-mode flags, counters, timestamps and the first-time-experience
 * state in a private SharedPreferences file. The singleton registers with PopupManager under
 * "NewFeatureDialog" and with the EventBus for screen and user-data events; those events set the
 * screen flags that onQuery and shouldShowFastModeUpsell read. shouldShowFastModeUpsell runs a
 * chain of gates (client language, cooldowns, view cap, game-over and move thresholds, fast-play
 * game cap), caches threshold results in preferences and logs each refusal with a reason.
 * Compatibility helpers intersect the client language list with a user's fast-mode and enabled
 * languages to choose which dialog to build.
 */
package com.meldelix.words2.fastmode.domain;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2Constants;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.fastmode.ui.FastModeInteractivePrestitialDialog;
import com.meldelix.wwf3.fastmode.ui.FastModeUserCompatibility;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FastModeManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver {
    private static final String TAG = "FastModeManager";
    /**
     * Static, yet rebuilt by every constructor call: English first, then the other configured
     * languages when fast mode is localized.
     */
    private static ArrayList<GameLanguage> fastModeLanguages;
    /**
     * Guards loadClientLanguages so the non-English languages are appended at most once per
     * instance.
     */
    private boolean clientLanguagesLoaded;
    /**
     * Becomes true on the first games-list enter or leave event; until then onQuery answers
     * MAY_WANT_TO_SHOW on phones.
     */
    private boolean gamesListVisited;
    private SharedPreferences preferences;
    /**
     * Starts true on tablets, so a tablet is treated as already on the games list before any event
     * arrives.
     */
    private boolean onGamesListScreen;
    private boolean onGameBoardScreen;
    /**
     * Set once the prestitial dialog is shown and cleared by any of its three buttons; onShowPopup
     * returns early while it is set.
     */
    private boolean popupShowing;
    /**
     * Created lazily and reused, so the context and listeners captured at first creation stay with
     * it for later shows.
     */
    private FastModeInteractivePrestitialDialog prestitialDialog;
    private PopupManager popupManager;
    /**
     * Zero means the banner height has not been read yet; see getFastModeAdViewHeightInPixels.
     */
    private int adViewHeightInPixels = 0;

    /**
     * In memory only: it is never persisted and starts false on each construction.
     */
    private boolean defaultToFastPlay;

    @Inject
    public FastModeManager(PopupManager popupManager) {
        this.popupManager = popupManager;
        onGamesListScreen = Words2Application.getInstance().isTablet();
        onGameBoardScreen = false;
        gamesListVisited = false;
        // Makes this object the receiver that PopupManager queries and shows for the
        // "NewFeatureDialog" popup.
        this.popupManager.registerPopupQuery("NewFeatureDialog", this);
        preferences = Words2Application.getInstance().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // These five events are handled in onEventDispatched; they drive the screen flags and pull
        // the FTUE state from server user data.
        EventBus.getInstance().registerEvent(new Event.Type[]
               {Event.Type.APP_ON_GAMESLIST, Event.Type.APP_OFF_GAMESLIST,
                Event.Type.APP_OFF_GAMEBOARD, Event.Type.APP_ON_GAMEBOARD,
                Event.Type.USER_DATA_FETCH_COMPLETED}, this);

        // The list must be created and seeded with English before loadClientLanguages runs, so
        // English always sits at index 0.
        fastModeLanguages = new ArrayList<>();
        clientLanguagesLoaded = false;
        fastModeLanguages.add(GameLanguage.ENGLISH);

        loadClientLanguages();

        defaultToFastPlay = false;
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    /**
     * Appends every entry of Words2Constants.languages except ENGLISH; if that array holds ENGLISH
     * plus two others A and B, the list becomes [ENGLISH, A, B]. When fast mode is not localized
     * the list stays English only and the loaded flag stays false.
     */
    private synchronized void loadClientLanguages() {
        if (!clientLanguagesLoaded && Words2Config.isFastModeLocalized()) {
            for (int i = 0; i < Words2Constants.languages.length; i++) {
                if (Words2Constants.languages[i] != GameLanguage.ENGLISH) {
                    fastModeLanguages.add(Words2Constants.languages[i]);
                }
            }
            clientLanguagesLoaded = true;
        }
    }

    /**
     * Returns a fresh copy, so callers such as isValidFastModeRematch and
     * getDeviceEnabledFastModeSupportedLanguages can retainAll on it without shrinking the shared
     * list.
     */
    public final ArrayList<GameLanguage> getFastModeSupportedLanguagesOnClientForCurrentUser() {
        return new ArrayList<>(fastModeLanguages);
    }

    /**
     * A null user counts as supporting fast play; otherwise at least one fast-mode language
     * reported by the user is needed.
     */
    public boolean doesUserSupportFastPlay(User user) {
        if (user == null) {
            return true;
        }

        ArrayList<GameLanguage> fastModeSupportedLanguages = user.getSupportedFastModeLanguages();
        return fastModeSupportedLanguages.size() > 0;
    }

    /* Returns true if the viewer has 1 or more supported languages enabled for FP and
     * the client supports those languages
     */
    public boolean doesThisUserHaveAFastModeLanguageEnabled() {
        try {
            // The viewer's enabled languages are intersected with the client list; a missing user
            // is answered with false instead of propagating the exception.
            List<GameLanguage> viewerEnabledLanguages = Words2Application.getInstance().getUserCenter().getUser().getSupportedEnabledLanguages();
            viewerEnabledLanguages.retainAll(this.getFastModeSupportedLanguagesOnClientForCurrentUser());
            return viewerEnabledLanguages.size() > 0;
        } catch (UserNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onShowPopup(final String popupName, final Context context) {
        // Ignores repeated show requests while the dialog is already up.
        if (popupShowing) {
            return;
        }
        //conditionally increment the upsell view count
        if (isCreateGameToolTipUpsell(FastModeUpsellType.PRESTITIAL_UPSELL)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("FastModePrestitialSeenCount", getPrestitialSeenCount() + 1);
            editor.apply();
        }

        long clientServerAdjustedTime = Words2Application.getInstance().getClientServerAdjustedTime();

        //conditionally save the last time since we have seen the upsell
        if (isCreateGameToolTipUpsell(FastModeUpsellType.PRESTITIAL_UPSELL)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("FastModePrestitialLastSeenTime", clientServerAdjustedTime);
            editor.apply();
        }

        // Building and showing the dialog is posted to the UI thread; popupShowing turns true only
        // inside that runnable, after show() is called.
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public final void run() {
                // Each of the three button listeners clears popupShowing, logs the click with the
                // stored seen count, and calls popupDismissed so PopupManager can move on; the
                // smart-match and challenge-friend buttons also dispatch an event for other
                // handlers to act on.
                View.OnClickListener smartMatchListener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        popupShowing = false;
                        EventBus.getInstance().dispatchEvent(new Event(Event.Type.FAST_MODE_SMART_MATCH_PRESTITIAL_CLICK));
                        Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction(
                                "interactive_dialog", "smart+match", "clicked", String.valueOf(getPrestitialSeenCount()));
                        popupManager.popupDismissed("NewFeatureDialog");
                    }
                };

                View.OnClickListener challengeFriendListener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        popupShowing = false;
                        EventBus.getInstance().dispatchEvent(new Event(Event.Type.FAST_MODE_CHALLENGE_FRIEND_CLICK));
                        Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction(
                                "interactive_dialog", "challenge_friend", "clicked", String.valueOf(getPrestitialSeenCount()));
                        popupManager.popupDismissed("NewFeatureDialog");
                    }
                };

                View.OnClickListener notNowListener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        popupShowing = false;
                        Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction("interactive_dialog", "not_now", "clicked", String.valueOf(getPrestitialSeenCount()));
                        popupManager.popupDismissed("NewFeatureDialog");
                    }
                };

                // The dialog is built once and reused, so listeners created on later calls are not
                // attached to it.
                if (prestitialDialog == null) {
                    prestitialDialog = new FastModeInteractivePrestitialDialog(context, smartMatchListener, challengeFriendListener, notNowListener);
                }
                prestitialDialog.show();
                popupShowing = true;
                // The view is logged with null action and count, unlike the click logs, which
                // carry the seen count.
                Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction("interactive_dialog", null, "viewed", null);
            }
        });
    }


    @Override
    public PopupManager.QueryState onQuery(String popupName) {
        if (gamesListVisited || Words2Application.getInstance().isTablet()) {
            if (shouldShowFastModeUpsell(FastModeUpsellType.PRESTITIAL_UPSELL)) {
                return PopupManager.QueryState.WANT_TO_SHOW;
            } else {
                return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
            }
        } else {
            return PopupManager.QueryState.MAY_WANT_TO_SHOW;
        }
    }

    @Override
    public boolean isShowingPopup() {
        return popupShowing;
    }

    public boolean shouldShowFastModeUpsell(FastModeUpsellType fastModeUpsellType) {
        // The tracking name chosen here is attached to every failure log this method emits.
        String trackingUpsellName;
        switch (fastModeUpsellType) {
            case PRESTITIAL_UPSELL:
                trackingUpsellName = "interactive_dialog";
                break;
            case CREATE_GAME_TOOL_TIP_UPSELL:
                trackingUpsellName = "create_game_upsell";
                break;
            default:
                return false;
        }

        // Only CREATE_GAME_TOOL_TIP_UPSELL continues past this gate; any other type returns false
        // without logging a reason.
        if (!isCreateGameToolTipUpsell(fastModeUpsellType)) {
            return false;
        }

        // The local user's default language must be in the client list; with localization off the
        // list is English only, so a non-English default is refused and logged as
        // fast_mode_unsupported_default_language.
        if (!this.getFastModeSupportedLanguagesOnClientForCurrentUser().contains(LocalizationManager.getDefaultLanguageForLocalUser())) {
            Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(trackingUpsellName, "fast_mode_unsupported_default_language");
            return false;
        }
        switch (fastModeUpsellType) {
            case PRESTITIAL_UPSELL:
                if (onGamesListScreen && !onGameBoardScreen) {
                    break;
                } else {
                    return false;
                }
        }

        // A last-seen time of 0 means never seen, so the cooldown counts as elapsed once the
        // adjusted clock reaches the cooldown length in milliseconds.
        long lastSeenTime = 0;
        long coolDownPeriodInSeconds = 0;

        switch (fastModeUpsellType) {
            case PRESTITIAL_UPSELL:
                if (isCreateGameToolTipUpsell(FastModeUpsellType.PRESTITIAL_UPSELL)) {
                    lastSeenTime = preferences.getLong("FastModePrestitialLastSeenTime", 0);
                }
                coolDownPeriodInSeconds = Words2Config.getFastModePrestitialCoolDownPeriodInSeconds();
                break;
            case CREATE_GAME_TOOL_TIP_UPSELL:
                if (isCreateGameToolTipUpsell(FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL)) {
                    lastSeenTime = preferences.getLong("FastModeToolTipCreateGameUpsellLastSeenTime", 0);
                }
                coolDownPeriodInSeconds = Words2Config.getFastModeGameCreateToolTipCoolDownPeriodInSeconds();
                break;
            default:
                return false;
        }

        // Refuses while less than the configured cooldown has passed since the last recorded view.
        if (!isCoolDownElapsed(lastSeenTime, coolDownPeriodInSeconds)) {
            Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(trackingUpsellName, "cooldown_period");
            return false;
        }
        switch (fastModeUpsellType) {
            case PRESTITIAL_UPSELL:
                //Don't show the prestitial while the multi-language upsell is still within its
                //fast mode cool down period
                long mostRecentlySeenMultiLangUpsellTime = Words2Application.getInstance()
                        .getUserCenter().getUserPreferences().getMultiLanguageFTUEViewedTimeStamp();
                if (!isCoolDownElapsed(mostRecentlySeenMultiLangUpsellTime,
                                       Words2Config.getMultiLanguageFTUECoolDownPeriodInSecondsForFastMode())) {
                    Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(trackingUpsellName, "fast_mode_loc_seen_recently");
                    return false;
                }
                break;
        }

        // The stored view count is compared with the configured cap; with a cap of 3 a count of 3
        // is refused, and a cap of 0 refuses every time.
        int currentSeenCount = 0;
        int seenCap = 0;
        switch (fastModeUpsellType) {
            case PRESTITIAL_UPSELL:
                currentSeenCount = getPrestitialSeenCount();
                seenCap = Words2Config.getFastModePrestitialViewCap();
                break;
            case CREATE_GAME_TOOL_TIP_UPSELL:
                currentSeenCount = getCreateGameToolTipSeenCount();
                seenCap = Words2Config.getFastModeGameCreateToolTipViewCap();
                break;
            default:
                return false;
        }

        if (currentSeenCount >= seenCap) {
            Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(trackingUpsellName, "stop_hit_view_cap");
            return false;
        }

        // Threshold results are cached as booleans: while the cached flag is false it is
        // recomputed from the game center and stored, and once it is stored true it is no longer
        // recomputed. With a minimum of 5, 4 game overs stores false and a later 5 stores true.
        if (!hasEnoughGameOvers(fastModeUpsellType)) {
            int minGameOvers;
            switch (fastModeUpsellType) {
                case PRESTITIAL_UPSELL:
                    minGameOvers = Words2Config.getFastModePrestitialMinGameOvers();
                    break;
                case CREATE_GAME_TOOL_TIP_UPSELL:
                    minGameOvers = Words2Config.getFastModeGameModeToolTipMinGameOvers();
                    break;
                default:
                    return false;
            }
            // Uses >=, so reaching the minimum exactly qualifies.
            boolean hasEnoughGameOvers = Words2Application.getInstance().getGameCenter().getNumberOfGameOverGames() >= minGameOvers;
            if (isCreateGameToolTipUpsell(fastModeUpsellType)) {
                SharedPreferences.Editor editor = preferences.edit();
                String key;
                switch (fastModeUpsellType) {
                    case PRESTITIAL_UPSELL:
                        key = "FastModePrestitialEnoughGameOvers";
                        editor.putBoolean(key, hasEnoughGameOvers);
                        editor.apply();
                        break;
                    case CREATE_GAME_TOOL_TIP_UPSELL:
                        key = "FastModeToolTipEnoughGameOvers";
                        editor.putBoolean(key, hasEnoughGameOvers);
                        editor.apply();
                        break;
                    default:
                        break;
                }
            }
        } //end of "has enough game overs"

        // Same caching as the game-over check, applied to the number of moves played.
        if (!hasEnoughMoves(fastModeUpsellType)) {
            int minGameMoves;
            switch (fastModeUpsellType) {
                case PRESTITIAL_UPSELL:
                    minGameMoves = Words2Config.getFastModePrestitialMinMoves();
                    break;
                case CREATE_GAME_TOOL_TIP_UPSELL:
                    minGameMoves = Words2Config.getFastModeGameCreateToolTipMinMoves();
                    break;
                default:
                    return false;
            }
            boolean hasEnoughMoves = Words2Application.getInstance().getGameCenter().getNumberOfMovesPlayed() >= minGameMoves;
            if (isCreateGameToolTipUpsell(fastModeUpsellType)) {
                SharedPreferences.Editor editor = preferences.edit();
                String key;
                switch (fastModeUpsellType) {
                    case PRESTITIAL_UPSELL:
                        key = "FastModePrestitialEnoughMoves";
                        editor.putBoolean(key, hasEnoughMoves);
                        editor.apply();
                        break;
                    case CREATE_GAME_TOOL_TIP_UPSELL:
                        key = "FastModeToolTipEnoughMoves";
                        editor.putBoolean(key, hasEnoughMoves);
                        editor.apply();
                        break;
                    default:
                        break;
                }
            }
        } //end of "has enough moves"

        // Qualifies when either cached threshold is true; apply() updates the in-memory
        // preferences at once, so the values written just above are already visible here.
        if (!hasEnoughMoves(fastModeUpsellType) && !hasEnoughGameOvers(fastModeUpsellType)) {
            Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(trackingUpsellName, "not_qualified");
            return false;
        }

        // The games-created flag is sticky: once stored true, later calls are refused here without
        // recounting fast-play games.
        boolean hitGamesCreateCap = false;
        if (isCreateGameToolTipUpsell(fastModeUpsellType)) {
            switch (fastModeUpsellType) {
                case PRESTITIAL_UPSELL:
                    hitGamesCreateCap = preferences.getBoolean("FastModePrestitialGameCreated", false);
                    break;
                case CREATE_GAME_TOOL_TIP_UPSELL:
                    hitGamesCreateCap = preferences.getBoolean("FastModeToolTipGameCreated", false);
                    break;
                default:
                    break;
            }
        }
        if (hitGamesCreateCap) {
            Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(trackingUpsellName, "stop_created_games_cap");
            return false;
        }

        int maxGames = 0;
        switch (fastModeUpsellType) {
            case PRESTITIAL_UPSELL:
                maxGames = Words2Config.getFastModePrestitialMaxGames();
                break;
            case CREATE_GAME_TOOL_TIP_UPSELL:
                maxGames = Words2Config.getFastModeGameCreateToolTipMaxGames();
                break;
            default:
                return false;
        }

        // With maxGames 2, a user who has 2 fast-play games gets true stored, so the next call
        // stops at the sticky check above with the same stop_created_games_cap reason.
        boolean reachedGamesCap = Words2Application.getInstance().getGameCenter().getNumberOfFastPlayGames() >= maxGames;
        if (isCreateGameToolTipUpsell(fastModeUpsellType)) {
            SharedPreferences.Editor editor = preferences.edit();
            String key;
            switch (fastModeUpsellType) {
                case PRESTITIAL_UPSELL:
                    key = "FastModePrestitialGameCreated";
                    editor.putBoolean(key, reachedGamesCap);
                    editor.apply();
                    break;
                case CREATE_GAME_TOOL_TIP_UPSELL:
                    key = "FastModeToolTipGameCreated";
                    editor.putBoolean(key, reachedGamesCap);
                    editor.apply();
                    break;
                default:
                    break;
            }
        }

        if (reachedGamesCap) {
            Words2ZTrackHelper.getInstance().countFastModeUpsellFailedToShow(trackingUpsellName, "stop_created_games_cap");
            return false;
        }
        // Passing does not record a view; the tool tip counter and timestamp change only through
        // incrementCreateGameToolTipSeenCounter and setLastTimeSawCreateGameToolTipUpsell.
        return true;
    }

    /*
      returns true if the current time is later than the cooldown period time.
     */
    private static boolean isCoolDownElapsed(final long lastSeenTime, final long cooldown) {
         // Stored timestamps must use this same millisecond time base. Example: lastSeen 1,000,000
         // ms and a cooldown of 3600 s (3,600,000 ms) count as elapsed once the adjusted time is
         // at least 4,600,000.
         long clientServerAdjustedTime = Words2Application.getInstance().getClientServerAdjustedTime();
         long cooldownInMilliseconds = TimeUnit.MILLISECONDS.convert(cooldown, TimeUnit.SECONDS);
         return clientServerAdjustedTime >= lastSeenTime + cooldownInMilliseconds;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            // Leaving the games list also marks it as visited, so onQuery stops deferring after
            // either event.
            case APP_OFF_GAMESLIST:
                onGamesListScreen = false;
                gamesListVisited = true;
                break;
            case APP_ON_GAMESLIST:
                onGamesListScreen = true;
                gamesListVisited = true;
                break;
            case APP_ON_GAMEBOARD:
                onGameBoardScreen = true;
                break;
            case APP_OFF_GAMEBOARD:
                onGameBoardScreen = false;
                break;
            // Copies the server's FTUE state into local preferences without writing it back
            // (updateServer false). A missing value maps to NOT_STARTED; an unknown name makes
            // valueOf throw IllegalArgumentException, which is reported while the local state
            // stays unchanged.
            case USER_DATA_FETCH_COMPLETED:
                try {
                    String gameBoardFtueUnparsed = (String) Words2Application.getInstance().getUserCenter().
                            getUserData().get("fast_mode_ftue_complete");
                    //first time users have a null user setting
                    String gameBoardFtueParsable = (gameBoardFtueUnparsed == null) ? FAST_MODE_FTUE_STATE.NOT_STARTED.toString() : gameBoardFtueUnparsed;
                    FAST_MODE_FTUE_STATE fastModeFtueState = FAST_MODE_FTUE_STATE.valueOf(gameBoardFtueParsable);
                    setFtueState(fastModeFtueState, false);
                } catch (UserNotFoundException e) {
                    Words2Application.getInstance().caughtException(new FastModeManager.FastModeException(
                            "Failed to find current user on USER_DATA_FETCH_COMPLETE event: " + e.getMessage()));
                } catch (IllegalArgumentException e) {
                    Words2Application.getInstance().caughtException(new FastModeManager.FastModeException(
                            "Failed to parse FastModeFtueState on server: " + e.getMessage()));
                }
                break;
        }
    }

    /**
     * True only for CREATE_GAME_TOOL_TIP_UPSELL; used throughout as the guard for which type may
     * read and write its preference keys.
     */
    private static boolean isCreateGameToolTipUpsell(FastModeUpsellType fastModeUpsellType) {
        return fastModeUpsellType == FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL;
    }

    public static enum FastModeUpsellType {
        PRESTITIAL_UPSELL,
        CREATE_GAME_TOOL_TIP_UPSELL;
    }

    /**
     * Returns the cached flag written by shouldShowFastModeUpsell, false when never written and
     * for any other type.
     */
    private boolean hasEnoughGameOvers(FastModeUpsellType fastModeUpsellType) {
        if (!isCreateGameToolTipUpsell(fastModeUpsellType)) {
            return false;
        }
        String key = "FastModePrestitialEnoughGameOvers";
        switch (fastModeUpsellType) {
            case PRESTITIAL_UPSELL:
                key = "FastModePrestitialEnoughGameOvers";
                break;
            case CREATE_GAME_TOOL_TIP_UPSELL:
                key = "FastModeToolTipEnoughGameOvers";
                break;
            default:
                return false;
        }
        return preferences.getBoolean(key, false);
    }

    /**
     * Returns the cached moves flag, with the same defaults as hasEnoughGameOvers.
     */
    private boolean hasEnoughMoves(FastModeUpsellType fastModeUpsellType) {
        if (!isCreateGameToolTipUpsell(fastModeUpsellType)) {
            return false;
        }
        String key;
        switch (fastModeUpsellType) {
            case PRESTITIAL_UPSELL:
                key = "FastModePrestitialEnoughMoves";
                break;
            case CREATE_GAME_TOOL_TIP_UPSELL:
                key = "FastModeToolTipEnoughMoves";
                break;
            default:
                return false;
        }
        return preferences.getBoolean(key, false);
    }

    /**
     * Supplies the count string sent with each prestitial click log.
     */
    private int getPrestitialSeenCount() {
        if (!isCreateGameToolTipUpsell(FastModeUpsellType.PRESTITIAL_UPSELL)) {
            return 0;
        }
        return preferences.getInt("FastModePrestitialSeenCount", 0);
    }

    /**
     * Adds one to the stored tool tip view count that shouldShowFastModeUpsell compares with the
     * configured view cap.
     */
    public void incrementCreateGameToolTipSeenCounter() {
        if (!isCreateGameToolTipUpsell(FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL)) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        int seenCount = getCreateGameToolTipSeenCount();
        editor.putInt("FastModeToolTipCreateGameUpsellSeenCount", seenCount + 1);
        editor.apply();
    }

    public int getCreateGameToolTipSeenCount() {
        if (!isCreateGameToolTipUpsell(FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL)) {
            return 0;
        }
        return preferences.getInt("FastModeToolTipCreateGameUpsellSeenCount", 0);
    }

    /**
     * The value must be in the same millisecond base as getClientServerAdjustedTime, since
     * isCoolDownElapsed adds the cooldown to it and compares against that clock.
     */
    public void setLastTimeSawCreateGameToolTipUpsell(long last) {
        if (!isCreateGameToolTipUpsell(FastModeUpsellType.CREATE_GAME_TOOL_TIP_UPSELL)) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("FastModeToolTipCreateGameUpsellLastSeenTime", last);
        editor.apply();
    }

    /**
     * Zero doubles as the not-loaded marker, so a resource height of 0 would be re-read on every
     * call.
     */
    public int getFastModeAdViewHeightInPixels() {
        if (adViewHeightInPixels == 0) {
            adViewHeightInPixels = (int) WFApplication.getInstance().getResources().getDimension(R.dimen.banner_height);
        }
        return adViewHeightInPixels;
    }

    /**
     * Stored in preferences and server user data by its name (toString), not by the numeric value
     * field.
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
     * Defaults to NOT_STARTED when nothing is stored; a stored name that is not a constant makes
     * valueOf throw IllegalArgumentException.
     */
    public FAST_MODE_FTUE_STATE getFtueState() {
        return FAST_MODE_FTUE_STATE.valueOf(preferences.getString("fast_mode_ftue_complete", FAST_MODE_FTUE_STATE.NOT_STARTED.toString()));
    }

    /**
     * Always saves locally; only with updateServer true is the same key also sent to the server
     * user data on a background thread.
     */
    public void setFtueState(FAST_MODE_FTUE_STATE fastModeFtueState, boolean updateServer) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fast_mode_ftue_complete", fastModeFtueState.toString());
        editor.apply();
        if (updateServer) {
            HashMap<String, Object> userData = new HashMap<>();
            userData.put("fast_mode_ftue_complete", fastModeFtueState.toString());
            Words2Application.getInstance().getUserCenter().setUserData(userData, null, ThreadMode.BackgroundThread);
        }
    }

    public GameBoardMode getLastGameMode() {
        return GameBoardMode.values()[preferences.getInt("LastGameMode", GameBoardMode.CLASSIC.value) + 1];
    }

    /**
     * Read back by areFastModeNotificationsEnabled, which treats a missing value as enabled.
     */
    public void setFastModeNotificationsEnabled(boolean enabled) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("FastPlayNotificationsEnabled", enabled);
        edit.apply();
    }

    /**
     * @param user - the user that is doing the rematch, this is used to compute language compatibility
     * @param language - the language that the game is currently in
     * @param ignoreBlockedUser - true to ignore users not supporting the fast mode language
     */
    public boolean isValidFastModeRematch(User user, GameLanguage language, boolean ignoreBlockedUser) {
        boolean rematchable = false;
        if (doesUserSupportFastPlay(user) || ignoreBlockedUser) {
            if (language == GameLanguage.ENGLISH) {
                rematchable = true;
            } else {
                ArrayList<GameLanguage> compatLanguages = getFastModeSupportedLanguagesOnClientForCurrentUser();
                if (!ignoreBlockedUser) {
                    compatLanguages.retainAll(user.getSupportedFastModeLanguages());
                }
                if (Words2Config.isFastModeLocalized() && compatLanguages.contains(language)) {
                    rematchable = true;
                }
            }
        }
        return rematchable;
    }

    /**
     * Defaults to true when the flag has never been written, including after onLogout clears the
     * file.
     */
    public boolean areFastModeNotificationsEnabled() {
        return preferences.getBoolean("FastPlayNotificationsEnabled", true);
    }

    /**
     * Saves the mode's numeric value under "LastGameMode".
     */
    public void setLastGameMode(GameBoardMode fastModeGbMode) {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putInt("LastGameMode", fastModeGbMode.value);
        prefsEditor.apply();
    }

    /**
     * Clears every key in this preferences file, including FTUE state, counters, timestamps and
     * cached flags; in-memory fields such as popupShowing, defaultToFastPlay and the screen flags
     * are left as they are.
     */
    public void onLogout() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * With a user, keeps only client languages that the user both supports for fast mode and has
     * enabled; with a null user the full client list is returned.
     */
    public ArrayList<GameLanguage> getDeviceEnabledFastModeSupportedLanguages(User user) {
        ArrayList<GameLanguage> retVal = getFastModeSupportedLanguagesOnClientForCurrentUser();
        if (user != null) {
            retVal.retainAll(user.getSupportedFastModeLanguages());
            retVal.retainAll(user.getSupportedEnabledLanguages());

        }
        return retVal;
    }
    //Confirmation dialog telling the user that fast mode is unavailable; both buttons just dismiss it
    private Dialog createUnsupportedDialog(User user, Context context,
                                           DialogInterface.OnDismissListener onDismissListener,
                                           String title) {
        // The shown event is logged only when a user is known, keyed by the user id.
        if (user != null) {
            Words2ZTrackHelper.getInstance().countFastModeNotSupportedShown(Long.toString(user.getUserId()));
        }
        BasicConfirmationDialogData basicConfirmationDialogData = new BasicConfirmationDialogData(context, title, null, 0,
                context.getString(R.string.fast_mode_unsupported_body), context.getString(R.string.fast_mode_unsupported_close), null);
        // The same dismiss-only listener is set on both buttons, so either button closes the
        // dialog with no further action.
        ConfirmationDialogBuilder.DialogClickListener listener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public final void onClick(View view) {
                getDialog().dismiss();
            }
        };
        ConfirmationDialogBuilder confirmationDialog = new ConfirmationDialogBuilder();
        confirmationDialog.setBasicData(basicConfirmationDialogData);
        confirmationDialog.setPositiveListener(listener);
        confirmationDialog.setNegativeListener(listener);
        Dialog retval = confirmationDialog.getResult();
        // Cancelable, so back or an outside tap also dismisses it and triggers the optional
        // dismiss listener.
        retval.setCancelable(true);
        if (onDismissListener != null) {
            retval.setOnDismissListener(onDismissListener);
        }
        return retval;
    }

    public FastModeUserCompatibility getFastModeComptability(User user,
                                                             LocalizationGridDialog.DialogExperience dialogExperience) {
        // Checks run in order: smart match looks only at the local user's enabled languages
        // against the client list; solo creation or a null user is always compatible; a user
        // without fast-mode languages does not support it.
        if (dialogExperience == LocalizationGridDialog.DialogExperience.SMART_MATCH) {
            ArrayList<GameLanguage> languages = LocalizationManager.getEnabledLanguagesForLocalUser();
            languages.retainAll(getFastModeSupportedLanguagesOnClientForCurrentUser());
            if (languages.isEmpty()) {
                return FastModeUserCompatibility.FAST_MODE_INCOMPATIBLE;
            } else {
                return FastModeUserCompatibility.FAST_MODE_COMPATIBLE;
            }
        } else if (dialogExperience == LocalizationGridDialog.DialogExperience.CREATE_GAME_SOLO || user == null) {
            return FastModeUserCompatibility.FAST_MODE_COMPATIBLE;
        } else if (!doesUserSupportFastPlay(user)) {
            return FastModeUserCompatibility.FAST_MODE_DOES_NOT_SUPPORT;
        }

        // if the user has more FP languages than this client knows, suggest a language
        // upgrade when none of the enabled ones are supported here; otherwise the
        // user is incompatible
        ArrayList<GameLanguage> userEnabledFPLanguages = user.getSupportedFastModeLanguages();
        // True when the user reports more fast-mode languages than the client's language array
        // holds, e.g. 5 against an array of 4.
        boolean userHasLanguageNotWeSupport =
                userEnabledFPLanguages.size() > Words2Constants.languages.length;
        // If none of the user's fast-mode languages are enabled, the code falls through to
        // FAST_MODE_INCOMPATIBLE at the end.
        userEnabledFPLanguages.retainAll(user.getSupportedEnabledLanguages());
        if (userEnabledFPLanguages.size() > 0) {
            userEnabledFPLanguages.retainAll(
                    getFastModeSupportedLanguagesOnClientForCurrentUser());
            if (userEnabledFPLanguages.size() > 0) {
                return FastModeUserCompatibility.FAST_MODE_COMPATIBLE;
            } else if (userHasLanguageNotWeSupport == false) {
                return FastModeUserCompatibility.FAST_MODE_INCOMPATIBLE;
            } else {
                return FastModeUserCompatibility.FAST_MODE_SUGGEST_UPGRADE;
            }
        }
        return FastModeUserCompatibility.FAST_MODE_INCOMPATIBLE;
    }

    /**
     * Maps a compatibility result to a dialog; FAST_MODE_COMPATIBLE has no case, so it yields
     * null. The upgrade case reads curUser's id, and getFastModeComptability returns
     * FAST_MODE_SUGGEST_UPGRADE only for a non-null user.
     */
    public Dialog createAppropriateFastPlayCompatabilityDialog(User curUser,
                                                               Context context,
                                                               DialogInterface.OnDismissListener dismissListener,
                                                               FastModeUserCompatibility fastModeComptability) {
        Dialog result = null;
        switch (fastModeComptability) {
            case FAST_MODE_DOES_NOT_SUPPORT:
                result = createUnsupportedDialog(curUser, context, dismissListener, context.getString(R.string.fast_mode_unsupported_title));
                break;
            case FAST_MODE_INCOMPATIBLE:
                result = createUnsupportedDialog(curUser, context, dismissListener, context.getString(R.string.fast_mode_incompatible_title));
                break;
            case FAST_MODE_SUGGEST_UPGRADE:
                result = LocalizationManager.getSuggestLanguageUpgradeResult(context, null, true, curUser.getUserId());
                break;
        }
        return result;
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }

    /**
     * Reflects only what setGBDefaultToFastPlay set during this instance's life; starts false.
     */
    public boolean isGBFTUEDefaultToFastPlayOn() {
        return defaultToFastPlay;
    }

    public void setGBDefaultToFastPlay(boolean flag) {
        defaultToFastPlay = flag;
    }

    /**
     * Requires at least one enabled language the client offers for fast mode, and never allows
     * fast mode in the FTUE dialog experience.
     */
    public boolean canShowFastModeOnDialog(LocalizationGridDialog.DialogExperience currentDialogExperience) {
        return doesThisUserHaveAFastModeLanguageEnabled() && currentDialogExperience != LocalizationGridDialog.DialogExperience.FTUE;
    }

    /**
     * Wraps failures from the user-data event so they can be passed to caughtException with a
     * descriptive message.
     */
    public static class FastModeException extends Exception {
        private static final long serialVersionUID = 4456251681461976958L;

        public FastModeException(String message) {
            super(message);
        }
    }

}
