package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage;

/**
 * Fields, accessors, equals, hashCode and toString of {@link AchievementCompletedZoomMessage}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseAchievementCompletedZoomMessage extends AchievementCompletedZoomMessage {

  /**
   * The four ints are stored without range checks; only completedDate and rewards must be
   * non-null.
   */
  private final int index;
  private final int targetScore;
  private final int score;
  private final int achievementId;
  /**
   * Kept as a raw String and compared by exact text, so the same date written in two formats is
   * unequal.
   */
  private final String completedDate;
  private final AchievementCompletedZoomMessage.Rewards rewards;

  public BaseAchievementCompletedZoomMessage(
      int index,
      int targetScore,
      int score,
      int achievementId,
      String completedDate,
      AchievementCompletedZoomMessage.Rewards rewards) {
    this.index = index;
    this.targetScore = targetScore;
    this.score = score;
    this.achievementId = achievementId;
    // Checks run in parameter order, so when both are null the exception names completedDate.
    if (completedDate == null) {
      throw new NullPointerException("Null completedDate");
    }
    this.completedDate = completedDate;
    if (rewards == null) {
      throw new NullPointerException("Null rewards");
    }
    this.rewards = rewards;
  }

  @Override
  public int index() {
    return index;
  }

  @Override
  public int targetScore() {
    return targetScore;
  }

  @Override
  public int score() {
    return score;
  }

  @Override
  public int achievementId() {
    return achievementId;
  }

  @Override
  public String completedDate() {
    return completedDate;
  }

  @Override
  public AchievementCompletedZoomMessage.Rewards rewards() {
    return rewards;
  }

  @Override
  public String toString() {
    return "AchievementCompletedZoomMessage{"
        + "index=" + index + ", "
        + "targetScore=" + targetScore + ", "
        + "score=" + score + ", "
        + "achievementId=" + achievementId + ", "
        + "completedDate=" + completedDate + ", "
        + "rewards=" + rewards
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementCompletedZoomMessage) {
      AchievementCompletedZoomMessage that = (AchievementCompletedZoomMessage) o;
      // Compares against any AchievementCompletedZoomMessage through its accessors, including the
      // nested Rewards by value.
      return this.index == that.index()
          && this.targetScore == that.targetScore()
          && this.score == that.score()
          && this.achievementId == that.achievementId()
          && this.completedDate.equals(that.completedDate())
          && this.rewards.equals(that.rewards());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Ints are XORed in directly; with h = 1000003 after the first multiply, an index of 0 leaves
    // it at 1000003.
    h$ ^= index;
    h$ *= 1000003;
    h$ ^= targetScore;
    h$ *= 1000003;
    h$ ^= score;
    h$ *= 1000003;
    h$ ^= achievementId;
    h$ *= 1000003;
    h$ ^= completedDate.hashCode();
    h$ *= 1000003;
    h$ ^= rewards.hashCode();
    return h$;
  }
}
