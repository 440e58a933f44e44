/*
 * Decides whether to offer a dialog of suggested friends to start new games with when the
 * signed-in user has no games awaiting their move, and builds and caches that friend list. The
 * popup manager calls onQuery and onShowPopup, and onShowPopup runs showDialogIfAppropriate on the
 * UI thread. That method runs the gate in shouldShowNoTurnDialog and, if it passes, fetches
 * friends asynchronously through getSuggestedFriends and shows the dialog from the callback. The
 * last-view timestamp, the zero-interaction count and the previously shown ids live in a private
 * SharedPreferences file. The cached friend list and the dialog, fetch and first-sync flags are
 * in-memory state shared by these methods.
 */
package com.meldelix.words2.noturnux.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogData;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogFactory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter;
import com.meldelix.words2.stats.data.WFRivalryStats;
import com.meldelix.words2.stats.domain.StatsManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;

/**
 * Single app-wide instance that is both an event-bus handler, for the first games sync, and a
 * popup receiver, so the popup manager reads its state through onQuery and isShowingPopup.
 */
@Singleton
public class NoTurnUXManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver
{
    private final Words2Application application;
    private final EventBus eventBus;
    private final PopupManager popupManager;
    private final XPromoManager xPromoManager;
    private final Words2ConnectivityManager connectivityManager;
    private final Words2UserCenter userCenter;
    private final GameCenter gameCenter;
    private final LapsedUserManager lapsedUserManager;
    private final ReactFriendsManager reactFriendsManager;
    private final FindMoreGamesDialogFactory findMoreGamesDialogFactory;
    private final Gson gson;
    private StatsManager statsManager;
    /**
     * Holds the keys NoTurnLastViewedAt, NoTurnZeroInteractionCount and NoTurnPreviousIds, all
     * wiped together by logout.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Last non-empty list from a completed fetch; null before any fetch and after logout, which
     * getSuggestedFriendsForGameboard and showDialogIfAppropriate treat as nothing cached.
     */
    private List<ReactNoTurnSuggestedFriend> suggestedFriends;
    private List<ReactNoTurnSuggestedFriend> debugSuggestedFriends;

    private NoTurnUXEOSConfig eosConfig;

    private boolean debugMessagesEnabled = false;
    /**
     * Set only by the GAMES_SYNC_FIRST_UPDATE event and reset by onLogout; onQuery uses it to
     * downgrade its answer to MAY_WANT_TO_SHOW.
     */
    private boolean gamesSyncFirstUpdate;
    /**
     * Set when the gameboard reads the cache and cleared once showDialogIfAppropriate starts a
     * background refetch.
     */
    private boolean needsSuggestedFriendsRefresh = false;
    /**
     * Changed only through setDialogShowing; it blocks shouldShowNoTurnDialog and is reported as
     * isShowingPopup.
     */
    private boolean dialogShowing = false;
    /**
     * Guards getSuggestedFriends against overlapping stat requests; set just before the remote
     * call and cleared on each exit of its callback, or by onLogout.
     */
    private boolean fetchInProgress = false;

    /**
     * Multiplier on the viewed cooldown, indexed by the zero-interaction count: counts 0 and 1
     * give 1, count 4 gives 7, and any count of 6 or more gives 15.
     */
    private static final int[] INTERACTION_SCALES = {1, 1, 2, 4, 7, 11, 15};

    @Inject
    NoTurnUXManager(StatsManager statsManager,
                    Words2Application application, EventBus eventBus,
                    PopupManager popupManager,
                    XPromoManager xPromoManager,
                    Words2ConnectivityManager connectivityManager,
                    FindMoreGamesDialogFactory findMoreGamesDialogFactory,
                    Words2UserCenter userCenter,
                    GameCenter gameCenter,
                    LapsedUserManager lapsedUserManager,
                    ReactFriendsManager reactFriendsManager,
                    NoTurnUXEOSConfig eosConfig,
                    @Named("wf_autovalue_gson") Gson gson)
    {
        this.statsManager = statsManager;
        this.application = application;
        this.eventBus = eventBus;
        this.popupManager = popupManager;
        this.xPromoManager = xPromoManager;
        this.connectivityManager = connectivityManager;
        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        this.lapsedUserManager = lapsedUserManager;
        this.reactFriendsManager = reactFriendsManager;
        this.findMoreGamesDialogFactory = findMoreGamesDialogFactory;
        this.eosConfig = eosConfig;
        this.gson = gson;
        // Private prefs file named after the class; every stored key lives here, which is why
        // logout can wipe them with one clear.
        this.sharedPreferences = this.application.getSharedPreferences("NoTurnUXManager", Context.MODE_PRIVATE);

        // Only this event is handled, in onEventDispatched.
        this.eventBus.registerEvent(Event.Type.GAMES_SYNC_FIRST_UPDATE, this);
        // Registers under the name "NoTurnUX", here without events and on the next call with a
        // list of the two PvP popup events.
        this.popupManager.registerPopupQuery("NoTurnUX", this);
        this.popupManager.registerPopupQuery("NoTurnUX", this, new ArrayList<PopupManager.PopupEvent>(Arrays.asList(
                PopupManager.PopupEvent.AFTER_PVP_INTERSTITIAL_SHOWN,
                PopupManager.PopupEvent.AFTER_PVP_MOVE_PLAYED
        )));
    }

    /**
     * Returns true as soon as the gate passes, before the asynchronous fetch finishes, so true
     * does not mean a dialog appeared: nothing is shown if no activity is current, the list is
     * empty, or getSuggestedFriends returns without calling back.
     */
    public boolean showDialogIfAppropriate()
    {
        if (shouldShowNoTurnDialog()) {
            // onlyOnGameboard is false here, so the ids shown in this dialog are persisted and
            // pushed down in later fetches.
            getSuggestedFriends(false, new AppModelCallback<List<ReactNoTurnSuggestedFriend>>()
            {
                @Override
                public void onComplete(List<ReactNoTurnSuggestedFriend> suggestedFriends)
                {
                    // The current activity is read again at completion because the fetch is
                    // asynchronous and the activity may have changed.
                    if (application.getCurrentActivity() == null || ListUtils.isEmpty(suggestedFriends))
                    {
                        return;
                    }

                    findMoreGamesDialogFactory.create(new FindMoreGamesDialogData(FindMoreGamesDialogPresenter.FindMoreGamesDialogType.NOTURN, suggestedFriends))
                            .show(application.getCurrentActivity());
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String description)
                {
                }
            });

            return true;
        } else {
            // Do another fetch if we need to
            if (suggestedFriends == null || needsSuggestedFriendsRefresh) {
                // Background prefetch with no callback and marked gameboard-only, so it fills the
                // cache read by getSuggestedFriendsForGameboard without saving the ids as shown.
                getSuggestedFriends(true, null);
                // Cleared whether or not the fetch actually ran, so a fetch skipped by the
                // in-progress guard is not retried until the gameboard reads the cache again or
                // the cache is null.
                needsSuggestedFriendsRefresh = false;
            }
            return false;
        }
    }

    /**
     * The first failing check returns false and true comes only when every gate passes; onQuery
     * and showDialogIfAppropriate both call it, so the conditions are evaluated again at show
     * time.
     */
    public boolean shouldShowNoTurnDialog()
    {
        //If we're turned off ignore everything else
        if (!eosConfig.isFeatureEnabled()) {
            return false;
        }

        //Don't show another dialog on top of this one
        if (isDialogShowing()) {
            return false;
        }

        //Don't show offline
        if (!connectivityManager.isConnected()) {
            return false;
        }

        //Don't interrupt anything else
        if (!application.isOnGameboard() && popupManager.isShowingPopup()) {
            return false;
        }

        User user;
        try {
            // Without a local user the dialog is never offered.
            user = userCenter.getUser();
        } catch (UserNotFoundException e) {
            return false;
        }

        // If the user has turn games, no ux
        if (gameCenter.getYourTurnGameCount() != 0)
        {
            StringBuilder msg = new StringBuilder();
            msg.append("NT-UX User has your turn games - games : ");
            msg.append(gameCenter.getYourTurnGameCount());

            return false;
        }

        // Don't show if the user is lapsed
        if (lapsedUserManager.isUserLapsed()) {
            return false;
        }

        // User's install age has to be over the configured minimum
        if (user.getCreatedAt() == null || (System.currentTimeMillis() - user.getCreatedAt().getTime() < eosConfig.getAfterNewInstallMillis()))
        {
            return false;
        }

        // See if we can actually make any games
        // We need at least 3 free slots below the max
        if (user.getNumActiveGames() >= Words2Config.getMaxGameCreates() - 3)
        {
            return false;
        }

        // Have they seen the react friends dialog within our cooldown period
        // If so, no need to give them yet another dialog again
        long viewedReactCoolOffMillis = eosConfig.getViewedReactCoolOffMillis();
        // A recent view of the React friends dialog blocks. Example: with a 48-hour cool-off and a
        // view 10 hours ago, the hours left below come out as 38 after integer division by
        // 3,600,000.
        if (System.currentTimeMillis() - reactFriendsManager.getLastViewedDialog() < viewedReactCoolOffMillis)
        {
            StringBuilder msg = new StringBuilder();
            msg.append("NT-UX React cooldown - hours left : ");
            msg.append((viewedReactCoolOffMillis - (System.currentTimeMillis() - reactFriendsManager.getLastViewedDialog())) / (60 * 60 * 1000L));

            return false;
        }

        // If they haven't had datasync yet, wait for it
        if (xPromoManager.isXPromoEnabled() && xPromoManager.isNoTurnCellEnabled() && xPromoManager.isWaitingForDataSync())
        {
            return false;
        }

        // If they've seen the NoTurn ux within the configured cooldown * scale, don't show again
        long viewedCoolOffMillis = eosConfig.getViewedCoolOffMillis();
        // The cooldown grows with ignored dialogs: a 24-hour base and a zero-interaction count of
        // 3 give scale 4, so the dialog stays hidden for 96 hours after the last view. A stored 0
        // makes the elapsed time huge, so this check passes.
        if (System.currentTimeMillis() - getLastViewedAt() < viewedCoolOffMillis * getInteractionScale())
        {
            StringBuilder msg = new StringBuilder();
            msg.append("NT-UX Last view cooldown - scale : ");
            msg.append(getInteractionScale());
            msg.append(", hours left : ");
            msg.append((viewedCoolOffMillis * getInteractionScale() - (System.currentTimeMillis() - getLastViewedAt())) / (60 * 60 * 1000L));

            return false;
        }

        return true;
    }

    /**
     * Builds suggestions asynchronously from actively playing friends, ranked by games played
     * against them. callback may be null and is invoked only when a non-empty stats result
     * arrives; the guard, the early returns and remote errors all end without calling it.
     */
    public void getSuggestedFriends(boolean onlyOnGameboard, AppModelCallback<List<ReactNoTurnSuggestedFriend>> callback)
    {
        // A second call while a request is outstanding is dropped, not queued, and its callback is
        // never run.
        if (fetchInProgress) {
            return;
        }

        // Base the suggested friends off our existing friends
        // We only want actively playing friends
        List<Long> gwfIds = userCenter.getActivelyPlayingFriends(true);

        if (ListUtils.isEmpty(gwfIds)) {
            return;
        }

        // Keep friends online within the last week
        List<Long> onlineIds = new ArrayList<>();
        for (long gwfId : gwfIds) {
            // Cutoff is now minus 604,800,000 ms; only last-online times strictly after it pass.
            if (userCenter.getLastOnlineTime(gwfId) > System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000L)) {
                onlineIds.add(gwfId);
            }
        }

        // If nobody was online in the last week, fall back to the last two weeks
        if (onlineIds.isEmpty()) {
            for (long gwfId : gwfIds) {
                if (userCenter.getLastOnlineTime(gwfId) > System.currentTimeMillis() - (14 * 24 * 60 * 60 * 1000L)) {
                    onlineIds.add(gwfId);
                }
            }
        }

        // Filter out friends in other languages, active opponents and practice partners
        // If we can't get our own user, we bail
        GameLanguage language;
        try {
            language = userCenter.getUser().getSupportedDefaultGameLanguage();
        } catch (UserNotFoundException exp) {
            return;
        }

        // Removes friends with a different default game language, anyone in an active game with
        // us, and practice partners; the iterator's remove is used because the list changes while
        // it is walked.
        List<Long> activeOpponents = userCenter.getActiveOpponents();
        Iterator<Long> iter = onlineIds.iterator();
        while (iter.hasNext()) {
            long gwfId = iter.next();

            try {
                if (language != userCenter.getUser(gwfId).getSupportedDefaultGameLanguage() || activeOpponents.contains(gwfId) || userCenter.isPracticePartner(gwfId)) {
                    iter.remove();
                }
            } catch (UserNotFoundException exp) {
                // Can't say anything about the language if we don't have their user object, leave them in
            }
        }

        if (ListUtils.isEmpty(onlineIds)) {
            return;
        }

        // Set only after all local filtering has passed, so the early returns above never leave it
        // stuck on.
        fetchInProgress = true;

        statsManager.getRivalStats(onlineIds, false, new SimpleRemoteServiceCallback<Map<Long, WFRivalryStats>, Map<Long, WFRivalryStats>>(application, null)
        {
            public void onError(int type, RemoteServiceErrorCode errorCode, String description)
            {
                fetchInProgress = false;
            }

            public void onComplete(int type, Map<Long, WFRivalryStats> result)
            {
                // A null or empty stats map ends the fetch without touching the cache or calling
                // back.
                if (MapUtils.isEmpty(result)) {
                    fetchInProgress = false;
                    return;
                }

                List<ReactNoTurnSuggestedFriend> suggestedFriends = new ArrayList<>();
                for (Map.Entry<Long, WFRivalryStats> entry : result.entrySet()) {
                    long gwfId = entry.getKey();
                    WFRivalryStats rivalStats = entry.getValue();

                    try {
                        User user = userCenter.getUser(gwfId);
                        // Built from the local user record, with played games taken from the rival
                        // stats.
                        ReactNoTurnSuggestedFriend reactNoTurnSuggestedFriend = new ReactNoTurnSuggestedFriend(user.getUserId(), user.getFacebookId(), user.getShortDisplayName(), null, user.getProfilePictureURL());
                        reactNoTurnSuggestedFriend.setPlayedGames(rivalStats.getPlayedGames());
                        suggestedFriends.add(reactNoTurnSuggestedFriend);
                    } catch (UserNotFoundException e) {
                        // A friend missing locally is skipped; the rest of the result is still
                        // used.
                        continue;
                    }
                }

                // Sort them in terms of closest familiarity to furthest
                Collections.sort(suggestedFriends, new Comparator<ReactNoTurnSuggestedFriend>()
                {
                    // Descending by played games, so the most-played friend comes first;
                    // Collections.sort is stable, so ties keep the map's iteration order.
                    public int compare(ReactNoTurnSuggestedFriend lhs, ReactNoTurnSuggestedFriend rhs)
                    {
                        if (lhs.getPlayedGames() < rhs.getPlayedGames())
                        {
                            return 1;
                        }
                        else if (lhs.getPlayedGames() > rhs.getPlayedGames())
                        {
                            return -1;
                        }

                        return 0;
                    }
                });

                // We want to avoid showing the same people
                // Drop previously shown friends while more than the desired number remain
                int numFriendsDesired = 3;
                // Example: 5 friends gives numToRemove 2, and walking from the most familiar, the
                // first two found in the stored ids are removed, leaving 3. If fewer were shown
                // before, more than 3 stay; with 3 or fewer nothing is dropped.
                int numToRemove = suggestedFriends.size() - numFriendsDesired;
                if (numToRemove > 0)
                {
                    // See if we've shown any of these ids before
                    List<Long> previousIds = null;
                    // With nothing stored, the default is an empty JSON array, so no friend counts
                    // as shown before.
                    String json = sharedPreferences.getString("NoTurnPreviousIds", new JSONArray().toString());
                    previousIds = gson.fromJson(json, new TypeToken<List<Long>>(){}.getType());

                    Iterator<ReactNoTurnSuggestedFriend> iterator = suggestedFriends.iterator();

                    while (iterator.hasNext() && numToRemove > 0)
                    {
                        ReactNoTurnSuggestedFriend friend = iterator.next();
                        if (previousIds.contains(friend.getGwfId()))
                        {
                            iterator.remove();
                            numToRemove--;
                        }
                    }
                }

                // Collect the gwfIds
                List<Long> gwfIds = new ArrayList<Long>();
                for (ReactNoTurnSuggestedFriend friend : suggestedFriends)
                {
                    gwfIds.add(friend.getGwfId());
                }

                // Remember these ids unless we're only fetching for the gameboard
                if (!onlyOnGameboard)
                {
                    // Overwrites rather than appends, so only the last non-gameboard set is
                    // avoided next time.
                    if (gwfIds != null && gwfIds.size() > 0)
                    {
                        String json = gson.toJson(gwfIds, List.class);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("NoTurnPreviousIds", json);
                        editor.apply();
                    }
                }

                // If we don't have friends, then keep our old list
                if (!ListUtils.isEmpty(suggestedFriends)) {
                    NoTurnUXManager.this.suggestedFriends = new ArrayList<>(suggestedFriends);
                }

                if (null != callback) {
                    callback.onComplete(suggestedFriends);
                }

                // Cleared last, after the callback has run.
                fetchInProgress = false;
            }

            public void onPostExecute(int type, Map<Long, WFRivalryStats> result)
            {
            }
        });
    }

    /**
     * Returns the cached list as JSON, or an empty JSON array when nothing is cached; a non-null
     * read marks the cache stale so the next showDialogIfAppropriate that does not show refetches.
     */
    public String getSuggestedFriendsForGameboard()
    {
        JSONArray emptyFriends = new JSONArray();
        if (suggestedFriends == null) {
            return emptyFriends.toString();
        }

        // If we end up using the suggested friends, we'll need a refresh
        needsSuggestedFriendsRefresh = true;

        return gson.toJson(suggestedFriends);
    }

    /**
     * One "name, games" line per debug friend, or the single placeholder line when that list is
     * null or empty.
     */
    public List<String> getSuggestedFriendsForDebug()
    {
        List<String> debugSuggestedFriendsDescription = new ArrayList<>();
        if (debugSuggestedFriends != null)
        {
            for (ReactNoTurnSuggestedFriend friend : debugSuggestedFriends)
            {
                debugSuggestedFriendsDescription.add(friend.getName() + ", " + friend.getPlayedGames());
            }
        }

        if (ListUtils.isEmpty(debugSuggestedFriendsDescription))
        {
            debugSuggestedFriendsDescription.add("NT-UX No suggested friends");
        }

        return debugSuggestedFriendsDescription;
    }

    private long getLastViewedAt()
    {
        // 0 when never saved or after logout, which reads as a view at the epoch and clears the
        // cooldown.
        return sharedPreferences.getLong("NoTurnLastViewedAt", 0);
    }

    /**
     * The cooldown in shouldShowNoTurnDialog is measured from this stamp.
     */
    public void saveLastViewedDialog()
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("NoTurnLastViewedAt", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Increments the persisted count that indexes INTERACTION_SCALES; e.g. the third call after a
     * reset gives count 3 and scale 4.
     */
    public void logZeroInteraction()
    {
        int count = sharedPreferences.getInt("NoTurnZeroInteractionCount", 0) + 1;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("NoTurnZeroInteractionCount", count);
        editor.apply();
    }

    /**
     * Drops the in-memory lists and every stored key (last view, zero-interaction count, previous
     * ids); the flags are reset separately by onLogout.
     */
    public void logout()
    {
        // Clear suggested friends in service
        suggestedFriends = null;
        debugSuggestedFriends = null;

        // Clear our shared prefs
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Count 0 brings the cooldown multiplier back to 1.
     */
    public void resetZeroInteraction()
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("NoTurnZeroInteractionCount", 0);
        editor.apply();
    }

    public int getInteractionScale()
    {
        int count = sharedPreferences.getInt("NoTurnZeroInteractionCount", 0);
        // Clamp the count to the last index of the scale table
        count = (count > INTERACTION_SCALES.length - 1) ? INTERACTION_SCALES.length - 1 : count;
        return INTERACTION_SCALES[count];
    }

    @Override
    public void onEventDispatched(Event event)
    {
        switch (event.getEventType())
        {
            case GAMES_SYNC_FIRST_UPDATE:
                gamesSyncFirstUpdate = true;
                break;
        }
    }

    public void onLogout()
    {
        gamesSyncFirstUpdate = false;
        dialogShowing = false;
        fetchInProgress = false;
    }

    @Override
    public PopupManager.QueryState onQuery(String popupManager)
    {
        // Stays DOESNT_WANT_TO_SHOW whenever the gate fails.
        PopupManager.QueryState queryState = PopupManager.QueryState.DOESNT_WANT_TO_SHOW;

        // We only do a shouldShow check here
        // Everything else is checked on popup
        if (shouldShowNoTurnDialog()) {
            queryState = PopupManager.QueryState.WANT_TO_SHOW;
            // If we haven't received the first games sync yet and have no turn games, then we "may want to show"
            if (!gamesSyncFirstUpdate && gameCenter.getYourTurnGameCount() == 0)
            {
                queryState = PopupManager.QueryState.MAY_WANT_TO_SHOW;
            }
        }
        return queryState;
    }

    @Override
    public void onShowPopup(String popupName, Context topContext)
    {
        // The gate and any dialog creation run on the UI thread; since the gate is evaluated again
        // there, the call may show nothing.
        UIUtils.runOnUIThread(new Runnable()
        {
            @Override
            public void run()
            {
                // We try to show the dialog
                showDialogIfAppropriate();
            }
        });
    }

    @Override
    public boolean isShowingPopup()
    {
        // Reports dialogShowing, which is set only from outside through setDialogShowing.
        return dialogShowing;
    }

    @Override
    public boolean isPopupImmediate()
    {
        return true;
    }

    /**
     * The optimization's "noturn_enabled" variable, as the EOS config reads it.
     */
    public boolean isOptimizationEnabled()
    {
        return eosConfig.isFeatureEnabled();
    }

    public boolean isDebugMessagesEnabled()
    {
        return debugMessagesEnabled;
    }

    public void setDebugMessagesEnabled(boolean debugMessagesEnabled)
    {
        this.debugMessagesEnabled = debugMessagesEnabled;
    }

    public boolean isDialogShowing()
    {
        return dialogShowing;
    }

    public void setDialogShowing(boolean dialogShowing)
    {
        this.dialogShowing = dialogShowing;
    }
}
