/*
 * Decides when to offer the "no turn" dialog of suggested friends, and keeps a cached list of up
 * to three of them for the gameboard. Cooloff and grace-period settings are read from the
 * "wwf2_noturn_ux" EOS optimization when EOS_ASSIGN_SUCCEEDED arrives; before that the three
 * duration fields hold zero. shouldShowNoTurnDialog is the single gate, used both by
 * showDialogIfAppropriate and by the PopupManager query. getSuggestedFriends narrows actively
 * playing friends to a candidate list, fetches rivalry stats for them, ranks the results and
 * stores them. The last-viewed time, the zero-interaction count and the previously shown ids
 * persist in SharedPreferences, and logout clears them.
 */
package com.meldelix.words2.managers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.LongSparseArray;

import com.google.gson.reflect.TypeToken;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.gson.GsonProvider;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.data.User;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.ui.react.ReactFriendsDialog;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;

/**
 * Singleton that takes part in two cycles: the EventBus, to pick up EOS settings, and
 * PopupManager's query-then-show cycle under the name "NoTurnUX".
 */
@Singleton
public class NoTurnUXManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver
{
    // Multipliers for the view cooloff period, indexed by the zero-interaction count
    // (counts past the end use the last entry).
    private static final int[] INTERACTION_SCALES = new int[]{1, 1, 2, 4, 7, 11, 15};

    /**
     * Last non-empty fetch result, at most three entries; null until a fetch succeeds and again
     * after logout.
     */
    List<ReactNoTurnSuggestedFriend> suggestedFriends;
    /**
     * Guard against overlapping fetches; while it is true, getSuggestedFriends returns at once and
     * never calls its callback.
     */
    boolean loadingSuggestedFriends = false;
    SharedPreferences preferences;
    private Words2HttpRemoteService remoteService;
    Context context;

    /**
     * Base cooloff between views, multiplied by getInteractionScale; with the default 24 hours and
     * a scale of 4, the wait is 96 hours.
     */
    private long viewCooloffMs;
    private long reactCooloffMs;
    /**
     * A user created less than this long ago is never shown the dialog.
     */
    private long newInstallGracePeriodMs;

    // Set once the gameboard has taken the cached suggestions, so they get refreshed
    private boolean gameboardRequested = false;

    Optimization optimization;

    /**
     * Debugging and dialog state members
     */
    private boolean debugMessagesEnabled = false;
    private boolean debugDisableReactUX = false;
    private boolean dialogShowing = false;

    /**
     * Read only by getSuggestedFriendsForDebug and cleared by logout.
     */
    List<ReactNoTurnSuggestedFriend> debugSuggedtedFriends;

    @Inject
    NoTurnUXManager(Words2HttpRemoteService remoteService)
    {
        // The private preferences file holds the keys NoTurnLastViewedAt,
        // NoTurnZeroInteractionCount and NoTurnPreviousIds.
        this.preferences = Words2Application.getInstance().getSharedPreferences("NoTurnUXManager", Context.MODE_PRIVATE);
        this.remoteService = remoteService;
        this.context = Words2Application.getInstance();

        // Load the EOS settings once they are assigned
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.EOS_ASSIGN_SUCCEEDED}, this);
        // The name registered here must match the one onQuery reports back.
        PopupManager.getInstance().registerPopupQuery("NoTurnUX", this);
    }

    /**
     * Returns true as soon as the checks pass, but the dialog appears later and only if the fetch
     * calls back with a non-empty list and an activity is current; a fetch that returns early
     * shows nothing.
     */
    public boolean showDialogIfAppropriate(final AppModelCallback<Game> movesTabClickCallback)
    {
        if (shouldShowNoTurnDialog()) {
            // updateCache false makes this fetch save the shown ids, so the next fetch can rotate
            // them out.
            getSuggestedFriends(false, new AppModelCallback<List<ReactNoTurnSuggestedFriend>>() {
                @Override
                public void onComplete(List<ReactNoTurnSuggestedFriend> results)
                {
                    Activity currentActivity = Words2Application.getInstance().getCurrentActivity();
                    // check that the list isn't empty first
                    // In case the user has no eligible friends.
                    if (currentActivity != null && !ListUtils.isEmpty(results)) {
                        // Fewer than three results picks the smartmatch subtitle; for example, two
                        // friends get noturn_subtitle_with_smartmatch.
                        new ReactFriendsDialog(1, currentActivity, results, movesTabClickCallback, R.string.noturn_title, (results.size() < 3 ? R.string.noturn_subtitle_with_smartmatch : R.string.noturn_subtitle), true).show();
                    }
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String errorMessage)
                {
                }
            });
            return true;
        } else {
            // we should always have fresh suggested friends when going to the gameboard
            if (suggestedFriends == null || gameboardRequested) {
                // A cache-only refresh leaves the previously shown ids untouched; the flag is
                // cleared here, before the asynchronous fetch has finished.
                getSuggestedFriends(true, null);
                gameboardRequested = false;
            }
        }
        return false;
    }

    // Reasons to NOT show dialog
    // - EOS optimization is disabled
    // - Dialog is showing
    // - No connection
    // - Another popup is being queried or shown (unless on the gameboard)
    // - User has a Your Turn game
    // - User is lapsed
    // - User's creation date is unknown or user is in grace period (after new install)
    // - User's active games reach maxgamecreates - 3
    // - User viewed React dialog within the React cooloff period
    // - Data sync (cross-promo) is in progress
    // - User viewed NoTurn UX within last X hours (hybrid negative feedback)
    public boolean shouldShowNoTurnDialog()
    {
        final boolean shouldShow = true;
        // Cheapest checks run first; a showing dialog also blocks, so a second dialog is never
        // queued over the first.
        boolean reactEnabled = isOptimizationEnabled() && !isDialogShowing();

        // - EOS optimization is disabled or dialog is showing
        if (!reactEnabled) {
            return false;
        }

        Words2Application app = Words2Application.getInstance();
        XPromoManager xpromoManager = W2ComponentProvider.get().provideXPromoManager();

        // Don't initialize UX if no connection
        if (!app.getConnectivityManager().isConnected()) {
            return false;
        }

        // Unless on the gameboard, don't show if platform is doing something else
        if (!app.isOnGameboard() && (PopupManager.getInstance().isQueryInProgress() || PopupManager.getInstance().isShowingPopup())) {
            return false;
        }

        // Without a local user, none of the per-user checks can run, so the dialog stays hidden.
        User user = null;
        try {
            user = app.getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            return false;
        }

        // From here on, each check only clears reactEnabled, and every later check is skipped once
        // it is false.
        if (reactEnabled) {
            // - User has a Your Turn game
            int yourTurnGames = app.getGameCenter().getYourTurnGameCount();
            if (yourTurnGames != 0) {
                reactEnabled = false;
            }
        }

        // - User is lapsed
        if (reactEnabled && LapsedUserManager.sharedInstance().isUserLapsed()) {
            reactEnabled = false;
        }

        // - User's creation date is unknown or user is in grace period (after new install)
        if (reactEnabled) {
            // A user created three days ago is blocked under the default seven-day grace period.
            if (user.getCreatedAt() == null || System.currentTimeMillis() - user.getCreatedAt().getTime() < newInstallGracePeriodMs) {
                reactEnabled = false;
            }
        }

        // - User's active games reach maxgamecreates - 3
        if (reactEnabled) {
            // With a maximum of 20 game creates, 17 or more active games block the dialog.
            if (user.getNumActiveGames() >= Words2Config.getMaxGameCreates() - 3) {
                reactEnabled = false;
            }
        }

        // - User has viewed React dialog within the React cooloff period
        if (reactEnabled) {
            // Cooloff shared with the separate React friends dialog, so the two do not appear
            // close together.
            long lastViewed = app.getReactFriendsManager().getLastViewedDialog();
            if (System.currentTimeMillis() - lastViewed < reactCooloffMs) {
                reactEnabled = false;
            }
        }

        // - Data sync (cross-promo) is in progress
        if (reactEnabled && xpromoManager.isXPromoEnabled()) {
            // Blocks only when cross-promo, its no-turn cell and a pending data sync are all
            // active together.
            if (xpromoManager.isNoTurnCellEnabled() && xpromoManager.isWaitingForDataSync()) {
                reactEnabled = false;
            }
        }

        // - User viewed NoTurn UX within last X hours (hybrid negative feedback)
        if (reactEnabled) {
            long lastViewed = getLastViewedAt();
            // Zero-interaction count 0 gives 24h × 1; count 5 gives 24h × 11 = 264 hours. A user
            // who has never viewed the dialog has lastViewed 0 and passes.
            long variableCooloffMs = viewCooloffMs * getInteractionScale();
            if (System.currentTimeMillis() - lastViewed < variableCooloffMs) {
                reactEnabled = false;
            }
        }

        if (reactEnabled) {
            return shouldShow;
        }
        return false;
    }

    /**
     * Looks for active players within last two weeks
     */
    public void getSuggestedFriends(boolean updateCache, final AppModelCallback<List<ReactNoTurnSuggestedFriend>> callback)
    {
        // The callback is dropped here, and the same happens at each early return below.
        if (loadingSuggestedFriends) {
            return;
        }

        final Words2UserCenter uc = Words2Application.getInstance().getUserCenter();
        List<Long> lastPlayedFriends = uc.getActivelyPlayingFriends(true);

        if (ListUtils.isEmpty(lastPlayedFriends)) {
            return;
        }

        // Filter for last online in 7 days
        List<Long> friends = new ArrayList<>();
        for (long gwfId : lastPlayedFriends) {
            // 7 days is 604,800,000 ms and 14 days is 1,209,600,000 ms; both fit in int arithmetic
            // before the comparison widens them to long.
            if (uc.getLastOnlineTime(gwfId) > System.currentTimeMillis() - 7*24*60*60*1000) {
                friends.add(gwfId);
            }
        }

        // If nobody was online in 7 days, fall back to 14 days
        if (friends.isEmpty()) {
            for (long gwfId : lastPlayedFriends) {
                if (uc.getLastOnlineTime(gwfId) > System.currentTimeMillis() - 14*24*60*60*1000) {
                    friends.add(gwfId);
                }
            }
        }

        // Walk list and remove users with incompatible active device languages and users who are active opponents
        GameLanguage devLanguage = null;
        try {
            // Candidates are compared against the current user's default game language.
            devLanguage = uc.getUser().getSupportedDefaultGameLanguage();
        } catch (UserNotFoundException e1) {
            return;
        }

        List<Long> activeOpps = uc.getActiveOpponents();

        // The iterator is used so that friends can be removed while walking the list. Languages
        // are compared with ==; friends with a different language or an existing game are dropped.
        for (Iterator<Long> iterator = friends.iterator(); iterator.hasNext(); ) {
            long userId = iterator.next();

            try {
                boolean sameLanguage = (devLanguage == uc.getUser(userId).getSupportedDefaultGameLanguage());
                if (!sameLanguage || activeOpps.contains(userId)) {
                    iterator.remove();
                }
            } catch (UserNotFoundException e) {
                // users that can't be looked up are kept
            }
        }

        // We need at least 1 friend
        if (ListUtils.isEmpty(friends)) {
            return;
        }

        // From here the flag is cleared on every path: in onError, in the empty-response branch
        // and at the end of onComplete.
        loadingSuggestedFriends = true;
        remoteService.getRivalStats(
                context, friends, false,
                new SimpleRemoteServiceCallback<LongSparseArray<WFRivalryStats>, LongSparseArray<WFRivalryStats>>(context, null)
                {
                    @Override
                    public void onComplete(int commandId, LongSparseArray<WFRivalryStats> response)
                    {
                        if (response == null || response.size() == 0) {
                            loadingSuggestedFriends = false;
                            return;
                        }

                        List<ReactNoTurnSuggestedFriend> suggestions = new ArrayList<>();

                        // The rivalry response is keyed by opponent id, so index i yields both the
                        // id and its stats.
                        for (int i = 0; i < response.size(); i++) {
                            long opponentId = response.keyAt(i);
                            WFRivalryStats rivalry = response.valueAt(i);

                            User opponent = null;
                            try {
                                opponent = uc.getUser(opponentId);
                                ReactNoTurnSuggestedFriend friend = new ReactNoTurnSuggestedFriend(opponent.getUserId(),
                                        opponent.getFacebookId(), opponent.getShortDisplayName(),
                                        null,
                                        opponent.getProfilePictureURL());
                                friend.setPlayedGames(rivalry.getPlayedGames());
                                suggestions.add(friend);
                            } catch (UserNotFoundException e) {
                                // An opponent that cannot be looked up is skipped; the rest of
                                // the response is still used.
                                continue;
                            }
                        }

                        // Sorts by played games, most first; Collections.sort is stable, so ties
                        // keep their response order.
                        Collections.sort(suggestions,
                                new Comparator<ReactNoTurnSuggestedFriend>()
                                {
                                    public int compare(
                                            ReactNoTurnSuggestedFriend f1,
                                            ReactNoTurnSuggestedFriend f2)
                                    {
                                        if (f1.getPlayedGames() < f2.getPlayedGames()) return 1;
                                        if (f1.getPlayedGames() > f2.getPlayedGames()) return -1;
                                        return 0;
                                    }
                                });

                        // Drop previously suggested friends first, as long as more than the limit remain
                        int over = suggestions.size() - 3;
                        if (over > 0) {

                            // When nothing has been saved yet, the default is the JSON text of an
                            // empty array, which parses to an empty list.
                            String prevIdsJson = preferences.getString("NoTurnPreviousIds", new JSONArray().toString());
                            List<Long> previousFriendIds = GsonProvider.getInstance().fromJson(prevIdsJson, new TypeToken<List<Long>>()
                            {
                            }.getType());

                            for (Iterator<ReactNoTurnSuggestedFriend> iterator = suggestions.iterator(); iterator
                                    .hasNext(); ) {
                                ReactNoTurnSuggestedFriend friend = iterator.next();
                                if (over > 0 && previousFriendIds.contains(friend.getGwfId())) {
                                    iterator.remove();
                                    over--;
                                }
                            }
                        }

                        // Frontend limit
                        int smartMatchLimit = 3;
                        if (suggestions.size() > smartMatchLimit) {
                            // subList is a view into the sorted list; it is copied before it goes
                            // into the cache.
                            suggestions = suggestions.subList(0, smartMatchLimit);
                        }

                        List<Long> suggestionIds = new ArrayList<>();
                        for (ReactNoTurnSuggestedFriend friend : suggestions) {
                            suggestionIds.add(friend.getGwfId());
                        }

                        // Only dialog fetches replace the saved ids, and only with a non-empty
                        // set, so gameboard refreshes never change the rotation.
                        if (!updateCache) {
                            if (suggestionIds != null && suggestionIds.size() > 0) {
                                String ids = GsonProvider.getInstance().toJson(suggestionIds, List.class);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("NoTurnPreviousIds", ids);
                                editor.apply();
                            }
                        }

                        // An empty result keeps the previous cache rather than clearing it.
                        if (!ListUtils.isEmpty(suggestions)) {
                            suggestedFriends = new ArrayList<>(suggestions);
                        }

                        if (callback != null) {
                            // The callback may get an empty list when every opponent lookup
                            // failed.
                            callback.onComplete(suggestions);
                        }

                        loadingSuggestedFriends = false;
                    }

                    @Override
                    public void onPostExecute(int commandId, LongSparseArray<WFRivalryStats> response) {}

                    @Override
                    public void onError(int commandId, RemoteServiceErrorCode errorCode, String errorMessage)
                    {
                        // On error the callback is never called, so showDialogIfAppropriate shows
                        // nothing.
                        loadingSuggestedFriends = false;
                    }
                }, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Returns the cached suggestions as JSON, or an empty JSON array when there are none. Handing
     * out the cache sets a flag so the next negative showDialogIfAppropriate refreshes it.
     */
    public String getSuggestedFriendsForGameboard()
    {
        String suggestions = new JSONArray().toString();
        if (suggestedFriends != null) {
            gameboardRequested = true;
            suggestions = GsonProvider.getInstance().toJson(suggestedFriends);
        }
        return suggestions;
    }

    /**
     * One "name, playedGames" string per debug suggestion.
     */
    public List<String> getSuggestedFriendsForDebug()
    {
        List<String> suggestions = new ArrayList<>();
        if (debugSuggedtedFriends != null) {
            for (ReactNoTurnSuggestedFriend friend : debugSuggedtedFriends) {
                suggestions.add(friend.getName() + ", " + friend.getPlayedGames());
            }
        }
        return suggestions;
    }

    /**
     * 0 means never viewed, which always clears the view cooloff.
     */
    private long getLastViewedAt()
    {
        return preferences.getLong("NoTurnLastViewedAt", 0);
    }

    /**
     * Starts the view cooloff that shouldShowNoTurnDialog measures.
     */
    public void saveLastViewedDialog()
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("NoTurnLastViewedAt", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Each call raises the cooloff multiplier one step, up to the last entry of
     * INTERACTION_SCALES.
     */
    public void logZeroInteraction()
    {
        int interactionCount = preferences.getInt("NoTurnZeroInteractionCount", 0);
        ++interactionCount;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("NoTurnZeroInteractionCount", interactionCount);
        editor.apply();
    }

    /**
     * Clears the cached state and the whole preferences file. The cooloff durations keep their
     * values until the next EOS assignment.
     */
    public void logout() {
        optimization = null;
        suggestedFriends = null;
        debugSuggedtedFriends = null;
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Returns the multiplier to 1.
     */
    public void resetZeroInteraction()
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("NoTurnZeroInteractionCount", 0);
        editor.apply();
    }

    public int getInteractionScale()
    {
        int interactionCount = preferences.getInt("NoTurnZeroInteractionCount", 0);
        // Clamp example: a count of 9 becomes index 6, which gives 15.
        if (interactionCount > INTERACTION_SCALES.length- 1) {
            interactionCount = INTERACTION_SCALES.length -1;
        }
        return INTERACTION_SCALES[interactionCount];
    }

    // EOS Methods...
    public boolean isOptimizationEnabled()
    {
        // Off unless the optimization sets "noturn_enabled".
        return EOSManager.getOptimizationVariable(this.optimization, "noturn_enabled", false);
    }

    @Override
    public void onEventDispatched(Event e)
    {
        switch (e.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                optimization = EOSManager.getInstance().getOptimization("wwf2_noturn_ux");

                // The 1000L factor keeps the conversion in long; the default 24 hours becomes
                // 86,400,000 ms, and the default 7 days becomes 604,800,000 ms.
                viewCooloffMs = EOSManager.getOptimizationVariable(optimization, "view_cooloff_hours", 24) * (1000L*60*60);
                newInstallGracePeriodMs = EOSManager.getOptimizationVariable(optimization, "after_new_install_days", 7) * (1000L*60*60*24);
                reactCooloffMs = EOSManager.getOptimizationVariable(optimization, "viewed_react_cooloff_hours", 24) * (1000L*60*60);
                break;
            default:
                break;
        }
    }

    @Override
    public void onQuery(PopupManager.PopupCallback<PopupManager.QueryState> callback)
    {
        if (null != callback) {
            // Answers with the same gate that showDialogIfAppropriate uses; a null callback gets
            // no answer.
            PopupManager.QueryState queryState = shouldShowNoTurnDialog() ?
                    PopupManager.QueryState.WANT_TO_SHOW : PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
            callback.onQueryComplete("NoTurnUX", queryState);
        }
    }

    @Override
    public void onShowPopup(Context context)
    {
        // Showing is handed off by dispatching NOTURNUX_DIALOG_SHOW; the context argument is not
        // used here.
        Event event = new Event(Event.Type.NOTURNUX_DIALOG_SHOW);
        EventBus.getInstance().dispatchEvent(event);
    }

    @Override
    public boolean isShowingPopup()
    {
        // Reflects only what callers pass to setDialogShowing.
        return dialogShowing;
    }

    public boolean isDebugMessagesEnabled() {
        return debugMessagesEnabled;
    }

    public void setDebugMessagesEnabled(boolean debugMessagesEnabled) {
        this.debugMessagesEnabled = debugMessagesEnabled;
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    /**
     * While this is true, shouldShowNoTurnDialog returns false and the popup reports that it is
     * showing.
     */
    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }

    public void setDebugDisableReactUX(boolean value) {
        this.debugDisableReactUX = value;
    }

    public boolean isDebugDisableReactUX() {
        return debugDisableReactUX;
    }
}
