/*
 * Keeps the match of the day, a featured opponent chosen for the current calendar day, across app
 * restarts by pairing an in-memory DiscoverUser with day, year and user id entries in a private
 * SharedPreferences file. A caller stores the pick with setMatchOfTheDay, and
 * getCachedMatchOfTheDay later rebuilds it from memory, local storage or the user center before
 * attaching server stats through loadFeaturedUserStats. Each stored pick is also added to an id
 * history that getMotdExclusions returns, minus today's pick, and that history is emptied once a
 * purge period has passed. Separate day and year entries record whether a game against the pick
 * was created today, and purgeFeaturedUserToday clears all of the per-day state.
 */
package com.meldelix.words2.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.remoteservice.Words2ZLMCHttpRemoteService;
import com.meldelix.words2.fab.domain.FABEOSConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeaturedUserManager {

    private final MatchOfTheDayEOSConfig motdConfig;
    private FABEOSConfig fabConfig;
    private Words2ZLMCHttpRemoteService remoteService;
    /**
     * In-memory copy of the pick, served only while the stored day and year still match today;
     * purgeFeaturedUserToday resets it to null.
     */
    private DiscoverUser cachedMatchOfTheDay;
    /**
     * Opened from the application object when the instance is built, so the application must
     * already exist at that point; every key used below lives in this one preferences file.
     */
    private SharedPreferences prefs = Words2Application.getInstance().getSharedPreferences("FeaturedUserManager", Context.MODE_PRIVATE);

    @Inject
    public FeaturedUserManager(MatchOfTheDayEOSConfig motdConfig, FABEOSConfig fabConfig, Words2ZLMCHttpRemoteService remoteService) {
        this.motdConfig = motdConfig;
        this.fabConfig = fabConfig;
        this.remoteService = remoteService;
    }

    /**
     * Answers through the callback because the fallback path may go to the network. The fallbacks
     * run in order: the in-memory pick, then the stored user id looked up in local storage, then a
     * user-center fetch, and any path that finds a user ends in loadFeaturedUserStats. If no pick
     * was stored today it completes with null rather than an error.
     */
    public void getCachedMatchOfTheDay(final AppModelCallback<DiscoverUser> callback) {
        // Only use the saved match of the day if it was saved today.
        final int lastSavedDay = prefs.getInt("FeaturedUserMOTDDay", -1);
        final int lastSavedYear = prefs.getInt("FeaturedUserMOTDYear", -1);

        // Stored in seconds; when the key is absent the current time in seconds is used, so the
        // built DiscoverUser always carries a time.
        final long lastPlayedTime = prefs.getLong("FeaturedUserMOTDLastPlayedTime", System.currentTimeMillis() / 1000);

        final Calendar cal = Calendar.getInstance();
        final int currentDay = cal.get(Calendar.DAY_OF_YEAR);
        final int currentYear = cal.get(Calendar.YEAR);

        // Day of year alone is not enough, because day 45 of one year would match day 45 of the
        // next, so the year is compared too.
        if ((currentYear == lastSavedYear) && (currentDay == lastSavedDay) && (this.cachedMatchOfTheDay != null)) {
            callback.onComplete(this.cachedMatchOfTheDay);
        } else {
            final long savedUserId = prefs.getLong("FeaturedUserMOTDUserId", -1);
            // Reached after a restart, where the in-memory field is gone but the stored id and
            // date survive; an id of zero or the -1 default means nothing was stored.
            if ((savedUserId > 0) && (currentYear == lastSavedYear) && (currentDay == lastSavedDay)) {
                User user = null;
                try {
                    user = Words2Application.getInstance().getLocalStorage().getUser(savedUserId);
                } catch (UserNotFoundException e) {
                    // A user missing from local storage is not fatal here: user stays null and the
                    // remote fetch below is tried instead.
                    e.printStackTrace();
                }

                if (user == null) {
                    Words2Application.getInstance().getUserCenter().getGWFUsers(Arrays.asList(savedUserId), new AppModelCallback<List<User>>() {
                        @Override
                        public void onError(AppModelErrorCode code, String msg) {
                            // The user center's own code and message are dropped and reported as
                            // UserNotFound.
                            callback.onError(AppModelErrorCode.UserNotFound, "Unable to fetch discover user");
                        }

                        @Override
                        public void onComplete(List<User> users) {
                            // Only one id was requested, so the first element is taken as the
                            // featured user.
                            User tmpUser = users.get(0);
                            loadFeaturedUserStats(tmpUser, lastPlayedTime, callback);
                        }
                    });
                } else {

                    loadFeaturedUserStats(user, lastPlayedTime, callback);
                }
            } else {
                callback.onComplete(null);
            }
        }
    }

    /**
     * Records today's day and year as the day a game against the pick was created;
     * hasGameBeenCreatedForMOTDToday reads them back.
     */
    public void markUserAsPlayedForToday() {
        final Calendar cal = Calendar.getInstance();

        final int currentDay = cal.get(Calendar.DAY_OF_YEAR);
        final int currentYear = cal.get(Calendar.YEAR);

        final SharedPreferences.Editor ed = prefs.edit();
        ed.putInt("FeaturedUserMOTDLastGameCreateDay", currentDay);
        ed.putInt("FeaturedUserMOTDLastGameCreateYear", currentYear);

        ed.apply();        // This could take a while - do this async
    }

    public boolean hasGameBeenCreatedForMOTDToday() {
        // True only if the last game against the featured user was created today.
        final int lastSavedDay = prefs.getInt("FeaturedUserMOTDLastGameCreateDay", -1);
        final int lastSavedYear = prefs.getInt("FeaturedUserMOTDLastGameCreateYear", -1);
        final Calendar cal = Calendar.getInstance();

        final int currentDay = cal.get(Calendar.DAY_OF_YEAR);
        final int currentYear = cal.get(Calendar.YEAR);

        // Missing keys give -1, which no real day or year equals, so the result is false before
        // the first game and after purgeFeaturedUserToday.
        return (currentYear == lastSavedYear) && (currentDay == lastSavedDay);
    }

    /**
     * Wraps the user in a DiscoverUser tagged with the playing-now source type and the given
     * last-played time, then asks the server for stats on this single id on a background thread,
     * so the callback fires from that thread. Stats are attached only when the result map has an
     * entry for the id. A missing entry still completes with the user and no stats, while an error
     * or a cancel reports a failure instead.
     */
    final void loadFeaturedUserStats(@NonNull final User user, final long lastPlayedTime, final AppModelCallback<DiscoverUser> callback) {
        final long userId = user.getUserId();

        final List<Long> userIds = Arrays.asList(new Long[]{userId});
        final String sourceType = DiscoverUser.SourceSetType.PLAYING_NOW.getServerKey();

        final DiscoverUser discoverUser = new DiscoverUser(
                user,
                null,
                null,
                user.getProfilePictureURL(),
                sourceType,
                null,
                lastPlayedTime
        );

        remoteService.getBigDataDiscoverStats(Words2Application.getInstance(), userIds, new PBRRemoteServiceCallback<HashMap<Long, UserStats>>() {
            @Override
            public void onPostExecute(HashMap<Long, UserStats> result) {}

            @Override
            public void onComplete(HashMap<Long, UserStats> result) {
                // userId is autoboxed to Long, matching the map's key type, so the lookup finds
                // the requested id.
                final UserStats userStats = result.get(userId);
                if (userStats != null) {
                    discoverUser.setStats(userStats);
                }

                callback.onComplete(discoverUser);
            }

            @Override
            public void onError(int errno, String error) {
                callback.onError(AppModelErrorCode.UnexpectedFailure, error);
            }

            @Override
            public void onCancelled() {
                callback.onError(AppModelErrorCode.Canceled, "User stats fetch error");
            }
        }, ThreadMode.BackgroundThread);
    }

    /**
     * Makes the given user today's pick. It is kept in memory and saved with today's day, year and
     * user id so that getCachedMatchOfTheDay can restore it later the same day, and the id joins
     * the history set that feeds getMotdExclusions. All writes go through one editor and are
     * applied together.
     */
    public void setMatchOfTheDay(@NonNull final DiscoverUser matchOfTheDay) {
        final Calendar cal = Calendar.getInstance();

        final int currentDay = cal.get(Calendar.DAY_OF_YEAR);
        final int currentYear = cal.get(Calendar.YEAR);

        this.cachedMatchOfTheDay = matchOfTheDay;

        final SharedPreferences.Editor ed = prefs.edit();
        ed.putInt("FeaturedUserMOTDDay", currentDay);
        ed.putInt("FeaturedUserMOTDYear", currentYear);
        ed.putLong("FeaturedUserMOTDUserId", matchOfTheDay.getUser().getUserId());

        final String motdId = String.valueOf(matchOfTheDay.getUser().getUserId());
        if (!TextUtils.isEmpty(motdId)) {

            // Add today's user to the featured user history (copied, the stored set must not be modified)
            final Set<String> prevMOTDUserIds = new HashSet<String>(prefs.getStringSet("FeaturedUserHistory", new HashSet<String>()));
            prevMOTDUserIds.add(motdId);
            ed.putStringSet("FeaturedUserHistory", prevMOTDUserIds);
        }

        ed.apply();        // This could take a while - do this async
    }

    /**
     * Purges all userIds from the all-time featured user history stored in shared prefs
     */
    public void purgeFeaturedUserHistory() {
        final SharedPreferences.Editor ed = prefs.edit();
        // The purge time is kept in milliseconds, the unit getMotdExclusions compares against, and
        // writing it starts a new purge period from now.
        ed.putLong("FeaturedUserHistoryLastDatePurged", System.currentTimeMillis());
        ed.remove("FeaturedUserHistory");
        ed.apply();
    }

    /**
     * Purges today's featured user from shared prefs & cache
     */
    public void purgeFeaturedUserToday() {
        // Removes every per-day key, so afterwards getCachedMatchOfTheDay completes with null and
        // hasGameBeenCreatedForMOTDToday returns false; the id history and its purge time are left
        // in place.
        final SharedPreferences.Editor ed = prefs.edit();
        ed.remove("FeaturedUserMOTDDay");
        ed.remove("FeaturedUserMOTDYear");
        ed.remove("FeaturedUserMOTDUserId");
        ed.remove("FeaturedUserMOTDLastPlayedTime");
        ed.remove("FeaturedUserMOTDLastGameCreateDay");
        ed.remove("FeaturedUserMOTDLastGameCreateYear");
        ed.apply();

        cachedMatchOfTheDay = null;
    }

    /**
     * The match-of-the-day config wins when it is enabled. Otherwise the FAB config's sort order
     * applies only when FAB itself is off and its MOTD flag is on, and null means neither source
     * supplies an order.
     */
    @Nullable
    public Integer getSortOrder() {
        Integer sortOrder = null;
        if (motdConfig.isEnabled()) {
            sortOrder = motdConfig.getFetchSortOrder();
        } else if (!fabConfig.isFABEnabled() && fabConfig.isMotdEnabled()) {
            sortOrder = fabConfig.getSortOrder();
        }
        return sortOrder;
    }

    // Builds the list of motd exclusions.  If we haven't purged the motd history in the past N days,
    // then we also purge the history
    @Nullable
    public List<String> getMotdExclusions() {
        // Stays null when the history is purged on this call or nothing is stored, so callers get
        // null rather than an empty list in those cases.
        List<String> result = null;

        final long currentTimeMillis = System.currentTimeMillis();
        final long lastTimeMillis = prefs.getLong("FeaturedUserHistoryLastDatePurged", 0);
        final boolean needsPurge;

        // No purge happens on the first call. Storing now starts the first period, and any history
        // already stored is still returned below.
        if (lastTimeMillis == 0) {
            needsPurge = false;
            // Never done anything - set it to now
            SharedPreferences.Editor ed = prefs.edit();
            ed.putLong("FeaturedUserHistoryLastDatePurged", System.currentTimeMillis());
            ed.apply();
        } else {
            // The default of 30 days holds while FAB is enabled; when FAB is disabled, the FAB
            // config's period is used instead.
            long purgePeriod = 30;
            if (!fabConfig.isFABEnabled()) {
                purgePeriod = fabConfig.getPurgePeriod();
            }
            // purgePeriod is a long, so the product is computed in long arithmetic; 30 days gives
            // 2,592,000,000 ms, which is past the int range.
            final long days = 86400000 * purgePeriod;    // purge period in milliseconds (86400000 ms per day)
            // For example, after a purge at time T with a 30-day period, the first call at or
            // after T + 2,592,000,000 triggers the next purge.
            needsPurge = currentTimeMillis >= (lastTimeMillis + days);
        }

        if (needsPurge) {
            purgeFeaturedUserHistory();
        } else {
            final Set<String> storedMOTDUserIds = prefs.getStringSet("FeaturedUserHistory", null);
            if (storedMOTDUserIds != null) {
                // Work on a copy, the stored set must not be modified
                final Set<String> prevMOTDUserIds = new HashSet<String>(storedMOTDUserIds);
                final int lastSavedDay = prefs.getInt("FeaturedUserMOTDDay", -1);
                final int lastSavedYear = prefs.getInt("FeaturedUserMOTDYear", -1);

                final Calendar cal = Calendar.getInstance();
                final int currentDay = cal.get(Calendar.DAY_OF_YEAR);
                final int currentYear = cal.get(Calendar.YEAR);

                final long savedUserId = prefs.getLong("FeaturedUserMOTDUserId", -1);
                // Today's own pick is removed from the copy, so while it is still current the
                // exclusion list holds only earlier picks.
                if ((savedUserId > 0) && (currentYear == lastSavedYear) && (currentDay == lastSavedDay)) {
                    prevMOTDUserIds.remove(String.valueOf(savedUserId));
                }

                result = new ArrayList<>(prevMOTDUserIds);
            }
        }

        return result;
    }
}
