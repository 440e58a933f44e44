package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.words2.achievements.data.responses.TierResponse;
import com.meldelix.words2.achievements.data.responses.TierRewardResponse;

/**
 * Fields, accessors, equals, hashCode and toString of {@link TierResponse}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_TierResponse extends TierResponse {

  /**
   * index and targetScore are primitives and always present. The other seven are boxed or object
   * types and may be null.
   */
  private final int index;
  private final int targetScore;
  private final Boolean hidden;
  private final String title;
  private final Integer currentScore;
  private final Integer xpGranted;
  private final TierRewardResponse rewards;
  private final String completedAt;
  private final Integer cumulativeTargetScore;

  /**
   * Only the two int arguments are required, by their type; no argument is null-checked or
   * range-checked here.
   */
  public $AutoValue_TierResponse(
      int index,
      int targetScore,
      @Nullable Boolean hidden,
      @Nullable String title,
      @Nullable Integer currentScore,
      @Nullable Integer xpGranted,
      @Nullable TierRewardResponse rewards,
      @Nullable String completedAt,
      @Nullable Integer cumulativeTargetScore) {
    this.index = index;
    this.targetScore = targetScore;
    this.hidden = hidden;
    this.title = title;
    this.currentScore = currentScore;
    this.xpGranted = xpGranted;
    this.rewards = rewards;
    this.completedAt = completedAt;
    this.cumulativeTargetScore = cumulativeTargetScore;
  }

  @Override
  public int index() {
    return index;
  }

  @Override
  public int targetScore() {
    return targetScore;
  }

  @Nullable
  @Override
  public Boolean hidden() {
    return hidden;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public Integer currentScore() {
    return currentScore;
  }

  @Nullable
  @Override
  public Integer xpGranted() {
    return xpGranted;
  }

  @Nullable
  @Override
  public TierRewardResponse rewards() {
    return rewards;
  }

  @Nullable
  @Override
  public String completedAt() {
    return completedAt;
  }

  @Nullable
  @Override
  public Integer cumulativeTargetScore() {
    return cumulativeTargetScore;
  }

  @Override
  public String toString() {
    return "TierResponse{"
        + "index=" + index + ", "
        + "targetScore=" + targetScore + ", "
        + "hidden=" + hidden + ", "
        + "title=" + title + ", "
        + "currentScore=" + currentScore + ", "
        + "xpGranted=" + xpGranted + ", "
        + "rewards=" + rewards + ", "
        + "completedAt=" + completedAt + ", "
        + "cumulativeTargetScore=" + cumulativeTargetScore
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TierResponse) {
      TierResponse that = (TierResponse) o;
      // Boxed fields are compared with equals, not ==, so two Integer values of 1000 match even
      // when they are different objects. A null matches only a null.
      return this.index == that.index()
          && this.targetScore == that.targetScore()
          && (this.hidden == null ? that.hidden() == null : this.hidden.equals(that.hidden()))
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.currentScore == null ? that.currentScore() == null : this.currentScore.equals(that.currentScore()))
          && (this.xpGranted == null ? that.xpGranted() == null : this.xpGranted.equals(that.xpGranted()))
          && (this.rewards == null ? that.rewards() == null : this.rewards.equals(that.rewards()))
          && (this.completedAt == null ? that.completedAt() == null : this.completedAt.equals(that.completedAt()))
          && (this.cumulativeTargetScore == null ? that.cumulativeTargetScore() == null : this.cumulativeTargetScore.equals(that.cumulativeTargetScore()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= index;
    h$ *= 1000003;
    h$ ^= targetScore;
    h$ *= 1000003;
    // A null Boolean adds 0, while true and false add 1231 and 1237, so null, true and false give
    // three different contributions.
    h$ ^= (hidden == null) ? 0 : hidden.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (currentScore == null) ? 0 : currentScore.hashCode();
    h$ *= 1000003;
    h$ ^= (xpGranted == null) ? 0 : xpGranted.hashCode();
    h$ *= 1000003;
    // rewards is compared and hashed through TierRewardResponse's own equals and hashCode.
    h$ ^= (rewards == null) ? 0 : rewards.hashCode();
    h$ *= 1000003;
    h$ ^= (completedAt == null) ? 0 : completedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (cumulativeTargetScore == null) ? 0 : cumulativeTargetScore.hashCode();
    return h$;
  }
}
