/*
 * Holds one challenge reward: which challenge it belongs to and, optionally, which goal, plus its
 * type, its state and a free-form map of display data. getUniqueIdentifier joins challenge id,
 * reward index and goal index into the key the storage layer writes to its unique_id column, while
 * serverId exposes only the reward index. The six-argument constructor marks a challenge-level
 * reward by setting the goal index to -1.
 */
package com.meldelix.words2.challenge.data;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.meldelix.wwf3.base.localstorage.ModelObject;

import java.util.Map;

public class ChallengeReward extends ModelObject {
  private int index;

  private long challengeId;

  private long challengeGoalIndex;

  private ChallengeRewardType rewardType;

  private String uniqueIdForRewardType;

  private ChallengeRewardState rewardState;

  private Map<String, Object> customViewData;

  public ChallengeReward(int rewardIndex, long challengeId, ChallengeRewardType rewardType, String uniqueIdForRewardType, ChallengeRewardState rewardState, Map<String, Object> rewardCustomData) {
    this(rewardIndex, challengeId, -1, rewardType, uniqueIdForRewardType, rewardState, rewardCustomData);
  }

  public ChallengeReward(int rewardIndex, long challengeId, long challengeGoalIndex, ChallengeRewardType rewardType, String uniqueIdForRewardType, ChallengeRewardState rewardState, Map<String, Object> rewardCustomData) {
    this.index = rewardIndex;
    this.challengeId = challengeId;
    this.challengeGoalIndex = challengeGoalIndex;
    this.rewardType = rewardType;
    this.uniqueIdForRewardType = uniqueIdForRewardType;
    this.rewardState = rewardState;
    this.customViewData = rewardCustomData;
  }

  @Override
  public long serverId() {
    // Returns the reward index widened to long, so rewards of different challenges can share a
    // serverId; only getUniqueIdentifier tells them apart.
    return this.index;
  }

  @NonNull
  public String getUniqueIdentifier() {
    // For challenge 42, reward index 3 and no goal, the key is "42_3_-1". Because the index is
    // part of the key, after setIndex the object no longer matches a row saved under its old key.
    return this.challengeId + "_" + this.index + "_" + this.challengeGoalIndex;
  }

  public int getIndex() {
    return this.index;
  }

  public long getChallengeId() {
    return this.challengeId;
  }

  public long getChallengeGoalIndex() {
    return this.challengeGoalIndex;
  }

  public ChallengeRewardType getRewardType() {
    return this.rewardType;
  }

  public String getUniqueIdForRewardType() {
    return this.uniqueIdForRewardType;
  }

  public ChallengeRewardState getRewardState() {
    return this.rewardState;
  }

  public Map<String, Object> getCustomViewData() {
    return this.customViewData;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setRewardType(@NonNull ChallengeRewardType rewardType) {
    this.rewardType = rewardType;
  }

  public void setRewardState(@NonNull ChallengeRewardState rewardState) {
    this.rewardState = rewardState;
  }

  @Override
  public String toString() {
    String out = "ChallengeReward";
    out += "\nUnique Id: " + this.getUniqueIdentifier();
    out += "\nChallenge Id: " + this.getChallengeId();
    out += "\nChallenge Goal Index: " + this.getChallengeGoalIndex();
    out += "\nReward Index: " + this.getIndex();
    out += "\nReward Type: " + this.getRewardType().toString();
    out += "\nReward Specific Unique Id: " + this.getUniqueIdForRewardType();
    out += "\nReward State: " + this.getRewardState().toString();
    // The custom map is rendered as JSON with a plain new Gson rather than the GsonProvider
    // instance used for storage; the text is for reading, not for persistence.
    out += "\nCustom Attributes: " + new Gson().toJson(this.getCustomViewData());
    out += "\n";
    return out;
  }
}
