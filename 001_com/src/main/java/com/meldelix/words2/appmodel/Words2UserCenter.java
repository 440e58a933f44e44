/*
 * Extends the shared user center with friend-list logic. It merges recent opponents, contact users
 * and, with a valid Facebook session, Facebook app friends into one deduplicated friend id list
 * with blocked ids removed. From that list it derives featured, online, actively playing, lapsed
 * and badged subsets, using last-online times that fall back to user records and discover data.
 * Per-session caches for Facebook lookups, app friends, opponents and badge results live in
 * fields; the opponent, online-time and app friend caches are reset in logout. Badge state also
 * persists between sessions in two SharedPreferences files: one records when each id was badged,
 * the other holds a react time gate. The class also builds SMS and email invite intents, formats
 * last-played text, and handles the auth-context and foreground events it registers for in its
 * constructor.
 */
package com.meldelix.words2.appmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.text.Html;
import android.text.TextUtils;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.toybox.gson.GsonProvider;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.user.UserCenter;
import com.meldelix.wfframework.appmodel.user.UserRepository;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.SuggestedFriendData;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.wfframework.zlivesso.ZLiveSSOManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.datamodel.Words2UserPreferencesFactory;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.common.utils.Utils;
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

/**
 * UserCenter for W2.
 */
@Singleton
public class Words2UserCenter extends UserCenter implements EventBus.IEventHandler {

    private static final String TAG = Words2UserCenter.class.getSimpleName();

    /**
     * Sentinel stored in facebookUserIdCache for a Facebook id with no known user, so later
     * lookups for that id throw at once without calling getFacebookUser again.
     */
    private static final Long notFoundUserId = Long.valueOf(0L);
    private final ExceptionLogger exceptionLogger;
    final EventBus eventBus;
    private final FacebookManager facebookManager;
    private final EOSManager eosManager;
    private BlockUsersManager blockUsersManager;
    private final ServerTimeProvider serverTimeProvider;
    private Words2Application application;
    private Words2ZTrackHelper zTrackHelper;
    private Words2HttpRemoteService remoteService;
    private final Words2UserPreferencesFactory userPreferencesFactory;
    /**
     * Last-online times keyed by user id, stored in seconds, since getLastOnlineTime multiplies
     * them by 1000. setLastOnlineTime replaces the whole array and logout sets it to null, so
     * readers take the reference or a clone once before they iterate.
     */
    LongSparseArray<Long> lastOnlineTimes;
    /**
     * Plain value remembered for the friends screen through its getter and setter; logout resets
     * it to 0.
     */
    private int lastVisitedFriendsTab;

    // for facebook user ids, cache their wwf2 user ids.  It will never change.
    private final LongSparseArray<Long> facebookUserIdCache = new LongSparseArray<Long>();

    // react friends
    ArrayList<ReactNoTurnSuggestedFriend> reactFriends;

    /**
     * Monitor for recentOpponents, taken by getRecentOpponents while it adds ids and by logout
     * while it clears them.
     */
    private Object recentOpponentsLock = new Object();
    /**
     * Used as a set of recent opponent ids, with every value true. getRecentOpponents adds the
     * current user's recent opponents on each call and never removes any, so ids build up over the
     * session until logout clears them.
     */
    private LongSparseArray<Boolean> recentOpponents = new LongSparseArray<Boolean>();

    /**
     * Result of the last updateFeaturedFriends run. onPostExecute replaces it and logout clears
     * it.
     */
    ArrayList<Long> featuredFriends = new ArrayList<>();

    // temporary cache of facebook app friends' user ids.
    private LongSparseArray<Boolean> facebookAppFriendsCache = new LongSparseArray<Boolean>();

    /**
     * Monitor for writes to activeOpponents in addActiveOpponent and logout.
     */
    private Object activeOpponentsLock = new Object();
    /**
     * Set of opponent ids added through addActiveOpponent. It keeps these users out of featured
     * friends and, on request, out of actively playing friends, and it answers
     * hasActiveGameAgainst.
     */
    LongSparseArray<Boolean> activeOpponents = new LongSparseArray<Boolean>();

    // Suggested friend data, looked up by gwf id
    private ArrayList<SuggestedFriendData> suggestedFriendDataList = new ArrayList<>();

    // Session badge user ids, cleared on logout
    private ArrayList<Long> sessionBadgeIds = new ArrayList<>();

    // Cached list of ids needing badges along with the badged friend count.
    private List<Long> cachedBadgeUserIds = null;
    /**
     * Count of badged friends that were not already carried over from an earlier badge inside the
     * persistence window. getUserIdsToBadge sets it and markBadgedUsersAsSeen sets it to zero.
     */
    private int badgedFriendCount;
    /**
     * True when the last badge computation badged a newly joined contact. It is reset at the start
     * of every recomputation, so it always describes the most recent result.
     */
    private boolean hasBadgeContactUsers = false;

    /**
     * Passes the injected dependencies to the base class and keeps the ones this class uses
     * directly. It then registers for two event types, which onEventDispatched handles after the
     * base class has seen every event.
     */
    @Inject
    public Words2UserCenter(ILocalStorage ls,
                            UserRepository dm,
                            EventBus eventBusObj,
                            FacebookManager facebookManager,
                            IFeatureManager featureMgr,
                            ConfigManager cfgMgr,
                            ExceptionLogger exceptionLogger,
                            BlockUsersManager blockUsersManager,
                            EOSManager eosManager,
                            ServerTimeProvider serverTimeProvider,
                            Words2Application application,
                            Words2ZTrackHelper zTrackHelper,
                            ZLiveSSOManager zLiveSSOManager,
                            Words2HttpRemoteService remoteService,
                            Words2UserPreferencesFactory userPreferencesFactory,
                            ZTrackManager ztrackManager) {
        super(ls, dm, eventBusObj, facebookManager, featureMgr, cfgMgr, exceptionLogger, application, zLiveSSOManager, remoteService, ztrackManager);

        this.eventBus = eventBusObj;
        this.facebookManager = facebookManager;
        this.exceptionLogger = exceptionLogger;
        this.blockUsersManager = blockUsersManager;
        this.eosManager = eosManager;
        this.serverTimeProvider = serverTimeProvider;
        this.application = application;
        this.zTrackHelper = zTrackHelper;
        this.remoteService = remoteService;
        this.userPreferencesFactory = userPreferencesFactory;

        eventBusObj.registerEvent(
                new Event.Type[]{Event.Type.AUTH_CONTEXT_SET, Event.Type.APP_FOREGROUNDED }, this);
    }

    // Override to add cleanup for W2.
    @Override
    public void logout(AppModelCallback<Void> callback) {
        // The base logout runs first. The resets that follow make sure the next user who logs in
        // starts with no opponents, online times, featured friends, Facebook app friends,
        // suggested friend data or session badge ids from the previous session.
        super.logout(callback);

        synchronized (recentOpponentsLock) {
            recentOpponents.clear();
        }

        synchronized (activeOpponentsLock) {
            // A new array is assigned instead of clearing the old one, so any reference already
            // taken from the field keeps its contents.
            activeOpponents = new LongSparseArray<Boolean>();
        }

        lastVisitedFriendsTab = 0;
        lastOnlineTimes = null;
        featuredFriends.clear();
        facebookAppFriendsCache = new LongSparseArray<Boolean>();
        suggestedFriendDataList.clear();
        sessionBadgeIds.clear();

        // Clears the stored user preferences through a freshly created preferences object.
        userPreferencesFactory.create().clear();
    }

    /**
     * Looks up a wwf2 user id from a facebook id.  It may not always succeed.  Hits and misses are cached and
     * assumed not to change.
     * @param facebookId the facebook id to look up
     * @return the wwf2 user id
     * @throws UserNotFoundException if no user is known for the facebook id
     */
    public long getCachedFacebookUserUserId(long facebookId) throws UserNotFoundException {
        // The whole lookup runs under the cache's own monitor, so callers are serialized. Each
        // Facebook id is resolved by getFacebookUser at most once, whether it is found or not,
        // because this cache is never cleared.
        synchronized (facebookUserIdCache) {
            Long userId = facebookUserIdCache.get(facebookId);

            // There are three cases. With no entry, a lookup runs and its result or a miss is
            // cached. With the sentinel, the call throws again. Any other value is returned.
            // Example: the first call for an id with no user stores the sentinel and throws, and a
            // second call for the same id throws straight from the cache.
            if (userId == null) {
                try {
                    User user = getFacebookUser(facebookId);
                    userId = user.getUserId();
                } catch (UserNotFoundException e) {
                    // store a cache miss
                    facebookUserIdCache.put(facebookId, notFoundUserId);
                    // Rethrows after recording the miss, so the first caller also sees the
                    // failure.
                    throw e;
                }
                facebookUserIdCache.put(facebookId, userId);
            } else if (userId == notFoundUserId) {
                throw new UserNotFoundException();
            }

            return userId;
        }
    }

    @Override
    public Words2UserPreferences getUserPreferences() {
        // Creates a new preferences object on each call; no instance is kept in this class.
        return userPreferencesFactory.create();
    }

    public int getLastVisitedFriendsTab() {
        return lastVisitedFriendsTab;
    }

    public void setLastVisitedFriendsTab(int value) {
        lastVisitedFriendsTab = value;
    }

    /**
     * Computes up to 20 featured friend ids on a thread pool and hands them to the callback from
     * onPostExecute, which AsyncTask runs on the main thread. The background step collects online
     * ids and the full friend list. The post step drops active opponents, fills the list with
     * shuffled friends and sorts it by most recent online time.
     */
    public void updateFeaturedFriends(final AppModelCallback<List<Long>> callback) {
        Utils.executeOnThreadPool(new AsyncTask<Void, Void, List<Long>>() {
            // Filled by doInBackground and read by onPostExecute of the same task.
            ArrayList<Long> onlineFriendIds = new ArrayList<Long>();

            @Override
            protected List<Long> doInBackground(Void... parms) {
                Thread.currentThread().setName("Words2UserCenter_UPDATE_FEATURED_FRIENDS");
                // Reads the field once from a background thread, since setLastOnlineTime or logout
                // may swap it, so size and keyAt come from the same array.
                LongSparseArray<Long> times = lastOnlineTimes;
                // The array is null when no times have been set or after logout. Then no friend
                // counts as online here, and the list is made only of shuffled friends.
                if (times != null) {
                    int size = times.size();
                    for (int i = 0; i < size; i++) {
                        long friendId = times.keyAt(i);

                        // isCurrentlyOnline works out the time again through getLastOnlineTime,
                        // which can fall back to the user record and then to discover data.
                        if (isCurrentlyOnline(friendId)) {
                            onlineFriendIds.add(friendId);
                        }
                    }
                }
                // The full friend list is also built in the background, so its local lookups stay
                // off the main thread.
                return getAllAppFriends();
            }

            @Override
            protected void onPostExecute(List<Long> friendIds) {
                // do not include active opponent in featured friends
                ArrayList<Long> filteredList = new ArrayList<Long>();
                // Online friends with an active game against this user are left out of the
                // featured list.
                int size = onlineFriendIds.size();
                for (int i = 0; i < size; i++) {
                    long userId = onlineFriendIds.get(i);
                    if (activeOpponents.get(userId) == null) {
                        filteredList.add(userId);
                    }
                }
                featuredFriends = filteredList;

                // add random users to fill up the rest
                int remainingNumber = 20 - featuredFriends.size();
                int friendSize = friendIds.size();
                // shuffle reorders the list that getAllAppFriends built for this call, so each run
                // picks a different random fill.
                Collections.shuffle(friendIds);
                for (int i = 0; i < friendSize; i++) {
                    long userId = friendIds.get(i);
                    if (!featuredFriends.contains(userId) && activeOpponents.get(userId) == null) {
                        featuredFriends.add(userId);
                        remainingNumber--;
                    }
                    // The loop stops once the remaining slots reach zero. Otherwise it ends when
                    // the friend list runs out, which leaves fewer than 20 entries.
                    if (remainingNumber == 0) {
                        break;
                    }
                }

                // sort by descending last online time if we have it
                if (lastOnlineTimes != null) {
                    // Ids with no entry in lastOnlineTimes count as time 0 and so sort last.
                    // Comparing rhs with lhs puts the most recent times first.
                    Comparator<Long> compareAscLastOnlineTime = new Comparator<Long>() {
                        public final int compare(Long lhs, Long rhs) {
                            Long lhsTime = lastOnlineTimes.get(lhs);
                            Long rhsTime = lastOnlineTimes.get(rhs);
                            if (lhsTime == null) {
                                lhsTime = Long.valueOf(0L);
                            }
                            if (rhsTime == null) {
                                rhsTime = Long.valueOf(0L);
                            }
                            return rhsTime.compareTo(lhsTime);
                        }
                    };
                    Collections.sort(featuredFriends, compareAscLastOnlineTime);
                }

                // The callback receives the field itself, not a copy.
                callback.onComplete(featuredFriends);
            }
        }, new Void[0]);
    }

    /**
     * Returns the locally known user records of friends who are online now. Cloning the array
     * gives a snapshot that a concurrent setLastOnlineTime or logout cannot change during the
     * loop. Ids whose user is not found locally are skipped.
     */
    public List<User> getOnlineFriends() {
        ArrayList<User> outFriends = new ArrayList<User>();
        if (lastOnlineTimes != null) {
            LongSparseArray<Long> tmpTimes = lastOnlineTimes.clone();
            if (tmpTimes != null && tmpTimes.size() != 0) {
                long userId;
                int size = tmpTimes.size();
                for (int i = 0; i < size; i++) {
                    userId = tmpTimes.keyAt(i);
                    if (isCurrentlyOnline(userId)) {
                        try {
                            User friend = getUser(userId);
                            outFriends.add(friend);
                        } catch (UserNotFoundException e) {
                        }
                    }
                }
            }
        }

        return outFriends;
    }

    /**
     * Returns the last time in millis the user was seen, falling back to the user object and then to discover.
     * @param userId the user to look up
     * @return the last seen time in millis, or 0 if unknown
     */
    public long getLastOnlineTime(long userId) {
        // Example: if lastOnlineTimes holds 1000 for a user, the result is 1,000,000 ms. A missing
        // or zero entry falls back to the user's last game active date, then to discover's last
        // played time. Non-positive ids return 0 without any lookup.
        long lastSeen = 0;

        if (userId > 0) {
            // lastOnlineTimes are in seconds so we convert to millis first
            if (lastOnlineTimes != null && lastOnlineTimes.get(userId) != null) {
                lastSeen = lastOnlineTimes.get(userId) * 1000;
            }

            // if not available, check user object
            if (lastSeen == 0) {
                try {
                    User user = getUser(userId);
                    if (user.getLastGameActiveDate() != null) {
                        lastSeen = user.getLastGameActiveDate().getTime();
                    } else {
                        lastSeen = DiscoverManager.getInstance().getLastPlayedTimeForUser(userId);
                    }

                } catch (UserNotFoundException e) {
                    // if not available, check discover
                    lastSeen = DiscoverManager.getInstance().getLastPlayedTimeForUser(userId);
                }
            }
        }

        return lastSeen;
    }

    /**
     * A user counts as online if seen within the last 10 minutes.
     */
    public boolean isCurrentlyOnline(long userId) {
        // An unknown time of 0 makes the difference huge, so such users count as offline. A
        // last-seen time later than the device clock also passes this test.
        return (System.currentTimeMillis() - getLastOnlineTime(userId)) <= 600000L;
    }

    /**
     * fetch the user with userId first and then check for its createdAt to see if it occurred after "when"
     */
    public List<User> getNewFriendsSinceDate(Date when) {
        // Friends with no local user record or no creation date are skipped. A creation date equal
        // to when is excluded, because after is strict.
        List<Long> allFriends = getAllAppFriends();
        List<User> out = new ArrayList<User>();

        for (Long userId : allFriends) {
            try {
                User user = getUser(userId);
                Date createdAt = user.getCreatedAt();
                if (createdAt != null && createdAt.after(when)) {
                    out.add(user);
                }
            } catch (UserNotFoundException e) {
            }
        }

        return out;
    }

    /**
     * Uses the same filtering as getNewFriendsSinceDate, but on the reactivation date, so only
     * friends who came back after when are returned.
     */
    public List<User> getReturningFriendsSinceDate(Date when) {
        List<Long> all = getAllAppFriends();
        List<User> out = new ArrayList<User>();

        for (Long username : all) {
            try {
                User user = getUser(username);
                Date reactivationDate = user.getReactivationDate();
                if (reactivationDate != null && reactivationDate.after(when)) {
                    out.add(user);
                }
            } catch (UserNotFoundException e) {
            }

        }

        return out;
    }

    /**
     * defer builds the friend list only when someone subscribes, and builds it again for each
     * subscriber.
     */
    public Observable<Long> getAllAppFriendsObservable() {
        return Observable.defer(new Func0<Observable<Long>>() {
            @Override
            public Observable<Long> call() {
                return Observable.from(getAllAppFriends());
            }
        });
    }

    /**
     * @return the current user's ID as an Observable
     */
    public Observable<Long> getUserIdObservable() {
        // defer reads the user id when the stream is subscribed to. An unknown user gives an empty
        // stream instead of an error.
        return Observable.defer(new Func0<Observable<Long>>() {
            @Override
            public Observable<Long> call() {
                Observable<Long> userIdObservable;
                try {
                    userIdObservable = Observable.just(getUserId());
                } catch (UserNotFoundException e) {
                    userIdObservable = Observable.empty();
                }
                return userIdObservable;
            }
        });
    }

    @Override
    public List<Long> getAllAppFriends() {
        // Recent opponents, contact app users and Facebook app friends are put into a sparse array
        // used as a set, so an id found in several sources appears once. Ids this user blocked and
        // ids of users who blocked this user are then removed, and each call builds a new list.
        LongSparseArray<Boolean> allAppFriends = new LongSparseArray<>();

        // get all recent opponents
        List<Long> recentOpponentsList = getRecentOpponents();
        for (long userId : recentOpponentsList) {
            allAppFriends.put(userId, true);
        }

        // get all contact app friends
        List<com.meldelix.words2.user.data.User> contactFriends = W2ComponentProvider.get().provideW2ContactsManager().getAllAppContactsUsers();
        for (com.meldelix.words2.user.data.User contactfriend : contactFriends) {
            allAppFriends.put(contactfriend.getUserId(), true);
        }

        if (facebookManager.isSessionValid()) {
            // add all FB friends
            List<Long> fbAppFriends = getFacebookAppFriends(false);
            // The cached Facebook app friends take priority. The ids saved in user preferences are
            // used only when that list is empty.
            if (fbAppFriends.size() > 0) {
                for (long userId : fbAppFriends) {
                    allAppFriends.put(userId, true);
                }
            } else {
                // If we didn't get a list from cache, then use the list from userprefs
                List<Long> fBAppFriendsUserPrefs = getFBAppFriendsFromUserPrefs();
                if (fBAppFriendsUserPrefs.size() > 0) {
                    for (long userId : fBAppFriendsUserPrefs) {
                        allAppFriends.put(userId, true);
                    }
                }
            }
        }

        // Turns the set of keys into the list that the block filters and callers work on.
        List<Long> allAppFriendList = ListUtils.getKeysAsList(allAppFriends);

        allAppFriendList.removeAll(blockUsersManager.getBlockedUserIds());

        HashSet<Long> blockedByUserList = getBlockedByUsers();
        allAppFriendList.removeAll(blockedByUserList);

        return allAppFriendList;
    }

    /**
     * Maps each friend to its account id through the locally known user record. Unknown users are
     * logged and skipped, so the result can be shorter than the friend list.
     */
    public List<Long> getAllAppFriendsMeldelixAccountIds() {
        List<Long> allAppFriends = getAllAppFriends();
        List<Long> allAppFriendsMeldelixAccountIds = new ArrayList<Long>();
        for (long id : allAppFriends) {
            try {
                User user = getUser(id);
                allAppFriendsMeldelixAccountIds.add(user.getMeldelixAccountId());
            } catch (UserNotFoundException e) {
                exceptionLogger.caughtException(e);
            }
        }
        return allAppFriendsMeldelixAccountIds;
    }

    /**
     * Returns Facebook ids straight from the current Facebook user, without converting them to
     * user ids. Without a valid session it returns an empty list.
     */
    public List<Long> getAllFacebookAppFriendIds() {
        List<Long> allAppFriends = new ArrayList<Long>();
        if (facebookManager.isSessionValid()) {
            return facebookManager.getCurrentFacebookUser().getAppFriendIds();
        }
        return allAppFriends;
    }

    public void updateReactFriends() {
        // Requests suggested friends for the "rivalry" context. On completion the field is
        // replaced with a new list and REACT_SUGGESTED_FRIENDS_UPDATED tells listeners to read it.
        // onPostExecute does nothing.
        remoteService.getReactFriends(application,
                                      "rivalry",
                                      new SimpleRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>, List<ReactNoTurnSuggestedFriend>>(application, null) {
            @Override
            public void onComplete(int statusCode, List<ReactNoTurnSuggestedFriend> response) {
                // A new list is built, so a list already returned by getReactFriends keeps its old
                // contents.
                reactFriends = new ArrayList<ReactNoTurnSuggestedFriend>();
                reactFriends.addAll(response);
                eventBus.dispatchEvent(new Event(Event.Type.REACT_SUGGESTED_FRIENDS_UPDATED));
            }

            @Override
            public void onPostExecute(int statusCode, List<ReactNoTurnSuggestedFriend> response) {
            }
        }, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Returns null until the first completed updateReactFriends call, and the live field after
     * that.
     */
    public List<ReactNoTurnSuggestedFriend> getReactFriends() {
        return reactFriends;
    }

    /**
     * Linear search for the first entry whose gwf id equals the given id; returns null when
     * nothing matches.
     */
    public SuggestedFriendData getSuggestedFriendData(long facebookId) {
        SuggestedFriendData sfData = null;
        synchronized (suggestedFriendDataList) {
            if (suggestedFriendDataList != null) {
                for (SuggestedFriendData sfd : suggestedFriendDataList) {
                    if (sfd.getGwfId() == facebookId) {
                        sfData = sfd;
                        break;
                    }
                }
            }
        }
        return sfData;
    }

    @Override
    public void setLastOnlineTime(LongSparseArray<Long> lastOnlineTimes) {
        // Keeps the caller's array by reference. Its values must be in seconds, because
        // getLastOnlineTime converts them to millis.
        this.lastOnlineTimes = lastOnlineTimes;
    }

    /**
     * Returns friends seen within 30 days. When the flag is set, friends with an entry in
     * activeOpponents are also left out.
     */
    public List<Long> getActivelyPlayingFriends(boolean shouldExcludeActiveOpponents) {
        List<Long> users = new ArrayList<Long>();
        List<Long> all = getAllAppFriends();
        if (all != null) {
            for (long userId : all) {
                if (isRecentlyActive(userId)) {
                    if (!shouldExcludeActiveOpponents || (activeOpponents == null || activeOpponents.get(userId) == null)) {
                        users.add(userId);
                    }
                }
            }
        }
        return users;
    }

    /**
     * Returns the friends that getActivelyPlayingFriends would reject on activity alone, that is,
     * those not seen within 30 days. No opponent filter is applied.
     */
    public List<Long> getLapsedFriends() {
        List<Long> users = new ArrayList<Long>();
        List<Long> all = getAllAppFriends();
        if (all != null) {
            for (long userId : all) {
                if (!isRecentlyActive(userId)) {
                    users.add(userId);
                }
            }
        }
        return users;
    }

    /**
     * Returns true if the user is a facebook friend, hasn't been badged yet
     * and is still recently active in W2.
     * @param w2User The app friend user.
     * @return TRUE if the given W2 user should be badged
     */
    private boolean isBadgeCandidate(User w2User) {
        // If the user is a facebook friend,
        // has never seen a badge yet and is still recently active
        FacebookUser fbUser = facebookManager.getCurrentFacebookUser();
        // A user qualifies when the current Facebook user lists its Facebook id as an app friend,
        // its new-display count is still zero, and it was seen within 30 days. Callers check the
        // Facebook session before calling, because the current Facebook user is read here.
        return w2User != null && fbUser.isAppFriend(w2User.getFacebookId()) && w2User.getFacebookIsNewDisplayCount() == 0 &&
               isRecentlyActive(w2User.getUserId());
    }

    /**
     * Registers the current badges first. It then raises the display count of each remaining
     * Facebook badge candidate, both locally and in one server call. Finally it moves the react
     * time gate to now, so that only newer reactivations can earn a badge again.
     */
    public void markBadgedUsersAsSeen() {
        // Refreshes and registers the badged ids; only the side effects are needed here.
        getUserIdsToBadge(true, true);
        // Set to zero because the ids just registered are stored in preferences. They are
        // subtracted as carried-over ids on the next computation.
        badgedFriendCount = 0;

        if (facebookManager.isSessionValid()) {
            List<Long> pendingBadgeRefreshFacebookIds = new ArrayList<Long>();
            List<Long> allFriends = getAllAppFriends();

            if (allFriends != null) {
                for (long userId : allFriends) {
                    // Ignoring this warning cause it's already intended to accomodate cache misses.
                    User user = null;
                    try {
                        user = getUser(userId);
                    } catch (UserNotFoundException e) {
                    }

                    if (user != null && isBadgeCandidate(user)) {
                        // Mark the user as seen
                        // We use the Facebook id for remote call increment the user's seen count
                        pendingBadgeRefreshFacebookIds.add(user.getFacebookId());
                        // The local increment stops isBadgeCandidate from matching this user again
                        // right away, in line with the server update sent below.
                        user.incrementFacebookIsNewDisplayCount();
                    }
                }
            }

            // The server call is skipped when no candidate was found.
            if (pendingBadgeRefreshFacebookIds.isEmpty() == false) {
                // Also updates the "seen" state of the users on the server
                incrementUsersFacebookIsNewDisplayCount(pendingBadgeRefreshFacebookIds);
            }
        }

        // Update the react/active friends time badge gate to ensure we only re-badge with
        // a more recent react event.
        SharedPreferences prefs = application.getSharedPreferences("active_friends_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // getUserIdsToBadge later badges a reactivation only if its time is after this stored
        // value.
        editor.putLong("active_friends_react_time_gate", serverTimeProvider.getClientServerAdjustedTime());
        editor.apply();
    }

    /**
     * Recomputes without registering when no cached list exists or a refresh is allowed. Otherwise
     * it returns the count from the last computation.
     */
    public int getBadgedFriendCount(boolean canForceRefresh) {
        if (cachedBadgeUserIds == null || canForceRefresh) {
            getUserIdsToBadge(canForceRefresh, false);
        }
        return badgedFriendCount;
    }

    public void resetCachedBadgedFriendsList() {
        // The next getUserIdsToBadge or getBadgedFriendCount call recomputes the list.
        cachedBadgeUserIds = null;
    }

    public List<Long> getUserIdsToBadge(boolean forceRefresh) {
        return getUserIdsToBadge(forceRefresh, false);
    }

    /**
     * Returns a list of userIds that are rendered on the FriendsList as uniquely badged users: recently reacted users,
     * new facebook app friends and newly joined contacts.
     * @param forceRefresh Don't exit early and fetch the cached list
     * @param register persist the badged ids and mark newly joined contacts as shown
     */
    public synchronized List<Long> getUserIdsToBadge(boolean forceRefresh, boolean register) {
        // Forcing drops the cache so that the branch below recomputes. The method is synchronized
        // on this instance, the same monitor as getFacebookAppFriends, so only one computation
        // runs at a time and the cached fields stay consistent.
        if (forceRefresh) {
            cachedBadgeUserIds = null;
        }
        List<Long> badgeUserIds;

        if (cachedBadgeUserIds != null) {
            badgeUserIds = cachedBadgeUserIds;
        } else {
            Set<Long> playedUserIds = new HashSet<Long>();
            long nowMillis = serverTimeProvider.getClientServerAdjustedTime();

            // Read how many days a badge persists.
            Optimization badgeEos = eosManager.getOptimization("wwf2_badge_friendslist_ordering");

            // persistentDays stays 0 unless the optimization's "on" variable is true. With 0,
            // every stored entry older than the current time is pruned, so no earlier badge
            // carries over. Example: with 3 days, entries stored within 259,200,000 ms of now are
            // kept.
            int persistentDays = 0;
            if (EOSManager.getOptimizationVariable(badgeEos, "on", false)) {
                persistentDays = EOSManager.getOptimizationVariable(badgeEos, "persistentDays", 0);
            }

            // *** Register clean-up ***
            // Remove any cached id's that aren't within the current badging window.
            SharedPreferences prefs = application.getSharedPreferences("previously_badged_friends_pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            // Each entry maps a user id string to the time that user was badged, as written by
            // putLong further down. Entries outside the window are removed from the file, and the
            // rest seed playedUserIds.
            for (Iterator<? extends Map.Entry<String, ?>> iter = prefs.getAll().entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry<String, ?> entry = iter.next();
                if ((nowMillis - (Long) (entry.getValue())) > (86400000L * persistentDays)) {
                    editor.remove(entry.getKey());
                    iter.remove();
                } else {
                    // keeping in local cache if still in shared preferences
                    String key = entry.getKey();
                    playedUserIds.add(Long.valueOf(key));
                }
            }
            // The removals are applied before the editor variable is reused for new entries.
            editor.apply();

            List<Long> allFriends = getAllAppFriends();
            List<Long> friendsWithBadges = new ArrayList<Long>();

            // Clear out any cached contact flag since might be out of sync if user has changed contacts
            hasBadgeContactUsers = false;

            // No FB session?
            boolean isValidSession = facebookManager.isSessionValid();

            // Every id below must come from the merged friend list, so a stored id that is no
            // longer a friend is not returned, although it still counts in playedUserIds.
            if (allFriends != null) {
                SharedPreferences activeFriendsPref = application.getSharedPreferences("active_friends_pref", Context.MODE_PRIVATE);
                SharedPreferences previouslyBadgedIds = application.getSharedPreferences("previously_badged_friends_pref", Context.MODE_PRIVATE);

                // Grab the time gate
                long activeFriendsReactTimeGate = activeFriendsPref.getLong("active_friends_react_time_gate", 0);
                // All ids registered in this pass get the same timestamp.
                long badgedTimeMillis = serverTimeProvider.getClientServerAdjustedTime();

                // A second editor on the same file collects the new entries. It is applied only
                // when register is true.
                editor = previouslyBadgedIds.edit();

                // Users badged earlier within the badging window are always badged again.
                for (long userId : allFriends) {

                    // If this cached user id is present in the previously badged list, always badge them.
                    if (playedUserIds.contains(userId)) {
                        // An id badged earlier within the window stays badged with no further
                        // checks, even if the user is no longer recently active.
                        friendsWithBadges.add(userId);
                    } else {
                        User user = null;
                        try {
                            user = getUser(userId);
                        } catch (UserNotFoundException e) {
                        }

                        // Only users seen within 30 days can earn a new badge. Three reasons are
                        // tried in order, and the first that matches decides: a recent
                        // reactivation, a new Facebook app friend, or a newly joined contact.
                        if (user != null && isRecentlyActive(user.getUserId())) {
                             boolean reactedRecently = false;
                             // Example: a reactivation 10 days ago passes the window test, but it
                             // also has to be newer than the gate last set by
                             // markBadgedUsersAsSeen.
                             if (user != null && user.getReactivationDate() != null) {
                                 // reacted within the last two weeks
                                 reactedRecently = (serverTimeProvider.getClientServerAdjustedTime() - user.getReactivationDate().getTime())
                                                   <= 1209600000L;
                             }

                            // Badge users who reacted recently and after the time gate
                            if (reactedRecently && (user.getReactivationDate().getTime() > activeFriendsReactTimeGate)) {
                                // Registering stores the id with its badge time, so later calls
                                // within the window keep it badged through playedUserIds.
                                if (register) {
                                    editor.putLong(String.valueOf(userId), badgedTimeMillis);
                                }
                                friendsWithBadges.add(userId);
                            } else if (isValidSession && isBadgeCandidate(user)) {
                                if (register) {
                                    // ---Register new Facebook display name---
                                    editor.putLong(String.valueOf(userId), badgedTimeMillis);
                                }
                                friendsWithBadges.add(userId);
                            } else {
                                // ---Register New Player Joined---
                                if ((user.getExtendedData().containsKey("ph_data") ||
                                     user.getExtendedData().containsKey("e_data")) &&
                                    !user.wasShownOnFeaturedNewList()) {

                                    // Registering sets the shown flag locally, syncs it to the
                                    // server, records an analytics count and stores the id. This
                                    // reason therefore fires once per user, and later calls keep
                                    // the badge through the stored id.
                                    if (register) {
                                        // If so mark as shown and add to cached list for return.
                                        user.setWasShownOnFeaturedNewList(true);

                                        // Sync seen state to server
                                        mUserRepository.markAsShownOnFeaturedNewSection(Arrays.asList(userId));
                                        zTrackHelper.countFlowsContacts(
                                                "badge",
                                                "viewed",
                                                null,
                                                null);

                                        editor.putLong(String.valueOf(userId), badgedTimeMillis);
                                    }

                                    friendsWithBadges.add(userId);
                                    // The flag is set whether or not this pass registers.
                                    hasBadgeContactUsers = true;
                                }
                            }
                        }
                    }
                }

                // Without register, nothing new is written, so a read-only call leaves no trace in
                // the file apart from the pruning above.
                if (register) {
                    editor.apply();
                }
            }

            // Carried-over ids are not counted. Example: 5 badged ids, 2 of them from preferences,
            // give a count of 3. max keeps the count at 0 when stored ids outnumber the badged
            // ones, for instance when stored ids have left the friend list.
            this.badgedFriendCount = Math.max(friendsWithBadges.size() - playedUserIds.size(), 0);
            // Callers receive the cached list itself, which is replaced on the next recomputation.
            cachedBadgeUserIds = new ArrayList<Long>(friendsWithBadges);
            badgeUserIds = cachedBadgeUserIds;
        }
        return badgeUserIds;
    }

    /**
     * UI helper to determine if loading contact badges helps or hurts experience.
     * @return true if a newly joined contact was badged
     */
    public boolean hasUsersForBadgingFromContacts() {
        // Reflects only the last getUserIdsToBadge computation, so it is meaningful after badges
        // have been computed.
        return hasBadgeContactUsers;
    }

    /**
     * Returns a list of recent opponents according to the user entity, accumulated over the session.
     * @return the recent opponent user ids
     */
    public List<Long> getRecentOpponents() {
        // get recent opponents of the current user
        synchronized (recentOpponentsLock) {
            // Each key of the user's recent opponent map is parsed as an id. A non-numeric key
            // throws NumberFormatException out of this method. An unknown current user adds
            // nothing.
            try {
                User user = getUser();
                Map<String, String> recentOpponentSet = user.getRecentOpponents();
                if (recentOpponentSet != null) {
                    for (String opponentIdStr : recentOpponentSet.keySet()) {
                        long opponentId = Long.parseLong(opponentIdStr);
                        recentOpponents.put(opponentId, true);
                    }
                }
            } catch (UserNotFoundException e) {
            }
        }

        // The list also includes opponents added by earlier calls in this session, not just those
        // in the current user's map.
        return ListUtils.getKeysAsList(recentOpponents);
    }

    /**
     * Takes user preferences FB Appfriends and returns them back
     */
    public List<Long> getFBAppFriendsFromUserPrefs() {
        // Delegates to the preferences object, which turns the JSON saved by
        // saveFBAppFriendsToUserPrefs back into ids.
        return getUserPreferences().getFBAppFriendsList();
    }

    /**
     * Takes current facebook friends list, converts it into a json containing serialized list of user's ids and then
     * persists that list in the User Preferences for this user
     */
    public void saveFBAppFriendsToUserPrefs() {
        // Only a non-empty list is saved, so an empty result leaves the earlier saved list in
        // place for getAllAppFriends to fall back on.
        List<Long> fbUserIds = getFacebookAppFriends(false);
        if (fbUserIds != null && fbUserIds.size() > 0) {
            // The user ids are serialized as a JSON array with the shared Gson instance.
            String fbUserIdsJson = GsonProvider.getInstance().toJson(fbUserIds, List.class);
            getUserPreferences().setFBAppFriendsList(fbUserIdsJson);
        }
    }

    /**
     * Keyed by the game's opponent id, so an opponent with several games is stored once.
     */
    public void addActiveOpponent(Game game) {
        synchronized (activeOpponentsLock) {
            activeOpponents.put(game.getOpponentId(), true);
        }
    }

    @NonNull
    public List<Long> getActiveOpponents() {
        return ListUtils.getKeysAsList(activeOpponents);
    }

    /**
     * Returns the user ids of the facebook app friends, using the cache unless a refresh is forced or it is empty.
     */
    public synchronized List<Long> getFacebookAppFriends(boolean forceRefresh) {
        List<Long> allFacebookFriends;
        // get all facebook friends
        if (facebookManager.isSessionValid()) {
            // The cache is filled only when it is empty or a refresh is forced. A refresh adds
            // entries without removing ids that are no longer listed. Facebook ids are mapped
            // through getCachedFacebookUserUserId, and misses and non-positive ids are skipped.
            if (forceRefresh || facebookAppFriendsCache.size() <= 0) {
                // force refresh facebook friends
                FacebookUser user = facebookManager.getCurrentFacebookUser();
                List<Long> facebookFriends = user.getAppFriendIds();
                for (long facebookId : facebookFriends) {
                    try {
                        long userId = getCachedFacebookUserUserId(facebookId);
                        if (userId > 0) {
                            facebookAppFriendsCache.put(userId, true);
                        }
                    } catch (UserNotFoundException e) {
                    }
                }
            }
        } else {
            // clear out cached facebook friends if we are not connected to Facebook
            facebookAppFriendsCache = new LongSparseArray<Boolean>();
        }


        // Without a session the cache has just been replaced by an empty array, so the result is
        // empty.
        allFacebookFriends = ListUtils.getKeysAsList(facebookAppFriendsCache);

        return allFacebookFriends;
    }

    /**
     * Checks only Facebook app friends, not contacts or recent opponents.
     */
    public boolean isFriend(long friendId) {
        return getFacebookAppFriends(false).contains(friendId);
    }

    /**
     * Fills the SMS template with the current user's display name and the invite URL, then opens a
     * messaging app through ACTION_SENDTO with an smsto: URI. An unknown current user throws
     * before any activity starts.
     */
    public void inviteSMSContact(Activity activity,
                                 String phoneNumber) throws UserNotFoundException {
        String smsMessage = String.format(application.getString(R.string.invite_SMS_message),
                                          getUser().getDisplayName(),
                                          application.getInviteSMSUrl());

        Uri uri = Uri.parse("smsto:" + phoneNumber);
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
        smsIntent.putExtra("sms_body", smsMessage);
        activity.startActivity(smsIntent);
    }


    public void inviteEmailContact(Activity activity, String emailAddress) throws UserNotFoundException {

        // The body is HTML with two numbered links, one to download and one to play. Html.fromHtml
        // turns it into styled text for EXTRA_TEXT, and the chooser lets the user pick the sending
        // app.
        String subject = String.format(application.getString(R.string.invite_email_title),
                                       application.getApplicationName());
        StringBuilder message = new StringBuilder();
        message.append(application.getString(R.string.invite_email_message_invite)).append("<br/><br/>").append(
                String.format(application.getString(R.string.invite_email_message_username),
                              getUser().getDisplayName())).append("<br/><br/>").append("1. <a href=\"").append(
                application.getInviteDownloadUrl()).append("\">").append(
                application.getString(R.string.invite_email_tap_here)).append(" </a>").append(
                application.getString(R.string.invite_email_message_download)).append("<br/><br/>").append(
                "2. <a href=\"").append(application.getInvitePlayUrl()).append("\">").append(application.getString(
                R.string
                        .invite_email_tap_here)).append(" </a>").append(
                application.getString(R.string.invite_email_message_play)).append("<br/><br/>").append(
                application.getString(
                        R.string.invite_email_see_you));

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        String[] sendTo = { emailAddress };
        emailIntent.setType("text/html");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, sendTo);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(message.toString()));
        activity.startActivity(Intent.createChooser(emailIntent, application.getString(R.string.invite_email_send)));
    }


    /**
     * Returns "online" if the user is within the currently online window in our system.
     * @param userId the user to describe
     * @return the last played text
     */
    public String getLastPlayedText(long userId) {
        String lastPlayedText;

        // Online status is checked first. Otherwise the wording comes from the last-online time,
        // with the same fallbacks as getLastOnlineTime.
        if (isCurrentlyOnline(userId)) {
            lastPlayedText = application.getString(R.string.last_played_time_online);
        } else {
            long lastPlayedTime = getLastOnlineTime(userId);
            lastPlayedText = getLastPlayedTextFromTime(lastPlayedTime);
        }

        return lastPlayedText;
    }

    public String getLastPlayedTextFromTime(long timeInMs) {
        return getLastPlayedTextFromTime(timeInMs, false);
    }

    /**
     * The wording is bucketed by the day difference from Utils.getDaysDiff: 0 gives today or
     * hours, 1 gives one day, 2 to 6 give that many days, 7 to 13 give one week, 14 gives two
     * weeks, and anything larger gives over two weeks.
     */
    public String getLastPlayedTextFromTime(long timeInMs, boolean forcePlayedMessageInHours) {
        Date lastPlayedDate = new Date(timeInMs);
        Date today = new Date();
        String lastPlayedText = "";

        long days = Utils.getDaysDiff(lastPlayedDate, today);
        if (days == 0) {
            if (forcePlayedMessageInHours) {
                // Integer division truncates. Example: 150 minutes ago gives 2 hours, and 59
                // minutes gives 0, which picks the less-than-an-hour text.
                int hours = (int) ((today.getTime() - lastPlayedDate.getTime()) / (60 * 60 * 1000));
                if (hours > 0) {
                    lastPlayedText = application.getString(R.string.last_played_time_x_hours_ago,
                                                           hours);
                } else {
                    lastPlayedText = application.getString(R.string.last_played_time_less_than_an_hour_ago);
                }
            } else {
                lastPlayedText = application.getString(R.string.last_played_time_today);
            }
        } else if (days == 1) {
            lastPlayedText = application.getString(R.string.last_played_time_1_day);
        } else if (days < 7) {
            lastPlayedText = String.format(application.getString(R.string.last_played_time_x_day),
                                           days);
        } else if (days < 14) {
            lastPlayedText = application.getString(R.string.last_played_time_1_week);
        } else if (days == 14) {
            lastPlayedText = application.getString(R.string.last_played_time_2_weeks);
        } else {
            lastPlayedText = application.getString(R.string.last_played_time_over_2_weeks);
        }

        return lastPlayedText;
    }

    // Seen within the last 30 days
    private boolean isRecentlyActive(long userId) {
        // The limit of 30 days is inclusive. The time comes from getLastOnlineTime, with all its
        // fallbacks.
        return Utils.getDaysDiff(new Date(getLastOnlineTime(userId)), new Date()) <= 30L;
    }

    public boolean hasActiveGameAgainst(long userId) {
        // True only for opponents added through addActiveOpponent since the last logout.
        return activeOpponents.get(userId) != null;
    }

    /**
     * -1 means online, 0+ means that many days
     * @param userId the user to look up
     * @return the days since the user was last online
     */
    public int getLastPlayedDays(long userId) {
        // Example: a user seen within the last 10 minutes gives -1, and one last seen three days
        // ago gives 3.
        int daysSinceLastOnline;
        if (isCurrentlyOnline(userId)) {
            daysSinceLastOnline = -1;
        } else {
            long lastOnlineTime = getLastOnlineTime(userId);
            Date lastOnlineTimeDate = new Date(lastOnlineTime);
            Date today = new Date();
            daysSinceLastOnline = (int) Utils.getDaysDiff(lastOnlineTimeDate, today);
        }
        return daysSinceLastOnline;
    }

    @Override
    public String getLocalResourceImageURL(User user) {
        String url = null;

        long userId = user.getUserId();
        // Bot ids get a drawable URI built from a resource id. User id 1 gets the default edit
        // picture, and every other user gets null.
        if (Words2Config.isWordsCoachId(userId)) {
            url = "drawable://" + String.valueOf(Words2Config.getWordsCoachUserProfilePicture(
                    Words2Config.isOfflineBot(userId)));
        } else if (userId == 1) {
            // temp profile pic
            url = "drawable://" + String.valueOf(R.drawable.profile_pic_edit_default);
        }

        return url;
    }

    @Override
    public String getLocalUsername(User user) {
        String username = null;

        long userId = user.getUserId();
        // Bot names come from a string resource chosen by whether the bot is offline; every other
        // user gets null.
        if (Words2Config.isWordsCoachId(userId)) {
            int stringId = Words2Config.getWordsCoachUserName(Words2Config.isOfflineBot(userId));
            username = application.getString(stringId);
        }

        return username;
    }

    public boolean isTempUser(User user) {
        // Id 1 is the same id that getLocalResourceImageURL gives the default picture.
        return user.getUserId() == 1;
    }

    public int getBotDifficultyForPlayer() {
        int difficulty = 5;

        try {
            if (getUserData() != null) {
                String skillRating = getUserData().get("skill_rating");
                if (!TextUtils.isEmpty(skillRating)) {
                    // Example: a rating of 1500 gives 1500 / 200 + 1.5 = 9.0, so 9, and a rating
                    // of 700 gives 5. The cast truncates. The default of 5 stays when the rating
                    // is missing or unparsable, or when the user is unknown.
                    difficulty = (int) ((Double.parseDouble(skillRating) / 200d) + 1.5d);
                }
            }
        } catch (UserNotFoundException | NumberFormatException e) {
            exceptionLogger.caughtException(e);
        }

        return difficulty;
    }

    public boolean isBlockedByUser(long userId) {
        boolean isBlocking = false;
        // Parses the blocked-by list from JSON on every call.
        HashSet<Long> blockedByUsers = getBlockedByUsers();
        if (blockedByUsers.contains(userId)) {
            isBlocking = true;
        }
        return isBlocking;
    }

    public boolean isBlockingOrBlockedByUser(long userId) {
        boolean isBlocking = false;
        // True when this user blocked the other user or was blocked by them.
        if (blockUsersManager.isUserBlocked(userId) || isBlockedByUser(userId)) {
            isBlocking = true;
        }
        return isBlocking;
    }

    /**
     * a hash set of all blocked by users
     */
    public HashSet<Long> getBlockedByUsers() {
        HashSet<Long> blockedUserSet = new HashSet<Long>();
        try {
            // Reads a JSON array of ids from the "blocked_by_users" extended data. An unknown user
            // or malformed JSON is logged, and the ids parsed so far are returned, possibly none.
            String jsonStr = getUser().getExtendedData().get(
                    "blocked_by_users");
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONArray jsonArray = new JSONArray(jsonStr);
                Long val = null;
                for (int i = 0; i < jsonArray.length(); i++) {
                    val = jsonArray.getLong(i);
                    blockedUserSet.add(val);
                }
            }
        } catch (UserNotFoundException | JSONException e) {
            exceptionLogger.caughtException(e);
        }
        return blockedUserSet;
    }

    public void setInClientSettings(String key, AppModelCallback<UserData> callback, ThreadMode callbackThreadMode) throws IllegalArgumentException, UserNotFoundException {
        // Delegates to the base setUserDataObject with the "client_settings" field and the given
        // key.
        setUserDataObject("client_settings", key, callback, callbackThreadMode);
    }

    public String getFromClientSettings(String key) throws UserNotFoundException {
        Map<String, String> userData = getUserData();
        if (userData == null) {
            return null;
        }
        // The field holds a JSON object of settings. Missing user data, a missing field, a missing
        // key or malformed JSON all give null, and optString is given null as its fallback.
        String dataString = userData.get("client_settings");
        if (dataString == null) {
            return null;
        }

        String data = null;

        try {
            JSONObject json = new JSONObject(dataString);
            data = json.optString(key, null);
        } catch (JSONException e) {
            // no-op
        }

        return data;
    }

    @Override
    public void onEventDispatched(@NonNull final Event theEvent) {
        // The base class handles every event before the cases below.
        super.onEventDispatched(theEvent);

        switch (theEvent.getEventType()) {
            case AUTH_CONTEXT_SET:
                // React friends are fetched only for a lapsed user and only while none are loaded,
                // so later auth events do not fetch again once a response has arrived.
                if (LapsedUserManager.sharedInstance().isUserLapsed() && this.reactFriends == null) {
                    this.updateReactFriends();
                }
                break;
            case APP_FOREGROUNDED:
                // The first-session timestamp is stored when none exists or when the stored one
                // falls on a different day of the year. Example: one stored at 8:00 is kept for a
                // foreground at 18:00 the same day and overwritten on the next day.
                boolean shouldSetTimestamp = true;
                Words2UserPreferences userPreferences = getUserPreferences();
                long pref = userPreferences.getFirstSessionTimestamp();

                if (pref > 0) {
                    Calendar prefCal = Calendar.getInstance();
                    prefCal.setTime(new Date(pref));
                    Calendar nowCal = Calendar.getInstance();
                    nowCal.setTime(new Date());

                    // If they have a preference set for first app open of current day, do not reset that timestamp
                    shouldSetTimestamp = prefCal.get(Calendar.DAY_OF_YEAR) != nowCal.get(Calendar.DAY_OF_YEAR);
                }

                if (shouldSetTimestamp) {
                    userPreferences.setFirstSessionTimestamp(System.currentTimeMillis());
                }

                break;
            default:
                break;
        }
    }

    @Override
    public boolean shouldFetchBadgeData() {
        // Always true, so badge data is always requested.
        return true;
    }
}
