package com.meldelix.words2.user.domain;
import com.meldelix.wwf3.user.domain.UserCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.auth.domain.FirebaseAuthManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.words2.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.group.data.GroupRepository;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.session.domain.SessionManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf3.userdata.domain.UserDataManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferencesFactory;
import com.meldelix.wwf3.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func0;

@Singleton
public class Words2UserCenter extends UserCenter implements EventBus.IEventHandler {
    private static final String LOG_TAG = "Words2UserCenter";
    private static final List<Long> KNOWN_BOT_IDS = Arrays.asList(new Long[]{6L, 195058512L});
    private static final Long NO_USER_MARKER = 0L;

    private final FacebookManager facebookManager;
    private final ExceptionLogger exceptionLogger;
    private final UserTaxonomyHelper userTaxonomyHelper;

    private BlockUsersManager blockUsersManager;
    private GroupRepository groupRepository;
    private final EOSManager eosManager;

    // Cache of Facebook id to user id
    private final LongSparseArray<Long> facebookUserIdCache = new LongSparseArray<>();

    //User preferences factory
    private final Words2UserPreferencesFactory userPreferencesFactory;

    private Words2ZTrackHelper trackHelper;
    private Words2Application app;
    private ArrayList<ReactNoTurnSuggestedFriend> reactFriends;
    private final EventBus eventBus;

    private final ServerTimeProvider serverTimeProvider;

    // Cached list of recent opponents - lock covered
    private Object recentOpponentsLock = new Object();
    private LongSparseArray<Boolean> recentOpponents = new LongSparseArray<>();
    private int lastVisitedFriendsTab;

    // Stores the last "online" time (presence) in seconds for users, with the userId as key
    private LongSparseArray<Long> lastOnlineTimes;

    //The list of featured friends picked by updateFeaturedFriends
    private ArrayList<Long> featuredFriends = new ArrayList<>();
    private LongSparseArray<Boolean> facebookAppFriends = new LongSparseArray<>();

    // Cached list of active opponents (people you are currently playing with) - lock covered
    private Object activeOpponentsLock = new Object();
    private LongSparseArray<Boolean> activeOpponents = new LongSparseArray<>();

    // Cached list of users you have an active game against and are waiting on you to complete it.
    private final Object yourMoveOpponentsLock = new Object();
    private Set<Long> yourMoveOpponents = new HashSet<>();

    private int badgedFriendCount;

    // Cached Suggested Friend data
    private ArrayList<SuggestedFriendData> suggestedFriends = new ArrayList<>();

    //Cached friend ids, cleared on logout
    private ArrayList<Long> friendIdsCache = new ArrayList<>();

    private final FriendsListOrderingEOSConfig friendsListOrderingConfig;

    private HashSet<Long> practicePartnerIds = null;

    private List<Long> cachedBadgeUserIds = null;
    private boolean hasContactBadgeUsers = false;

    @Inject
    public Words2UserCenter(ILocalStorage storage, UserRepository userRepository, UserDataManager userDataManager,
                            GroupRepository groupRepository, AuthRepository authRepository, SessionManager sessionManager,
                            EventBus eventBus, FacebookManager facebookManager, IFeatureManager featureManager,
                            ConfigManager configManager, ExceptionLogger exceptionLogger, BlockUsersManager blockUsersManager,
                            EOSManager eosManager, ServerTimeProvider serverTimeProvider, Words2Application app, Words2ZTrackHelper trackHelper,
                            ZLiveSSOManager zLiveSSOManager, ZLMCManager zlmcManager, Words2UserPreferencesFactory userPreferencesFactory,
                            ZTrackManager zTrackManager, FriendsListOrderingEOSConfig friendsListOrderingConfig, GdprRepository gdprRepository,
                            UserTaxonomyHelper userTaxonomyHelper, FirebaseAuthManager firebaseAuthManager) {
        super(storage, userRepository, userDataManager, authRepository, sessionManager, eventBus, facebookManager, featureManager, configManager, exceptionLogger, app, zLiveSSOManager, zlmcManager, zTrackManager, gdprRepository);
        this.eventBus = eventBus;
        this.facebookManager = facebookManager;
        this.exceptionLogger = exceptionLogger;
        this.blockUsersManager = blockUsersManager;
        this.eosManager = eosManager;
        this.groupRepository = groupRepository;
        this.serverTimeProvider = serverTimeProvider;
        this.app = app;
        this.trackHelper = trackHelper;
        this.userPreferencesFactory = userPreferencesFactory;
        this.userTaxonomyHelper = userTaxonomyHelper;
        this.eventBus.registerEvent(new Event.Type[]{Event.Type.AUTH_CONTEXT_SET, Event.Type.APP_FOREGROUNDED}, this);

        this.friendsListOrderingConfig = friendsListOrderingConfig;
    }

    @Override
    public void logout(AppModelCallback<Void> callbackToFire) {
        super.logout(callbackToFire);
        // Recent Opponents
        synchronized (recentOpponentsLock) {
            recentOpponents.clear();
        }

        // Active Opponents
        synchronized (activeOpponentsLock) {
            // The sparse array is replaced rather than cleared, so readers outside the lock keep
            // the old instance.
            activeOpponents = new LongSparseArray<>();
        }
        clearYourMoveOpponents();

        // Counters
        lastVisitedFriendsTab = 0;
        // Null means no presence data. Online checks then fall back to game dates.
        lastOnlineTimes = null;
        featuredFriends.clear();
        facebookAppFriends = new LongSparseArray<>();

        // Suggested Friends
        suggestedFriends.clear();

        // Reset friend cache

        friendIdsCache.clear();
        // User Preferences
        userPreferencesFactory.create().clear();
    }

    /**
     * This method attempts to return user id's for passed in facebook id's from cache. If the id
     * is not cached, it queries getFacebookUser and caches the result, including misses.
     *
     * @param facebookId A valid facebookId to retrieve Words2 user id for.
     * @return Returns the user id for this facebook id.
     */
    public long getCachedFacebookUserUserId(final long facebookId) throws UserNotFoundException {
        // The whole lookup and fetch runs under the cache lock, so concurrent callers for one id
        // wait for one fetch instead of each making their own.
        synchronized (facebookUserIdCache) {
            Long cachedUserId = facebookUserIdCache.get(facebookId);
            if (cachedUserId == null) {
                try {
                    cachedUserId = getFacebookUser(facebookId).getUserId();
                } catch (UserNotFoundException e) {
                    // Misses are cached as NO_USER_MARKER (0), so later calls throw without
                    // fetching again. The entry is only replaced by a new put.
                    this.facebookUserIdCache.put(facebookId, NO_USER_MARKER);
                    throw e;
                }

                this.facebookUserIdCache.put(facebookId, cachedUserId); //keep new user id cached
            } else if (cachedUserId == NO_USER_MARKER) {
                throw new UserNotFoundException();
            }
            return cachedUserId;
        }
    }

    /**
     * Get the user Preferences for this logged in user
     *
     * @return user preferences object
     */
    @Override
    public Words2UserPreferences getUserPreferences() {
        return userPreferencesFactory.create();
    }

    public int getLastVisitedFriendsTab() {
        return lastVisitedFriendsTab;
    }

    public void setLastVisitedFriendsTab(int lastVisitedFriendsTab) {
        this.lastVisitedFriendsTab = lastVisitedFriendsTab;
    }

    /**
     * Builds the featured friends list from the currently online friends, padded with random
     * app friends up to 20, leaving out active opponents.
     */
    public void updateFeaturedFriends(AppModelCallback<List<Long>> callback) {
        final AppModelCallback<List<Long>> finalCallback = callback;
        Utils.executeOnThreadPool(new AsyncTask<Void, Void, List<Long>>() {
            ArrayList<Long> featuredIds = new ArrayList<Long>();

            @Override
            protected final List<Long> doInBackground(Void... params) {
                // The thread is renamed so the pool worker can be identified while this task runs.
                Thread.currentThread().setName("Words2UserCenter_UPDATE_FEATURED_FRIENDS");

                //Find the users that are currently online; the field is read once, since
                // setLastOnlineTime or logout may swap it while this runs.
                LongSparseArray<Long> times = lastOnlineTimes;
                if (times != null) {
                    int size = times.size();
                    for (int i = 0; i < size; i++) {
                        long key = times.keyAt(i);
                        if (isCurrentlyOnline(key)) {
                            featuredIds.add(key);
                        }
                    }
                }

                // Online ids are gathered in the background, but the filtering against
                // activeOpponents, which needs no lock here, runs in onPostExecute.
                return getAllAppFriends();
            }

            @Override
            protected final void onPostExecute(List<Long> result) {
                //Make sure the featured friends array doesn't have any active opponents
                ArrayList<Long> validFeatureds = new ArrayList<Long>();
                for (int i = 0; i < featuredIds.size(); i++) {
                    long userId = featuredIds.get(i);
                    if (activeOpponents.get(userId) == null) {
                        validFeatureds.add(userId);
                    }
                }

                featuredFriends = validFeatureds;

                //Now, we add a random list of friends to pad out the featured section
                //given the featuredFriends size.
                int friendWant = 20 - featuredFriends.size();
                int resultSize = result.size();
                // Shuffles the result to add a random assortment to featured
                Collections.shuffle(result);

                // Loop over the random shuffled friend ids, and add them if they aren't
                // already added to the featured data
                for (int i = 0; i < resultSize; i++) {
                    long fId = result.get(i);

                    //Only add in friends that are NOT in active games
                    if (!featuredFriends.contains(fId) && activeOpponents.get(fId) == null) {
                        featuredFriends.add(fId);
                        friendWant--;
                    }

                    // When friendWant starts at zero or below, this check never fires, and every
                    // non-active friend in the shuffled result gets appended.
                    if (friendWant == 0) {
                        break;
                    }
                }

                //Once we are done making the featured get sorted by most recently online but placing
                //random people in the back.
                if (lastOnlineTimes != null) {
                    // Sorting is by last online seconds, newest first. Ids with no presence entry
                    // count as 0, so the random padding sorts to the back.
                    Comparator<Long> presenceComparator = new Comparator<Long>() {
                        @Override
                        public final int compare(Long id1, Long id2) {
                            Long userId1 = lastOnlineTimes.get(id1);
                            Long userId2 = lastOnlineTimes.get(id2);
                            userId1 = userId1 == null ? 0 : userId1;
                            userId2 = userId2 == null ? 0 : userId2;
                            return userId2.compareTo(userId1);
                        }
                    };

                    Collections.sort(featuredFriends, presenceComparator);
                }

                finalCallback.onComplete(featuredFriends);
            }
        }, new Void[0]);
    }

    /**
     * Returns a list of user objects for all of your friends that are currently online
     */
    public List<User> getOnlineFriends() {
        ArrayList<User> onlineFriends = new ArrayList<>();
        LongSparseArray<Long> lastOnlineTimes = this.lastOnlineTimes;
        if (lastOnlineTimes == null) {
            return onlineFriends;
        }

        // Iterating a clone keeps the loop bound stable if setLastOnlineTimes or append changes
        // the shared array during the loop.
        LongSparseArray<Long> lastOnlineTimesClone = lastOnlineTimes.clone();
        if (lastOnlineTimesClone != null && lastOnlineTimesClone.size() != 0) {
            int count = lastOnlineTimesClone.size();
            for (int i = 0; i < count; i++) {
                long userId = lastOnlineTimesClone.keyAt(i);
                if (isCurrentlyOnline(userId)) {
                    try {
                        onlineFriends.add(getUser(userId));
                    } catch (UserNotFoundException e) {
                    }
                }
            }
        }
        return onlineFriends;
    }

    /**
     * presence lastOnlineTime
     *
     * @param zid      the id of the user to check
     * @param callback callback to receive the presence time
     */
    public void getOrFetchLastOnlineTime(final String authKey, final long zid, final AppModelCallback<Long> callback) {
        final long lastOnlineTime = getLastOnlineTime(zid);

        // A cached or derived time skips the network. Only 0, meaning unknown, triggers a presence
        // fetch.
        if (lastOnlineTime > 0) {
            callback.onComplete(lastOnlineTime);
            return;
        }

        final String userIdKey = String.valueOf(zid);
        final SimpleRemoteServiceCallback<Map<String, Long>, Long> getPresenceSingleCallback = new SimpleRemoteServiceCallback<Map<String, Long>, Long>(app, callback) {
            @Override
            public void onComplete(int requestId, Map<String, Long> result) {
                Long timeStamp = 0L;
                if (!MapUtils.isEmpty(result)) {
                    // This unboxes the entry for this user. A non-empty map that lacks this id
                    // would throw here.
                    long timeStampSeconds = result.get(userIdKey);
                    // The server reports seconds, and callers receive millis: 1700000000 s becomes
                    // 1700000000000 ms.
                    timeStamp = timeStampSeconds * 1000L;
                    if (lastOnlineTimes != null) {
                        // The cache holds seconds, like the values read in getLastOnlineTime
                        lastOnlineTimes.append(zid, timeStampSeconds);
                    }
                    callback.onComplete(timeStamp);
                } else {
                    callback.onComplete(timeStamp);
                }
            }

            @Override
            public void onPostExecute(int requestId, Map<String, Long> nullValue) {
            }
        };
        userRepository.getPresenceForUsers(authKey, Arrays.asList(zid), getPresenceSingleCallback);
    }

    /**
     * presence lastOnlineTime
     *
     * @param userId
     */
    public long getLastOnlineTime(long userId) {
        // Ids of zero or below never have a time. They return 0, which makes them read as far
        // offline.
        if (userId <= 0) {
            return 0L;
        }
        long lastOnlineTime = 0L;
        if (lastOnlineTimes != null && lastOnlineTimes.get(userId) != null) {
            // lastOnlineTimes holds seconds and this method returns millis, so a stored 1700000000
            // becomes 1700000000000.
            lastOnlineTime = lastOnlineTimes.get(userId) * 1000L;
        }
        // When no presence time exists, the fallback is the user's last game date, or the Discover
        // last played time.
        if (lastOnlineTime == 0L) {
            // Fetch the user to see if there is a lastGameActiveDate, or
            // on the DiscoverUser api to see what the last played time for the user is
            try {
                User user = getUser(userId);
                if (user.getLastGameActiveDate() != null) {
                    lastOnlineTime = user.getLastGameActiveDate().getTime();
                } else {
                    lastOnlineTime = DiscoverManager.getInstance().getLastPlayedTimeForUser(userId);
                }
            } catch (UserNotFoundException e) {
                //If the user is not in the User Center yet, then we use the DiscoverManager last played time protocol
                lastOnlineTime = DiscoverManager.getInstance().getLastPlayedTimeForUser(userId);
            }
        }

        return lastOnlineTime;
    }

    /**
     * The InGamePopover displays to players who are "online". Returns true if user is online.
     *
     * @param userId
     * @return
     */
    public boolean isCurrentlyOnline(long userId) {
        //Limit the online users to 10 minutes
        long lastPlayed = System.currentTimeMillis() - getLastOnlineTime(userId);
        return lastPlayed <= 600000L;
    }

    /**
     * Returns a list of all users created in the past amount of time
     *
     * @param sinceDate Date
     * @return
     */
    public List<User> getNewFriendsSinceDate(Date sinceDate) {
        List<Long> friendList = getAllAppFriends();
        List<User> newFriends = new ArrayList<>();

        Date createdDate = null;
        for (long userId : friendList) {
            try {
                User user = getUser(userId);
                createdDate = user.getCreatedAt();
                if (createdDate != null && createdDate.after(sinceDate)) {
                    newFriends.add(user);
                }
            } catch (UserNotFoundException e) {
            }
        }

        return newFriends;
    }

    /**
     * Returns a list of all users who have reactivated since a time
     *
     * @param sinceDate Date
     * @return
     */
    public List<User> getReturningFriendsSinceDate(Date sinceDate) {
        List<Long> friendList = getAllAppFriends();
        List<User> returningFriends = new ArrayList<>();

        Date reactivationDate = null;
        for (long userId : friendList) {
            try {
                User user = getUser(userId);
                reactivationDate = user.getReactivationDate();
                if (reactivationDate != null && reactivationDate.after(sinceDate)) {
                    returningFriends.add(user);
                }
            } catch (UserNotFoundException e) {
            }
        }

        return returningFriends;
    }

    public Observable<Long> getAllAppFriendsObservable() {
        return Observable.defer(new Func0<Observable<Long>>() {
            @Override
            public Observable<Long> call() {
                return Observable.from(getAllAppFriends());
            }
        });
    }

    public Observable<Long> getUserIdObservable() {
        return Observable.defer(new Func0<Observable<Long>>() {
            @Override
            public Observable<Long> call() {
                try {
                    return Observable.just(getUserId());
                } catch (UserNotFoundException e) {
                    return Observable.empty();
                }
            }
        });
    }

    /**
     * Gets all of your friends this includes people you've played with, people you are actively
     * playing with, app contacts, and people from your facebook that have the app installed if fb is connected
     *
     * @return List of user ids
     */
    @Override
    public List<Long> getAllAppFriends() {
        LongSparseArray<Boolean> friends = new LongSparseArray<>();

        List<Long> recent = getRecentOpponents();
        for (long id : recent) {
            friends.put(id, true);
        }

        List<Long> active = getActiveOpponents();
        for (long id : active) {
            friends.put(id, true);
        }

        for (final User user : W2ComponentProvider.get().provideW2ContactsManager().getAllAppContactsUsers()) {
            friends.put(user.getUserId(), true);
        }

        if (this.facebookManager.isSessionValid()) {
            List<Long> appFriends = getFacebookAppFriends(false);
            // Live Facebook app friends take priority. The saved prefs list is used only when the
            // live list is empty.
            if (appFriends.size() > 0) {
                for (long id : appFriends) {
                    friends.put(id, true);
                }
            } else {
                appFriends = getFBAppFriendsFromUserPrefs();
                if (appFriends.size() > 0) {
                    for (long id : appFriends) {
                        friends.put(id, true);
                    }
                }
            }
        }

        // The sparse array removes duplicates across all sources before the blocked users are
        // removed.
        List<Long> friendsIds = ListUtils.getKeysAsList(friends);
        // Remove any friends marked as blocked
        friendsIds.removeAll(blockUsersManager.getBlockedUserIds());

        final HashSet<Long> blockedByUserIds = getBlockedByUsers();
        friendsIds.removeAll(blockedByUserIds);

        // The field is read once into a local because it is null until isPracticePartner first
        // builds it. Until then practice partners are not filtered out.
        final HashSet<Long> practicePartnerIds = this.practicePartnerIds;
        if (null != practicePartnerIds) {
            friendsIds.removeAll(practicePartnerIds);
        }

        return friendsIds;
    }

    public List<Long> getAllAppFriendsMeldelixAccountIds() {
        List<Long> friends = getAllAppFriends();
        List<Long> friendsMeldelixIds = new ArrayList<>();

        for (long friend : friends) {
            try {
                final User user = getUser(friend);
                friendsMeldelixIds.add(user.getMeldelixAccountId());
            } catch (final UserNotFoundException e) {
                exceptionLogger.caughtException(e);
            }
        }

        return friendsMeldelixIds;
    }

    /**
     * Gets all facebook friends who are app friends.
     *
     * @return List of facebookUserId's
     */
    public List<Long> getAllFacebookAppFriendIds() {
        if (this.facebookManager.isSessionValid()) {
            return facebookManager.getCurrentFacebookUser().getAppFriendIds();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Fetches the suggested friends for react no turn. When the network call finishes, will fire
     * the event REACT_SUGGESTED_FRIENDS_UPDATED.
     */
    public void updateReactFriends() {
        groupRepository.getReactFriends("rivalry", new SimpleRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>, List<ReactNoTurnSuggestedFriend>>(app, null) {
            @Override
            public void onComplete(int requestId, List<ReactNoTurnSuggestedFriend> result) {
                // A fresh list is built, so earlier getReactFriends results stay unchanged.
                reactFriends = new ArrayList<>();
                reactFriends.addAll(result);
                eventBus.dispatchEvent(new Event(Event.Type.REACT_SUGGESTED_FRIENDS_UPDATED));
            }

            @Override
            public void onPostExecute(int requestId, List<ReactNoTurnSuggestedFriend> nullValue) {
            }
        });
    }

    /**
     * Get the current list of suggested users to play react no turn against.
     *
     * @return The list of react users, or null if it hasn't been fetched yet.
     */
    public List<ReactNoTurnSuggestedFriend> getReactFriends() {
        return reactFriends;
    }

    /**
     * Get existing Suggested Friend Data
     */
    public SuggestedFriendData getSuggestedFriendData(long gwfId) {
        synchronized (suggestedFriends) {
            if (suggestedFriends != null) {
                for (SuggestedFriendData sfd : suggestedFriends) {
                    if (sfd.getGwfId() == gwfId) {
                        return sfd;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses the map to get the "last online" time for recently played users
     */
    @Override
    public void setLastOnlineTime(LongSparseArray<Long> lastOnlineTime) {
        this.lastOnlineTimes = lastOnlineTime;
    }

    /**
     * This method returns an array of users that were active within the last 30 days. Optionally, this also excludes
     * anyone with whom you're currently playing a game.
     *
     * @param excludeActiveOpponents True means do not include any users who are active opponents in the list.
     * @return Returns a list of userIds that have been recently active, but not in an active opponent.
     */
    public List<Long> getActivelyPlayingFriends(boolean excludeActiveOpponents) {
        List<Long> activelyPlayingIds = new ArrayList<>();
        List<Long> allFriendIds = getAllAppFriends();

        if (allFriendIds != null) {
            for (long userId : allFriendIds) {
                if (isActiveRecently(userId)) {
                    // Active opponents are skipped only on request. Known bots are always skipped.
                    if (excludeActiveOpponents && this.activeOpponents != null && this.activeOpponents.get(userId) != null) {
                        continue;
                    }
                    // Exclude known bots
                    if (!KNOWN_BOT_IDS.contains(userId)) {
                        activelyPlayingIds.add(userId);
                    }
                }
            }
        }

        return activelyPlayingIds;
    }

    /**
     * Returns the list of lapsed friends.
     *
     * @return
     */
    public List<Long> getLapsedFriends() {
        List<Long> lapsedFriendIds = new ArrayList<>();
        List<Long> allFriends = getAllAppFriends();

        if (allFriends != null) {
            for (Long userId : allFriends) {
                if (!isActiveRecently(userId)) {
                    lapsedFriendIds.add(userId);
                }
            }
        }

        return lapsedFriendIds;
    }

    private boolean isBadgeEligibleFriend(final User user) {
        // This assumes a current Facebook user exists. Callers check isSessionValid first.
        final FacebookUser fbuser = this.facebookManager.getCurrentFacebookUser();

        if (user == null || !fbuser.isAppFriend(user.getFacebookId())) {
            return false;
        } else if (user.getFacebookIsNewDisplayCount() == 0 && isActiveRecently(user.getUserId())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * All of the user Ids returned from getUserIdsToBadge will be marked as seen and incremented for
     * the facebook badge level.
     */
    public void markBadgedUsersAsSeen() {
        // Marks are recorded before the count is reset. The recompute with markAsSeen writes the
        // seen timestamps to prefs.
        computeBadgedUserIds(true, true, false);
        this.badgedFriendCount = 0;

        if (this.facebookManager.isSessionValid()) {
            List<Long> fbIdsToIncrement = new ArrayList<>();
            List<Long> allFriends = getAllAppFriends();
            if (allFriends != null) {
                for (Long userId : allFriends) {
                    User user = null;
                    try {
                        user = getUser(userId);
                    } catch (UserNotFoundException e) {
                        // Not in the User Center yet, so it is skipped here.
                    }
                    if (user != null && isBadgeEligibleFriend(user)) {
                        fbIdsToIncrement.add(user.getFacebookId());
                        // The local count is bumped so isBadgeEligibleFriend stops accepting this
                        // user even before the remote increment lands.
                        user.incrementFacebookIsNewDisplayCount();
                    }
                }
            }
            if (!fbIdsToIncrement.isEmpty()) {
                incrementUsersFacebookIsNewDisplayCount(fbIdsToIncrement);
            }
        }

        final SharedPreferences storage = app.getSharedPreferences("active_friends_pref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = storage.edit();
        // Stores the time gate that hides reactivations up to now from future badge computations.
        editor.putLong("active_friends_react_time_gate", serverTimeProvider.getClientServerAdjustedTime());
        editor.apply();
    }

    /**
     * Returns the number of newly badged friends, recomputing the badged list if needed.
     *
     * @return
     */
    public int getBadgedFriendCount(boolean forceRefresh) {
        if (this.cachedBadgeUserIds == null || forceRefresh) {
            computeBadgedUserIds(forceRefresh, false, false);
        }
        return badgedFriendCount;
    }

    public void resetCachedBadgedFriendsList() {
        cachedBadgeUserIds = null;
    }

    public List<Long> getUserIdsToBadge(boolean forceRefresh) {
        return computeBadgedUserIds(forceRefresh, false, false);
    }

    public List<Long> getUserIdsToBadge(boolean forceRefresh, boolean forceReset) {
        return computeBadgedUserIds(forceRefresh, false, forceReset);
    }

    /**
     * Synchronized on this, so concurrent readers see one consistent cachedBadgeUserIds and
     * badgedFriendCount. The same monitor is used by getFacebookAppFriends.
     */
    private synchronized List<Long> computeBadgedUserIds(boolean forceRefresh, boolean markAsSeen, boolean forceReset) {

        if (forceRefresh) {
            this.cachedBadgeUserIds = null;
        }

        if (null != this.cachedBadgeUserIds) {
            return this.cachedBadgeUserIds;
        }

        final Set<Long> previousBadgedUserIds = new HashSet<>();
        final long now = serverTimeProvider.getClientServerAdjustedTime();
        final int persistentDays = friendsListOrderingConfig.getPersistentDays();

        // remove any userIds badged longer ago than the persistent days
        final SharedPreferences prevBadgedFriends = app.getSharedPreferences("previously_badged_friends_pref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor toUpdate = prevBadgedFriends.edit();

        final Iterator it = prevBadgedFriends.getAll().entrySet().iterator();
        while (it.hasNext()) {
            final Map.Entry pairs = (Map.Entry) it.next();
            final long badgedFriendTimestamp = (Long) pairs.getValue();
            // Stored values are millis timestamps, so the age test is in millis: with 7 persistent
            // days an entry older than 7 * 86400000 = 604800000 ms is dropped from both the prefs
            // and this pass.
            if (now - badgedFriendTimestamp > persistentDays * 86400000L) {
                toUpdate.remove((String) pairs.getKey());
                // Removing through the iterator changes only the map copy returned by getAll; the
                // stored entry goes through the editor on the line above.
                it.remove();
            } else {
                previousBadgedUserIds.add(Long.valueOf((String) pairs.getKey()));
            }
        }
        toUpdate.apply();

        final List<Long> allFriends = getAllAppFriends();
        final List<Long> badgingUserIds = new ArrayList<>();

        hasContactBadgeUsers = false;

        final SharedPreferences storage = app.getSharedPreferences("previously_badged_friends_pref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = storage.edit();

        boolean isFacebookConnected = this.facebookManager.isSessionValid();

        if (allFriends != null) {

            final SharedPreferences storage2 = app.getSharedPreferences("active_friends_pref", Context.MODE_PRIVATE);
            final long timeGate = storage2.getLong("active_friends_react_time_gate", 0);

            final long presumeNowForMarkingAsNew = serverTimeProvider.getClientServerAdjustedTime();

            for (final Long userId : allFriends) {
                // Ids badged within the persistent window stay badged without being checked again
                // for activity or eligibility.
                if (previousBadgedUserIds.contains(userId)) {
                    badgingUserIds.add(userId);
                    continue;
                }

                User user = null;
                try {
                    user = getUser(userId);
                } catch (UserNotFoundException e) {
                    // Not in the User Center yet, so it is not badged.
                }

                // Users missing from the User Center, or last online more than 30 days ago, are
                // never badged. This also keeps user non-null for the branches below.
                final boolean isRecentlyActiveUser = null != user && isActiveRecently(user.getUserId());
                if (!isRecentlyActiveUser) {
                    continue;
                }

                // Reactivated within the last 14 days
                final boolean isRecentlyActivatedUser =
                        (null != user) && (null != user.getReactivationDate()) &&
                                (serverTimeProvider.getClientServerAdjustedTime() - user.getReactivationDate().getTime()) <= 1209600000L;

                // A reactivation is badged only when it is newer than the time gate written by
                // markBadgedUsersAsSeen. The gate reads 0 until that method first runs.
                if (isRecentlyActivatedUser && user.getReactivationDate().getTime() > timeGate) {
                    //IF (as above) a user has been "reactivated" then display the user and use the reactivation time (good or bad) to gate the time.
                    if (markAsSeen) {
                        editor.putLong(String.valueOf(userId), presumeNowForMarkingAsNew);
                    }
                    badgingUserIds.add(userId);
                } else if (isFacebookConnected && isBadgeEligibleFriend(user)) {
                    //IF a user is using Facebook and this user is a new Facebook friend (and therefore eligible)
                    if (markAsSeen) {
                        editor.putLong(String.valueOf(userId), presumeNowForMarkingAsNew);
                    }
                    badgingUserIds.add(userId);
                } else if ((user.getExtendedData().containsKey("ph_data") || user.getExtendedData().containsKey("e_data"))
                        && !user.wasShownOnFeaturedNewList()) {
                    //IF the user came from phone or email contacts and hasn't been shown on the featured new list
                    if (markAsSeen) {
                        //If this user comes up here, we should consider them seen as long as they are recently playable.
                        user.setWasShownOnFeaturedNewList(true);
                        userRepository.markAsShownOnFeaturedNewSection(Arrays.asList(userId));
                        //this will only be executed if it's a contact. If so we track only the first time the user views this
                        trackHelper.countFlowsContacts("badge", "viewed", null, null);
                        editor.putLong(String.valueOf(userId), presumeNowForMarkingAsNew);
                    }
                    badgingUserIds.add(userId);
                    hasContactBadgeUsers = true;
                }

            }


            if (markAsSeen) {
                // New badged entries are written only when marking as seen. A plain read never
                // adds to the stored set.
                editor.apply();
            }
        }

        // calculate the number set of badgedUserIds which are not in the cached badged users
        badgedFriendCount = Math.max(badgingUserIds.size() - previousBadgedUserIds.size(), 0);

        // clean up if not adding to any new userIds from previous displayed set
        if (!markAsSeen && forceReset && badgedFriendCount > 0) {
            badgingUserIds.removeAll(previousBadgedUserIds);
            editor.clear().apply();
        }

        // The result is kept as a copy, so later edits to badgingUserIds do not reach callers of
        // the cached list.
        this.cachedBadgeUserIds = new ArrayList<>(badgingUserIds);
        return this.cachedBadgeUserIds;
    }

    public boolean hasUsersForBadgingFromContacts() {
        return hasContactBadgeUsers;
    }

    /**
     * Returns all the recent opponents from the user api as a list of user ids
     *
     * @return
     */
    public List<Long> getRecentOpponents() {
        synchronized (recentOpponentsLock) {
            try {
                User user = getUser();
                Map<String, String> newOpponents = user.getRecentOpponents();

                if (newOpponents != null) {
                    Set<String> keys = newOpponents.keySet();
                    for (String key : keys) {
                        try {
                            long opponentId = Long.parseLong(key);

                            // Skip known bots
                            if (!KNOWN_BOT_IDS.contains(opponentId)) {
                                // Entries are only added and never removed here. recentOpponents
                                // is cleared only on logout, so it keeps ids from earlier user
                                // states.
                                recentOpponents.put(opponentId, true);
                            }
                        } catch (NumberFormatException e) {
                            exceptionLogger.caughtException(e);
                        }
                    }
                }
            } catch (UserNotFoundException e) {
            }
        }
        // The keys are read after the lock is released.
        return ListUtils.getKeysAsList(recentOpponents);
    }

    /**
     * Returns if this user has a recent game with this opponent.
     *
     * @param opponentId
     * @return
     */

    public boolean isRecentOpponent(long opponentId) {
        List<Long> opponents = getRecentOpponents();
        return opponents.contains(opponentId);
    }

    /**
     * Returns the facebook app friendsList from the user preferences
     *
     * @return
     */
    public List<Long> getFBAppFriendsFromUserPrefs() {
        return getUserPreferences().getFBAppFriendsList();
    }

    /**
     * Caches the list of facebook app friends to the user prefs as a JSON list.
     */
    public void saveFBAppFriendsToUserPrefs() {
        List<Long> appFriends = getFacebookAppFriends(false);

        if (appFriends != null && appFriends.size() > 0) {
            // The prefs are written only when the list is non-empty, so an empty fetch never wipes
            // an earlier saved list.
            String appFriendsJSONArray = GsonProvider.getInstance().toJson(appFriends, List.class);
            getUserPreferences().setFBAppFriendsList(appFriendsJSONArray);
        }
    }

    /**
     * This allows you to add someone as an active opponent locally for the current session.
     *
     * @param game
     */
    public void addActiveOpponent(Game game) {
        synchronized (activeOpponentsLock) {
            // Solo progression games have no real opponent, so they are not recorded.
            if (!game.isSoloProgression()) {
                this.activeOpponents.put(game.getOpponentId(), true);
            }
        }
    }

    /**
     * This allows a user to add someone as an opponent who you have to move against.
     *
     * @param game
     */
    public void addYourMoveOpponent(Game game) {
        synchronized (yourMoveOpponentsLock) {
            if (!game.isSoloProgression()) {
                this.yourMoveOpponents.add(game.getOpponentId());
            }
        }
    }

    /**
     * Allows you to clear the list of your move opponents.
     */
    public void clearYourMoveOpponents() {
        synchronized (yourMoveOpponentsLock) {
            this.yourMoveOpponents = new HashSet<Long>();
        }
    }

    /**
     * Returns a list of user IDs of current active opponents
     *
     * @return
     */
    @NonNull
    public List<Long> getActiveOpponents() {
        return ListUtils.getKeysAsList(activeOpponents);
    }

    /**
     * Returns a list of user IDs of your Facebook friends
     * that have the given Facebook app installed.
     *
     * @param force = true to rebuild the cached list
     * @return
     */
    public synchronized List<Long> getFacebookAppFriends(boolean force) {
        if (this.facebookManager.isSessionValid()) {
            // A non-empty cache is reused unless forced. An empty result is fetched again on every
            // call.
            if (!force && this.facebookAppFriends.size() > 0) {
                return ListUtils.getKeysAsList(facebookAppFriends);
            }

            List<Long> appfriendIds = this.facebookManager.getCurrentFacebookUser().getAppFriendIds();
            for (Long fbId : appfriendIds) {
                try {
                    long userId = getCachedFacebookUserUserId(fbId);
                    // Ids of 0, the miss marker, or below are never added as friends.
                    if (userId > 0) {
                        facebookAppFriends.put(userId, true);
                    }
                } catch (UserNotFoundException e) {
                    // worst failure case = friend doesn't appear in the friends list until they
                    // next refresh their local user data to init their friends.
                }
            }
        } else {
            // Losing the Facebook session drops the cached app friends.
            facebookAppFriends = new LongSparseArray<>();
        }
        return ListUtils.getKeysAsList(facebookAppFriends);
    }

    /**
     * Returns true if id is a friend (ie facebook friend)
     */
    public boolean isFriend(long userId) {
        List<Long> friendIDs = getFacebookAppFriends(false);
        if (friendIDs.contains(userId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true if passed in meldelix Id is in the user's recently played list
     */
    public boolean isGWFfriend(long zid) {
        List<Long> gwfIDs = getRecentOpponents();
        for (long friend : gwfIDs) {
            if (zid == friend) {
                return true;
            }
        }
        return false;
    }


    /**
     * Invite contact thru sms.
     *
     * @param context
     */
    public void inviteSMSContact(Activity context, String phone) throws UserNotFoundException {
        String body = String.format(app.getString(R.string.invite_SMS_message), getUser().getDisplayName(), app.getInviteSMSUrl());
        Uri smsUri = Uri.parse("smsto:" + phone);
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
        smsIntent.putExtra("sms_body", body);
        context.startActivity(smsIntent);
    }

    /**
     * Invite contact thru email.
     *
     * @param context
     */
    public void inviteEmailContact(Activity context, String email) throws UserNotFoundException {
        String subject = String.format(app.getString(R.string.invite_email_title), app.getApplicationName());
        String body1 = app.getString(R.string.invite_email_message_invite);
        String body2 = String.format(app.getString(R.string.invite_email_message_username), this.getUser().getDisplayName());
        String body3Url = app.getInviteDownloadUrl();
        String body3TapHere = app.getString(R.string.invite_email_tap_here);
        String body4 = app.getString(R.string.invite_email_message_download);
        String body5Url = app.getInvitePlayUrl();
        String body5TapHere = app.getString(R.string.invite_email_tap_here);
        String body6 = app.getString(R.string.invite_email_message_play);
        String body7 = app.getString(R.string.invite_email_see_you);

        // html
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        String to[] = {email};
        emailIntent.setType("text/html");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);

        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        StringBuilder builder = new StringBuilder();
        builder.append(body1);
        builder.append("<br/><br/>");
        builder.append(body2);
        builder.append("<br/><br/>1. <a href=\"");
        builder.append(body3Url);
        builder.append("\">");
        builder.append(body3TapHere);
        builder.append(" </a>");
        builder.append(body4);
        builder.append("<br/><br/>2. <a href=\"");
        builder.append(body5Url);
        builder.append("\">");
        builder.append(body5TapHere);
        builder.append(" </a>");
        builder.append(body6);
        builder.append("<br/><br/>");
        builder.append(body7);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                Html.fromHtml(builder.toString()));

        context.startActivity(Intent.createChooser(emailIntent,
                app.getString(R.string.invite_email_send)));
    }

    /**
     * Returns a full last played string such as "Today" "Just Now" ect
     *
     * @param userId
     * @return
     */
    public String getLastPlayedText(long userId) {
        if (isCurrentlyOnline(userId)) {
            return this.app.getString(R.string.last_played_time_online);
        } else {
            long lastPlayed = getLastOnlineTime(userId);
            return getLastPlayedTextFromTime(lastPlayed);
        }
    }

    public String getLastPlayedTextFromTime(long time) {
        return getLastPlayedTextFromTime(time, false);
    }

    /**
     * Returns a full last played string such as "Today" "Just Now" ect
     * given a specific time.
     *
     * @param time
     * @return
     */
    public String getLastPlayedTextFromTime(long time, boolean showHours) {
        Date lastGameDate = new Date(time);
        Date currentDate = new Date();
        Long daysDiff = Utils.getDaysDiff(lastGameDate, currentDate);

        String text = "";
        if (daysDiff == 0) {
            if (showHours) {
                // 3600000 ms is one hour, and the value is floored: 90 minutes shows as 1 hour.
                int hours = (int) ((currentDate.getTime() - lastGameDate.getTime()) / 3600000L);
                if (hours > 0) {
                    text = app.getString(R.string.last_played_time_x_hours_ago, hours);
                } else {
                    text = app.getString(R.string.last_played_time_less_than_an_hour_ago);
                }
            } else {
                text = app.getString(R.string.last_played_time_today);
            }
        } else if (daysDiff == 1) {
            text = this.app.getString(R.string.last_played_time_1_day);
        } else if (daysDiff < 7) {
            text = String.format(app.getString(R.string.last_played_time_x_day), daysDiff);
        } else if (daysDiff < 14) {
            text = this.app.getString(R.string.last_played_time_1_week);
        } else if (daysDiff == 14) {
            text = this.app.getString(R.string.last_played_time_2_weeks);
        } else {
            text = this.app.getString(R.string.last_played_time_over_2_weeks);
        }

        return text;
    }


    /**
     * Checks whether this user was last online within the last 30 days
     *
     * @param userId the userId to check
     * @return true if the user's last online time is at most 30 days ago
     */
    private boolean isActiveRecently(long userId) {
        long daysDiff = 0;

        long lastPlayed = getLastOnlineTime(userId);

        daysDiff = Utils.getDaysDiff(new Date(lastPlayed), new Date());

        return daysDiff <= 30L;
    }

    /**
     * Get if their is an active game between the user and the passed in user id
     *
     * @param userId id to check
     * @return
     */
    public boolean hasActiveGameAgainst(long userId) {
        return this.activeOpponents.get(userId) != null;
    }

    /**
     * Get if their is a your move game between the current user and the passed in user id.
     *
     * @param userId id to check
     * @return
     */
    public boolean hasYourMoveGameAgainst(long userId) {
        return this.yourMoveOpponents.contains(userId);
    }

    /**
     * Returns a number of days since I last played a user.
     * * Returns 0 for today
     * * Returns -1 for online right now
     *
     * @param userId userId to check
     * @return
     */
    public int getLastPlayedDays(long userId) {
        if (isCurrentlyOnline(userId)) {
            return -1;
        }
        long lastPlayed = getLastOnlineTime(userId);
        // The same millis source as isActiveRecently is used. An unknown time of 0 gives a very
        // large day count.
        int numDays = (int) Utils.getDaysDiff(new Date(lastPlayed), new Date());
        return numDays;
    }

    /**
     * Fetches "local" profile pics. For us this includes
     * 1) Words AI Coach profile pic
     * 2) Guest Meldelix Id profile pic
     *
     * @param userId id to check
     * @return
     */
    @Override
    public String getLocalResourceImageURL(long userId) {
        if (Words2Config.isWordsCoachId(userId)) {
            return Words2Bindings.SOLO_PLAY_SOURCE;
        } else if (userId == 1L) {
            // User id 1 gets the bundled default picture instead of a remote URL.
            return "drawable://" + String.valueOf(R.drawable.profile_pic_edit_default);
        }
        return null;
    }

    @Override
    public String getLocalUsername(User user) {
        final long userId = user.getUserId();
        if (Words2Config.isWordsCoachId(userId)) {
            return app.getString(Words2Config.getWordsCoachUserName(Words2Config.isOfflineBot(userId)));
        }
        return null;
    }

    /**
     * Figure out what the difficulty for an AI Coach should be based on your skill rating.
     *
     * @return
     */
    public int getBotDifficultyForPlayer() {
        try {
            if (null != getUserData()) {
                String skill = (String) getUserData().get("skill_rating");
                if (!TextUtils.isEmpty(skill)) {
                    double sr = Double.parseDouble(skill);
                    // One level per 200 rating, offset by 1.5 and truncated: a rating of 1500
                    // gives 7.5 + 1.5 = 9.0, so level 9. A rating of 0 gives level 1.
                    return ((int) (sr / 200.0 + 1.5));
                }
            }
        } catch (UserNotFoundException | NumberFormatException e) {
            exceptionLogger.caughtException(e);
        }
        //use default of 5 if anything fails.
        return 5;
    }

    /**
     * Is this user possibly a bot.
     *
     * @param userId
     * @return
     */
    public boolean isKnownBotId(long userId) {
        return KNOWN_BOT_IDS.contains(userId);
    }


    /**
     * is this user possibly a practicepartner bot.
     *
     * @param userId
     * @return
     */
    public boolean isPracticePartner(long userId) {
        // Build the set once from the configs list.
        if (practicePartnerIds == null) {
            // The set is assigned before it is filled, so a concurrent caller may see it only
            // partly built. Entries that fail to parse are logged and skipped.
            practicePartnerIds = new HashSet<>();
            JSONArray practicePartnerBotIds = Words2Config.getPracticePartnerBotIds();
            for (int i = 0; i < practicePartnerBotIds.length(); i++) {
                try {
                    String partnerId = practicePartnerBotIds.get(i).toString();
                    practicePartnerIds.add(Long.parseLong(partnerId));
                } catch (JSONException e) {
                    exceptionLogger.caughtException(e);
                }
            }
        }
        return practicePartnerIds.contains(userId);
    }


    /**
     * Returns true if the user is blocked by the userId passed in
     *
     * @param userId
     * @return
     */
    public boolean isBlockedByUser(long userId) {
        HashSet<Long> blockedUsers = getBlockedByUsers();

        return blockedUsers.contains(userId);
    }

    /**
     * Returns true if the user blocks, or is blocked by, the userId passed in
     */
    public boolean isBlockingOrBlockedByUser(long userId) {
        return this.blockUsersManager.isUserBlocked(userId) || this.isBlockedByUser(userId);
    }

    /**
     * Returns the set of all users the user is blocked by
     */
    public HashSet<Long> getBlockedByUsers() {
        HashSet<Long> blockedBy = new HashSet<Long>();

        try {
            JSONArray arr = null;
            final String blockedByStr =
                    (String) getUser().getExtendedData().get("blocked_by_users");
            // Empty or missing data means not blocked by anyone. Parse errors are logged and
            // return the ids read so far.
            if (!TextUtils.isEmpty(blockedByStr)) {
                arr = new JSONArray(blockedByStr);

                for (int i = 0; i < arr.length(); i++) {
                    long value = arr.getLong(i);
                    blockedBy.add(value);
                }
            }

        } catch (UserNotFoundException | JSONException ex) {
            exceptionLogger.caughtException(ex);
        }

        return blockedBy;
    }

    /**
     * Sets the client settings user data object
     */
    public void setInClientSettings(String partnerId, AppModelCallback<UserData> callback, ThreadMode threadMode) throws IllegalArgumentException, UserNotFoundException {
        setUserDataObject("client_settings", partnerId, callback, threadMode);
    }

    /**
     * Gets a value by key from the client settings
     */
    public String getFromClientSettings(String key) throws UserNotFoundException {
        Map<String, String> userDataMap = getUserData();
        if (userDataMap == null) {
            return null;
        }

        String settingsJSON = userDataMap.get("client_settings");
        if (settingsJSON == null) {
            return null;
        }

        JSONObject settingsObj = null;
        try {
            settingsObj = new JSONObject(settingsJSON);
            // A missing key gives null rather than an empty string. Malformed JSON also gives
            // null.
            return settingsObj.optString(key, null);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Update the timestamp for the start of a new session for the current user
     */
    public void updateDailyFirstSessionTimestampForUser() {
        if (hasLoggedInUser()) {
            long userId = getCurrentUserId();

            // If the timestamp we have on file is NOT from today, write out a new timestamp
            if (isNotToday(getUserPreferences().getFirstSessionTimestampForUser(userId))) {
                getUserPreferences().setFirstSessionTimestampForUser(getCurrentUserId(), System.currentTimeMillis());

                try {
                    userTaxonomyHelper.trackDisplayNameAndProfileImage(getUser());
                } catch (UserNotFoundException e) {
                    exceptionLogger.caughtException(e);
                }
            }
        }
    }

    private static boolean isNotToday(long timestamp) {
        boolean isNotToday = true;
        // Only the day of the year is compared, so the same date in another year counts as today.
        // A timestamp of 0 or less always counts as not today.
        if (timestamp > 0) {
            // Extract the day of the year from saved timestamp
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(timestamp));
            int savedTimestampDayOfYear = cal.get(Calendar.DAY_OF_YEAR);

            // Extract the day of the year from right now
            cal = Calendar.getInstance();
            cal.setTime(new Date());
            int currentTimestampDayOfYear = cal.get(Calendar.DAY_OF_YEAR);

            // Compare the days of the year
            isNotToday = (savedTimestampDayOfYear != currentTimestampDayOfYear);
        }
        return isNotToday;
    }

    /**
     * Event Handler Methods
     */
    @Override
    public void onEventDispatched(Event e) {
        super.onEventDispatched(e);

        switch (e.getEventType()) {
            case AUTH_CONTEXT_SET: {
                // Fetches react friends once, and only for lapsed users. reactFriends stays null
                // until the first fetch completes.
                if (LapsedUserManager.sharedInstance().isUserLapsed() && reactFriends == null) {
                    updateReactFriends();
                }
            }
            break;

            case APP_FOREGROUNDED: {
                final Words2UserPreferences userPreferences = getUserPreferences();
                // The device-wide first session time is stored first, and then the per-user time,
                // each at most once a day.
                if (isNotToday(userPreferences.getFirstSessionTimestamp())) {
                    // Save the timestamp for when the user first opens the app for the day
                    userPreferences.setFirstSessionTimestamp(System.currentTimeMillis());
                }
                updateDailyFirstSessionTimestampForUser();
                break;
            }
        }
    }

    @Override
    public void getGWFUsers(List<Long> gwfIds, final AppModelCallback<List<User>> appModelCallback) {
        // Each user that comes back is stored as an opponent before the caller is told.
        SimpleRemoteServiceCallback<List<User>, List<User>> remoteServiceCallback = new SimpleRemoteServiceCallback<List<User>, List<User>>(application, appModelCallback) {
            @Override
            public final void onPostExecute(int requestId, List<User> users) {
                for (User user : users) {
                    createOrUpdateOpponentUser(user);
                }
            }

            @Override
            public final void onComplete(int requestId, List<User> response) {
                appModelCallback.onComplete(response);
            }
        };
        userRepository.getGWFUsers(gwfIds, remoteServiceCallback);
    }

    @Override
    public void incrementUsersFacebookIsNewDisplayCount(List<Long> facebookIds) {
        userRepository.incrementUsersFacebookIsNewDisplayCount(facebookIds);
    }

    @Override
    public boolean shouldFetchBadgeData() {
        return true;
    }
}
