/*
 * Keeps the match-of-the-day user for the current calendar day, both in memory and in a private
 * SharedPreferences file, and builds the list of users already featured. setMatchOfTheDay stamps
 * today's day and year with the user id and adds that id to a history set. getCachedMatchOfTheDay
 * returns the user only while the day and year still match, and rebuilds it from local storage or
 * the server, with stats, when the memory copy is gone. A second day/year pair records whether a
 * game was created with the match. The history set is wiped 30 days after the last purge.
 */
package com.meldelix.words2.featureduser.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.wwf3.zlmc.data.ThreadMode;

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

  private final MatchOfTheDayEOSConfig matchOfTheDayConfig;
  private FABEOSConfig fabConfig;

  private Words2ZLMCHttpRemoteService zlmcRemoteService;
  private EventBus eventBus;
  /**
   * Memory copy of today's match. purgeFeaturedUserToday clears it, and getCachedMatchOfTheDay
   * rebuilds it from the stored user id when it is null.
   */
  private DiscoverUser matchOfTheDayUser;
  private SharedPreferences sharedPreferences;

  @Inject
  public FeaturedUserManager(@NonNull final MatchOfTheDayEOSConfig matchOfTheDayConfig,
      @NonNull final FABEOSConfig fabConfig,
      @NonNull final EventBus eventBus,
      @NonNull final Words2ZLMCHttpRemoteService zlmcRemoteService) {
    sharedPreferences = Words2Application.getInstance().getSharedPreferences("FeaturedUserManager", Context.MODE_PRIVATE);
    this.matchOfTheDayConfig = matchOfTheDayConfig;
    this.fabConfig = fabConfig;
    this.eventBus = eventBus;
    this.zlmcRemoteService  = zlmcRemoteService;
  }

  public void getCachedMatchOfTheDay(final AppModelCallback<DiscoverUser> callback) {
    final int lastPlayedDay = sharedPreferences.getInt("FeaturedUserMOTDDay", -1);
    final int lastPlayedYear = sharedPreferences.getInt("FeaturedUserMOTDYear", -1);
    // When nothing is stored, this defaults to the current time in seconds, not milliseconds.
    final long lastPlayedTimestamp = sharedPreferences.getLong("FeaturedUserMOTDLastPlayedTime", System.currentTimeMillis() / 1000);

    Calendar cal = Calendar.getInstance();
    final int currentDay = cal.get(Calendar.DAY_OF_YEAR);
    final int currentYear = cal.get(Calendar.YEAR);

    // "Today" means the same DAY_OF_YEAR and YEAR. The year is needed because each day number
    // comes round again every year.
    if (currentYear == lastPlayedYear && currentDay == lastPlayedDay && matchOfTheDayUser != null) {
      callback.onComplete(matchOfTheDayUser);
      return;
    }

    long userId = sharedPreferences.getLong("FeaturedUserMOTDUserId", -1);
    // An id stored on an earlier day counts as no match: the callback gets null at once, not an
    // error.
    if (userId <= 0 || currentYear != lastPlayedYear || currentDay != lastPlayedDay) {
      // No match of the day stored for today
      callback.onComplete(null);
      return;
    }

    getOrFetchDiscoverUserById(userId, lastPlayedTimestamp, callback, ThreadMode.BackgroundThread);
  }

  /**
   * Writes a different day/year pair from the one setMatchOfTheDay uses, so choosing a match and
   * creating a game with it are tracked separately. Event bus listeners are told about the change.
   */
  public void markUserAsPlayedForToday() {
    final Calendar cal = Calendar.getInstance();
    final int currentDay = cal.get(Calendar.DAY_OF_YEAR);
    final int currentYear = cal.get(Calendar.YEAR);
    final SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putInt("FeaturedUserMOTDLastGameCreateDay", currentDay);
    editor.putInt("FeaturedUserMOTDLastGameCreateYear", currentYear);
    editor.apply();
    eventBus.dispatchEvent(new Event(Event.Type.MOTD_LAST_GAME_CREATE_DATE_UPDATED));
  }

  public boolean hasGameBeenCreatedForMOTDToday() {
    final Calendar cal = Calendar.getInstance();
    final int currentDay = cal.get(Calendar.DAY_OF_YEAR);
    final int currentYear = cal.get(Calendar.YEAR);
    final int lastGameCreateDay = sharedPreferences.getInt("FeaturedUserMOTDLastGameCreateDay", -1);
    final int lastGameCreateYear = sharedPreferences.getInt("FeaturedUserMOTDLastGameCreateYear", -1);
    // Both stored values default to -1, so this is false until a game has been recorded.
    return currentYear == lastGameCreateYear && currentDay == lastGameCreateDay;
  }

  /**
   * Tries local storage first and asks the server only when the user is not stored locally. On
   * success, both paths end in fetchDiscoverUserWithStats.
   */
  public void getOrFetchDiscoverUserById(final long userId, final long lastPlayedTimestamp, final AppModelCallback<DiscoverUser> callback, ThreadMode threadMode) {
    User user = null;

    try {
      user = Words2Application.getInstance().getLocalStorage()
              .getUser(userId);
    } catch (UserNotFoundException e) {
      // A user missing from local storage is an expected case: it leaves user null so the remote
      // lookup runs.
      e.printStackTrace();
    }

    if (user == null) {
      Words2Application.getInstance().getUserCenter().getGWFUsers(
              Arrays.asList(userId),
              new AppModelCallback<List<User>>() {
                @Override
                public void onComplete(final List<User> users) {
                  // Only the first user in the result is used. An empty result and a server error
                  // both reach the caller as the same UserNotFound error.
                  if (!ListUtils.isEmpty(users)) {
                    final User user = users.get(0);
                    fetchDiscoverUserWithStats(user, lastPlayedTimestamp, callback);
                  } else {
                    callback.onError(AppModelErrorCode.UserNotFound,
                            "Unable to fetch discover user");
                  }
                }

                @Override
                public void onError(final AppModelErrorCode errorType,
                                    final String errorMessage) {
                  callback.onError(AppModelErrorCode.UserNotFound,
                          "Unable to fetch discover user");
                }

              });
    } else {
      fetchDiscoverUserWithStats(user, lastPlayedTimestamp, callback);
    }
  }

  private void fetchDiscoverUserWithStats(@NonNull final User user,
                                          final long lastPlayedTimestamp,
                                          final AppModelCallback<DiscoverUser> callback) {
    final long userId = user.getUserId();
    // The user is wrapped with the PLAYING_NOW source and the given timestamp before stats arrive.
    // If there are no stats for this id, the call still completes with the bare user.
    final DiscoverUser discoverUser = new DiscoverUser(user,
                                                        null,
                                                        null,
                                                        user.getProfilePictureURL(),
                                                        DiscoverUser.SourceSetType.PLAYING_NOW.getServerKey(),
                                                        null,
                                                        lastPlayedTimestamp);
    zlmcRemoteService
            .getBigDataDiscoverStats(Arrays.asList(userId), new PBRRemoteServiceCallback<HashMap<Long, UserStats>>() {
      @Override
      public void onComplete(HashMap<Long, UserStats> result) {
        UserStats stats = result.get(userId);
        if (stats != null) {
          discoverUser.setStats(stats);
        }
        callback.onComplete(discoverUser);
      }

      @Override
      public void onPostExecute(HashMap<Long, UserStats> result) {

      }

      // Server failures map to UnexpectedFailure, and cancellation maps to Canceled.
      @Override
      public void onError(int statusCode, String errorMessage) {
        callback.onError(AppModelErrorCode.UnexpectedFailure, errorMessage);
      }

      @Override
      public void onCancelled() {
        callback.onError(AppModelErrorCode.Canceled, "User stats fetch error");
      }
    });
  }

  public void setMatchOfTheDay(@NonNull final DiscoverUser matchOfTheDayWWFUser) {
    final Calendar cal = Calendar.getInstance();
    final int currentDay = cal.get(Calendar.DAY_OF_YEAR);
    final int currentYear = cal.get(Calendar.YEAR);
    // The memory copy is set before the preferences are written, so a same-day
    // getCachedMatchOfTheDay takes its fast path at once.
    matchOfTheDayUser = matchOfTheDayWWFUser;

    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putInt("FeaturedUserMOTDDay", currentDay);
    editor.putInt("FeaturedUserMOTDYear", currentYear);
    // The same id goes into today's slot and, as a string, into the history set that
    // getMotdExclusions reads.
    editor.putLong("FeaturedUserMOTDUserId", matchOfTheDayWWFUser.getUser().getUserId());
    String userId = String.valueOf(matchOfTheDayWWFUser.getUser().getUserId());
    if (!TextUtils.isEmpty(userId)) {
      // Copy the stored set; the instance returned by SharedPreferences must not be modified
      Set<String> storedExclusionSet = new HashSet<>(sharedPreferences.getStringSet("FeaturedUserHistory", new HashSet<String>()));
      storedExclusionSet.add(userId);
      editor.putStringSet("FeaturedUserHistory", storedExclusionSet);
    }
    editor.apply();
  }

  public void purgeFeaturedUserHistory() {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    // Records the purge time, so the 30-day window in getMotdExclusions starts again from now.
    editor.putLong("FeaturedUserHistoryLastDatePurged", System.currentTimeMillis());
    editor.remove("FeaturedUserHistory");
    editor.apply();
  }

  /**
   * Clears every per-day key, including the game-created pair, and the memory copy. After this,
   * getCachedMatchOfTheDay yields null and hasGameBeenCreatedForMOTDToday yields false.
   */
  public void purgeFeaturedUserToday() {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.remove("FeaturedUserMOTDDay");
    editor.remove("FeaturedUserMOTDYear");
    editor.remove("FeaturedUserMOTDUserId");
    editor.remove("FeaturedUserMOTDLastPlayedTime");
    editor.remove("FeaturedUserMOTDLastGameCreateDay");
    editor.remove("FeaturedUserMOTDLastGameCreateYear");
    editor.apply();

    eventBus.dispatchEvent(new Event(Event.Type.MOTD_LAST_GAME_CREATE_DATE_UPDATED));
    matchOfTheDayUser = null;
  }

  /**
   * The match-of-the-day config wins when it is enabled. Otherwise the FAB config's sort order is
   * used, but only if FAB is off and its MOTD flag is on. In every other case the result is null.
   */
  public Integer getSortOrder() {
    if (this.matchOfTheDayConfig.isEnabled()) {
      return this.matchOfTheDayConfig.getFetchSortOrder();
    }
    if (!this.fabConfig.isFABEnabled() && this.fabConfig.isMotdEnabled()) {
      return this.fabConfig.getSortOrder();
    }
    return null;
  }

  /**
   * Returns null, not an empty list, when a purge happens or no history exists.
   */
  public List<String> getMotdExclusions() {
    final long now = System.currentTimeMillis();
    boolean shouldClearFeaturedUserHistory = false;

    final long lastDateWePurged = sharedPreferences.getLong("FeaturedUserHistoryLastDatePurged", 0);
    // Zero means no purge time was ever stored, so the window starts now and the existing history
    // is still returned on this call.
    if (lastDateWePurged == 0) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putLong("FeaturedUserHistoryLastDatePurged", System.currentTimeMillis());
      editor.apply();
    } else if (now >= lastDateWePurged + (30 * 24 * 60 * 60 * 1000L)) { //Purge over 30 days from last date purged
      shouldClearFeaturedUserHistory = true;
    }

    if (shouldClearFeaturedUserHistory) {
      purgeFeaturedUserHistory();
    } else {
      Set<String> storedExclusionSet = sharedPreferences.getStringSet("FeaturedUserHistory", null);
      if (storedExclusionSet != null) {
        // Work on a copy so the stored set is left unchanged
        storedExclusionSet = new HashSet<>(storedExclusionSet);
        final int lastPlayedDay = sharedPreferences.getInt("FeaturedUserMOTDDay", -1);
        final int lastPlayedYear = sharedPreferences.getInt("FeaturedUserMOTDYear", -1);

        Calendar cal = Calendar.getInstance();
        final int currentDay = cal.get(Calendar.DAY_OF_YEAR);
        final int currentYear = cal.get(Calendar.YEAR);

        long exclusionUserId = sharedPreferences.getLong("FeaturedUserMOTDUserId", -1);
        // For example, if user 42 was chosen today, it stays out of the exclusions until the day
        // changes, and from the next day it is excluded.
        if (exclusionUserId > 0 && currentYear == lastPlayedYear && currentDay == lastPlayedDay) {
          //Remove today's motd if the day hasn't changed since it was played.
          storedExclusionSet.remove(String.valueOf(exclusionUserId));
        }

        return new ArrayList<>(storedExclusionSet);
      }
    }
    //Return null for no exclusions
    return null;
  }

}
