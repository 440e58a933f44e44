/*
 * Copies one reward record into fields at construction and then exposes it for display and
 * sorting. Rewards sort by index, localized custom data is looked up by locale with an empty map
 * as fallback, and the badge controller is returned only for badge-type rewards.
 */
package com.meldelix.words2.challenge.domain;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.challenge.data.ChallengeReward;
import com.meldelix.words2.challenge.data.ChallengeRewardState;
import com.meldelix.words2.challenge.data.ChallengeRewardType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the data of a single challenge reward.
 */
public class ChallengeRewardController implements Comparable 
{
  private int index;
  private long challengeId;
  private BadgeController badgeController;
  private long challengeGoalIndex;
  private boolean hasChallengeGoal;
  private ChallengeRewardState state;
  private ChallengeRewardType rewardType;
  private Map<String, Object> customViewData;
  private String uniqueIdForRewardType;

  /**
   * A goal index of -1 marks a reward with no goal; any other value, including 0, sets
   * hasChallengeGoal.
   */
  public ChallengeRewardController(@NonNull ChallengeReward rewardItem, BadgeController badgeController) {
    this.badgeController = badgeController;
    index = rewardItem.getIndex();
    challengeId = rewardItem.getChallengeId();
    challengeGoalIndex = rewardItem.getChallengeGoalIndex();
    hasChallengeGoal = challengeGoalIndex != -1;
    state = rewardItem.getRewardState();
    rewardType = rewardItem.getRewardType();
    customViewData = rewardItem.getCustomViewData();
    uniqueIdForRewardType = rewardItem.getUniqueIdForRewardType();
  }

  public int getIndex() {
    return index;
  }

  public long getChallengeId() {
    return challengeId;
  }

  public boolean hasChallengeGoalId() {
    return hasChallengeGoal;
  }

  public long getChallengeGoalId() {
    return challengeGoalIndex;
  }

  public ChallengeRewardType getType()
  {
    return rewardType;
  }

  public ChallengeRewardState getState()
  {
    return state;
  }

  public String getUniqueIdForRewardType()
  {
    return uniqueIdForRewardType;
  }

  /**
   * Never returns null: no custom data, no entry for the locale, or a non-map entry each give a
   * new empty HashMap, so callers can read from it without a null check.
   */
  public Map<String, Object> getLocalizedCustomData(@NonNull String locale)
  {
    Map<String, Object> localizedCustomData = null;
    if (customViewData != null) {
      Object localizedData = customViewData.get(locale);
      // instanceof also rejects a null entry for the locale.
      if (localizedData instanceof Map) {
        localizedCustomData = (Map<String, Object>) localizedData;
      }
    }

    if (localizedCustomData == null) {
      localizedCustomData = new HashMap<>();
    }
    return localizedCustomData;
  }

  @Override
  public String toString() {
    return
      "ChallengeReward" + "\n" +
      "Reward Index: " + getIndex() + "\n" +
      "Reward Challenge ID: " + getChallengeId() + "\n" +
      "Reward Challenge Goal ID: " + getChallengeGoalId() + "\n" +
      "Reward Type: " + getType().toString() + "\n" +
      "Reward State: " + getState().toString() + "\n" +
      "Custom Attributes: " + (new Gson()).toJson(customViewData).toString() + "\n";
  }

  /**
   * Sorts ascending by index, e.g. index 2 before 5, with equal indexes returning 0; any argument
   * that is not a reward controller, including null, throws ClassCastException.
   */
  @Override
  public int compareTo(Object another)
  {
    if (another instanceof ChallengeRewardController)
    {
      ChallengeRewardController anotherReward = (ChallengeRewardController)another;
      int anotherIndex = anotherReward.getIndex();
      int index = getIndex();
      if (index < anotherIndex)
        return -1;
      else if (index == anotherIndex)
        return 0;
      else if (index > anotherIndex)
        return 1;
    }
    throw new ClassCastException("another is not an instance of WeeklyChallengeRewardPresenter");
  }

  /**
   * Returns null for every non-badge type, even when a badge controller was passed to the
   * constructor.
   */
  public BadgeController getBadgeController(){
    if(ChallengeRewardType.BADGE != rewardType){
      return null;
    }
    return this.badgeController;
  }
}
