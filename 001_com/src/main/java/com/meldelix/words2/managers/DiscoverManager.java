/*
 * Keeps a cache of Discover players and the Match of the Day player, fetches fresh ones on
 * request, and exposes the optimization-driven settings for the Discover surfaces. A request
 * queues its callback. If the cache is valid the callback is answered at once; otherwise one
 * background fetch posts friend, activity and game data to the HTTP service and then asks the
 * stats service for per-user stats. Each completion path shown either rebuilds the cache through
 * addUsers and answers the queued callbacks, or fails them, and then clears fetchInProgress.
 * Settings come from an Optimization chosen by the local user's language, which is reloaded on
 * events and replaced by defaults when none is loaded. Opt-out, last interaction time and last
 * create type live in a private SharedPreferences file that logout wipes.
 */
package com.meldelix.words2.managers;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.common.collect.ImmutableList;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.utils.DLog;
import com.meldelix.wwf3.common.utils.DLog.DLogCategory;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.remoteservice.Words2ZLMCHttpRemoteService;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Registered as the event handler for language, optimization-assignment, active-friends and
 * orientation events. One injected instance is shared, so the cache and the pending callbacks are
 * common to all callers.
 */
@Singleton
public class DiscoverManager implements IEventHandler {
    public static final String logTag = DiscoverManager.class.getSimpleName();
    public static final DLogCategory logCategory = DLog.newCategory("DISCOVER", true);

    /**
     * Application context injected by name; used for resources, strings, the window service and
     * the remote service calls.
     */
    Context context;
    private EOSManager eosManager;
    private final ServerTimeProvider serverTimeProvider;
    private final BlockUsersManager blockUsersManager;
    private Words2UserCenter userCenter;
    private boolean isTablet;
    /**
     * Starts true and is only read and written through setShouldUpdateWidget and
     * shouldUpdateWidget.
     */
    private boolean updateWidgetFlag = true;
    /**
     * Private preferences file named after this class (mode 0). Holds the opt-out flag, the last
     * interaction time and the last create type, and logout clears all of it.
     */
    private SharedPreferences preferences =
            Words2Application.getInstance().getSharedPreferences(DiscoverManager.class.getSimpleName(), 0);
    private EventBus eventBus;
    /**
     * Stats for the logged-in user from the last stats response. Stays null until one arrives, and
     * keeps its old value when a later response has no entry for that user. Feeds the average
     * score getters.
     */
    private UserStats currentUserStats;
    /**
     * Written from the server-adjusted clock in addUsers and compared against the same clock in
     * areCurrentUsersValid.
     */
    private long lastFetchTime; //important: clock milliseconds
    /**
     * Set by setEosInputs together with the next two fields, and sent as the status object of the
     * next fetch.
     */
    private int activeGamesCount;
    private boolean fbConnected;
    private String lastDiscoverMatch;

    /** Fetch is in progress. To prevent multiple threads from starting a fetch. */
    final AtomicBoolean fetchInProgress = new AtomicBoolean();
    /** Set when the last fetch failed and there were no cached users to fall back on. */
    boolean networkError = false;
    /** If our current list of players should be considered stale. */
    private boolean usersStale = false;
    /**
     * Live cache. addUsers appends to the list that getDiscoverUsers returns, so that list must be
     * mutable. Starts empty, with no Match of the Day user.
     */
    DiscoverData discoverData = new DiscoverData(new ArrayList<>(), null);
    /**
     * Callbacks waiting for the current or the next result. Touched only inside synchronized
     * methods, so adding and draining don't interleave.
     */
    private final List<AppModelCallback<DiscoverData>> pendingCallbacks = new ArrayList<>();
    private Words2HttpRemoteService httpRemoteService;
    private Words2ZLMCHttpRemoteService zlmcRemoteService;
    private Words2ZTrackHelper trackHelper;

    private GameCenter gameCenter;
    /**
     * Current experiment settings; may be null, in which case each variable getter returns its
     * fallback.
     */
    Optimization optimization;
    private FeaturedUserManager featuredUserManager;

    /**
     * Variant seen at the last load, used to detect a variant change on EOS_ASSIGN_SUCCEEDED.
     */
    private String variantName;

    /**
     * Read from an integer resource and re-read on orientation events.
     */
    private int pageSize;
    /**
     * Card width in pixels, taken from a dimension resource.
     */
    private int profileCardWidth;

    @Inject
    DiscoverManager(
            @Named("application_context") Context context,
            EventBus eventBus,
            EOSManager eosManager,
            Words2UserCenter userCenter,
            @Named("is_tablet") boolean isTablet,
            ServerTimeProvider serverTimeProvider,
            BlockUsersManager blockUsersManager,
            Words2ZTrackHelper trackHelper,
            Words2HttpRemoteService httpRemoteService,
            Words2ZLMCHttpRemoteService zlmcRemoteService,
            GameCenter gameCenter,
            FeaturedUserManager featuredUserManager) {
        this.context = context;
        this.eventBus = eventBus;
        this.eosManager = eosManager;
        this.userCenter = userCenter;
        this.isTablet = isTablet;
        this.serverTimeProvider = serverTimeProvider;
        this.blockUsersManager = blockUsersManager;
        this.trackHelper = trackHelper;
        this.httpRemoteService = httpRemoteService;
        this.zlmcRemoteService = zlmcRemoteService;
        this.gameCenter = gameCenter;
        this.featuredUserManager = featuredUserManager;

        // The handler stays registered for all of these types except ACTIVE_FRIENDS_READY.
        // onEventDispatched deregisters that type on its first arrival, and logout registers it
        // again.
        this.eventBus.registerEvent(
                new Event.Type[]{
                        Event.Type.LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED,
                        Event.Type.EOS_ASSIGN_SUCCEEDED,
                        Event.Type.ACTIVE_FRIENDS_READY,
                        Event.Type.ORIENTATION_TO_LANDSCAPE,
                        Event.Type.ORIENTATION_TO_PORTRAIT},
                this);

        // Order matters here. getVariantName reads optimization, so loading it first gives the
        // real variant rather than unset.
        optimization = loadOptimization();
        variantName = getVariantName();

        WindowManager windowManager =
                (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // getDimension returns pixels as a float, and the cast drops the fraction.
        profileCardWidth = (int) this.context.getResources().getDimension(R.dimen.discover_profile_card);

        pageSize = this.context.getResources().getInteger(R.integer.discover_page_number);
    }

    /**
     * Get singleton instance of {@link DiscoverManager}
     * @return singleton instance
     */
    public static DiscoverManager getInstance() {
        // Delegates to the component provider, which hands out the single injected instance.
        return W2ComponentProvider.get().provideDiscoverManager();
    }

    /**
     * Get current set of players
     * @return list of current players
     */
    public List<DiscoverUser> getCurrentSetOfUsers() {
        // Returns the live cached list, not a copy, so its contents change when a fetch completes.
        return discoverData.getDiscoverUsers();
    }

    /**
     * Get current Match of the Day user
     * @return current MOTD user
     */
    public DiscoverUser getCurrentMatchOfTheDayUser() {
       return discoverData.getMatchOfTheDayUser();
    }

    /**
     * Did the last fetch fail with no cached users to fall back on?
     * @return true if the last fetch failed
     */
    public boolean isNetworkError() {
        return networkError;
    }

    /**
     * Set whether the GL widget should be updated
     * @param update true if the widget should be updated
     */
    public void setShouldUpdateWidget(boolean update) {
        updateWidgetFlag = update;
    }

    /**
     * Should update the GL widget?
     * @return true if the widget should be updated
     */
    public boolean shouldUpdateWidget() {
        return updateWidgetFlag;
    }

    /**
     * Given an userId, get {@link User} from discover user list
     * If no user with the requested id, return null
     * @param userId user id of the requested user
     * @return {@link User} object for user with the requested id
     */
    public User getUserWithUserId(long userId) {
        // Constant space, linear scan
        for (DiscoverUser user : discoverData.getDiscoverUsers()) {
            // Iterates the live list without copying it, unlike getDiscoverUserWithUserId.
            if (user.getUser().getUserId() == userId) {
                return user.getUser();
            }
        }
        return null;
    }

    /**
     * Given an userId, get {@link DiscoverUser} from discover user list
     * if no user with the requested id, return null
     * @param userId user id of the requested user
     * @return {@link DiscoverUser} object for user with the requested id
     */
    public DiscoverUser getDiscoverUserWithUserId(long userId) {
        //need to create copy to prevent concurrent modification errors when iterating
        ArrayList<DiscoverUser> copyUsers = new ArrayList<>(discoverData.getDiscoverUsers());
        // Linear scan
        for (DiscoverUser user : copyUsers) {
            if (user.getUser().getUserId() == userId) {
                return user;
            }
        }
        return null;
    }

    /**
     * Given an userId, get the last time the user has played
     * Returns 0 if there is no user with the requested id
     * @param userId user id of the requested user
     * @return last played time
     */
    public long getLastPlayedTimeForUser(long userId) {
        DiscoverUser user = getDiscoverUserWithUserId(userId);
        // 0 is the not-found value. An unknown id therefore looks the same as a user whose last
        // played time is 0.
        return user != null ? user.getLastPlayedTime() : 0;
    }

    /**
     * Add more users to discover data
     * @param usersToAdd more users to add
     * @param matchOfTheDayUser match of the day user
     */
    private void addUsers(List<DiscoverUser> usersToAdd, DiscoverUser matchOfTheDayUser) {
        // Appends rather than replaces, so callers run clearUsers first. The incoming list may
        // hold users that were already cached, and they are filtered again here.
        for (DiscoverUser user : usersToAdd) {
            // The literal string null counts as a missing image url. For example, a user whose
            // image url is "null" is dropped.
            if (TextUtils.isEmpty(user.getImageUrl()) || user.getImageUrl().equals("null")) {
                // Don't add any user without a usable image url
                continue;
            } else if (!blockUsersManager.isUserBlocked(user.getUser().getUserId())) {
                // Don't add a user if they are blocked
                discoverData.getDiscoverUsers().add(user);
            }
        }

        // A null Match of the Day argument keeps the current one, which is null right after
        // clearUsers.
        if (matchOfTheDayUser != null) {
            discoverData.setMatchOfTheDayUser(matchOfTheDayUser);
        }
        // Restamping the fetch time and clearing the stale flag here means every rebuild starts a
        // new refresh period. This includes the cached-users fallback after a failed request.
        lastFetchTime = serverTimeProvider.getClientServerAdjustedTime();
        usersStale = false;
        // Tracks the total list size after filtering, not the number of users passed in.
        trackHelper.countFlowsDiscoverNewUsers(discoverData.getDiscoverUsers().size(), null);
    }

    /**
     * Get the ids of the mutual friends
     * @param userId user id of the player
     * @return list of friend ids
     */
    public List<Long> getMutualFriendIds(long userId) {
        // Returns null, not an empty list, when no cached user has the id.
        List<Long> listOfFBid = null;
        for (DiscoverUser user : discoverData.getDiscoverUsers()) {
            if (user.getUser().getUserId() == userId) {
                listOfFBid = user.getMutualFriendIds();
                break;
            }
        }
        return listOfFBid;
    }

    /**
     * Clear all users from immediate discover cache
     */
    final void clearUsers() {
        // Leaves lastFetchTime untouched, but an empty list alone is enough to make
        // areCurrentUsersValid return false.
        discoverData.getDiscoverUsers().clear();
        discoverData.setMatchOfTheDayUser(null);
    }

    /**
     * Get list of cached DiscoveryUser
     * @return List<DiscoveryUser>
     */
    public List<DiscoverUser> getCachedDiscoverUsers() {
        return discoverData.getDiscoverUsers();
    }

    /**
     * Are currently fetched discover users valid?
     * @return true if current set of discover users is present, not stale and within the refresh period
     */
    public boolean areCurrentUsersValid() {
        // Example with the default refresh of 300 seconds: a fetch stamped at time T stays valid
        // until T plus 300000 ms, and the next request after that fetches again.
        if (ListUtils.isEmpty(discoverData.getDiscoverUsers())) return false;
        if (usersStale) return false;
        return (serverTimeProvider.getClientServerAdjustedTime() - lastFetchTime <=
                getFeatureDataRefreshSeconds()  * 1000L);
    }

    /**
     * Synchronized on this instance, like notifyCallbacks and notifyError. A callback added during
     * a drain waits until the list is cleared and is then kept for the next result.
     */
    private synchronized void addCallback(@NonNull final AppModelCallback<DiscoverData> callback) {
        pendingCallbacks.add(callback);
    }

    /**
     * Send all pending callbacks the data
     */
    final synchronized void notifyCallbacks() {
        // Each callback gets its own DiscoverData over an ImmutableList snapshot, so later cache
        // rebuilds don't change what it holds. The list is cleared afterwards, so each callback
        // fires once.
        if (!ListUtils.isEmpty(pendingCallbacks)) {

            for (int i = 0, size = pendingCallbacks.size(); i < size; i++) {
                ImmutableList<DiscoverUser> copyList = ImmutableList.copyOf(discoverData.getDiscoverUsers());
                DiscoverUser discoverUser = discoverData.getMatchOfTheDayUser() != null ?
                        discoverData.getMatchOfTheDayUser() : null;
                DiscoverData data = new DiscoverData(copyList, discoverUser);
                pendingCallbacks.get(i).onComplete(data);
            }

            pendingCallbacks.clear();
        }
    }


    /**
     * Send all pending callbacks the error
     */
    private synchronized void notifyError(AppModelErrorCode errorCode, String errorMessage) {
        // Every queued callback gets the same error code and message, then the queue is emptied.
        if (!ListUtils.isEmpty(pendingCallbacks)) {

            for (int i = 0, size = pendingCallbacks.size(); i < size; i++) {
                pendingCallbacks.get(i).onError(errorCode, errorMessage);
            }

            pendingCallbacks.clear();
        }
    }

    /**
     * Main entry point for fetching data.  If the immediate cache is valid return that.  Otherwise
     * fetch data from remote service in the background.
     */
    public void requestDiscoverUsers(@NonNull String languageCode,
            @NonNull AppModelCallback<DiscoverData> callback) {
        // Cleared on each request, so isNetworkError reports only the latest outcome.
        networkError = false;
        // The callback is queued before any check. When a fetch is already running, that fetch
        // answers this callback instead of a new fetch starting.
        addCallback(callback);

        if (areCurrentUsersValid()) {
            notifyCallbacks();
        } else if (fetchInProgress.compareAndSet(false, true)) {
            // defer together with subscribeOn(io) runs fetchDiscoverUsers, including the JSON
            // building, off the calling thread.
            Observable.defer(
                    () -> fetchDiscoverUsers(this, languageCode))
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    /**
     * Kick off the background fetch.
     */
    public static Observable fetchDiscoverUsers(@NonNull DiscoverManager manager, String languageCode) {
        // The builders can return null after a JSON error, and those values are passed to the
        // service as they are.
        JSONObject status =  manager.buildStatusJson();
        JSONArray playingNow =  manager.buildActivelyPlayingJson();
        JSONArray newFriends = manager.buildNewFriendsJson();
        JSONArray returningFriends = manager.buildReturningFriendsJson();
        JSONArray inProgressGames = manager.buildActiveGamesJson();
        // The sort order and exclusions from featuredUserManager are sent with the request.
        Integer motdSortOrder = manager.featuredUserManager.getSortOrder();
        List<String> motdExclusions  = manager.featuredUserManager.getMotdExclusions();


        // Only onComplete and onError act; onPostExecute is empty. The Observable returned below
        // does not wait for this request.
        manager.httpRemoteService.getDiscoverUsersAndMOTD(manager.context, languageCode,
                status, playingNow, newFriends, returningFriends, inProgressGames,
                motdSortOrder, motdExclusions, new RemoteServiceCallback<DiscoverData>() {
                    @Override
                    public void onPostExecute(int transactionId, int requestId, int appModelId,
                            boolean isSuccess, boolean fromCache, DiscoverData data) {
                    }

                    @Override
                    public void onComplete(int requestId, DiscoverData data) {
                        // Stats are loaded on another io thread, and fetchInProgress stays set
                        // until that step finishes.
                        Observable.defer(() -> manager.loadBigDataStats(data))
                                .subscribeOn(Schedulers.io()).subscribe();
                    }

                    @Override
                    public void onError(int requestId, RemoteServiceErrorCode errorCode,
                            String errorMessage) {
                        // On failure, any cached users are served again. With no cached users,
                        // callbacks get UnknownServerFailure and networkError is set.
                        final List<DiscoverUser> cachedUsers =
                                manager.discoverData.getDiscoverUsers();
                        if (!ListUtils.isEmpty(cachedUsers)) {
                            // addUsers appends to the list that getDiscoverUsers returns, so
                            // clearUsers empties the list cachedUsers points at. This copy
                            // survives that and is then filtered and restamped by addUsers.
                            final ArrayList<DiscoverUser> immutableCachedUsers =
                                    new ArrayList<>(cachedUsers);
                            manager.clearUsers();
                            manager.addUsers(immutableCachedUsers,
                                    manager.discoverData.getMatchOfTheDayUser());
                            manager.notifyCallbacks();
                        } else {
                            manager.networkError = true;
                            manager.notifyError(AppModelErrorCode.UnknownServerFailure, errorMessage);
                        }
                        // Reset after the callbacks run, so a new request can start a fetch.
                        manager.fetchInProgress.set(false);
                    }
                },
                ThreadMode.BackgroundThreadCallbackToUI);
        // Completes at once with true. It signals that the request was sent, not what it returned.
        return Observable.just(true);
    }

    /**
     * Fetch big data stats for the given users, the local user and the Match of the Day user.
     * @param discoverData users returned by the discover request
     * @return observable that completes with true
     */
    @WorkerThread
    private Observable<Boolean> loadBigDataStats(DiscoverData discoverData) {
        // -1 stands for no logged-in user. It is left out of the id list because only positive ids
        // are added.
        long loggedInUserId = -1;

        try {
            loggedInUserId = userCenter.getUserId();
        } catch (UserNotFoundException unfe) {
            // No big deal: no local user logged in
        }

        // Kept final so the stats callbacks can rebuild the cache from this same list.
        final List<DiscoverUser> usersFromHttpServices = discoverData.getDiscoverUsers();

        // When the server returns no users, no stats request is made, and the empty result is
        // delivered directly.
        if (usersFromHttpServices.size() > 0) {
            // Ids are added in this order: the logged-in user if positive, each returned user,
            // then the Match of the Day user. Example: logged in as 42, with users 7 and 9 and
            // Match of the Day 11, gives [42, 7, 9, 11].
            List<Long> ids = new ArrayList<>();
            if (loggedInUserId > 0) {
                ids.add(loggedInUserId);
            }

            for (DiscoverUser user : usersFromHttpServices) {
                ids.add(user.getUser().getUserId());
            }

            final DiscoverUser matchOfTheDayUser = discoverData.getMatchOfTheDayUser();
            if (matchOfTheDayUser != null) {
                ids.add(matchOfTheDayUser.getUser().getUserId());
            }

            zlmcRemoteService.getBigDataDiscoverStats(context, ids, new PBRRemoteServiceCallback<HashMap<Long, UserStats>>() {
                @Override
                public void onComplete(HashMap<Long, UserStats> stringUserStatsHashMap) {

                    // Stats are matched back to users on a further io thread by deliverStats.
                    Observable.defer(() -> deliverStats(usersFromHttpServices, stringUserStatsHashMap,
                            matchOfTheDayUser))
                            .subscribeOn(Schedulers.io()).subscribe();
                }

                @Override
                public void onPostExecute(HashMap<Long, UserStats> stringUserStatsHashMap) {
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    // On error, and likewise on cancel, the users are still delivered, just
                    // without stats.
                    clearUsers();
                    addUsers(usersFromHttpServices, matchOfTheDayUser);
                    notifyCallbacks();
                    fetchInProgress.set(false);
                }

                @Override
                public void onCancelled() {
                    clearUsers();
                    addUsers(usersFromHttpServices, matchOfTheDayUser);
                    notifyCallbacks();
                    fetchInProgress.set(false);
                }
            }, com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode.BackgroundThread);
        } else {
            // An empty result is still rebuilt and delivered, so queued callbacks don't wait, and
            // the Match of the Day user from the response is still applied. areCurrentUsersValid
            // stays false afterwards because the list is empty.
            clearUsers();
            addUsers(usersFromHttpServices, discoverData.getMatchOfTheDayUser());
            notifyCallbacks();
            fetchInProgress.set(false);
        }
        return Observable.just(true);
    }

    /**
     * The stats map is keyed by user id. Users missing from the map keep whatever stats they
     * already had.
     */
    private Observable<Boolean> deliverStats(final List<DiscoverUser> usersWithoutStats,
            HashMap<Long, UserStats> stringUserStatsHashMap, DiscoverUser matchOfTheDayUser) {
        long loggedInUserId = -1;

        try {
            loggedInUserId = userCenter.getUserId();
        } catch (UserNotFoundException unfe) {
            // No big deal: no local user logged in
        }
        // With no logged-in user the lookup uses -1. currentUserStats changes only when a matching
        // entry is present.
        final UserStats loggedInUserStats = stringUserStatsHashMap.get(loggedInUserId);
        if (loggedInUserStats != null) {
            currentUserStats = loggedInUserStats;
        }

        for (DiscoverUser user : usersWithoutStats) {
            UserStats stats = stringUserStatsHashMap.get(user.getUser().getUserId());
            if (stats != null) {
                // Stats are written onto the DiscoverUser objects before those objects go into the
                // cache.
                user.setStats(stats);
            }
        }

        if (matchOfTheDayUser != null) {
            UserStats matchOfTheDayUserStats = stringUserStatsHashMap.get(matchOfTheDayUser.getUser().getUserId());
            if (matchOfTheDayUserStats != null) {
                matchOfTheDayUser.setStats(matchOfTheDayUserStats);
            }
        }

        // Same finish as the other paths: rebuild the cache, answer the queued callbacks, then
        // allow the next fetch.
        clearUsers();
        addUsers(usersWithoutStats, matchOfTheDayUser);
        notifyCallbacks();
        fetchInProgress.set(false);
        return Observable.just(true);
    }

    /**
     * Get the featured Match of the Day user from the featured user manager.  If there is none,
     * fall back to a Discover request and return its Match of the Day user.
     *
     * @param callback callback with a user
     */
    public void getMatchOfTheDay(@NonNull AppModelCallback<DiscoverUser> callback) {

        // The featured user comes first. A null result means none is cached, which triggers a full
        // Discover request in the local user's default language. That request's Match of the Day
        // user is passed on even when it is null.
        featuredUserManager.getCachedMatchOfTheDay(new AppModelCallback<DiscoverUser>() {
            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }

            @Override
            public void onComplete(DiscoverUser discoverUser) {
                if (discoverUser != null) {
                    callback.onComplete(discoverUser);
                } else {
                    GameLanguage currentLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
                    requestDiscoverUsers(currentLanguage.toLanguageCode(), new AppModelCallback<DiscoverData>() {
                        @Override
                        public void onError(AppModelErrorCode errorCode, String errorMessage) {
                            callback.onError(errorCode, errorMessage);
                        }

                        @Override
                        public void onComplete(DiscoverData discoverData) {
                            DiscoverUser discoverUser = discoverData.getMatchOfTheDayUser();
                            callback.onComplete(discoverUser);
                        }
                    });
                }
            }
        });
    }

    /**
     * Update the counts and info.
     */
    public void setEosInputs(int activeGamesCount, boolean fbConnected, String lastDiscoverMatch) {
        // Only stored here; the values take effect in buildStatusJson on the next fetch.
        this.activeGamesCount = activeGamesCount;
        this.fbConnected = fbConnected;
        this.lastDiscoverMatch = lastDiscoverMatch;
    }

    private JSONObject buildStatusJson() {
        // On a JSONException the whole status object is replaced with null.
        JSONObject status = new JSONObject();
        try {
            status.put("num_active_games", activeGamesCount);
            status.put("fb_connect", fbConnected);
            status.put("last_discover_match", lastDiscoverMatch);
        } catch (JSONException e) {
            status = null;
        }
        return status;
    }

    @Nullable
    private JSONArray buildNewFriendsJson() {
        // The threshold is now minus a seconds value from the optimization. For example, 86400
        // selects friends added since one day ago, and 0 selects up to now.
        Date threshold = new Date(System.currentTimeMillis()
                - getLongVariable("new_friend_date_threshold", 0) * 1000);
        List<User> newFriends = userCenter.getNewFriendsSinceDate(threshold);
        JSONArray jsonArray = new JSONArray();
        if(!ListUtils.isEmpty(newFriends)) {
            for (User user : newFriends) {
                long userId = user.getUserId();
                // Only friends with no active game are listed. Their timestamp is the account
                // creation time in ms.
                if (W2ComponentProvider.get().provideGameRepository().getNumberOfActiveGamesWithUser(userId) == 0) {
                    JSONObject item = new JSONObject();
                    try {
                        item.put("id", userId);
                        Date createdAt = user.getCreatedAt();
                        item.put("timestamp", (createdAt.getTime()));
                        jsonArray.put(item);
                    } catch (Exception e) {
                        jsonArray = null;
                    }
                }
            }
        }
        return jsonArray;
    }

    @Nullable
    private JSONArray buildReturningFriendsJson() {
        // Same shape as the new-friends array, but using the reactivation time and its own
        // threshold variable.
        Date threshold = new Date(System.currentTimeMillis()
                - getLongVariable("react_friend_date_threshold", 0) * 1000);
        List<User> returningFriends = userCenter.getReturningFriendsSinceDate(threshold);
        JSONArray jsonArray = new JSONArray();
        if(!ListUtils.isEmpty(returningFriends)) {
            for (User user : returningFriends) {
                long userId = user.getUserId();
                if (W2ComponentProvider.get().provideGameRepository().getNumberOfActiveGamesWithUser(userId) == 0) {
                    JSONObject item = new JSONObject();
                    try {
                        item.put("id", userId);
                        Date reactivationDate = user.getReactivationDate();
                        // A missing reactivation date is sent as one minute before now (60000 ms).
                        item.put("timestamp", (reactivationDate == null) ? System.currentTimeMillis() - 60000 : reactivationDate.getTime());
                        jsonArray.put(item);
                    } catch (Exception e) {
                        jsonArray = null;
                    }
                }
            }
        }
        return jsonArray;
    }

    @Nullable
    private JSONArray buildActivelyPlayingJson() {
        // Each actively playing friend is sent with its last online time as the timestamp.
        List<Long> playingNow = userCenter.getActivelyPlayingFriends(true);
        JSONArray jsonArray = new JSONArray();
        for (Long userId : playingNow) {
            Long timestamp = userCenter.getLastOnlineTime(userId);
            JSONObject item = new JSONObject();
            try {
                item.put("id", userId);
                item.put("timestamp", timestamp);
                jsonArray.put(item);
            } catch (Exception e) {
                jsonArray = null;
            }
        }
        return jsonArray;
    }

    @Nullable
    private JSONArray buildActiveGamesJson() {
        // Each game returned by getGames contributes its opponent id and its move count.
        List<Game> inProgressGames = gameCenter.getGames(-1, false);
        JSONArray jsonArray = new JSONArray();
        for (Game game : inProgressGames) {
            int activeMoves = game.getNumberOfMoves();
            JSONObject item = new JSONObject();
            try {
                item.put("id", game.getOpponentId());
                item.put("active_moves", activeMoves);
                jsonArray.put(item);
            } catch (Exception e) {
                jsonArray = null;
            }
        }
        return jsonArray;
    }

    /**
     * 0 when no stats have arrived; otherwise the stored average rounded to the nearest int.
     */
    public int getUserAverageGameScore() {
        if (currentUserStats == null) {
            return 0;
        }
        return Math.round((float)currentUserStats.averageGameScore);
    }

    public int getUserAverageMoveScore() {
        if (currentUserStats == null || currentUserStats.moveScoreJson == null) {
            return 0;
        }
        try {
            // moveScoreJson is a JSON object with numeric values, and the result is their rounded
            // mean. Example: values 10 and 15 average 12.5, which rounds to 13. An empty object
            // gives 0/0, NaN, which Math.round turns into 0; a parse error also returns 0.
            JSONObject jsonArray = new JSONObject(currentUserStats.moveScoreJson);
            double total = 0;
            Iterator<String> keys = jsonArray.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                total += jsonArray.getDouble(key);
            }
            return Math.round((float)(total / jsonArray.length()));
        } catch (JSONException jsone) {
        }
        return 0;
    }

    public String getLastPlayedText(long playerId) {
        // A player who is currently online gets the online text whatever their last online time.
        if (userCenter.isCurrentlyOnline(playerId)) {
            return context.getString(R.string.last_played_time_online);
        } else {
            long lastOnline = userCenter.getLastOnlineTime(playerId);
            return getLastPlayedTextFromTime(lastOnline);
        }
    }

    public String getLastPlayedTextFromTime(long lastOnline) {
        String output;
        Date lastOnlineDate = new Date(lastOnline);
        final Date today = new Date();
        // Buckets by the day count from Utils.getDaysDiff. Day 0 uses hours, then minutes; 1 to 6
        // days uses the day plural; 7 to 13 gives one week; exactly 14 gives two weeks; anything
        // else gives over two weeks.
        final long daysDiff = Utils.getDaysDiff(lastOnlineDate, today);

        if (daysDiff == 0) {
            // Integer division floors, so 59 minutes is 0 hours and falls through to the minute
            // branch.
            final long hoursAgo = (today.getTime() - lastOnlineDate.getTime()) / (1000 * 60 * 60);
            if (hoursAgo > 0) {
                int hours = (int) hoursAgo;
                output = String.format(context.getResources().getQuantityString(
                        R.plurals.time_x_hours_ago, hours), hours);
            } else {
                //has been within an hour
                final long minutesAgo = (today.getTime() - lastOnlineDate.getTime()) / (1000 * 60);
                // Under 10 minutes counts as online. For example, 35 minutes gives the minutes
                // plural with 35.
                if (minutesAgo < 10) {
                    output = context.getString(R.string.last_played_time_online);
                } else {
                    int minutes = (int) minutesAgo;
                    output = String.format(context.getResources().getQuantityString(
                            R.plurals.time_x_minutes_ago, minutes), minutes);
                }
            }
        } else if (daysDiff < 7) {    //less than a week ago
            output = String.format(context.getResources().getQuantityString(
                    R.plurals.time_x_day, (int) (daysDiff)), (daysDiff));
        } else if (daysDiff < 14) {
            output = context.getString(R.string.time_1_week);
        } else if (daysDiff == 14) {
            output = context.getString(R.string.time_2_weeks);
        } else {
            output = context.getString(R.string.time_over_2_weeks);
        }
        return output;
    }

    /**
     * Priority order: first a non-empty override, but only when the device UI is English or
     * English GB. Next, the string resource named by stringKey, if it exists and is non-empty.
     * Last, defaultValue. On a non-English device the override is skipped and the key is tried.
     */
    private String resolveString(String overrideKey, String stringKey, String defaultValue) {
        //start with defaultValue
        String result = defaultValue;

        //see if the override key, if available, can be resolved
        if (!TextUtils.isEmpty(overrideKey) &&
                (LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH ||
                        LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH_GB)) {
            // the override is only used when the device language is English
            result = overrideKey;
        } else {
            //try to retrieve it from the string resources if there's a match
            if (!TextUtils.isEmpty(stringKey)) {
                // getIdentifier returns 0 when no string resource has that name, which leaves the
                // default in place.
                int localizedStringId = context.getResources().getIdentifier(stringKey, "string", context.getPackageName());
                if (localizedStringId != 0) {
                    String localizedString = context.getString(localizedStringId);
                    if (!TextUtils.isEmpty(localizedString)) {
                        //use the localized string
                        result = localizedString;
                    }
                }
            }
        }

        return result;

    }

    /**
     * The header text, resolved from the override, then the resource key, then the default.
     */
    public String getFeatureName() {
        String nameOverride = getStringVariable("feature_name_override", null);
        String nameStringKey = getStringVariable("feature_name_string_key", null);
        String defaultValue = context.getString(R.string.gamelist_discover_header);
        return resolveString(nameOverride, nameStringKey, defaultValue);

    }

    public String getCTAButtonText() {
        // Tablets always use the fixed play label and ignore the optimization variables.
        if (isTablet) {
            return context.getString(R.string.discover_gl_cell_play);
        } else {
            final String CTAOverride = getStringVariable("gl_cta_override", null);
            final String CTAStringKey = getStringVariable("gl_cta_string_key", null);
            final String defaultValue = context.getString(R.string.gamelist_discover_header);
            return resolveString(CTAOverride, CTAStringKey, defaultValue);
        }
    }

    public String getProfileCardCTAButtonText() {
        final String CTAOverride = getStringVariable("profile_card_cta_override", null);
        final String CTAStringKey = getStringVariable("profile_card_cta_string_key", null);
        final String defaultValue = context.getString(R.string.discover_profile_play_now);
        return resolveString(CTAOverride, CTAStringKey, defaultValue);
    }

    public int getProfileCardWidth() {
        return profileCardWidth;
    }

    public boolean showDiscoverAboveYourMoves() {
        boolean showTop;
        // Strategy 2, or any unknown value, puts Discover on top. Strategy 0 never does, and
        // strategy 1 depends on the time since the last interaction.
        if (getIntVariable("gl_surfacing_strategy", 2) == 2) {
            showTop = true;
        } else if (getIntVariable("gl_surfacing_strategy", 2) == 0) {
            showTop = false;
        } else if (getIntVariable("gl_surfacing_strategy", 2) == 1) {
            final long timeNow = System.currentTimeMillis();
            long lastInteractionTime = preferences.getLong("DiscoverLastInteractionTime", 0);
            // With no stored time, the current time is logged. The first check under strategy 1
            // therefore shows Discover on top and starts the window.
            if (lastInteractionTime == 0) {
                lastInteractionTime = logLastInteractionTime();
            }
            final long timeDiff = timeNow - lastInteractionTime;  //in milliseconds
            //compare with threshold period, in seconds, converted to milliseconds
            final long ms = getSurfacingStrategyTime() * 1000L;
            showTop = timeDiff <= ms;
        } else {
            showTop = true; //show discover card at top by default.
        }
        return showTop;
    }


    /*
       Save the last create type.
     */
    public void setLastCreateType(String lastCreateType) {

        // apply writes to disk asynchronously, but the new value can be read from preferences
        // right away.
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("DiscoverLastCreate", lastCreateType);

        editor.apply();
    }

    /*
        Get last Create type
     */
    public String  getLastCreateType() {

        // Empty string when nothing has been saved, or after logout.
        return preferences.getString("DiscoverLastCreate","");
    }


    /*
       Log the latest interaction time with Discover, in ms.
     */
    public long logLastInteractionTime() {

        final SharedPreferences.Editor editor = preferences.edit();
        final long timeNow = System.currentTimeMillis();

        // Read back by showDiscoverAboveYourMoves; the same time is also returned to the caller.
        editor.putLong("DiscoverLastInteractionTime", timeNow);

        editor.apply();
        return timeNow;
    }

    //Called when a user logs out.
    public void logout() {
        //subscribe to the active friends ready event again
        eventBus.registerEvent(new Event.Type[]{Event.Type.ACTIVE_FRIENDS_READY}, this);
        // The empty cache makes the next request fetch again. Clearing the preferences drops the
        // local opt-out, the interaction time and the last create type.
        clearUsers();
        final SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Has the player opted to not show up in Discover?
     * @return true if the player has opted out of Discover
     */
    public boolean hasPlayerOptedOut() {
        boolean currentUserOptedOutOfDiscover;
        try {
            // The server value wins when it can be read, and only a value that parses as 1 means
            // opted out. A missing user or an unparsable value falls back to the local flag.
            currentUserOptedOutOfDiscover =
                    Integer.parseInt(userCenter.getUserDataObject("playing_now_opt_out")) == 1;
        } catch (UserNotFoundException | NumberFormatException error) {
            currentUserOptedOutOfDiscover = preferences.getBoolean("DiscoverOptOut", false);
        }
        return currentUserOptedOutOfDiscover;
    }

    /**
     * Is the Discover feature enabled?
     * @return  true if the user has not opted out of Discover and the global EOS gate is enabled
     *
     */
    public boolean isDiscoverEnabled() {
        // Both conditions must hold: the optimization flag, which defaults to false, and no
        // opt-out.
        return isOptimizationEnabled() && !hasPlayerOptedOut();
    }

    /**
     * Let UI force local discover disabled
     */
    public void setUserOptedOut(boolean optedOut,@NonNull final AppModelCallback<Boolean> callback) {
        // The local flag is written first, so hasPlayerOptedOut has a fallback even if the server
        // call fails.
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("DiscoverOptOut", optedOut);
        editor.apply();
        //also set on server
        HashMap<String, Object> dataMap = new HashMap<>();
        // Sent as the string 1 or 0, matching what hasPlayerOptedOut parses.
        dataMap.put("playing_now_opt_out", optedOut ? "1" : "0");
        userCenter.setUserData(dataMap, new AppModelCallback<UserData>() {
            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }

            @Override
            public void onComplete(UserData userData) {
                // Reports the re-read opt-out state, not the value that was requested.
                callback.onComplete(hasPlayerOptedOut());
            }
        }, ThreadMode.BackgroundThreadCallbackToUI);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED :
                //in case of EOS change in optimization, update it,
                // if variant changes, log interaction time
                optimization = loadOptimization();
                // A changed variant resets the interaction time, which restarts the strategy 1
                // window.
                if (!getVariantName().equals(variantName)) {
                    variantName = getVariantName();
                    logLastInteractionTime();
                }
                break;
            case LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED :
                // The cache becomes invalid, and the optimization is reloaded because which one
                // loadOptimization picks depends on the language.
                usersStale = true;
                optimization = loadOptimization();
                break;
            case ACTIVE_FRIENDS_READY :
                // Handled once here; logout registers for it again.
                eventBus.deregisterEvent(Event.Type.ACTIVE_FRIENDS_READY, this);
                break;
            case ORIENTATION_TO_LANDSCAPE :
            case ORIENTATION_TO_PORTRAIT:
                // Re-read because the integer resource may resolve differently in the new
                // orientation.
                pageSize = context.getResources().getInteger(R.integer.discover_page_number);
                break;
            default :
                break;
        }
    }

    /**
     * Return the GL widget refresh interval in milliseconds
     * @return widget refresh interval
     */
    public long getGLWidgetRefreshMillis() {
        // The default of 10 seconds gives 10000 ms.
        return getWidgetRefreshSeconds() * 1000L;
    }

    public boolean isOptimizationEnabled() {
        return getBooleanVariable("feature_enabled", false);
    }

    private String getVariantName() {
        // unset is the name used when no optimization is loaded. It is compared against
        // variantName on assignment events.
        return optimization != null ? optimization.getVariant() : "unset";
    }

    public boolean isGamesListNameVisible() {
        return getBooleanVariable("gl_is_name_visible", true);
    }

    public boolean isGamesListSubtitleVisible() {
        return getBooleanVariable("gl_is_subtitle_visible", false);
    }

    public boolean isGamesListButtonVisible() {
        return getBooleanVariable("gl_is_cta_visible", false);
    }

    public int getGamesListButtonDestination() {
        return getIntVariable("gl_cta_destination", 0);
    }

    public int getGamesListNonButtonDestination() {
        return getIntVariable("gl_non_cta_destination", 0);
    }

    private int getFeatureDataRefreshSeconds() {
        return getIntVariable("feature_data_refresh", 300);
    }

    private int getWidgetRefreshSeconds() {
        return getIntVariable("gl_widget_refresh", 10);
    }

    private int getSurfacingStrategyTime() {
        return getIntVariable("gl_surfacing_strategy_time",604800);
    }

    private boolean getBooleanVariable(String variableName, boolean defaultValue) {
        return optimization != null ? optimization.getVariable(variableName, defaultValue) : defaultValue;
    }

    private int getIntVariable(String variableName, int defaultValue) {
        return optimization != null ? optimization.getVariable(variableName, defaultValue) : defaultValue;
    }

    private String getStringVariable(String variableName, String defaultValue) {
        // Reads the variable without a default, and yields null when no optimization is loaded.
        return optimization != null ? optimization.getVariable(variableName) : null;
    }

    private long getLongVariable(String variableName, long defaultValue) {
        // Yields 0 when no optimization is loaded; a 0 threshold makes the friend queries start
        // from now.
        return optimization != null ? optimization.getVariable(variableName, 0L) : 0L;
    }

    private Optimization loadOptimization() {
        // English and English GB share one optimization name, and every other language uses the
        // other.
        String loc = LocalizationManager.getDefaultLanguageForLocalUser() != GameLanguage.ENGLISH &&
                LocalizationManager.getDefaultLanguageForLocalUser() != GameLanguage.ENGLISH_GB ? "wwf2_loc_discover" : "wwf2_eng_discover";
        return eosManager.getOptimization(loc);
    }

    public List<String> getEOSVariablesForDebug() {
        // Each entry reads name - value, taken through the same getters the rest of the code uses.
        List<String> result = new ArrayList<>();
        result.add("feature_enabled - " + isOptimizationEnabled());
        result.add("Variant  - " + getVariantName());
        result.add("feature_name_override - " + getStringVariable("feature_name_override", null));
        result.add("feature_name_string_key - " + getStringVariable("feature_name_string_key", null));
        result.add("gl_surfacing_strategy - " + getIntVariable("gl_surfacing_strategy", 2));
        result.add("gl_is_name_visible - "  + isGamesListNameVisible());
        result.add("gl_is_subtitle_visible - "  + isGamesListSubtitleVisible());
        result.add("gl_is_cta_visible - "  + isGamesListButtonVisible());
        result.add("gl_cta_override - " + getStringVariable("gl_cta_override", null));
        result.add("gl_cta_string_key - " + getStringVariable("gl_cta_string_key", null));
        result.add("gl_cta_destination - " + getGamesListButtonDestination());
        result.add("gl_non_cta_destination - " + getGamesListNonButtonDestination());
        result.add("profile_card_cta_override - " + getStringVariable("profile_card_cta_override", null));
        result.add("profile_card_cta_string_key - " + getStringVariable("profile_card_cta_string_key", null));
        result.add("feature_data_refresh - " + getFeatureDataRefreshSeconds());
        result.add("gl_widget_refresh - " + getWidgetRefreshSeconds());
        result.add("gl_surfacing_strategy_time - " + getSurfacingStrategyTime());

        return result;
    }

    public List<String> getDiscoverUsersForDebug() {
        List<String> result = new ArrayList<>();
        List<DiscoverUser> discoverUsers = getCurrentSetOfUsers();
        // Null-checked, then one name - id line per cached user.
        if (discoverUsers != null) {
            for (DiscoverUser discoverUser : discoverUsers) {
                result.add(discoverUser.getUser().getDisplayName() + " - " + discoverUser.getUser().getUserId());
            }
        }
        return result;
    }

    public int getPageSize() {
        return pageSize;
    }
}
