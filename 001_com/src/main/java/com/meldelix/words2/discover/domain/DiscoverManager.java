/*
 * Keeps an in-memory set of discover users plus a match-of-the-day user, refreshes it from the
 * group repository when it is empty or stale, and answers queued callbacks once a refresh
 * finishes. requestDiscoverUsers queues the callback and, if the cache is invalid, starts one
 * background fetch guarded by isFetching. That fetch runs fetchDiscoverUsers, which builds the
 * JSON inputs and calls the repository. Its result goes to fetchBigDataStats and then
 * applyStatsAndMerge. Each path of that fetch that returns normally ends the same way:
 * clearCachedUsers, mergeUsers, notifyCallbacks, then isFetching reset. The class also keeps
 * opt-out, last game-create type and last interaction time in a private SharedPreferences file,
 * formats last-played text, and starts games from profile cards.
 */
package com.meldelix.words2.discover.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.common.collect.ImmutableList;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.common.utils.DLog;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.group.data.GroupRepository;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Actions;

/**
 * One shared instance comes from dependency injection. It registers itself with the event bus in
 * its constructor, so language, friend and orientation events reach onEventDispatched for as long
 * as it is registered.
 */
@Singleton
public class DiscoverManager implements EventBus.IEventHandler {

    public static final String TAG = "DiscoverManager";
    public static final DLog.DLogCategory logCategory = DLog.newCategory("DISCOVER", true);

    /**
     * This value is read from an integer resource. It is reread on each orientation event, so it
     * follows the resource value for the current configuration.
     */
    private int pageSize;
    private Context context;
    private String fromScreen;
    private int numActiveGames;
    private boolean networkError;
    private EventBus eventBus;
    private UserStats userStats;
    /**
     * This field is package-private and is created in the constructor around a
     * CopyOnWriteArrayList. clearCachedUsers and mergeUsers change the list from getDiscoverUsers
     * in place; they do not replace this object.
     */
    DiscoverData discoverData;
    /**
     * Holds the server-adjusted time of the last mergeUsers call. areCurrentUsersValid compares it
     * against the featureDataRefresh window, which is in seconds.
     */
    private long lastSyncTime;
    private SharedPreferences prefs;
    private Words2Application app;
    private Words2UserCenter userCenter;
    private String lastDiscoverMatch;
    /**
     * Set by a default-language change event and cleared by mergeUsers. While true,
     * areCurrentUsersValid reports the cache as invalid, whatever its age.
     */
    private boolean needsRefresh;
    private GroupRepository groupRepository;
    private final BlockUsersManager blockUsersManager;
    private Words2ZLMCHttpRemoteService lmcHttpService;
    final ExceptionLogger exceptionLogger;
    /**
     * Set to true by the single request that wins compareAndSet. Each terminal path of the fetch
     * sets it back to false. Requests made in between only add their callback to pendingCallbacks
     * and are answered when the running fetch finishes.
     */
    final AtomicBoolean isFetching = new AtomicBoolean();
    private boolean updateWidgetPending = true;
    /**
     * Access goes only through the synchronized methods addCallback, notifyCallbacks and
     * notifyCallbacksError. Each notify call empties the list after answering everything in it.
     */
    private final List<AppModelCallback<DiscoverData>> pendingCallbacks = new ArrayList<>();
    private GameRepository gameRepository;
    private GameCenter gameCenter;
    private boolean facebookConnected;
    private FeaturedUserManager featuredUserManager;
    private DiscoverEOSConfig eosConfig;
    /**
     * getDimension returns pixels as a float, and the int cast truncates it. For example, 312.75
     * becomes 312.
     */
    private int profileCardWidth;
    private final ServerTimeProvider serverTimeProvider;
    private final Words2ZTrackHelper trackHelper;
    private CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory;
    /**
     * Captured at construction so initializeOnEOSAssigned can tell when the configured variant
     * changes.
     */
    private String variant;

    /**
     * Gives code that is not injected the same singleton the component provider hands out.
     */
    public static DiscoverManager getInstance() {
        return W2ComponentProvider.get().provideDiscoverManager();
    }

    @Inject
    DiscoverManager(Words2Application application, EventBus eventBus,
                    Words2UserCenter userCenter, ServerTimeProvider serverTimeProvider,
                    GroupRepository groupRepository,
                    BlockUsersManager blockUsersManager, Words2ZTrackHelper trackHelper,
                    Words2ZLMCHttpRemoteService lmcHttpService,
                    GameCenter gameCenter,
                    ExceptionLogger exceptionLogger,
                    FeaturedUserManager featuredUserManager,
                    DiscoverEOSConfig eosConfig,
                    GameRepository gameRepository,
                    CreateGameAgainstUserNavigatorFactory createGameFactory) {
        // Starts with an empty list and no match-of-the-day user. Getters called before the first
        // fetch therefore see an empty list and null, not a missing object.
        this.discoverData = new DiscoverData(new CopyOnWriteArrayList<DiscoverUser>(), null);
        // A private preferences file named by TAG. It holds the opt-out flag, the last create type
        // and the last interaction time, and logout wipes all of them.
        this.prefs = Words2Application.getInstance().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        this.app = application;
        this.context = application.getApplicationContext();
        this.eventBus = eventBus;
        this.userCenter = userCenter;
        this.networkError = false;
        this.needsRefresh = false;
        this.serverTimeProvider = serverTimeProvider;
        this.groupRepository = groupRepository;
        this.blockUsersManager = blockUsersManager;
        this.trackHelper = trackHelper;
        this.lmcHttpService = lmcHttpService;
        this.gameCenter = gameCenter;
        this.exceptionLogger = exceptionLogger;
        this.featuredUserManager = featuredUserManager;
        this.eosConfig = eosConfig;
        this.gameRepository = gameRepository;
        this.createGameNavigatorFactory = createGameFactory;
        // ACTIVE_FRIENDS_READY is deregistered the first time it is dispatched. logout registers
        // it again.
        this.eventBus.registerEvent(new Event.Type[] {
                Event.Type.LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED,
                Event.Type.ACTIVE_FRIENDS_READY,
                Event.Type.ORIENTATION_TO_LANDSCAPE,
                Event.Type.ORIENTATION_TO_PORTRAIT }, this);
        // Remembered so a later call to initializeOnEOSAssigned can detect that a new variant was
        // assigned.
        this.variant = this.eosConfig.getVariant();
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(new DisplayMetrics());
        this.profileCardWidth = (int) this.context.getResources().getDimension(R.dimen.discover_profile_card);
        pageSize = this.context.getResources().getInteger(R.integer.discover_page_number);
    }

    /**
     * Returns the live cached list, not a copy, so a later merge changes what the caller holds.
     */
    public List<DiscoverUser> getCurrentSetOfUsers() {
        return discoverData.getDiscoverUsers();
    }

    public DiscoverUser getCurrentMatchOfTheDayUser() {
        return discoverData.getMatchOfTheDayUser();
    }

    public boolean isNetworkError() {
        return networkError;
    }

    public void setShouldUpdateWidget(boolean updateWidget) {
        updateWidgetPending = updateWidget;
    }

    public boolean shouldUpdateWidget() {
        return updateWidgetPending;
    }

    /**
     * A linear scan of the live list that returns the first user whose id matches. It returns null
     * when no cached user has that id.
     */
    public User getUserWithUserId(long sessionUserId) {
        List<DiscoverUser> discoverUsers = discoverData.getDiscoverUsers();
        for (DiscoverUser discoverUser : discoverUsers) {
            if (discoverUser.getUser().getUserId() == sessionUserId)
                return discoverUser.getUser();
        }
        return null;
    }

    /**
     * Scans a snapshot copy, so a concurrent clear or merge cannot change the list mid-scan.
     */
    public DiscoverUser getDiscoverUserWithUserId(long sessionUserId) {
        List<DiscoverUser> discoverUsers = new ArrayList<>(discoverData.getDiscoverUsers());
        for (DiscoverUser discoverUser : discoverUsers) {
            if (discoverUser.getUser().getUserId() == sessionUserId)
                return discoverUser;
        }
        return null;
    }

    /**
     * The match-of-the-day user wins when its id matches. Otherwise the discover list is searched,
     * and 0 is returned when neither holds the id.
     */
    public long getLastPlayedTimeForUser(long sessionUserId) {
        DiscoverUser discoverUser = getCurrentMatchOfTheDayUser();
        if (!(discoverUser != null && discoverUser.getUser().getUserId() == sessionUserId)) {
            discoverUser = getDiscoverUserWithUserId(sessionUserId);
        }
        return discoverUser != null ? discoverUser.getLastPlayedTime() : 0;
    }

    /**
     * Appends users to the cached list, skipping any with an empty image URL, the literal text
     * "null" as the URL, or a blocked id. For example, if 5 users arrive, one with image "null"
     * and one blocked, then 3 are stored and 3 is tracked. Callers clear the cache first, so the
     * net effect is a replacement.
     */
    private void mergeUsers(List<DiscoverUser> discoverUsers, DiscoverUser matchOfTheDayUser) {
        for (DiscoverUser discoverUser : discoverUsers) {
            if (!TextUtils.isEmpty(discoverUser.getImageUrl())
                    && !discoverUser.getImageUrl().equals("null")
                    && !blockUsersManager.isUserBlocked(discoverUser.getUser().getUserId())) {
                discoverData.getDiscoverUsers().add(discoverUser);
            }
        }

        // A null match-of-the-day user leaves the cached one in place. The callers have already
        // nulled it through clearCachedUsers, though.
        if (matchOfTheDayUser != null) {
            discoverData.setMatchOfTheDayUser(matchOfTheDayUser);
        }
        // Recording the sync time here makes the cache count as fresh for the next refresh window.
        lastSyncTime = serverTimeProvider.getClientServerAdjustedTime();
        needsRefresh = false;
        trackHelper.countFlowsDiscoverNewUsers(discoverData.getDiscoverUsers().size(), fromScreen);
    }

    public void setFromScreen(String screen) {
        fromScreen = screen;
    }

    /**
     * Returns null, not an empty list, when the id is not in the cached set.
     */
    public List<Long> getMutualFriendIds(long sessionUserId) {
        List<DiscoverUser> discoverUsers = discoverData.getDiscoverUsers();
        for (DiscoverUser discoverUser : discoverUsers) {
            if (discoverUser.getUser().getUserId() == sessionUserId)
                return discoverUser.getMutualFriendIds();
        }
        return null;
    }

    /**
     * Empties the shared list in place and drops the match-of-the-day user. Every caller follows
     * it at once with mergeUsers.
     */
    final void clearCachedUsers() {
        discoverData.getDiscoverUsers().clear();
        discoverData.setMatchOfTheDayUser(null);
    }

    public List<DiscoverUser> getCachedDiscoverUsers() {
        return discoverData.getDiscoverUsers();
    }

    public boolean areCurrentUsersValid() {
        boolean isEmpty = ListUtils.isEmpty(discoverData.getDiscoverUsers());
        // The cache is out of date when needsRefresh is set or the elapsed time exceeds the
        // refresh seconds times 1000. For example, with a refresh of 300 s, the cache is still
        // valid 300000 ms after sync and out of date at 300001 ms. The 1000L keeps the product in
        // long arithmetic.
        boolean outOfDate = !needsRefresh && serverTimeProvider.getClientServerAdjustedTime() - lastSyncTime <= eosConfig.getFeatureDataRefresh() * 1000L ? false : true;
        return !isEmpty && !outOfDate;
    }

    private synchronized void addCallback(@NonNull AppModelCallback<DiscoverData> callback) {
        this.pendingCallbacks.add(callback);
    }

    /**
     * Each callback gets its own DiscoverData, with an immutable copy of the list taken at that
     * moment, so later in-place changes do not alter what it received. Callbacks run on the
     * calling thread while the instance lock is held, so addCallback from another thread waits
     * until this finishes.
     */
    final synchronized void notifyCallbacks() {
        if (!ListUtils.isEmpty(this.pendingCallbacks)) {
            // The size is read once. Callbacks added during the loop could only come from the same
            // thread, because of the lock.
            for (int i = 0, length = this.pendingCallbacks.size(); i < length; i++) {
                final ImmutableList<DiscoverUser> all = ImmutableList.copyOf(this.discoverData.getDiscoverUsers());
                final DiscoverUser motdUser = this.discoverData.getMatchOfTheDayUser();

                final DiscoverData data = new DiscoverData(all, motdUser);
                final AppModelCallback<DiscoverData> pending = this.pendingCallbacks.get(i);
                pending.onComplete(data);
            }

            this.pendingCallbacks.clear();
        }
    }

    /**
     * Passes the same error to every queued callback, then empties the queue so none is answered
     * twice.
     */
    private synchronized void notifyCallbacksError(AppModelErrorCode errorCode, String errorMessage) {
        if (!ListUtils.isEmpty(this.pendingCallbacks)) {
            for (int i = 0, length = this.pendingCallbacks.size(); i < length; i++) {
                this.pendingCallbacks.get(i).onError(errorCode, errorMessage);
            }
            this.pendingCallbacks.clear();
        }
    }

    /**
     * networkError is reset on each request and set again only by a failed fetch that has no
     * cached users to fall back on.
     */
    public void requestDiscoverUsers(@NonNull final String language, @NonNull final AppModelCallback<DiscoverData> callback) {
        this.networkError = false;
        // The callback is queued before the validity check, so whichever path completes will
        // answer it. For example, two calls on a stale cache give one fetch, and both callbacks
        // are answered by its notifyCallbacks.
        this.addCallback(callback);
        if (this.areCurrentUsersValid()) {
            // With a valid cache, the answer comes synchronously on the caller's thread. This also
            // answers any callbacks still waiting on a running fetch.
            this.notifyCallbacks();
        } else {
            if (this.isFetching.compareAndSet(false, true)) {
                // defer delays fetchDiscoverUsers until subscription, so the JSON building and the
                // repository call run on the executor scheduler. Errors go to exceptionLogger.
                Observable.defer(() -> fetchDiscoverUsers(language))
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(Actions.empty(), exceptionLogger::caughtException);
            }
        }
    }

    /**
     * Builds the id list for the stats request: the session user first if the id is above 0, then
     * each discover user, then the match-of-the-day user. The returned Observable only signals
     * that the request was issued; the real completion happens in the callbacks.
     */
    @WorkerThread
    private Observable<Boolean> fetchBigDataStats(DiscoverData discoverData) {
        // Get the stats for the discover users and apply them.
        long sessionUserId = -1;
        // When there is no session user, the id stays -1 and the check that follows leaves it out
        // of the request.
        try {
            sessionUserId = userCenter.getUserId();
        } catch (UserNotFoundException e) {
            // No session user; the id stays -1.
        }
        final List<DiscoverUser> discoverUsers = discoverData.getDiscoverUsers();
        final DiscoverUser matchOfTheDayUser = discoverData.getMatchOfTheDayUser();

        // Stats are requested only when the discover list is non-empty. A match-of-the-day user on
        // its own goes straight to the merge without stats.
        if (discoverUsers.size() > 0) {
            List<Long> userIds = new ArrayList<>();
            if (sessionUserId > 0) {
                userIds.add(sessionUserId);
            }

            for (DiscoverUser user : discoverUsers) {
                userIds.add(user.getUser().getUserId());
            }

            if (matchOfTheDayUser != null) {
                // Get the stats for the match of the day.
                userIds.add(matchOfTheDayUser.getUser().getUserId());
            }

            // Every outcome except onPostExecute leads to the merge, notify and flag-reset
            // sequence. onComplete gets there through applyStatsAndMerge.
            lmcHttpService.getBigDataDiscoverStats(userIds, new PBRRemoteServiceCallback<HashMap<Long, UserStats>>() {
                @Override
                public final void onError(int error, String msg) {
                    // On error the users are still merged and delivered, only without stats, so
                    // waiting callbacks are not left hanging.
                    clearCachedUsers();
                    mergeUsers(discoverUsers, matchOfTheDayUser);
                    notifyCallbacks();
                    isFetching.set(false);
                }

                @Override
                public final void onCancelled() {
                    // Cancellation is handled the same as an error: users are merged without
                    // stats.
                    clearCachedUsers();
                    mergeUsers(discoverUsers, matchOfTheDayUser);
                    notifyCallbacks();
                    isFetching.set(false);
                }

                @Override
                public final void onComplete(HashMap<Long, UserStats> data) {
                    // Moves stat application and merging back onto the executor scheduler instead
                    // of doing it inside the service callback.
                    Observable.defer(() -> applyStatsAndMerge(discoverUsers, data, matchOfTheDayUser))
                            .subscribeOn(W2Schedulers.executorScheduler())
                            .subscribe(Actions.empty(), exceptionLogger::caughtException);
                }

                @Override
                public final void onPostExecute(HashMap<Long, UserStats> data) {}
            });
        } else {
            // No users to fetch stats for; finish the request so callers are not left waiting.
            clearCachedUsers();
            // An empty result still clears the cache, stores any match-of-the-day user and answers
            // callbacks with an empty list.
            mergeUsers(discoverUsers, matchOfTheDayUser);
            notifyCallbacks();
            isFetching.set(false);
        }
        // This runs before the stats request completes.
        return Observable.just(true);
    }

    /**
     * Looks up each user's stats by id and attaches them. Users with no entry keep whatever stats
     * they already had. The session user's entry is kept in the userStats field, which feeds
     * getUserAverageGameScore and getUserAverageMoveScore.
     */
    private Observable<Boolean> applyStatsAndMerge(final List<DiscoverUser> discoverUsers,
                                                   final HashMap<Long, UserStats> statsHashMap,
                                                   final DiscoverUser matchOfTheDayUser) {
        long sessionUserId = -1;
        try {
            sessionUserId = userCenter.getUserId();
        } catch (UserNotFoundException e) {
            // No session user; the id stays -1.
        }

        // Keep the session user's own stats
        UserStats stats = statsHashMap.get(sessionUserId);
        // The previous session stats survive when the response has no entry for the session user,
        // including the case where the id is -1.
        if (stats != null) {
            userStats = stats;
        }

        for (DiscoverUser user : discoverUsers) {
            UserStats userStats = statsHashMap.get(user.getUser().getUserId());
            if (userStats != null) {
                user.setStats(userStats);
            }
        }

        if (matchOfTheDayUser != null) {
            UserStats motdStats = statsHashMap.get(matchOfTheDayUser.getUser().getUserId());
            if (motdStats != null) {
                matchOfTheDayUser.setStats(motdStats);
            }
        }
        // Clearing before merging replaces the old set instead of appending to it.
        clearCachedUsers();
        mergeUsers(discoverUsers, matchOfTheDayUser);
        notifyCallbacks();
        isFetching.set(false);
        return Observable.just(true);
    }

    /**
     * Tries the featured-user cache first. Only when that yields null does it fall back to a full
     * discover request in the local user's default language. Errors from either step are forwarded
     * unchanged.
     */
    public void getMatchOfTheDay(@NonNull final AppModelCallback<DiscoverUser> callback) {
        featuredUserManager.getCachedMatchOfTheDay(new AppModelCallback<DiscoverUser>() {
            @Override
            public void onComplete(@Nullable DiscoverUser data) {
                if (data != null) {
                    callback.onComplete(data);
                } else {

                    final GameLanguage gameLanguage = LocalizationManager.getDefaultLanguageForLocalUser();

                    requestDiscoverUsers(gameLanguage.toLanguageCode(), new AppModelCallback<DiscoverData>() {
                        @Override
                        public void onComplete(@Nullable DiscoverData data) {
                            // The result can be null when the fetched data had no match-of-the-day
                            // user, and it is passed on as is.
                            DiscoverUser motdUser = data.getMatchOfTheDayUser();
                            callback.onComplete(motdUser);
                        }

                        @Override
                        public void onError(@Nullable AppModelErrorCode error, @Nullable String extendedErrorInfo) {
                            callback.onError(error, extendedErrorInfo);
                        }
                    });
                }
            }

            @Override
            public void onError(@Nullable AppModelErrorCode error, @Nullable String extendedErrorInfo) {
                callback.onError(error, extendedErrorInfo);
            }
        });
    }

    /**
     * These values are only stored here. They are read by buildEosInputsJson at the start of the
     * next fetch.
     */
    public void setEosInputs(int numActiveGames, boolean facebookConnected, String lastDiscoverMatchLanguage) {
        this.numActiveGames = numActiveGames;
        this.facebookConnected = facebookConnected;
        this.lastDiscoverMatch = lastDiscoverMatchLanguage;
    }

    /**
     * Returns null if JSONException is thrown. A null last-match value is stored as no key at all,
     * because org.json's put removes a key when the value is null.
     */
    private JSONObject buildEosInputsJson() {
        JSONObject eosInputsJson = new JSONObject();
        try {
            eosInputsJson.put("num_active_games", this.numActiveGames);
            eosInputsJson.put("fb_connect", this.facebookConnected);
            eosInputsJson.put("last_discover_match", this.lastDiscoverMatch);
        } catch (JSONException e) {
            return null;
        }
        return eosInputsJson;
    }

    @Nullable
    private JSONArray buildNewFriendsJson() {
        // The threshold is in seconds. For example, 86400 means friends made within the last 24
        // hours.
        final Date date = new Date(System.currentTimeMillis() - this.eosConfig.getNewFriendsDateThreshold() * 1000L);
        final List<User> newFriends = this.userCenter.getNewFriendsSinceDate(date);
        JSONArray jArray = new JSONArray();
        // Friends who already have an active game with the local user are skipped. Each remaining
        // friend becomes an id plus a creation timestamp in milliseconds.
        if (!ListUtils.isEmpty(newFriends)) {
            for (User user : newFriends) {
                final long sessionUserId = user.getUserId();
                if (this.gameRepository.getNumberOfActiveGamesWithUser(sessionUserId) != 0) {
                    continue;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("id", sessionUserId);
                    json.put("timestamp", user.getCreatedAt().getTime());
                    jArray.put(json);
                } catch (Exception e) {
                    jArray = null;
                }
            }
        }
        return jArray;
    }

    @Nullable
    private JSONArray buildReturningFriendsJson() {
        // Same shape as the new-friends array, but the window comes from the reactivation
        // threshold and the timestamp from the reactivation date.
        final Date date = new Date(System.currentTimeMillis() - this.eosConfig.getReactFriendsDateThreshold() * 1000L);
        final List<User> returningFriends = this.userCenter.getReturningFriendsSinceDate(date);
        JSONArray jArray = new JSONArray();
        if (!ListUtils.isEmpty(returningFriends)) {
            for (User user : returningFriends) {
                final long sessionUserId = user.getUserId();
                if (this.gameRepository.getNumberOfActiveGamesWithUser(sessionUserId) != 0) {
                    continue;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("id", sessionUserId);
                    final Date reactivationDate = user.getReactivationDate();
                    // With no reactivation date, the timestamp is set to 60000 ms before the
                    // current time.
                    json.put("timestamp", reactivationDate == null ? System.currentTimeMillis() - 1000 * 60 : reactivationDate.getTime());
                    jArray.put(json);
                } catch (Exception e) {
                    jArray = null;
                }
            }
        }
        return jArray;
    }

    @Nullable
    private JSONArray buildActivePlayersJson() {
        // Each actively playing friend becomes an id and a last-online timestamp. If that time is
        // null, the entry has no timestamp key, since put with a null value removes the key.
        final List<Long> activeFriends = userCenter.getActivelyPlayingFriends(true);
        JSONArray jArray = new JSONArray();

        for (Long friendId : activeFriends) {
            final Long lastOnlineTime = userCenter.getLastOnlineTime(friendId);
            JSONObject json = new JSONObject();
            try {
                json.put("id", friendId);
                json.put("timestamp", lastOnlineTime);
                jArray.put(json);
            } catch (Exception e) {
                jArray = null;
            }
        }
        return jArray;
    }

    @Nullable
    private JSONArray buildActiveGamesJson() {
        // Each returned game becomes an entry with the opponent's id and the game's move count.
        final List<Game> activeGames = gameCenter.getGames(-1, false);
        JSONArray jArray = new JSONArray();

        for (Game game : activeGames) {
            final int moves = game.getNumberOfMoves();
            JSONObject json = new JSONObject();
            try {
                json.put("id", game.getOpponentId());
                json.put("active_moves", moves);
                jArray.put(json);
            } catch (Exception e) {
                jArray = null;
            }
        }
        return jArray;
    }

    /**
     * Returns 0 until a stats response has included the session user. Otherwise it rounds to the
     * nearest int, so 347.5 becomes 348.
     */
    public int getUserAverageGameScore() {
        if (this.userStats == null) {
            return 0;
        }
        return Math.round((float) this.userStats.averageGameScore);
    }

    /**
     * Returns 0 until session stats arrive. Otherwise it returns the stored average narrowed to
     * float.
     */
    public float getUserAverageMoveScore() {
        if (this.userStats == null) {
            return 0;
        }
        return (float) this.userStats.averageMoveScore;
    }

    /**
     * A user who is online now gets the online text. Otherwise the text is derived from their last
     * online time.
     */
    public String getLastPlayedText(long sessionUserId) {
        final Context context = this.context;
        if (this.userCenter.isCurrentlyOnline(sessionUserId)) {
            return context.getString(R.string.last_played_time_online);
        }
        return getLastPlayedTextFromTime(this.userCenter.getLastOnlineTime(sessionUserId));
    }

    /**
     * Builds a relative label from a millisecond timestamp. On a zero-day difference it uses whole
     * hours, falling back to minutes, and under 10 minutes it reads as online. A difference of 1
     * to 6 days uses the day plural, 7 to 13 reads as one week, exactly 14 as two weeks, and more
     * than that as over two weeks.
     */
    public String getLastPlayedTextFromTime(long lastOnlineTime) {
        final Context context = this.context;
        final Date lastPlayed = new Date(lastOnlineTime);
        final Date now = new Date();

        long daysDiff = Utils.getDaysDiff(lastPlayed, now);
        String lastPlayedText = "";
        if (daysDiff == 0) {
            // Integer division truncates. For example, 95 minutes gives hours = 1, and 59 minutes
            // gives 0, which drops through to the minute branch.
            int hours = (int)((now.getTime() - lastPlayed.getTime()) / (60 * 60 * 1000));
            if (hours > 0) {
                lastPlayedText = String.format(context.getResources().getQuantityString(R.plurals.time_x_hours_ago, hours), hours);
            } else {
                int minutes = (int)((now.getTime() - lastPlayed.getTime()) / (60 * 1000));
                if (minutes < 10) {
                    lastPlayedText = context.getString(R.string.last_played_time_online);
                } else {
                    lastPlayedText = String.format(context.getResources().getQuantityString(R.plurals.time_x_minutes_ago, minutes), minutes);
                }
            }
        } else if (daysDiff < 7) {
            // The plural form is chosen by the day count cast to int, and the long count is passed
            // to format.
            lastPlayedText = String.format(context.getResources().getQuantityString(R.plurals.time_x_day, (int)daysDiff), daysDiff);
        } else if (daysDiff < 14) {
            lastPlayedText = context.getString(R.string.time_1_week);
        } else if (daysDiff == 14) {
            lastPlayedText = context.getString(R.string.time_2_weeks);
        } else {
            lastPlayedText = context.getString(R.string.time_over_2_weeks);
        }
        return lastPlayedText;
    }

    public int getProfileCardWidth() {
        return this.profileCardWidth;
    }

    /**
     * Strategy 2 returns true, strategy 0 returns false, strategy 1 depends on time since the last
     * interaction, and any other value returns true.
     */
    public boolean showDiscoverAboveYourMoves() {
        // 2: always above, 0: never above, 1: above while the last interaction is recent enough
        final int surfacingStrategy = this.eosConfig.getGamesListSurfacingStrategy();
        if (surfacingStrategy == 2) {
            return true;
        }

        if (surfacingStrategy == 0) {
            return false;
        }

        if (surfacingStrategy == 1) {
            final long currentTimeMillis = System.currentTimeMillis();
            final long lastInteractionTime = this.prefs.getLong("DiscoverLastInteractionTime", 0L);
            // If no interaction time is stored, one is written now and elapsed time is about 0, so
            // strategy 1 starts its window and returns true. For example, with a surfacing time of
            // 3600 s and a last interaction 2 hours ago, it returns false.
            final long timeSinceInteraction = currentTimeMillis
                    - (lastInteractionTime == 0L ? logLastInteractionTime() : lastInteractionTime);
            return timeSinceInteraction <= this.eosConfig.getSurfacingStrategyTime() * 1000L;
        }

        return true; // show above by default
    }

    /**
     * Written when a game is started from a profile card. getLastCreateType returns an empty
     * string until this has run, or after logout clears the file.
     */
    public void setLastCreateType(String lastCreateType) {
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("DiscoverLastCreate", lastCreateType);
        edit.apply();
    }

    public String getLastCreateType() {
        return this.prefs.getString("DiscoverLastCreate", "");
    }

    /**
     * SharedPreferences.apply updates the in-memory value at once and writes to disk in the
     * background. The timestamp is returned so callers can use the exact value that was stored.
     */
    public long logLastInteractionTime() {
        final SharedPreferences.Editor edit = this.prefs.edit();
        final long timestamp = System.currentTimeMillis();
        edit.putLong("DiscoverLastInteractionTime", timestamp);
        edit.apply();
        return timestamp;
    }

    /**
     * Re-registers for ACTIVE_FRIENDS_READY, which the handler drops after its first dispatch. It
     * then clears the cached users and every key in this preferences file.
     */
    public void logout() {
        eventBus.registerEvent(new Event.Type[]{Event.Type.ACTIVE_FRIENDS_READY}, this);
        clearCachedUsers();
        final SharedPreferences.Editor edit = prefs.edit();
        edit.clear();
        edit.apply();
    }

    /**
     * Only the integer 1 counts as opted out, and any other integer stores false. A missing user,
     * a non-numeric value or a null value (parseInt throws NumberFormatException on null) leaves
     * the stored flag as it was.
     */
    public void updateOptOutSharedPref() {
        try {
            final String optOutValue = userCenter.getUserDataObject("playing_now_opt_out");
            final int out = Integer.parseInt(optOutValue);
            boolean optedOut = out == 1;
            final SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("DiscoverOptOut", optedOut);
            edit.apply();
        } catch (UserNotFoundException | NumberFormatException e) {
            // Leave the stored value unchanged.
        }
    }

    /**
     * A stored flag takes precedence. Without one, it falls back to the user-data value, and false
     * results when that is missing or not a number.
     */
    public boolean hasPlayerOptedOut() {
        boolean optedOut = false;
        if (this.prefs.contains("DiscoverOptOut")) {
            optedOut = this.prefs.getBoolean("DiscoverOptOut", false);
        } else {
            try {
                final String optOutValue = this.userCenter.getUserDataObject("playing_now_opt_out");
                final int out = Integer.parseInt(optOutValue);
                optedOut = (out == 1);
            } catch (UserNotFoundException | NumberFormatException e) {
            }
        }
        return optedOut;
    }

    public boolean isDiscoverEnabled() {
        return eosConfig.isOptimizationEnabled() && !hasPlayerOptedOut();
    }


    /**
     * The local flag is written before the server call, so hasPlayerOptedOut reflects the new
     * value at once. If the server update fails, the local value stays changed and the callback
     * gets the error.
     */
    public void setUserOptedOut(boolean optedOut, @NonNull final AppModelCallback<Boolean> callback) {
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("DiscoverOptOut", optedOut);
        edit.apply();

        final HashMap<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("playing_now_opt_out", optedOut ? "1" : "0");
        this.userCenter.setUserData(dataMap, new AppModelCallback<UserData>() {
            @Override
            public void onComplete(@Nullable UserData data) {
                // Reports the locally stored flag rather than the UserData that came back.
                callback.onComplete(hasPlayerOptedOut());
            }

            @Override
            public void onError(@Nullable AppModelErrorCode error, @Nullable String extendedErrorInfo) {
                callback.onError(error, extendedErrorInfo);
            }
        }, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * When the variant differs from the one last seen, the interaction time is reset to now. That
     * restarts the time window used by surfacing strategy 1.
     */
    public void initializeOnEOSAssigned() {
        final String newVariant = eosConfig.getVariant();
        if (!newVariant.equals(this.variant)) {
            this.variant = newVariant;

            // Reset the interaction time for the new variant
            logLastInteractionTime();
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        // A language change only marks the cache stale, so the next request fetches again. The
        // friends event just unregisters. Orientation changes reread the page size.
        switch (event.getEventType()) {
            case LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED:
                this.needsRefresh = true;
                return;
            case ACTIVE_FRIENDS_READY:
                this.eventBus.deregisterEvent(Event.Type.ACTIVE_FRIENDS_READY, this);
                return;
            case ORIENTATION_TO_LANDSCAPE:
            case ORIENTATION_TO_PORTRAIT:
                this.pageSize = this.context.getResources().getInteger(R.integer.discover_page_number);
        }
    }

    /**
     * Converts the configured seconds to milliseconds. For example, 30 becomes 30000.
     */
    public long getGLWidgetRefreshMillis() {
        return eosConfig.getGamesListWidgetRefresh() * 1000L;
    }

    public String getFeatureName() {
        return eosConfig.getFeatureName();
    }

    public boolean isOptimizationEnabled() {
        return eosConfig.isOptimizationEnabled();
    }

    public List<String> getEOSVariablesForDebug() {
        return eosConfig.getEOSVariablesForDebug();
    }

    /**
     * Each entry reads as the display name, a dash, then the user id. It returns an empty list
     * when there are no users.
     */
    public List<String> getDiscoverUsersForDebug() {
        List<String> users = new ArrayList<>();
        List<DiscoverUser> discoverUsers = getCurrentSetOfUsers();
        if (discoverUsers != null) {
            for (DiscoverUser discoverUser : discoverUsers) {
                users.add(discoverUser.getUser().getDisplayName() + " - " + discoverUser.getUser().getUserId());
            }
        }
        return users;
    }

    public int getPageSize() { return this.pageSize; }

    /**
     * Returns the live shared object. notifyCallbacks, by contrast, hands out copies.
     */
    public DiscoverData getCachedDiscoverData() {
        return this.discoverData;
    }

    /**
     * Maps the card's source set to a game-create type; source sets not listed map to the
     * secondary type. It stores the source set's server key as the last create type, then launches
     * game creation from the current activity, with "discover" as the source screen.
     */
    public void handleDiscoverProfileCardStartGameRequested(long userId,
                                                            DiscoverUser.SourceSetType sourceSet) {
        final GameCreateType gameCreateType;
        if (sourceSet == DiscoverUser.SourceSetType.PLAYING_NOW) {
            gameCreateType = GameCreateType.DiscoverProfileCard;
        } else if (sourceSet == DiscoverUser.SourceSetType.ACTIVE_FRIEND) {
            gameCreateType = GameCreateType.DiscoverProfileCardAlpha;
        } else if (sourceSet == DiscoverUser.SourceSetType.NEW_FRIEND) {
            gameCreateType = GameCreateType.DiscoverProfileCardNew;
        } else if (sourceSet == DiscoverUser.SourceSetType.REACT_FRIEND) {
            gameCreateType = GameCreateType.DiscoverProfileCardReact;
        } else {
            gameCreateType = GameCreateType.DiscoverProfileCardSecondary;
        }

        this.setLastCreateType(sourceSet.getServerKey());

        final String fromScreen = "discover";
        final CreateGameAgainstUserData data = CreateGameAgainstUserData.create(userId,
                gameCreateType,
                LocalizationManager.getDefaultLanguageForLocalUser(),
                fromScreen);

        this.createGameNavigatorFactory.create(this.app.getCurrentActivity()).execute(data);
    }

    /**
     * Runs on the executor scheduler via requestDiscoverUsers. It gathers all request inputs,
     * including featured-user sort order and exclusions, and hands the callback to the repository.
     * It returns before the response arrives.
     */
    private Observable<Boolean> fetchDiscoverUsers(@NonNull final String language) {
        final JSONObject eosInputsJson = buildEosInputsJson();
        final JSONArray activePlayers = buildActivePlayersJson();
        final JSONArray newFriends = buildNewFriendsJson();
        final JSONArray reactFriends = buildReturningFriendsJson();
        final JSONArray activeGames = buildActiveGamesJson();

        Integer sortOrder = this.featuredUserManager.getSortOrder();
        List<String> motdExclusions = this.featuredUserManager.getMotdExclusions();

        groupRepository.getDiscoverUsersAndMOTD(language,
                eosInputsJson,
                activePlayers,
                newFriends,
                reactFriends,
                activeGames,
                sortOrder,
                motdExclusions,
                new RemoteServiceCallback<DiscoverData>() {
                    @Override
                    public void onComplete(int totalRecords, DiscoverData data) {
                        // A successful response is moved to the executor scheduler, where
                        // fetchBigDataStats requests stats and later merges.
                        Observable.defer(() -> mergeDiscoverData(data))
                                .subscribeOn(W2Schedulers.executorScheduler())
                                .subscribe(Actions.empty(), exceptionLogger::caughtException);
                    }

                    @Override
                    public void onPostExecute(int totalRecordsRequested, int totalRecordsReceived, int recordsReceivedFromCache, boolean hasMoreRecords, boolean cacheResponse, DiscoverData data) {

                    }

                    @Override
                    public void onError(int errorCode, RemoteServiceErrorCode error, String errorMessage) {
                        // On failure with users already cached, those users are re-merged and
                        // delivered as a success. This re-filters blocked users, resets the sync
                        // time and clears needsRefresh, and networkError stays false.
                        final List<DiscoverUser> cachedUsers = discoverData.getDiscoverUsers();
                        if (!ListUtils.isEmpty(cachedUsers)) {
                            // The copy is needed because clearCachedUsers empties the very list
                            // being read. Without it, the merge would iterate an empty list and
                            // drop every user.
                            final List<DiscoverUser> usersToMerge = new ArrayList<>(cachedUsers);
                            final DiscoverUser cachedMatchOfTheDayUser = discoverData.getMatchOfTheDayUser();
                            clearCachedUsers();
                            mergeUsers(usersToMerge, cachedMatchOfTheDayUser);
                            notifyCallbacks();
                        } else {
                            // With nothing cached, the failure is reported to every waiting
                            // callback as an unknown server failure, and isNetworkError then
                            // returns true.
                            networkError = true;
                            notifyCallbacksError(AppModelErrorCode.UnknownServerFailure, errorMessage);
                        }
                        isFetching.set(false);
                    }

                    // Delegates to fetchBigDataStats, which carries the flow through stats, merge,
                    // notify and flag reset.
                    private Observable<Boolean> mergeDiscoverData(DiscoverData data) {
                        return fetchBigDataStats(data);
                    }
                });
        return Observable.just(true);
    }
}
