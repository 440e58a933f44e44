/*
 * Keeps badge data in three database stores and one small SharedPreferences file behind a single
 * injected service. Single-record lookups turn ModelObjectNotFoundException into a null result,
 * and the list-store methods loop over the single-record saves. Badge user data has two write
 * paths: remote data saves only server fields, while local data saves all fields. The onboarding
 * (FTUE) state is kept as an int in preferences, and clearData wipes all three stores and every
 * preference key.
 */
package com.meldelix.wfframework.badge.storage;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.words2.badge.data.Badge;
import com.meldelix.words2.badge.data.BadgeFtueState;
import com.meldelix.words2.badge.data.BadgeMetaData;
import com.meldelix.words2.badge.data.BadgeUserData;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeMetaDataDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeUserDataDatabaseStorage;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class BadgeStorageService {
  /**
   * Preference key under which setBadgeFtueState and getBadgeFtueState store the enum's int value.
   */
  private String ftueStateKey = "badge_ftue_state";
  public static String SHARED_PREFERENCES_NAME = "badge_ftue_state_shared_preferences";

  private final BadgeDatabaseStorage badgeDatabaseStorage;
  private final BadgeUserDataDatabaseStorage badgeUserDataDatabaseStorage;
  private final BadgeMetaDataDatabaseStorage badgeMetaDataDatabaseStorage;
  private final SharedPreferences sharedPreferences;

  @Inject
  public BadgeStorageService(@Named("badge_shared_prefs") SharedPreferences sharedPreferences,
                             BadgeDatabaseStorage badgeDatabaseStorage,
                             BadgeUserDataDatabaseStorage badgeUserDataDatabaseStorage,
                             BadgeMetaDataDatabaseStorage badgeMetaDataDatabaseStorage) {
    this.sharedPreferences = sharedPreferences;
    this.badgeDatabaseStorage = badgeDatabaseStorage;
    this.badgeUserDataDatabaseStorage = badgeUserDataDatabaseStorage;
    this.badgeMetaDataDatabaseStorage = badgeMetaDataDatabaseStorage;
  }

  @Nullable
  public Badge getBadge(long badgeId) {
    // Stays null unless the lookup succeeds; any exception other than ModelObjectNotFoundException
    // still reaches the caller.
    Badge foundBadge = null;
    try {
      foundBadge = this.badgeDatabaseStorage.get(badgeId);
    }
    catch (ModelObjectNotFoundException e) {
      // Not found; null is returned
    }

    return foundBadge;
  }

  public int getUnseenBadgeCountForUser(long userId) {
    return this.badgeUserDataDatabaseStorage.getUnseenBadgeCountForUser(userId);
  }

  public Observable<BadgeUserData> getBadgeUserDatasObservableForUser(long userId) {
    return this.badgeUserDataDatabaseStorage.getBadgeUserDatasObservableForUser(userId);
  }

  /**
   * The metadata store is looked up by the user id, so this returns at most one record per user.
   */
  @Nullable
  public BadgeMetaData getBadgeMetaDataForUser(long userId) {
    BadgeMetaData foundBadgeMetaData = null;
    try {
      foundBadgeMetaData = this.badgeMetaDataDatabaseStorage.get(userId);
    }
    catch (ModelObjectNotFoundException e) {
      // Not found; null is returned
    }

    return foundBadgeMetaData;
  }

  /**
   * Saves one badge at a time; if a save throws partway through, the badges already saved are not
   * rolled back here.
   */
  public void storeBadges(List<Badge> badges) {
    for (Badge badge : badges) {
      this.storeBadge(badge);
    }
  }

  public void storeBadge(@NonNull Badge badge) {
    this.badgeDatabaseStorage.save(badge);
  }

  public void storeBadgeMetaDatas(List<BadgeMetaData> badgeMetaDatas) {
    for (BadgeMetaData badgeMetaData : badgeMetaDatas) {
      this.storeBadgeMetaData(badgeMetaData);
    }
  }

  public void storeBadgeMetaData(@NonNull BadgeMetaData badgeMetaData) {
    this.badgeMetaDataDatabaseStorage.save(badgeMetaData);
  }

  public void storeBadgeUserDatasFromRemote(List<BadgeUserData> badgeUserDatas) {
    // Only the server-side fields are saved
    for (BadgeUserData badgeUserData : badgeUserDatas) {
      this.badgeUserDataDatabaseStorage.saveServerFields(badgeUserData);
    }
  }

  /**
   * Unlike storeBadgeUserDatasFromRemote, this writes every field, including fields the server
   * does not send.
   */
  public void storeBadgeUserDataFromLocal(@NonNull BadgeUserData badgeUserData) {
    this.badgeUserDataDatabaseStorage.saveAllFields(badgeUserData);
  }

  public void markBadgeUserDataAsSeen(String uniqueId, boolean setUnseen) {
    // The flag goes unchanged to updateIsUnseen, so passing true records the entry as unseen and
    // false as seen.
    this.badgeUserDataDatabaseStorage.updateIsUnseen(uniqueId, setUnseen);
  }

  public void setBadgeFtueState(BadgeFtueState badgeFtueState) {
    SharedPreferences.Editor sharedPrefsEditor = sharedPreferences.edit();
    sharedPrefsEditor.putInt(ftueStateKey, badgeFtueState.getValue());
    // apply() updates the in-memory preferences at once and writes to disk in the background, so a
    // getBadgeFtueState call right after sees the new value.
    sharedPrefsEditor.apply();
  }

  public BadgeFtueState getBadgeFtueState() {
    // A missing key, as on first run or after clearData, falls back to UNSEEN's value.
    int value = this.sharedPreferences.getInt(ftueStateKey, BadgeFtueState.UNSEEN.getValue());
    return BadgeFtueState.fromValue(value);
  }

  public void clearData() {
    this.badgeDatabaseStorage.deleteAll();
    this.badgeUserDataDatabaseStorage.deleteAll();
    this.badgeMetaDataDatabaseStorage.deleteAll();
    SharedPreferences.Editor editor = this.sharedPreferences.edit();
    // clear() removes every key in this preferences file, not only the FTUE state.
    editor.clear();
    editor.apply();
  }
}
