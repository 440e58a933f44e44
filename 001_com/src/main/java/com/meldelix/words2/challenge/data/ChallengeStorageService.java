/*
 * Persists challenge data in two places: four database storages hold challenges, their goals,
 * rewards and interval rewards, and a SharedPreferences instance holds the status mode, per-type
 * opt-in status and per-type timestamps. Most methods pass straight through to one storage. The
 * remote-sync methods write server data. The delete methods first remove a set of challenges and
 * then remove the children tied to the same ids. The status mode read from preferences is pushed
 * into the challenge database once, during construction. clearData wipes all four databases and
 * every key in the injected preferences file.
 */
package com.meldelix.words2.challenge.data;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChallengeStorageService {
  /**
   * Not read within this class, which works only on the injected preferences instance.
   */
  public static String SHARED_PREFERENCES_NAME = "challenges_shared_preferences";

  /**
   * Preference key for the stored ChallengeStatus integer; when it is absent, readStatusMode falls
   * back to PUBLISHED.
   */
  private static String STATUS_MODE_KEY = "challenge_status_mode";

  /**
   * Format for per-type keys; for type WEEKLY the key becomes
   * WEEKLY_challenge_last_progress_notif_timestamp.
   */
  private static String LAST_PROGRESS_NOTIF_TIMESTAMP_KEY_FORMAT = "%s_challenge_last_progress_notif_timestamp";

  private final SharedPreferences preferences;
  private final ChallengeDatabaseStorage challengeDatabase;
  private final ChallengeGoalDatabaseStorage goalDatabase;
  private final ChallengeRewardDatabaseStorage rewardDatabase;
  private final ChallengeIntervalRewardDatabaseStorage intervalRewardDatabase;

  @Inject
  public ChallengeStorageService(SharedPreferences preferences,
                                 ChallengeDatabaseStorage database,
                                 ChallengeGoalDatabaseStorage goalDatabase,
                                 ChallengeRewardDatabaseStorage rewardDatabase,
                                 ChallengeIntervalRewardDatabaseStorage intervalRewardDatabase) {
    this.preferences = preferences;
    this.challengeDatabase = database;
    // Must come after the preferences assignment, because readStatusMode reads this.preferences
    // and would throw a NullPointerException before it is set.
    this.challengeDatabase.setStatusMode(readStatusMode());
    this.goalDatabase = goalDatabase;
    this.rewardDatabase = rewardDatabase;
    this.intervalRewardDatabase = intervalRewardDatabase;
  }

  @Nullable
  public Challenge getChallenge(long challengeId) {
    Challenge challenge;
    try {
      challenge = this.challengeDatabase.get(challengeId);
    } catch (ModelObjectNotFoundException e) {
      return null;
    }
    return challenge;
  }

  @Nullable
  public Challenge getActiveChallenge(@NonNull ChallengeType type) {
    return this.challengeDatabase.findActiveChallenge(type, ChallengeState.INVALID, ChallengeState.CORRUPT, ChallengeState.EXPIRED);
  }

  @NonNull
  public List<Challenge> getChallengesWithType(@NonNull ChallengeType type) {
    return this.challengeDatabase.findChallenges(type);
  }

  @NonNull
  public List<Challenge> getChallengesWithState(@NonNull ChallengeState state) {
    return this.challengeDatabase.findChallenges(state);
  }

  @NonNull
  public List<Challenge> getChallengesWithStateAndType(@NonNull ChallengeState state, @NonNull ChallengeType type) {
    return this.challengeDatabase.findChallenges(state, type);
  }

  @NonNull
  public List<ChallengeGoal> getChallengeGoalsForChallenge(long challengeId) {
    return this.goalDatabase.findChallengeGoalsForChallenge(challengeId);
  }

  @NonNull
  public List<ChallengeReward> getChallengeRewardsForChallenge(long challengeId) {
    return this.rewardDatabase.findChallengeRewardsForChallenge(challengeId);
  }

  @NonNull
  public List<ChallengeReward> getAllChallengeRewardsForChallenge(long challengeId) {
    return this.rewardDatabase.findAllChallengeRewardsForChallenge(challengeId);
  }

  @NonNull
  public List<ChallengeReward> getChallengeRewardsForChallengeGoal(long challengeId, ChallengeGoal challengeGoal) {
    return this.rewardDatabase.findChallengeRewardsForChallengeGoal(challengeId, challengeGoal.getIndex());
  }

  @NonNull
  public List<ChallengeReward> getChallengeRewardsForChallengeGoal(long challengeId, long goalIndex) {
    return this.rewardDatabase.findChallengeRewardsForChallengeGoal(challengeId, goalIndex);
  }

  @Nullable
  public Map<Integer, List<ChallengeIntervalReward>> getChallengeIntervalRewardsForChallenge(long challengeId) {
    return this.intervalRewardDatabase.findByChallengeId(challengeId);
  }

  /**
   * Syncs stored interval rewards to a new set. When rewards already exist for challengeId, each
   * stored reward whose unique identifier is missing from the incoming map is deleted, and then
   * every incoming reward is saved. For example, stored ids a, b and c with incoming b and d
   * delete a and c, then save b and d. Matching compares flattened lists and ignores the integer
   * map keys, scanning the incoming list once per stored reward.
   */
  public void storeChallengeIntervalRewardsForChallenge(long challengeId, @NonNull Map<Integer, List<ChallengeIntervalReward>> challengeIntervalRewards) {
    Map<Integer, List<ChallengeIntervalReward>> storedChallengeIntervalRewardsMap;
    // A null map means nothing is stored for this challenge, so the delete pass is skipped and
    // only the save runs.
    if ((storedChallengeIntervalRewardsMap = this.getChallengeIntervalRewardsForChallenge(challengeId)) != null) {
      List<ChallengeIntervalReward> rewardsList = flattenIntervalRewards(challengeIntervalRewards);
      List<ChallengeIntervalReward> storedRewardsList = flattenIntervalRewards(storedChallengeIntervalRewardsMap);
      int totalItems = storedRewardsList.size();
      for (int i = 0; i < totalItems; i++) {
        boolean found = false;
        String id = storedRewardsList.get(i).getUniqueIdentifier();
        for (ChallengeIntervalReward challengeIntervalReward : rewardsList) {
          if (id.equals(challengeIntervalReward.getUniqueIdentifier())) {
            found = true;
            break;
          }
        }
        if (!found) {
          this.intervalRewardDatabase.deleteIntervalReward(id);
        }
      }
    }
    this.storeChallengeIntervalRewardsFromRemote(challengeIntervalRewards);
  }

  /**
   * Concatenates all value lists in the map's iteration order, dropping the integer keys.
   */
  private static List<ChallengeIntervalReward> flattenIntervalRewards(@NonNull Map<Integer, List<ChallengeIntervalReward>> map) {
    List<ChallengeIntervalReward> list = new ArrayList<>();
    for (List<ChallengeIntervalReward> l : map.values()) {
      list.addAll(l);
    }
    return list;
  }

  /**
   * Writes through saveServerFields rather than a full save, unlike the interval reward path,
   * which calls save.
   */
  public void storeChallengeFromRemote(@NonNull Challenge challenge) {
    this.challengeDatabase.saveServerFields(challenge);
  }

  public List<Challenge> getAllChallenges() {
    return this.challengeDatabase.findAllChallenges();
  }

  /**
   * Saves each goal separately; an empty collection writes nothing.
   */
  public void storeChallengeGoalsFromRemote(@NonNull Collection<ChallengeGoal> challengeGoals) {
    for (ChallengeGoal goal : challengeGoals) {
      this.goalDatabase.saveServerFields(goal);
    }
  }

  public void storeChallengeRewardsFromRemote(@NonNull Collection<ChallengeReward> challengeRewards) {
    for (ChallengeReward reward : challengeRewards) {
      this.rewardDatabase.saveServerFields(reward);
    }
  }

  /**
   * Every reward in every list is passed to save and nothing is deleted;
   * storeChallengeIntervalRewardsForChallenge is the path that also removes stale entries.
   */
  public void storeChallengeIntervalRewardsFromRemote(@NonNull Map<Integer, List<ChallengeIntervalReward>> challengeIntervalRewards) {
    Iterator<List<ChallengeIntervalReward>> iterator = challengeIntervalRewards.values().iterator();
    while (iterator.hasNext()) {
      for (ChallengeIntervalReward reward : iterator.next()) {
        this.intervalRewardDatabase.save(reward);
      }
    }
  }

  public void saveState(long challengeId, @NonNull ChallengeState state) {
    this.challengeDatabase.updateState(challengeId, state);
  }

  public void saveClaimableRewardId(long challengeId, long rewardId) {
    this.challengeDatabase.updateClaimableRewardId(challengeId, rewardId);
  }

  /**
   * Goals and rewards are addressed by a String index here, while challenges use a long id.
   */
  public void saveGoalState(String index, @NonNull ChallengeGoalState state) {
    this.goalDatabase.updateState(index, state);
  }

  public void saveGoalClaimableRewardId(String index, long rewardId) {
    this.goalDatabase.updateClaimableRewardId(index, rewardId);
  }

  public void saveRewardState(String index, @NonNull ChallengeRewardState state) {
    this.rewardDatabase.updateState(index, state);
  }

  public void saveIntervalRewardState(String rewardId, @NonNull ChallengeIntervalRewardState state) {
    this.intervalRewardDatabase.updateState(rewardId, state);
  }

  public void saveIsHidden(long challengeId, boolean isHidden) {
    this.challengeDatabase.updateIsHidden(challengeId, isHidden);
  }

  public void saveGoalNumTimesCompleted(String index, long numTimesCompleted) {
    this.goalDatabase.updateNumTimesCompleted(index, numTimesCompleted);
  }

  /**
   * Only persists the value; this method does not call setStatusMode on the challenge database,
   * which received its mode in the constructor.
   */
  public void writeStatusMode(ChallengeStatus challengeStatus) {
    this.preferences.edit().putInt(STATUS_MODE_KEY, challengeStatus.getValue()).apply();
  }

  /**
   * Falls back to PUBLISHED when the key was never written or was removed by clearData, then maps
   * the int back through ChallengeStatus.fromValue.
   */
  public ChallengeStatus readStatusMode() {
    int statusVal = this.preferences.getInt(STATUS_MODE_KEY, ChallengeStatus.PUBLISHED.getValue());
    return ChallengeStatus.fromValue(statusVal);
  }

  /**
   * Empties all four databases, then clears every key in the injected preferences file, including
   * status mode, opt-in states and timestamps, not only the keys this class writes.
   */
  public void clearData() {
    this.challengeDatabase.deleteAll();
    this.goalDatabase.deleteAll();
    this.rewardDatabase.deleteAll();
    this.intervalRewardDatabase.deleteAll();

    SharedPreferences.Editor editor = this.preferences.edit();
    editor.clear();
    editor.apply();
  }

  /**
   * The ids returned by the challenge delete drive the three deletes that follow, so it must run
   * first; goals, rewards and interval rewards tied to those ids are then removed.
   */
  public void deleteExpiredChallenges(List<ChallengeType> challengeTypesWithNotFoundInResponse) {
    long[] challengeIds = this.challengeDatabase.deleteExpiredChallenges(challengeTypesWithNotFoundInResponse);
    this.goalDatabase.deleteGoalsForChallenges(challengeIds);
    this.rewardDatabase.deleteRewardsForChallenges(challengeIds);
    this.intervalRewardDatabase.deleteByChallengeIds(challengeIds);
  }

  /**
   * Keeps only the given challenges. When ListUtils.isEmpty reports the list empty, challenges,
   * goals and rewards are wiped entirely. Otherwise their ids are collected, and each challenge,
   * goal and reward whose challenge id is outside that list is deleted.
   */
  public void deleteOtherChallenges(List<Challenge> challenges) {
    List<Long> challengeIds;
    if (ListUtils.isEmpty(challenges)) {
      this.challengeDatabase.deleteAll();
      this.goalDatabase.deleteAll();
      this.rewardDatabase.deleteAll();
    }
    else {
      challengeIds = new ArrayList<>(challenges.size());
      for (Challenge challenge : challenges) {
        challengeIds.add(challenge.getChallengeId());
      }
      this.challengeDatabase.deleteChallengesNotIn(challengeIds);
      this.goalDatabase.deleteGoalsForChallengesNotIn(challengeIds);
      this.rewardDatabase.deleteRewardsForChallengesNotIn(challengeIds);
    }
  }

  public void storeOptInStates(@NonNull Map<ChallengeType, ChallengeOptInStatus> optInStates) {
    // Each entry opens and applies its own editor, so there is one write per type; the key is the
    // bare enum name, for example WEEKLY.
    for (Map.Entry<ChallengeType, ChallengeOptInStatus> entry : optInStates.entrySet()) {
      ChallengeType type = entry.getKey();
      ChallengeOptInStatus status = entry.getValue();
      this.preferences.edit().putInt(type.name(), status.getValue()).apply();
    }
  }

  /**
   * Returns the UNKNOWN value's mapping when no status was stored for the type.
   */
  public ChallengeOptInStatus getOptInStatusForChallengeType(@NonNull ChallengeType type) {
    return ChallengeOptInStatus.fromValue(this.preferences.getInt(type.name(), ChallengeOptInStatus.UNKNOWN.getValue()));
  }

  public void storeChallengeCompletionTimestamp(@NonNull ChallengeType type, long timestamp) {
    // Key example: for DAILY_GOALS it is DAILY_GOALS_completion_timestamp.
    this.preferences.edit().putLong(String.format("%s_completion_timestamp", type.name()), timestamp).apply();
  }

  public long getChallengeCompletionTimestamp(@NonNull ChallengeType type) {
    // Returns 0 when no timestamp was stored, so 0 means never recorded.
    return this.preferences.getLong(String.format("%s_completion_timestamp", type.name()), 0);
  }

  public void storeLastProgressNotifTimestamp(@NonNull ChallengeType type, long timestamp) {
    this.preferences.edit().putLong(String.format(LAST_PROGRESS_NOTIF_TIMESTAMP_KEY_FORMAT, type.name()), timestamp).apply();
  }

  public long getLastProgressNotifTimestamp(@NonNull ChallengeType type) {
    // Returns 0 when never stored; uses the same key format as storeLastProgressNotifTimestamp.
    return this.preferences.getLong(String.format(LAST_PROGRESS_NOTIF_TIMESTAMP_KEY_FORMAT, type.name()), 0);
  }
}
