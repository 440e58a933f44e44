/*
 * Tracks what the signed-in player knows about other users, on top of the shared UserCenter base:
 * which opponents have active games or are waiting on the player's move, when users were last
 * online, who has blocked the player, and a bot difficulty taken from the player's rating. Game
 * code adds opponents through the add methods. setLastOnlineTime swaps in a whole map that
 * getLastOnlineTime, isCurrentlyOnline and getOnlineFriends read. On AUTH_CONTEXT_SET it refreshes
 * once-a-day session timestamps, and logout empties all of this state after the base class logs
 * out.
 */
package com.meldelix.wwf3.user.domain;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.wwf3.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.gdpr.data.GdprRepository;
import com.meldelix.wwf3.jni.Words2Bindings;
import com.meldelix.wwf3.session.domain.SessionManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserRepository;
import com.meldelix.wwf3.userdata.domain.UserDataManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferencesFactory;
import com.meldelix.wwf3.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

@Singleton
public class Words2UserCenter extends UserCenter implements EventBus.IEventHandler {
    @NonNull
    public final EventBus eventBus3;

    @NonNull
    public final FacebookManager facebookManager2;

    @NonNull public final UserTaxonomyHelper userTaxonomyHelper;
    @NonNull public final Words2UserPreferencesFactory userPreferencesFactory;
    @NonNull public final ExceptionLogger exceptionLogger2;

    public Words2Application application2;

    /**
     * Guards staleOpponents; logout clears that map under this lock.
     */
    public Object trackedOpponentsLock = new Object();
    public LongSparseArray<Boolean> staleOpponents = new LongSparseArray<>();

    /**
     * Guards activeOpponents; logout swaps in a new map under it.
     */
    public Object activeOpponentsLock = new Object();
    public LongSparseArray<Boolean> activeOpponents = new LongSparseArray<>();

    // List of all opponents a user must play a move against
    public final Object yourMoveLock = new Object();
    public Set<Long> yourMoveOpponents = new HashSet<>();
    public ArrayList<Long> cachedOpponentIds = new ArrayList<>();

    /**
     * Maps user id to a last-online time in seconds, since getLastOnlineTime multiplies values by
     * 1000; null until setLastOnlineTime runs and again after logout.
     */
    public LongSparseArray<Long> lastOnlineTimes;

    @Inject
    public Words2UserCenter(
            @NonNull ILocalStorage iLocalStorage,
            @NonNull UserRepository userRepository,
            @NonNull UserDataManager userDataManager,
            @NonNull AuthRepository authRepository,
            @NonNull SessionManager sessionManager,
            @NonNull EventBus eventBus,
            @NonNull FacebookManager facebookManager,
            @NonNull IFeatureManager featureManager,
            @NonNull ConfigManager configManager,
            @NonNull ExceptionLogger exceptionLogger,
            @NonNull Words2Application application,
            @NonNull ZLiveSSOManager zLiveSSOManager,
            @NonNull ZLMCManager zlmcManager,
            @NonNull Words2UserPreferencesFactory userPreferencesFactory,
            @NonNull ZTrackManager zTrackManager,
            @NonNull GdprRepository gdprRepository,
            @NonNull UserTaxonomyHelper userTaxonomyHelper) {
        super(iLocalStorage, userRepository, userDataManager, authRepository, sessionManager,
                eventBus, facebookManager, featureManager, configManager, exceptionLogger, application,
                zLiveSSOManager, zlmcManager, zTrackManager, gdprRepository);
        this.eventBus3 = eventBus;
        this.facebookManager2 = facebookManager;
        this.exceptionLogger2 = exceptionLogger;
        this.application2 = application;
        this.userPreferencesFactory = userPreferencesFactory;
        this.userTaxonomyHelper = userTaxonomyHelper;

        // Subscribing here means constructing the object is enough to receive AUTH_CONTEXT_SET and
        // APP_FOREGROUNDED.
        eventBus3.registerEvent(new Event.Type[]{Event.Type.AUTH_CONTEXT_SET, Event.Type.APP_FOREGROUNDED}, this);
    }

    /**
     * Solo progression games have no opponent to track and are skipped; a repeated opponent just
     * overwrites the same key.
     */
    public void addActiveOpponent(@NonNull Game game) {
        synchronized (activeOpponentsLock) {
            if (!game.isSoloProgression()) {
                activeOpponents.put(game.getOpponentId(), true);
            }
        }
    }

    public void addYourMoveOpponent(@NonNull Game game) {
        synchronized (yourMoveLock) {
            if (!game.isSoloProgression()) {
                yourMoveOpponents.add(game.getOpponentId());
            }
        }
    }

    /**
     * Assigns a fresh set rather than clearing in place, so a holder of the old set keeps its
     * contents.
     */
    public void clearYourMoveOpponents() {
        synchronized (yourMoveLock) {
            yourMoveOpponents = new HashSet<>();
        }
    }

    @NonNull
    @Override
    public Words2UserPreferences getUserPreferences() {
        return userPreferencesFactory.create();
    }

    /**
     * A timestamp of zero or less counts as never recorded and returns true. Otherwise the year
     * and day of year are compared in the default time zone: 23:59 yesterday returns true, while
     * 00:01 today returns false.
     */
    public final boolean isNotSameDayAsToday(long timeStamp) {
        boolean isNotSameDay = true;
        if (timeStamp > 0) {
            Calendar c1 = Calendar.getInstance();
            Date timestamp = new Date(timeStamp);
            c1.setTime(timestamp);
            Calendar c2 = Calendar.getInstance();
            Date now = new Date();
            c2.setTime(now);
            if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                    && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)) {
                isNotSameDay = false;
            }
        }
        return isNotSameDay;
    }


    @NonNull
    public List<Long> getAllFacebookAppFriendIds() {
        // Without a valid Facebook session the result is a new empty list, never null.
        return facebookManager2.isSessionValid()
                ? facebookManager2.getCurrentFacebookUser().getAppFriendIds()
                : new ArrayList<Long>();
    }

    @NonNull
    public HashSet<Long> getBlockedByUsers() {
        HashSet<Long> blockedByUsers = new HashSet<>();
        try {
            // The value is parsed as a JSON array string, so "[12,34]" becomes {12, 34}; a missing
            // or empty value gives an empty set.
            String blockedByUsersStr = (String) getUser().getExtendedData().get("blocked_by_users");
            if (!TextUtils.isEmpty(blockedByUsersStr)) {
                JSONArray blockedByUsersArray = new JSONArray(blockedByUsersStr);
                for (int i = 0; i < blockedByUsersArray.length(); i++) {
                    blockedByUsers.add(blockedByUsersArray.getLong(i));
                }
                return blockedByUsers;
            }
        } catch (UserNotFoundException | JSONException e) {
            exceptionLogger2.caughtException(e);
        }
        return blockedByUsers;
    }

    // Derives the bot difficulty from the player's skill rating, defaulting to 5
    public int getBotDifficultyForPlayer() {
        try {
            if (getUserData() != null) {
                String skillRating = (String) getUserData().get("skill_rating");
                // The int cast truncates: "1500" gives 1.5 + 7.5 = 9, and "300" gives 1.5 + 1.5 =
                // 3. An empty rating, null user data or an unparsable number all give 5.
                return TextUtils.isEmpty(skillRating)
                        ? 5
                        : (int) (1.5 + (Double.parseDouble(skillRating) / 200.0));
            }
        } catch (UserNotFoundException | NumberFormatException e) {
            exceptionLogger2.caughtException(e);
        }
        return 5;
    }

    public long getLastOnlineTime(long userId) {
        if (userId <= 0) {
            return 0;
        }

        long lastOnlineTime = 0;
        // The stored seconds become milliseconds, so an entry of 1700 gives 1,700,000.
        if (lastOnlineTimes != null && lastOnlineTimes.get(userId) != null) {
            lastOnlineTime = lastOnlineTimes.get(userId).longValue() * 1000L;
        }
        // With no entry, or an entry of zero, the user's last game active date is used; an unknown
        // user or a missing date leaves 0.
        if (lastOnlineTime == 0) {
            try {
                User user = getUser(userId);
                if (user.getLastGameActiveDate() != null) {
                    lastOnlineTime = user.getLastGameActiveDate().getTime();
                }
            } catch (UserNotFoundException e) {
                // Ignore exception, if not found returning default 0.
            }
        }
        return lastOnlineTime;
    }

    @Nullable
    @Override
    public String getLocalResourceImageURL(long userId) {
        String imageResourceString = null;
        if (Words2Config.isWordsCoachId(userId)) {
            imageResourceString = Words2Bindings.SOLO_PLAY_SOURCE;
        } else if (userId == 1) {
            imageResourceString =
                    CommonUtils.newBuilderWith("drawable://")
                            .append(String.valueOf(R.drawable.profile_pic_edit_default))
                            .toString();
        }
        return imageResourceString;
    }

    @Override
    public String getLocalUsername(@NonNull User user) {
        long userId = user.getUserId();
        // Only coach ids get a local name, and its string depends on whether the id is an offline
        // bot.
        if (Words2Config.isWordsCoachId(userId)) {
            boolean offlineBot = Words2Config.isOfflineBot(userId);
            return application2.getString(Words2Config.getWordsCoachUserName(offlineBot));
        }
        return null;
    }

    @NonNull
    public List<User> getOnlineFriends() {
        List<User> onlineFriends = new ArrayList<>();
        if (lastOnlineTimes == null) {
            return onlineFriends;
        }

        // Iterating a clone keeps the keyAt indices fixed during the loop, but the online check
        // still reads the live map through getLastOnlineTime.
        LongSparseArray<Long> lastOnlineTimesCopy = lastOnlineTimes.clone();
        if (lastOnlineTimesCopy == null || lastOnlineTimesCopy.size() == 0) return onlineFriends;

        int end = lastOnlineTimesCopy.size();
        for (int i = 0; i < end; ++i) {
            long key = lastOnlineTimesCopy.keyAt(i);
            // Users that can't be loaded are skipped, so the list can be shorter than the number
            // of online ids.
            if (isCurrentlyOnline(key)) {
                try {
                    User user = getUser(key);
                    onlineFriends.add(user);
                } catch (UserNotFoundException e) {
                    // nothing we can do here
                }
            }
        }

        return onlineFriends;
    }

    public boolean hasActiveGameAgainst(long userId) {
        return activeOpponents.get(userId) != null;
    }

    public boolean isBlockedByUser(long userId) {
        HashSet<Long> blockedByUsers = getBlockedByUsers();
        return blockedByUsers.contains(userId);
    }

    public boolean isCurrentlyOnline(long userId) {
        // Online means seen within the last 600000 ms, which is ten minutes. An unknown time of 0
        // makes the difference the whole epoch time, so the result is false.
        return (System.currentTimeMillis() - getLastOnlineTime(userId)) <= 600000;
    }

    @Override
    public void logout(final AppModelCallback<Void> cb) {
        // The base logout runs first, then local opponent, online and preference state is dropped.
        super.logout(cb);

        synchronized (trackedOpponentsLock) {
            staleOpponents.clear();
        }

        synchronized (activeOpponentsLock) {
            activeOpponents = new LongSparseArray<>();
        }

        clearYourMoveOpponents();
        lastOnlineTimes = null;
        cachedOpponentIds.clear();
        userPreferencesFactory.create().clear();
    }

    @Override
    public void onEventDispatched(@NonNull Event event) {
        super.onEventDispatched(event);
        // APP_FOREGROUNDED has no case here, so only the base class acts on it.
        switch (event.getEventType()) {
            case AUTH_CONTEXT_SET:
                Words2UserPreferences userPreferences = getUserPreferences();
                // The global timestamp is reset at most once per calendar day; the per-user one is
                // checked next.
                if (isNotSameDayAsToday(userPreferences.getFirstSessionTimestamp())) {
                    userPreferences.setFirstSessionTimestamp(System.currentTimeMillis());
                }
                updateDailyFirstSessionTimestampForUser();
                break;
        }
    }

    @Override
    public void setLastOnlineTime(LongSparseArray<Long> lastOnlineTimes) {
        this.lastOnlineTimes = lastOnlineTimes;
    }

    // Current user's daily first session timestamp (updated when user logs in today)
    public void updateDailyFirstSessionTimestampForUser() {
        // Nothing happens without a logged-in user. Otherwise the timestamp moves to now only on
        // the first call of a new day, and only then is the profile tracked.
        if (hasLoggedInUser()) {
            final long currentUserId = getCurrentUserId();
            if (isNotSameDayAsToday(
                    getUserPreferences().getFirstSessionTimestampForUser(currentUserId))) {
                getUserPreferences()
                        .setFirstSessionTimestampForUser(
                                getCurrentUserId(), System.currentTimeMillis());
                try {
                    userTaxonomyHelper.trackDisplayNameAndProfileImage(getUser());
                } catch (UserNotFoundException e) {
                    exceptionLogger2.caughtException(e);
                }
            }
        }
    }

    @Override
    public boolean shouldFetchBadgeData() {
        // Overrides the base decision with true for every call.
        return true;
    }
}
